/*
 * Drives the Xiaomi login and pay back ends against a local SDK server and a fake MiCommplatform,
 * and reads their results from the Unity messages recorded by UnityLog. Each test gets a fresh
 * server and activity, and both SDKs are initialised on it first.
 */
package com.fenmetix.libsupersdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenmetix.libsupersdk.model.PaymentData;
import com.fenmetix.libsupersdk.server.SdkServer;
import com.fenmetix.libsupersdk.util.DataHelper;
import com.fentetec.aw.UnityLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndXMSDKTest {

	/**
	 * Must match the port the SdkServer is started on in setUp.
	 */
	private static final String URL = "http://127.0.0.1:18471";

	private final AndXMUserSDK userSDK = new AndXMUserSDK();
	private final AndXMPaySDK paySDK = new AndXMPaySDK();
	private SdkServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Answers /login and /order for every test; tearDown stops it so the next test can bind
		// the port again.
		server = new SdkServer(18471);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		userSDK.init(activity);
		paySDK.init(activity);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static PaymentData order(String amount) {
		PaymentData data = new PaymentData();
		data.amount = amount;
		data.roleId = "role1";
		data.serverId = "server1";
		return data;
	}

	/**
	 * Waits for the Unity message of the given method and parses the JSON from its first brace,
	 * skipping the object and method names in front.
	 */
	private static JSONObject info(String method) throws Exception {
		String message = UnityLog.await(method);
		return new JSONObject(message.substring(message.indexOf('{')));
	}

	@Test
	public void initSucceedsOrFailsWithAKeyMissing() throws Exception {
		// setUp's init must already have reported success.
		UnityLog.await("initSuccess");
		// Without this key in the shared config, a second init fails with GET_SDKCONFIG_FAILED.
		DataHelper.instance().getSdkConfig().remove("XIAOMI_APP_KEY");
		userSDK.init(activity);
		assertEquals("GET_SDKCONFIG_FAILED", info("initFail").getString("action"));
	}

	@Test
	public void loginChecksTheAccountWithTheServer() throws Exception {
		userSDK.login(URL + "/login");
		assertTrue(info("loginSuccess").getString("userId").length() > 0);

		// This login code and null account are expected to end in loginCancel without a server
		// check.
		MiCommplatform.setNextLogin(-12, null);
		userSDK.login(URL + "/login");
		UnityLog.await("loginCancel");

		// An account the server refuses yields loginFail carrying the server's status "1".
		MiCommplatform.setNextLogin(0, new MiAccountInfo(7, ""));
		userSDK.login(URL + "/login");
		assertEquals("1", info("loginFail").getString("status"));
	}

	@Test
	public void destroySignsOut() throws Exception {
		// After destroy a login fails on the SDK side with SDK_LOGIN_FAILED.
		userSDK.destroy();
		userSDK.login(URL + "/login");
		assertEquals("SDK_LOGIN_FAILED", info("loginFail").getString("action"));
	}

	@Test
	public void payFailsWhenUnpaidOrRefusedByTheServer() throws Exception {
		// With no pay result set the payment does not complete, giving SDK_PAY_FAIL; an empty
		// amount is refused by the server with status "1".
		paySDK.pay(order("6"), URL + "/order");
		assertEquals("SDK_PAY_FAIL", info("payFail").getString("action"));

		paySDK.pay(order(""), URL + "/order");
		assertEquals("1", info("payFail").getString("status"));
	}

	@Test
	public void payWhileAnOrderIsOpenAnswersPayingUntilReset() throws Exception {
		// With this pay code the order stays open, so every further pay answers payPaying until
		// resetPay clears it.
		MiCommplatform.setNextPay(-18006);
		paySDK.pay(order("6"), URL + "/order");
		UnityLog.await("payPaying");
		paySDK.pay(order("6"), URL + "/order");
		UnityLog.await("payPaying");

		paySDK.resetPay();
		paySDK.pay(order("6"), URL + "/order");
		UnityLog.await("payFail");
	}

	@Test
	public void paidOrderSucceedsAndALaterPayMakesANewOrder() throws Exception {
		MiCommplatform.setNextPay(0);
		// The success carries the server's order answer, e.g. serverId "server1" echoed from the
		// request; a second paid order must get a new orderId.
		paySDK.pay(order("6.5"), URL + "/order");
		JSONObject paid = info("paySuccess");
		assertEquals("server1", paid.getString("serverId"));

		MiCommplatform.setNextPay(0);
		paySDK.pay(order("6.5"), URL + "/order");
		assertNotEquals(paid.getString("orderId"), info("paySuccess").getString("orderId"));
	}
}
