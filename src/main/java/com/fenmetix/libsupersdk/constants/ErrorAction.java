/*
 * Names of the failing steps; each constant's name() is sent to Unity as the action field.
 */
package com.fenmetix.libsupersdk.constants;

public enum ErrorAction {
	GET_SDKCONFIG_FAILED, GET_USERINFO_FAILED, SDK_LOGIN_FAILED, GET_ORDERID_ERROR, SDK_PAY_FAIL
}
