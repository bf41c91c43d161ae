/*
 * Sends an "active" event with app, user and channel ids through StatisticSDKKit, which posts it
 * off the main thread.
 */
package com.talvetra.statistics.manager;

import android.content.Context;

public class OtherStatisticManager {

	private static final OtherStatisticManager instance = new OtherStatisticManager();

	public static OtherStatisticManager getInstance() {
		return instance;
	}

	public void appBecomeActive(String appid, String userid, String channelid, Context context) {
		StatisticSDKKit.getInstance().send(context, "event", "active", "appid", appid, "userId", userid, "channelId", channelid);
	}
}
