package com.xiaomi.gamecenter.sdk.gam;

import org.json.JSONObject;

/** Stand-in for Xiaomi's response handler. */
public abstract class MiResponseHandler {

	protected abstract void onError(int code, JSONObject result);

	protected abstract void onComplete(int code, JSONObject result);
}
