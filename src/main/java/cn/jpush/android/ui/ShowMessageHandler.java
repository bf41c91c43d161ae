/*
 * Bound to the main looper, so showContent always runs on the UI thread, whichever thread sends
 * the message.
 */
package cn.jpush.android.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** PushActivity's handler: shows the message when its delay has passed. */
class ShowMessageHandler extends Handler {

	private final PushActivity activity;

	ShowMessageHandler(PushActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only codes 2 and 4 show the content; any other message is ignored.
		if (msg.what == 2 || msg.what == 4) {
			PushActivity.showContent(activity);
		}
	}
}
