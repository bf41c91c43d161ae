/*
 * Singleton that forwards each payment outcome to Unity through UserSDKCallback.send, using the
 * outcome's name as the Unity method.
 */
package com.fenmetix.libsupersdk.asdk;

import com.fenmetix.libsupersdk.model.AppPayInfo;
import com.fenmetix.libsupersdk.model.ErrorInfo;

/** Hands pay results to the game, as UserSDKCallback does. */
public class PaySDKCallback {

	private static final PaySDKCallback instance = new PaySDKCallback();

	public static PaySDKCallback getInstance() {
		return instance;
	}

	public void paySuccess(AppPayInfo appPayInfo) {
		UserSDKCallback.send("paySuccess", appPayInfo);
	}

	public void payFail(ErrorInfo errorInfo) {
		UserSDKCallback.send("payFail", errorInfo);
	}

	public void payCancel() {
		// Cancel and paying carry no info, so Unity receives an empty JSON object, {}.
		UserSDKCallback.send("payCancel", null);
	}

	public void payPaying() {
		UserSDKCallback.send("payPaying", null);
	}
}
