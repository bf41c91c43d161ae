/*
 * Displays a push message carried in its launch intent, and decides per message whether to show it
 * after a delay through the handler, keep the activity open, or close. onCreate reads the
 * serialized message into pushData, sets up the title area, then hands the intent to handleIntent,
 * which onNewIntent also uses; showContent later builds either the rich view or the web view and
 * reports code 1000 for msgId. Pause, resume and destroy are forwarded to whichever view exists,
 * and the back key either steps back inside the rich view or relaunches the host app.
 */
package cn.jpush.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.m;
import cn.jpush.android.data.d;
import cn.jpush.android.data.p;
import cn.jpush.android.data.s;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.x;

import java.io.File;

public class PushActivity extends Activity {

	public static final String[] STRINGS;

	// Obfuscated strings, XOR-decoded when the class is loaded
	static {
		// Entries are decoded once here and read only by index through STRINGS, so the order of
		// this array must not change.
		String[] encoded = { "rWV.VES\025+VOS\025,D\002SX5C[", "rCF-vAB\\3^VO", "D_Y \015\015\031", "RCF-hV_A)R", "KR",
				"RCF-hCUA,XLiW$E", "cUA,XL\026W$E\002ZT<XWB\025+XV\026S*BLR", "RCF-hOSF6VES", "RCF-hAZZ6R", "NWL*BV",
				"lY\0255BQ^\025(RQET\"R", "RCF-hLYA,QKSQ", "wX^+XUX\025(RQET\"R\002BL5R\030\026" };
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		STRINGS = decoded;
	}

	/**
	 * Each character is XORed with a key that cycles through five values by position, so applying
	 * the same step again reverses it; the do-while runs the body before testing the length, so
	 * the input needs at least one character, and intern returns the pooled instance.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 34;
				break;
			case 1:
				key = 54;
				break;
			case 2:
				key = 53;
				break;
			case 3:
				key = 69;
				break;
			default:
				key = 55;
				break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	a richView = null;
	/**
	 * Picks the code onBackPressed reports: 1008 when set, 1006 otherwise.
	 */
	private boolean exiting = false;
	d pushData;
	String msgId;
	cn.jpush.android.data.g webView;
	Handler handler = new ShowMessageHandler(this);

	private void handleIntent(Intent it) {

		// When this extra is true only pushData and msgId are refreshed; nothing is scheduled and
		// finish is not called.
		boolean isExistNotification = it.getBooleanExtra(STRINGS[11], false);
		pushData = (d) it.getSerializableExtra(STRINGS[7]);
		if (pushData != null) {
			msgId = pushData.c;
		}

		if (!isExistNotification) {
			if (pushData != null) {
				// Values 0 and 1 first cancel both pending handler messages of their pair and then
				// post one 500 ms later, so repeated intents leave a single pending message; 2
				// keeps the activity open with nothing scheduled, and any other value runs x.e and
				// m.a and falls through to finish.
				switch (pushData.o) {
				case 0:
					handler.removeMessages(4);
					handler.removeMessages(5);
					handler.sendEmptyMessageDelayed(4, 500);
					return;
				case 1:
					handler.removeMessages(2);
					handler.removeMessages(3);
					handler.sendEmptyMessageDelayed(2, 500);
					return;
				case 2:
					return;
				default:
					x.e();
					m.a(this, pushData, 0);
					break;
				}
			}
			// Reached when the message is null or its value fell to the default branch.
			finish();
		}
	}

