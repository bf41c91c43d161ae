/*
 * Posts the uid, session and ext to the SDK server through SdkRequest and gives the listener a
 * UserInfo that wraps the JSON answer, or null on failure.
 */
package com.fenmetix.libsupersdk.common;

import android.app.Activity;

import com.fenmetix.libsupersdk.asdk.UserInfoListener;
import com.fenmetix.libsupersdk.model.UserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfoUtil {

	/** Asks the SDK server at url to check the uid and session. */
	public static void doRequest(Activity activity, String url, String uid, String session, String ext,
			final UserInfoListener listener) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("uid", uid);
		values.put("session", session);
		values.put("ext", ext);
		SdkRequest.post(activity, url, values, new SdkRequest.Answer() {
			@Override
			public void onAnswer(JSONObject answer) {
				// A null answer is passed on as null, so listeners must check it before use.
				listener.onGotUserInfo(answer == null ? null : new UserInfo(answer));
			}
		});
	}
}
