/*
 * Process-wide singleton holding one mutable config map that every caller shares.
 */
package com.fenmetix.libsupersdk.util;

import java.util.HashMap;
import java.util.Map;

/** Holds the SDK's settings, which SDKApplication reads from the manifest's meta-data. */
public class DataHelper {

	private static final DataHelper instance = new DataHelper();

	private final Map<String, String> sdkConfig = new HashMap<String, String>();

	public static DataHelper instance() {
		return instance;
	}

	/**
	 * Returns the live map, so what SDKApplication puts is seen by all later readers.
	 */
	public Map<String, String> getSdkConfig() {
		return sdkConfig;
	}
}
