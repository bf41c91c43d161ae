/*
 * Connects the shared user layer to Xiaomi login. init reads the app id and key from DataHelper's
 * SDK config, initialises MiCommplatform and reports the result through UserSDKCallback. login
 * must follow init, since it uses the activity stored there. A successful Xiaomi login is not
 * final: the uid and session are sent to the SDK server at the URL given to login. Only a valid
 * reply is stored as userInfo and reported as success. destroy calls deleteMe on the Xiaomi
 * platform for the stored activity.
 */
package com.fenmetix.libsupersdk.sdk;

import android.app.Activity;

import com.fenmetix.libsupersdk.asdk.AUserSDK;
import com.fenmetix.libsupersdk.asdk.UserInfoListener;
import com.fenmetix.libsupersdk.asdk.UserSDKCallback;
import com.fenmetix.libsupersdk.common.UserInfoUtil;
import com.fenmetix.libsupersdk.constants.ErrorAction;
import com.fenmetix.libsupersdk.isdk.IDestroySDK;
import com.fenmetix.libsupersdk.model.AppUserInfo;
import com.fenmetix.libsupersdk.model.ErrorInfo;
import com.fenmetix.libsupersdk.model.UserInfo;
import com.fenmetix.libsupersdk.util.DataHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.Map;

import org.json.JSONObject;

public class AndXMUserSDK extends AUserSDK implements IDestroySDK{

	
	private MiAppInfo miAppInfo = null;
	
	private String sdkReqUrl = null;
	
	@Override
	public void init(Activity mActivity) {
		this.mActivity = mActivity;
		Map<String, String> configMap = DataHelper.instance().getSdkConfig();
		// Both keys must be present; a missing config map or either missing key yields initFail,
		// leaves miAppInfo null and skips MiCommplatform initialisation.
		if ((configMap != null) && configMap.containsKey(SDKConfig.APP_ID) && configMap.containsKey(SDKConfig.APP_KEY)){
			String appId = configMap.get(SDKConfig.APP_ID);
			String appKey = configMap.get(SDKConfig.APP_KEY);
			miAppInfo = new MiAppInfo();
			miAppInfo.setAppId(appId);
			miAppInfo.setAppKey(appKey);
			MiCommplatform.Init(mActivity, miAppInfo);
			UserSDKCallback.getInstance().initSuccess();
		}else{
			UserSDKCallback.getInstance().initFail(new ErrorInfo(ErrorAction.GET_SDKCONFIG_FAILED, "SDK ConfigInfo Incomplete."));
		}
	}

	@Override
	public void login(String sdkReqUrl) {
		// Kept in a field because the server request runs later, inside the Xiaomi login callback.
		this.sdkReqUrl = sdkReqUrl;
		MiCommplatform.getInstance().miLogin(mActivity,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
						switch (code) {
						// 登陆成功
						case 0:
							Long uid = accountInfo.getUid();
							String session = accountInfo.getSessionId();
							// The fifth argument is passed as an empty string; the server's reply
							// decides the outcome, and a null reply is treated as a failed user
							// lookup.
							UserInfoUtil.doRequest(AndXMUserSDK.this.mActivity,
									AndXMUserSDK.this.sdkReqUrl, uid.toString(), session, "",
									new UserInfoListener() {
										@Override
										public void onGotUserInfo(
												UserInfo userInfo) {
											if (userInfo == null) {
												UserSDKCallback
														.getInstance()
														.loginFail(
																new ErrorInfo(
																		ErrorAction.GET_USERINFO_FAILED,
																		"Get UserInfo From SSDK Server Failed."));
											} else {
												final AppUserInfo appUserInfo = new AppUserInfo(
														userInfo);
												// A non-null reply can still be rejected by isOk, in
												// which case the wrapper itself is passed to
												// loginFail as the error.
												if (appUserInfo.isOk()) {
													AndXMUserSDK.this.userInfo = userInfo;
													UserSDKCallback
															.getInstance()
															.loginSuccess(
																	appUserInfo);
												} else {
													UserSDKCallback
															.getInstance()
															.loginFail(
																	appUserInfo);
												}
											}
										}
									});
							break;
						// 登陆失败
						case -102:
							// Code -102 ends the same way as any unrecognised code; only -12
							// counts as a cancel.
							UserSDKCallback.getInstance().loginFail(
									new ErrorInfo(ErrorAction.SDK_LOGIN_FAILED,
											"XiaoMi SDK Login Failed."));
							break;
						// 取消登录
						case -12:
							UserSDKCallback.getInstance().loginCancel();
							break;
						// Any other code fails the login.
						default:
							UserSDKCallback.getInstance().loginFail(
									new ErrorInfo(ErrorAction.SDK_LOGIN_FAILED,
											"XiaoMi SDK Login Failed."));
							break;
						}
					}
				});
	}

	@Override
	public void destroy() {
		// Both handler methods are empty, so the outcome of deleteMe is not reported anywhere.
		MiCommplatform.getInstance().deleteMe(mActivity, new MiResponseHandler() {

			@Override
			protected void onError(int code, JSONObject result) {
				
			}

			@Override
			protected void onComplete(int code, JSONObject result) {
				
			}
		});
	}
	
}
