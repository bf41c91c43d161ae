/*
 * Every manager funnels its events into send, which spawns one thread per event and only logs the
 * outcome, so callers never learn of failures. init has to run before HeartBeatManager starts,
 * which reads context here.
 */
package com.talvetra.statistics.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talvetra.statistics.util.Log4Android;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the application context and sends each event to the statistics server, whose address is
 * the manifest's meta-data STATISTICS_URL.
 */
public class StatisticSDKKit {

	private static final StatisticSDKKit instance = new StatisticSDKKit();

	private static final Log4Android logger = new Log4Android("StatisticSDKKit");

	/**
	 * Package-private so HeartBeatManager can take the same context.
	 */
	Context context;

	private String serverUrl;

	public static StatisticSDKKit getInstance() {
		return instance;
	}

	/**
	 * Only keeps the context; the managers pass the ids with each event.
	 */
	public void init(Context context, String appid, String userid, String channelid) {
		this.context = context;
	}

	/** POSTs the event, given as names and values, as JSON off the main thread. */
	void send(Context context, String... fields) {
		final Map<String, String> event = new HashMap<String, String>();
		// Fields pair up as name then value; an odd trailing name is dropped, e.g.
		// ("event","pay","x") yields only event=pay.
		for (int i = 0; i + 1 < fields.length; i += 2) {
			event.put(fields[i], fields[i + 1]);
		}
		// Looked up once and cached; if the lookup fails the field stays null and is tried again
		// on the next send.
		if (serverUrl == null) {
			try {
				serverUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("STATISTICS_URL");
			} catch (Exception e) {
				logger.i("No STATISTICS_URL in the manifest: " + e);
			}
		}
		// With a null url, new URL throws in the thread, and the event is only logged as failed.
		final String url = serverUrl;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(new JSONObject(event).toString().getBytes("UTF-8"));
					// getResponseCode sends the request and waits for the status; the body is
					// never read.
					logger.i("Sent " + event + ": " + connection.getResponseCode());
				} catch (Exception e) {
					logger.i("Sending " + event + " failed: " + e);
				}
			}
		}).start();
	}
}
