/*
 * Polls Robolectric's log for lines under the tag "Unity" and idles the main looper before each
 * look so that posted callbacks can log first.
 */
package com.fentetec.aw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/** Reads what reached Unity, running the main looper while background work finishes. */
public class UnityLog {

	/** Waits up to 5 s for a message to the Unity method, returns it and clears the log. */
	public static String await(String method) throws InterruptedException {
		// 100 tries with a 50 ms sleep give about 5 s before the AssertionError.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
				if (item.msg.contains(" " + method + " ")) {
					// This clears every tag, so the next await sees only newer lines.
					ShadowLog.clear();
					return item.msg;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Nothing reached Unity's " + method);
	}
}
