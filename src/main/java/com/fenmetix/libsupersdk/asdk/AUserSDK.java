/*
 * Base of login back ends, keeping the activity and the user info for subclasses.
 */
package com.fenmetix.libsupersdk.asdk;

import android.app.Activity;

import com.fenmetix.libsupersdk.model.UserInfo;

public abstract class AUserSDK {

	protected Activity mActivity;

	protected UserInfo userInfo;

	public abstract void init(Activity activity);

	public abstract void login(String sdkReqUrl);
}
