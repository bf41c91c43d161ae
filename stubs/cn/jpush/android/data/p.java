package cn.jpush.android.data;

import android.webkit.URLUtil;

/** Stand-in for the push SDK's url check. */
public class p {
	public static boolean a(String url) {
		return URLUtil.isNetworkUrl(url);
	}
}
