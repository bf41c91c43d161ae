package cn.jpush.android.data;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the push SDK's web view of a message. */
public class g extends WebView {

	public g(Context context, d message) {
		super(context);
	}

	public void a(String url, boolean unused1, boolean unused2) {
		loadUrl(url);
	}

	public void a() {
		destroy();
	}

	public void a(WebViewClient client) {
		setWebViewClient(client);
	}
}
