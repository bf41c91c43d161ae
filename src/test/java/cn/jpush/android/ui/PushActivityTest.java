/*
 * Robolectric tests that start PushActivity with a message extra and check what it shows, that it
 * finishes on bad input, and that the back key and close button start the game's launcher
 * activity. Each test idles the main looper so the delayed show messages are handled before
 * asserting.
 */
package cn.jpush.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.jpush.android.data.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

	private static final String URL = "https://news.example/today";

	/**
	 * Fills a message object through its short field names, starts PushActivity with it under the
	 * extra key STRINGS[7], then idles 500 ms so delayed show messages run.
	 */
	private static PushActivity show(String url, boolean rich, String cachedPath) {
		s message = new s();
		message.c = "msg1";
		message.a = url;
		message.q = rich;
		message.ac = cachedPath;
		message.W = "Today";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
				.putExtra(PushActivity.STRINGS[7], message);
		PushActivity activity = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return activity;
	}

	/**
	 * Looks up an id named STRINGS[name] of resource type STRINGS[4] in the app's package.
	 */
	private static int id(PushActivity activity, int name) {
		return activity.getResources().getIdentifier(PushActivity.STRINGS[name], PushActivity.STRINGS[4],
				activity.getPackageName());
	}

	@Test
	public void webMessageShowsItsTitleAndPage() {
		PushActivity activity = show(URL, false, null);
		assertEquals("Today", ((TextView) activity.findViewById(id(activity, 3))).getText().toString());
		assertEquals(URL, shadowOf(activity.webView).getLastLoadedUrl());
		// A later intent carrying no message must leave the first message's msgId in place.
		activity.onNewIntent(new Intent());
		assertEquals("msg1", activity.msgId);
	}

	@Test
	public void richMessageLoadsTheCachedFileWhenItExists() throws Exception {
		// A real temp file makes the cached path exist, so the rich view loads it instead of the
		// URL.
		String cachedPath = "file://" + File.createTempFile("push", ".html").getPath();
		assertEquals(cachedPath, shadowOf(show(URL, true, cachedPath).richView).getLastLoadedUrl());
	}

	@Test
	public void badUrlOrMissingMessageFinishes() {
		// An unparseable URL and a missing extra both make the activity finish.
		assertTrue(show("not a url", false, null).isFinishing());
		assertTrue(Robolectric.buildActivity(PushActivity.class).setup().get().isFinishing());
	}

	@Test
	public void backKeyAndCloseButtonReturnToTheGame() throws Exception {
		// Registers a launcher activity so relaunchApp has a game to start.
		ComponentName game = new ComponentName(RuntimeEnvironment.getApplication(), "com.fentetec.aw.Game");
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(game);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(game, launcher);

		PushActivity activity = show(URL, false, null);
		// The back key must start the game and finish the push activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
		assertTrue(activity.isFinishing());

		activity = show(URL, false, null);
		// The close button must start the same game activity.
		activity.findViewById(id(activity, 8)).performClick();
		assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
	}
}
