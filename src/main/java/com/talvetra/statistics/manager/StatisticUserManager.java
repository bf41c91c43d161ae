/*
 * Sends a "login" event with app, user and channel ids through StatisticSDKKit.
 */
package com.talvetra.statistics.manager;

import android.content.Context;

public class StatisticUserManager {

	private static final StatisticUserManager instance = new StatisticUserManager();

	public static StatisticUserManager getInstance() {
		return instance;
	}

	public void loginStatisticHttp(String appid, String userid, String channelid, Context context) {
		StatisticSDKKit.getInstance().send(context, "event", "login", "appid", appid, "userId", userid, "channelId", channelid);
	}
}
