/*
 * Callback through which UserInfoUtil delivers the login check answer.
 */
package com.fenmetix.libsupersdk.asdk;

import com.fenmetix.libsupersdk.model.UserInfo;

public interface UserInfoListener {
	/** userInfo is null when the request or the answer failed. */
	void onGotUserInfo(UserInfo userInfo);
}
