package cn.jpush.android.ui;

import android.webkit.WebViewClient;

/** The client of PushActivity's web view. */
class g extends WebViewClient {

	final PushActivity activity;

	g(PushActivity activity) {
		this.activity = activity;
	}
}
