/*
 * Builds an order request from the game's PaymentData, posts it to the SDK server through
 * SdkRequest, and gives the listener a PayInfo that wraps the JSON answer.
 */
package com.fenmetix.libsupersdk.common;

import android.app.Activity;

import com.fenmetix.libsupersdk.asdk.PayInfoListener;
import com.fenmetix.libsupersdk.model.PayInfo;
import com.fenmetix.libsupersdk.model.PaymentData;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayInfoUtil {

	/** Asks the SDK server at url to make an order of the payment data. */
	public static void doRequest(Activity activity, String url, PaymentData data, final PayInfoListener listener) {
		// Each PaymentData field is sent under its own name, so the server sees the same keys as
		// the class.
		Map<String, String> values = new HashMap<String, String>();
		values.put("amount", data.amount);
		values.put("productId", data.productId);
		values.put("roleId", data.roleId);
		values.put("roleName", data.roleName);
		values.put("roleGrade", data.roleGrade);
		values.put("roleBalance", data.roleBalance);
		values.put("serverId", data.serverId);
		SdkRequest.post(activity, url, values, new SdkRequest.Answer() {
			@Override
			public void onAnswer(JSONObject answer) {
				// Runs on the UI thread by way of SdkRequest; a failed request arrives as null and
				// is passed on as null rather than wrapped.
				listener.onGotPayInfo(answer == null ? null : new PayInfo(answer));
			}
		});
	}
}
