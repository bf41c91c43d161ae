/*
 * Holds the channel id and the config keys used to look up Xiaomi credentials.
 */
package com.fenmetix.libsupersdk.sdk;

public class SDKConfig {

	public static final String sdkId = "AndXM";
	
	public static final String APP_ID = "XIAOMI_APP_ID";
	
	public static final String APP_KEY = "XIAOMI_APP_KEY";
	
}
