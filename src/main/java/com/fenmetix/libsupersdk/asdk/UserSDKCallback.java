/*
 * Singleton that turns SDK outcomes into UnitySendMessage calls, each with a JSON object as its
 * payload.
 */
package com.fenmetix.libsupersdk.asdk;

import com.fenmetix.libsupersdk.model.AppUserInfo;
import com.fenmetix.libsupersdk.model.ErrorInfo;
import com.fenmetix.utils.JSONUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * Hands login results to the game: the method's name is the Unity method, the info its JSON.
 */
public class UserSDKCallback {

	/**
	 * Name of the Unity GameObject that receives every message sent here and from PaySDKCallback.
	 */
	private static final String U3DReceive = "SuperSDK";

	private static final UserSDKCallback instance = new UserSDKCallback();

	public static UserSDKCallback getInstance() {
		return instance;
	}

	/**
	 * Package-private so PaySDKCallback can send through the same receiver.
	 */
	static void send(String method, ErrorInfo info) {
		// A null info becomes an empty map, so Unity always gets a JSON object; for a failure the
		// map holds action and message, e.g. {"action":"SDK_LOGIN_FAILED","message":...}.
		UnityPlayer.UnitySendMessage(U3DReceive, method,
				JSONUtil.mapToJsonStr(info == null ? new HashMap<String, String>() : info.getInfo()));
	}

	public void initSuccess() {
		send("initSuccess", null);
	}

	public void initFail(ErrorInfo errorInfo) {
		send("initFail", errorInfo);
	}

	public void loginSuccess(AppUserInfo appUserInfo) {
		send("loginSuccess", appUserInfo);
	}

	public void loginFail(ErrorInfo errorInfo) {
		send("loginFail", errorInfo);
	}

	public void loginCancel() {
		send("loginCancel", null);
	}
}
