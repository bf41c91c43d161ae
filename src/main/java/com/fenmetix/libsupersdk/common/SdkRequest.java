/*
 * Shared by PayInfoUtil and UserInfoUtil for their server calls; each call starts its own thread
 * and answers exactly once.
 */
package com.fenmetix.libsupersdk.common;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * POSTs values as JSON to the SDK server off the main thread, and hands its JSON answer, or null
 * when the request or the answer fails, to the activity's UI thread.
 */
class SdkRequest {

	interface Answer {
		void onAnswer(JSONObject answer);
	}

	static void post(final Activity activity, final String url, final Map<String, String> values, final Answer answer) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null unless the write, the read and the JSON parse all succeed, which is
				// how callers detect failure.
				JSONObject json = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(new JSONObject(values).toString().getBytes("UTF-8"));
					// A body that is not a JSON object throws here, so it is logged and reported
					// as null, just like a network error.
					json = new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
				} catch (Exception e) {
					Log.w("SdkRequest", "Request to " + url + " failed", e);
				}
				// Copied into a final local so the inner Runnable can capture it.
				final JSONObject result = json;
				// Moving back to the UI thread lets the answer callbacks touch views and call into
				// Unity.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						answer.onAnswer(result);
					}
				});
			}
		}).start();
	}
}
