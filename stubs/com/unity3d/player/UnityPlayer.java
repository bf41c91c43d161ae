package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which can't run here: the host sets currentActivity,
 * and each message meant for the game is written to the log under the tag "Unity".
 */
public class UnityPlayer {

	public static Activity currentActivity;

	/**
	 * Logs only; Unity would invoke the GameObject's method.
	 */
	public static void UnitySendMessage(String obj, String method, String msg) {
		Log.i("Unity", obj + " " + method + " " + msg);
	}
}
