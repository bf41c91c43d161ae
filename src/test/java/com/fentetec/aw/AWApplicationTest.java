/*
 * Checks that the application start loads the manifest settings into DataHelper and that ACRA
 * sends a handled exception to the configured form URI.
 */
package com.fentetec.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmetix.libsupersdk.util.DataHelper;
import com.talvetra.statistics.server.StatisticsServer;

import org.acra.ACRA;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AWApplicationTest {

	@Test
	public void startHoldsTheSettingsAndSendsHandledExceptions() throws Exception {
		// Filled from the test manifest's meta-data by SDKApplication at start.
		Map<String, String> config = DataHelper.instance().getSdkConfig();
		assertEquals("sample_app_id", config.get("XIAOMI_APP_ID"));
		assertEquals("sample_app_key", config.get("XIAOMI_APP_KEY"));

		// The receiver listens on the ACRA form URI's port, so the report reaches it.
		StatisticsServer receiver = new StatisticsServer(URI.create(config.get("ACRA_FORM_URI")).getPort());
		try {
			ACRA.getErrorReporter().handleSilentException(new IllegalStateException("handled"));
			// Reports are not sent at once, hence the long poll; the request must be a PUT under
			// /acra/ with a JSON body whose STACK_TRACE names the exception.
			String report = receiver.requests.poll(20, TimeUnit.SECONDS);
			assertTrue(report.startsWith("PUT /acra/"));
			assertTrue(new JSONObject(report.substring(report.indexOf('{'))).getString("STACK_TRACE").contains("handled"));
		} finally {
			receiver.stop();
		}
	}
}
