/*
 * Both constructors fill one string map that UserSDKCallback serialises to JSON for Unity.
 */
package com.fenmetix.libsupersdk.model;

import com.fenmetix.libsupersdk.constants.ErrorAction;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** What the game is told of a result: the action that failed and why, or the server's answer. */
public class ErrorInfo {

	protected final Map<String, String> info = new HashMap<String, String>();

	public ErrorInfo(ErrorAction action, String message) {
		info.put("action", action.name());
		info.put("message", message);
	}

	/**
	 * Package-private so only model classes build it from an answer; every value is flattened with
	 * optString, so nested objects become their JSON text.
	 */
	ErrorInfo(JSONObject answer) {
		for (Iterator<String> keys = answer.keys(); keys.hasNext();) {
			String key = keys.next();
			info.put(key, answer.optString(key));
		}
	}

	/**
	 * Returns the live map, not a copy; changes to it show in what is sent.
	 */
	public Map<String, String> getInfo() {
		return info;
	}
}
