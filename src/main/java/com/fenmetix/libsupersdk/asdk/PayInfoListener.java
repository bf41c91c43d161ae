/*
 * Callback through which PayInfoUtil delivers the server's order answer.
 */
package com.fenmetix.libsupersdk.asdk;

import com.fenmetix.libsupersdk.model.PayInfo;

public interface PayInfoListener {
	/** payInfo is null when the request or the answer failed. */
	void onGotPayInfo(PayInfo payInfo);
}
