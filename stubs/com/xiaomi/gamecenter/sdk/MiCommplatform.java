package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for Xiaomi's sign-in and billing service, which can't be had here. Login answers -102
 * before Init and otherwise 0 with an account it makes up; pay answers unpaid (-18003). A test's
 * own call to setNextLogin or setNextPay sets the answer of the next call.
 */
public class MiCommplatform {

	private static MiCommplatform instance = new MiCommplatform();
	private static Integer nextLoginCode;
	private static MiAccountInfo nextAccount;
	private static int nextPayCode = -18003;
	private MiAppInfo appInfo;

	public static void Init(Context context, MiAppInfo appInfo) {
		instance.appInfo = appInfo;
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void setNextLogin(int code, MiAccountInfo account) {
		nextLoginCode = code;
		nextAccount = account;
	}

	public static void setNextPay(int code) {
		nextPayCode = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		int code = appInfo == null ? -102 : 0;
		MiAccountInfo account = new MiAccountInfo(new Random().nextInt(Integer.MAX_VALUE), UUID.randomUUID().toString());
		if (nextLoginCode != null) {
			code = nextLoginCode;
			account = nextAccount;
			nextLoginCode = null;
		}
		listener.finishLoginProcess(code, code == 0 ? account : null);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		int code = nextPayCode;
		nextPayCode = -18003;
		listener.finishPayProcess(code);
	}

	public void deleteMe(Context context, MiResponseHandler handler) {
		appInfo = null;
	}
}
