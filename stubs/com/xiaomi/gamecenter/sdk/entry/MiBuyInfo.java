package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

/** Stand-in for Xiaomi's order to pay. */
public class MiBuyInfo {

	String cpOrderId;
	String cpUserInfo;
	int amount;
	Bundle extraInfo;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
}
