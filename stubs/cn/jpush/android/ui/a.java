package cn.jpush.android.ui;

import android.content.Context;
import android.webkit.WebView;

import cn.jpush.android.data.s;

/** Stand-in for the push SDK's rich view of a message. */
public class a extends WebView {

	public a(Context context, s message) {
		super(context);
	}

	public void a(String url) {
		loadUrl(url);
	}

	public boolean a() {
		return canGoBack();
	}

	public void b() {
		goBack();
	}

	public void c() {
		onResume();
	}

	public void d() {
		onPause();
	}

	public void e() {
		destroy();
	}
}
