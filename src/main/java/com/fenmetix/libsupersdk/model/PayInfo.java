/*
 * Wraps the order answer JSON and reads fields by name; each getter gives an empty string when its
 * field is absent, because optString falls back to it.
 */
package com.fenmetix.libsupersdk.model;

import org.json.JSONObject;

/** The SDK server's answer to an order request. */
public class PayInfo {

	/**
	 * Package-private so that AppPayInfo can copy every field of the same answer.
	 */
	final JSONObject answer;

	public PayInfo(JSONObject answer) {
		this.answer = answer;
	}

	public String getOrderId() {
		return answer.optString("orderId");
	}

	public String getOrderAmount() {
		return answer.optString("orderAmount");
	}

	public String getRoleBalance() {
		return answer.optString("roleBalance");
	}

	public String getRoleGrade() {
		return answer.optString("roleGrade");
	}

	public String getRoleName() {
		return answer.optString("roleName");
	}

	public String getRoleId() {
		return answer.optString("roleId");
	}

	public String getServerId() {
		return answer.optString("serverId");
	}
}
