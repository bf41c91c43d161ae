/*
 * Copies the order answer's fields; isOk holds only when status reads "0", a numeric 0 included.
 */
package com.fenmetix.libsupersdk.model;

/** The SDK server's status and data of an order. */
public class AppPayInfo extends ErrorInfo {

	public AppPayInfo(PayInfo payInfo) {
		super(payInfo.answer);
	}

	public boolean isOk() {
		return "0".equals(info.get("status"));
	}
}
