package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for Xiaomi's app registration. */
public class MiAppInfo {

	String appId;
	String appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
