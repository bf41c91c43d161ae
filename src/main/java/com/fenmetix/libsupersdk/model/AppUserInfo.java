/*
 * Copies the login answer's fields; isOk holds only when status reads "0", a numeric 0 included.
 */
package com.fenmetix.libsupersdk.model;

/** The SDK server's status and data of a login check. */
public class AppUserInfo extends ErrorInfo {

	public AppUserInfo(UserInfo userInfo) {
		super(userInfo.answer);
	}

	public boolean isOk() {
		return "0".equals(info.get("status"));
	}
}
