package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.util.x;

/** Stand-in for the push service, which can't be had here: it logs each message's status. */
public class ServiceInterface {
	public static void a(String msgId, int code, Context context) {
		x.d("ServiceInterface", "message " + msgId + " status " + code);
	}
}
