/*
 * Forwards every click on the view it is set on to the held PushActivity's relaunchApp; it keeps
 * no other state.
 */
package cn.jpush.android.ui;

import android.view.View;

/** The close button's listener: back to the game, as the back key does. */
class CloseClickListener implements View.OnClickListener {

	private final PushActivity activity;

	CloseClickListener(PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.relaunchApp();
	}
}
