/*
 * Keeps the login answer opaque; only AppUserInfo, in the same package, reads it.
 */
package com.fenmetix.libsupersdk.model;

import org.json.JSONObject;

/** The SDK server's answer to the login check. */
public class UserInfo {

	final JSONObject answer;

	public UserInfo(JSONObject answer) {
		this.answer = answer;
	}
}
