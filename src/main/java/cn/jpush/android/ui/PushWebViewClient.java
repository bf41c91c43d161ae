/*
 * A WebViewClient that only keeps its PushActivity and overrides none of the client's callbacks.
 */
package cn.jpush.android.ui;

import android.webkit.WebViewClient;

/** The client of PushActivity's web view. */
class PushWebViewClient extends WebViewClient {

	final PushActivity activity;

	PushWebViewClient(PushActivity activity) {
		this.activity = activity;
	}
}
