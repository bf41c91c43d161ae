/*
 * Sends a "pay" event with trade number, fee and prop id through StatisticSDKKit.
 */
package com.talvetra.statistics.manager;

import android.content.Context;

public class StatisticPayManager {

	private static final StatisticPayManager instance = new StatisticPayManager();

	public static StatisticPayManager getInstance() {
		return instance;
	}

	public void payStatisticHttp(String appid, String channelid, String tradeNo, double tradeFee, String propId,
			Context context) {
		// The fee is sent as text, e.g. 6.0 becomes "6.0".
		StatisticSDKKit.getInstance().send(context, "event", "pay", "appid", appid, "channelId", channelid, "tradeNo", tradeNo,
				"tradeFee", String.valueOf(tradeFee), "propId", propId);
	}
}
