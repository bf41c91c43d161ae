/*
 * Checks that AntiCheat.CheckBlackList reports MalwareExist to Unity when a running foreground
 * process matches an entry of the list, and stays silent when none does.
 */
package com.fentetec.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AntiCheatTest {

	@Test
	public void malwareIsReportedForANameOrAPatternOfTheList() throws Exception {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// A fake foreground process, com.cheat.speed, is the only one running.
		RunningAppProcessInfo process = new RunningAppProcessInfo("com.cheat.speed", 1, new String[] { "com.cheat.speed" });
		process.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));

		// Entries are separated by '@'; an exact name, a regular expression and a '*' wildcard
		// must all match the process.
		AntiCheat.CheckBlackList("com.other@com.cheat.speed");
		assertEquals("Native MalwareExist Malware", UnityLog.await("MalwareExist"));
		AntiCheat.CheckBlackList("com.other@com\\.cheat\\..*");
		UnityLog.await("MalwareExist");
		AntiCheat.CheckBlackList("com.other@*.speed");
		UnityLog.await("MalwareExist");

		// A pattern that matches nothing must log no Unity message; the sleep gives the check time
		// to finish first.
		AntiCheat.CheckBlackList("com.other@org\\..*");
		Thread.sleep(500);
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}
}
