/*
 * Base of payment back ends: init stores the activity that subclasses pay from, and subclasses
 * implement pay against a server order URL, plus resetPay.
 */
package com.fenmetix.libsupersdk.asdk;

import android.app.Activity;

import com.fenmetix.libsupersdk.model.PayInfo;
import com.fenmetix.libsupersdk.model.PaymentData;

public abstract class APaySDK {

	protected Activity mActivity;

	/** The order in flight, null when none is open. */
	protected PayInfo payInfo;

	public void init(Activity activity) {
		mActivity = activity;
	}

	public abstract void pay(PaymentData paymentData, String payReqUrl);

	public abstract void resetPay();
}
