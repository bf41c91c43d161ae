/*
 * Checks the statistics events that StaticData sends to a local server: login, heartbeats while
 * the screen is on, active and pay, and that invalid pay values are refused. The main looper is
 * advanced by hand so the heartbeat timing is exact.
 */
package com.fentetec.aw;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenmetix.libsupersdk.util.DataHelper;
import com.talvetra.statistics.server.StatisticsServer;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StaticDataTest {

	/**
	 * Equal to HeartBeatManager.INTERVAL, so each idleFor(BEAT) fires one beat.
	 */
	private static final Duration BEAT = Duration.ofMinutes(1);

	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private StatisticsServer server;

	@Before
	public void setUp() throws Exception {
		// Listens on the STATISTICS_URL port from the shared config, where StatisticSDKKit posts.
		server = new StatisticsServer(URI.create(DataHelper.instance().getSdkConfig().get("STATISTICS_URL")).getPort());
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// exit runs after every test so no heartbeat chain or receiver carries into the next.
		StaticData.exit();
		server.stop();
	}

	private String next() throws InterruptedException {
		return server.requests.poll(5, TimeUnit.SECONDS);
	}

	private void assertNothingSent() throws InterruptedException {
		// Nothing arriving within 300 ms counts as nothing sent.
		assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void userSendsLoginThenHeartbeatsWhileTheScreenIsOnUntilExit() throws Exception {
		StaticData.statisticUser("app1", "user1", "xiaomi");
		assertTrue(next().contains("\"event\":\"login\""));
		looper.idleFor(BEAT);
		assertTrue(next().contains("\"event\":\"heartbeat\""));

		// Screen-off removes the pending beat, so two intervals pass silently; screen-on posts it
		// again one interval ahead.
		UnityPlayer.currentActivity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		looper.idleFor(BEAT.multipliedBy(2));
		assertNothingSent();
		UnityPlayer.currentActivity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		looper.idleFor(BEAT);
		assertTrue(next().contains("\"event\":\"heartbeat\""));

		// After exit the chain is gone for good, so two more intervals send nothing.
		StaticData.exit();
		looper.idleFor(BEAT.multipliedBy(2));
		assertNothingSent();
	}

	@Test
	public void appBecomeActiveSendsTheUsersIds() throws Exception {
		StaticData.statisticUser("app1", "user1", "xiaomi");
		// Consumes the login event so the next request read is the active one.
		next();
		StaticData.appBecomeActive();
		String event = next();
		assertTrue(event.contains("\"event\":\"active\"") && event.contains("\"userId\":\"user1\""));
	}

	@Test
	public void payIsSentUnlessAValueIsEmptyOrTheFeeTooLarge() throws Exception {
		StaticData.statisticPay("app1", "xiaomi", "trade1", 6f, "gem");
		assertTrue(next().contains("\"tradeNo\":\"trade1\""));

		// An empty channel and a fee of 2^31 are both refused before sending, and logged under the
		// tag Momo with codes 40105 and 40212.
		StaticData.statisticPay("app1", "", "trade2", 6f, "gem");
		StaticData.statisticPay("app1", "xiaomi", "trade3", (float) Math.pow(2, 31), "gem");
		assertNothingSent();
		String log = ShadowLog.getLogsForTag("Momo").toString();
		assertTrue(log.contains("40105") && log.contains("40212"));
	}
}
