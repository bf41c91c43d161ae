package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.d;
import cn.jpush.android.util.x;

/** Stand-in for the push SDK's fallback for a message it won't show: it logs the message. */
public class m {

	public static void a(Context context, d message) {
		a(context, message, 0);
	}

	public static void a(Context context, d message, int flags) {
		x.d("m", "fallback for message " + message.c + " of type " + message.o);
	}
}
