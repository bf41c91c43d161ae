package cn.jpush.android.api;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.util.x;

/**
 * Stand-in for the push SDK, which can't be had here: setAlias answers 0 once init ran and the
 * alias is not empty, and the SDK's error code 6002 otherwise.
 */
public class JPushInterface {

	private static Context context;

	public static void setDebugMode(boolean debug) {
		x.d("JPushInterface", "debug mode " + debug);
	}

	public static void init(Context context) {
		JPushInterface.context = context;
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		// Calls back at once, unlike the push SDK, which answers later.
		callback.gotResult(JPushInterface.context == null || TextUtils.isEmpty(alias) ? 6002 : 0, alias, null);
	}
}