	// Shows the message in a rich view or a web view, preferring the cached file when it exists
	static void showContent(PushActivity activity) {
		x.d();
		s message = (s) activity.pushData;
		String url = message.a;
		// Nothing happens unless X is 0; then p.a(url) chooses between showing the content and
		// passing the message to m.a and closing.
		if (message.X == 0) {
			if (p.a(url)) {
				String cachedPath = message.ac;
				if (message.q) {
					activity.richView = new a(activity, message);
					activity.setContentView(activity.richView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					// The existence test uses the path with every occurrence of STRINGS[2]
					// removed, but the view gets the unaltered cachedPath; an empty path or a
					// missing file makes it load url instead.
					if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath.replace(STRINGS[2], "")).exists()) {
						activity.richView.a(cachedPath);
					} else {
						activity.richView.a(url);
					}
				} else {
					activity.webView = new cn.jpush.android.data.g(activity, activity.pushData);
					if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath.replace(STRINGS[2], "")).exists()) {
						activity.webView.a(cachedPath, false, true);
					} else {
						activity.webView.a(url, false, true);
					}
					// The web view becomes the content after loading has been started and gets its
					// client only afterwards.
					activity.setContentView(activity.webView);
					activity.webView.a(new PushWebViewClient(activity));
				}
				ServiceInterface.a(activity.msgId, 1000, activity);
			} else {
				m.a(activity, activity.pushData, 0);
				activity.finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		if (exiting) {
			ServiceInterface.a(msgId, 1008, this);
		} else {
			ServiceInterface.a(msgId, 1006, this);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		x.c();
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {

			pushData = (d) getIntent().getSerializableExtra(STRINGS[7]);
			// Without a message there is nothing to show, so it logs and closes.
			if (pushData == null) {
				x.d(STRINGS[1], STRINGS[10]);
				finish();
			} else {

				if (pushData.z == 2) {
					pushData.z = 1;
					pushData.p_2 = 3;
					m.a(this, pushData);
				}
				// Before Honeycomb there is no action bar, so the title bar is removed and, when q
				// is true, the window goes full screen.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					requestWindowFeature(Window.FEATURE_NO_TITLE);
					if (pushData.q) {
						getWindow().setFlags(
								WindowManager.LayoutParams.FLAG_FULLSCREEN,
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				} else {
					String title = ((s) pushData).W;
					// Layout and view ids are looked up by name in the host package at run time; 0
					// means the layout is absent, and the activity then logs and closes before
					// handleIntent runs.
					int layoutId = getResources().getIdentifier(
							STRINGS[5], STRINGS[9], getPackageName());
					if (layoutId == 0) {
						x.e(STRINGS[1], STRINGS[6]);
						finish();
						return;
					}
					ActionBar actionBar = getActionBar();
					actionBar.setCustomView(layoutId);
					actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
					TextView customerActionTitle = findViewById(getResources()
							.getIdentifier(STRINGS[3], STRINGS[4],
									getPackageName()));
					ImageButton customerCloseButton = findViewById(getResources()
							.getIdentifier(STRINGS[8], STRINGS[4],
									getPackageName()));
					if (!title.isEmpty()) {
						customerActionTitle.setText(title);
					} else {
						customerActionTitle.setText("");
					}
					customerCloseButton.setOnClickListener(clickListener);
				}

				// Runs on both branches, so older and newer platforms dispatch the message the
				// same way.
				handleIntent(getIntent());
			}
		} else {
			x.e();
		}
	}

	@Override
	 protected void onNewIntent(Intent intent) {
	  // Intents delivered to a running instance go through the same dispatch as the first one.
	  handleIntent(intent);
	 }

	@Override
	protected void onDestroy() {
		// The views and the progress dialog are released before super.onDestroy; dismissing the
		// dialog keeps its window from outliving the activity.
		if (webView != null) {
			webView.a();
		}
		if (richView != null) {
			richView.e();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the rich view receives pause and resume; the web view does not.
		if (richView != null) {
			richView.d();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (richView != null) {
			richView.c();
		}
	}

	/**
	 * Starts the host app's launcher activity in a new task, clearing activities above it, and
	 * closes this one only when a launch intent exists.
	 */
	final void relaunchApp() {
		PackageManager pm = getPackageManager();
		if (!getApplicationContext().getPackageName().isEmpty()) {
			Intent sIntent = pm
					.getLaunchIntentForPackage(getApplicationContext()
							.getPackageName());
			if (null != sIntent) {
				sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(sIntent);

				finish();
			}
		} else {
			x.d(STRINGS[1], STRINGS[0]);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isMatched = true;
		// The back key is always consumed without calling super: richView.a() decides whether
		// richView.b() handles it inside the view, otherwise the app is relaunched.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((richView != null) && (richView.a())) {
				richView.b();
			} else {
				relaunchApp();
			}
		} else {
			isMatched = super.onKeyDown(keyCode, event);
		}
		return isMatched;
	}

	/**
	 * Set at construction, so it exists before onCreate attaches it to the close button.
	 */
	private View.OnClickListener clickListener = new CloseClickListener(this);

	ProgressDialog progressDialog;
}
