/*
 * Checks that an alias result reaches the Unity object and method set with setListener.
 */
package com.fenmetix.supersdkjpush;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentetec.aw.UnityLog;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JPushTest {

	@Test
	public void aliasResultReachesTheListener() throws Exception {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		JPush push = new JPush();
		push.init(true);
		push.setListener("PushReceiver", "OnAlias");
		push.setAlias("player1");
		// UnityLog records "object method json"; a non-empty alias reports code "0", an empty one
		// "6002".
		assertEquals("PushReceiver OnAlias {\"code\":\"0\",\"alias\":\"player1\"}", UnityLog.await("OnAlias"));
		push.setAlias("");
		assertEquals("PushReceiver OnAlias {\"code\":\"6002\",\"alias\":\"\"}", UnityLog.await("OnAlias"));
	}
}
