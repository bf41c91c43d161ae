/*
 * Bridges a pay request to the Xiaomi game-center payment flow. The order is first fetched from
 * the SDK server through PayInfoUtil, then handed to MiCommplatform.miUniPay. The Xiaomi result
 * code is then mapped onto a PaySDKCallback success, cancel, fail or paying report. The inherited
 * payInfo field marks an order in progress: it is set once the server order is accepted, and
 * cleared on success, cancel, failure or resetPay. It is kept while Xiaomi reports the operation
 * still running.
 */
package com.fenmetix.libsupersdk.sdk;

import android.os.Bundle;

import com.fenmetix.libsupersdk.asdk.APaySDK;
import com.fenmetix.libsupersdk.asdk.PayInfoListener;
import com.fenmetix.libsupersdk.asdk.PaySDKCallback;
import com.fenmetix.libsupersdk.common.PayInfoUtil;
import com.fenmetix.libsupersdk.constants.ErrorAction;
import com.fenmetix.libsupersdk.model.AppPayInfo;
import com.fenmetix.libsupersdk.model.ErrorInfo;
import com.fenmetix.libsupersdk.model.PayInfo;
import com.fenmetix.libsupersdk.model.PaymentData;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class AndXMPaySDK extends APaySDK {

	@Override
	public void pay(PaymentData paymentData, String payReqUrl) {
		// A stored order means a payment is still open, so a second call only reports paying
		// instead of requesting another order.
		if (payInfo != null) {
			PaySDKCallback.getInstance().payPaying();
		} else {
			PayInfoUtil.doRequest(mActivity, payReqUrl, paymentData,
					new PayInfoListener() {
						@Override
						public void onGotPayInfo(final PayInfo payInfo) {
							if (payInfo == null) {
								PaySDKCallback.getInstance().payFail(
										new ErrorInfo(
												ErrorAction.GET_ORDERID_ERROR,
												"XiaoMi: Get Order Id From SSDK Server Failed."));
							} else {
								final AppPayInfo appPayInfo = new AppPayInfo(
										payInfo);
								if (appPayInfo.isOk()) {
									// The listener parameter shadows the field, so the outer
									// instance is named explicitly; the order stored here is what
									// the success branch later reports.
									AndXMPaySDK.this.payInfo = payInfo;
									MiBuyInfo miPayInfo = new MiBuyInfo();
									miPayInfo.setCpOrderId(payInfo.getOrderId());
									miPayInfo.setCpUserInfo("");
									// The amount string is parsed as a float and rounded to a
									// whole number, e.g. "6.5" gives 7 and "6.4" gives 6.
									miPayInfo.setAmount(Math.round(Float
											.parseFloat(payInfo
													.getOrderAmount())));
									Bundle mBundle = new Bundle();
									mBundle.putString("balance",
											payInfo.getRoleBalance());
									mBundle.putString("vip",
											payInfo.getRoleGrade());
									mBundle.putString("lv",
											payInfo.getRoleGrade());
									mBundle.putString("partyName",
											payInfo.getRoleName());
									mBundle.putString("roleName",
											payInfo.getRoleName());
									mBundle.putString("roleId",
											payInfo.getRoleId());
									mBundle.putString("serverName",
											payInfo.getServerId());
									miPayInfo.setExtraInfo(mBundle);
									MiCommplatform.getInstance().miUniPay(
											mActivity, miPayInfo,
											new OnPayProcessListener() {
												@Override
												public void finishPayProcess(
														int code) {

													switch (code) {
													case 0:
														// 购买成功
														PaySDKCallback
																.getInstance()
																.paySuccess(
																		new AppPayInfo(
																				AndXMPaySDK.this.payInfo));
														AndXMPaySDK.this.payInfo = null;
														break;
													case -18004:
														// 取消购买
														PaySDKCallback
																.getInstance()
																.payCancel();
														AndXMPaySDK.this.payInfo = null;
														break;
													// Any other code fails the order, as -18003 does.
													default:
													case -18003:
														// 购买失败

														PaySDKCallback
																.getInstance()
																.payFail(
																		new ErrorInfo(
																				ErrorAction.SDK_PAY_FAIL,
																				"XiaoMiSDK Pay Failed."));
														AndXMPaySDK.this.payInfo = null;
														break;
													// 操作进行中
													case -18006:
														PaySDKCallback
																.getInstance()
																.payPaying();
														break;
													}
												}
											});
								} else {
									PaySDKCallback.getInstance().payFail(
											appPayInfo);
									resetPay();
								}
							}
						}
					});
		}
	}

	@Override
	public void resetPay() {
		// Called after a rejected server order, and open to callers, so the next pay call requests
		// a fresh order instead of reporting paying.
		payInfo = null;
	}

}
