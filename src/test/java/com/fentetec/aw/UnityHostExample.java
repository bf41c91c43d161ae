/*
 * Plays the Unity game's side under Robolectric. It starts loopback servers for the SDK on port
 * 18471 and for statistics on the port in the config's STATISTICS_URL, puts a host activity in
 * UnityPlayer.currentActivity, then calls each bridge in turn. After each call it waits for the
 * matching Unity message through UnityLog.await, which clears the log on a match, or for a request
 * on the statistics queue. There is no finally, so the servers are stopped only if every wait
 * succeeds.
 */
package com.fentetec.aw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.data.s;
import cn.jpush.android.ui.PushActivity;

import com.fenmetix.libsupersdk.model.PaymentData;
import com.fenmetix.libsupersdk.sdk.AndXMPaySDK;
import com.fenmetix.libsupersdk.sdk.AndXMUserSDK;
import com.fenmetix.libsupersdk.server.SdkServer;
import com.fenmetix.libsupersdk.util.DataHelper;
import com.fenmetix.supersdkjpush.JPush;
import com.talvetra.statistics.server.StatisticsServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric hosts the Android side, and this does the Unity game's part, calling each
 * bridge once in order. The log shows every message that reached Unity (tag "Unity").
 * Run with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Robolectric then prints every captured log line, including the "Unity" lines, to
		// standard output.
		ShadowLog.stream = System.out;
		String sdkServerUrl = "http://127.0.0.1:18471";
		SdkServer sdkServer = new SdkServer(18471);
		// A STATISTICS_URL with no explicit port gives -1 here, which InetSocketAddress rejects.
		StatisticsServer statisticsServer = new StatisticsServer(
				URI.create(DataHelper.instance().getSdkConfig().get("STATISTICS_URL")).getPort());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		JPush push = new JPush();
		push.init(true);
		push.setListener("PushReceiver", "OnAlias");
		push.setAlias("player1");
		UnityLog.await("OnAlias");

		AndXMUserSDK userSDK = new AndXMUserSDK();
		userSDK.init(activity);
		UnityLog.await("initSuccess");
		userSDK.login(sdkServerUrl + "/login");
		UnityLog.await("loginSuccess");

		AndXMPaySDK paySDK = new AndXMPaySDK();
		paySDK.init(activity);
		PaymentData order = new PaymentData();
		order.amount = "6";
		order.productId = "gem60";
		order.roleId = "role1";
		order.serverId = "server1";
		paySDK.pay(order, sdkServerUrl + "/order");
		UnityLog.await("payFail"); // the billing stand-in answers unpaid

		StaticData.statisticUser("app1", "user1", "xiaomi");
		// The result is ignored: poll gives null after 5 s, so a request that never comes only
		// slows the run and does not fail it.
		statisticsServer.requests.poll(5, TimeUnit.SECONDS);
		StaticData.appBecomeActive();
		statisticsServer.requests.poll(5, TimeUnit.SECONDS);
		StaticData.statisticPay("app1", "xiaomi", "trade1", 6f, "gem60");
		statisticsServer.requests.poll(5, TimeUnit.SECONDS);
		StaticData.exit();

		// Robolectric's ActivityManager shadow will report only this foreground process, and the
		// pattern com\.cheat\..* in the argument matches its name.
		RunningAppProcessInfo cheat = new RunningAppProcessInfo("com.cheat.speed", 1, new String[] { "com.cheat.speed" });
		cheat.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(cheat));
		AntiCheat.CheckBlackList("com.other@com\\.cheat\\..*");
		UnityLog.await("MalwareExist");

		s message = new s();
		message.c = "msg1";
		message.a = "https://news.example/today";
		message.W = "Today";
		// setup runs the activity through create, start and resume with the message in its extras,
		// which works because s is Serializable through d.
		Robolectric.buildActivity(PushActivity.class,
				new Intent(activity, PushActivity.class).putExtra(PushActivity.STRINGS[7], message)).setup();
		// Advances the paused main looper 500 ms so that tasks the activity posted, delayed ones
		// included, get to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

		sdkServer.stop();
		statisticsServer.stop();
	}
}
