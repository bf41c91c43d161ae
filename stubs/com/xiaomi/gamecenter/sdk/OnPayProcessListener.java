package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's pay listener. */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
