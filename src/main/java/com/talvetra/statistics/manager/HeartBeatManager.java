/*
 * Keeps one self-rescheduling heartbeat on the main looper and a screen on/off receiver that
 * pauses and resumes it. startHeartBeat stores the ids the beat sends and takes its context from
 * StatisticSDKKit, so init there must come first. unregisterScreenActionReceiver stops both.
 */
package com.talvetra.statistics.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

/** Sends a heartbeat event every INTERVAL ms while the screen is on. */
public class HeartBeatManager {

	/**
	 * 60 000 ms, one minute between beats.
	 */
	static final long INTERVAL = 60 * 1000;

	private static final HeartBeatManager instance = new HeartBeatManager();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private Context context;

	private String appid, userid, channelid;

	/**
	 * Reposts itself after each send, so one post starts a chain that only removeCallbacks ends.
	 */
	private final Runnable beat = new Runnable() {
		@Override
		public void run() {
			StatisticSDKKit.getInstance().send(context, "event", "heartbeat", "appid", appid, "userId", userid, "channelId",
					channelid);
			handler.postDelayed(this, INTERVAL);
		}
	};

	// Pauses the beats while the screen is off
	private final BroadcastReceiver screenActionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Removing first means a screen-on while beats still run cannot start a second chain;
			// screen-off just stops them.
			handler.removeCallbacks(beat);
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				handler.postDelayed(beat, INTERVAL);
			}
		}
	};

	public static HeartBeatManager getInstance() {
		return instance;
	}

	public void startHeartBeat(String appid, String userid, String channelid) {
		// Clears any earlier receiver and pending beat, so a second start neither doubles the
		// beats nor registers twice.
		unregisterScreenActionReceiver();
		this.appid = appid;
		this.userid = userid;
		this.channelid = channelid;
		// Null unless StatisticSDKKit.init ran, in which case registerReceiver throws.
		context = StatisticSDKKit.getInstance().context;
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		context.registerReceiver(screenActionReceiver, filter);
		// The first beat goes out one interval after the start, not at once.
		handler.postDelayed(beat, INTERVAL);
	}

	/**
	 * With no stored context only the pending beat is removed, so a call before any start does
	 * nothing more.
	 */
	public static void unregisterScreenActionReceiver() {
		instance.handler.removeCallbacks(instance.beat);
		if (instance.context != null) {
			instance.context.unregisterReceiver(instance.screenActionReceiver);
			instance.context = null;
		}
	}
}
