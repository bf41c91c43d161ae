package cn.jpush.android.util;

import android.util.Log;

/** Stand-in for the push SDK's log; the calls without a message log nothing. */
public class x {

	public static void c() {
	}

	public static void d() {
	}

	public static void e() {
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
