/*
 * Serialises a string map to JSON text, e.g. {action=X} gives {"action":"X"}.
 */
package com.fenmetix.utils;

import org.json.JSONObject;

import java.util.Map;

public class JSONUtil {

	public static String mapToJsonStr(Map<String, String> map) {
		return new JSONObject(map).toString();
	}
}
