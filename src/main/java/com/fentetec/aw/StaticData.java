/*
 * Forwards user, activation, payment and exit events to the statistics SDK, using the current
 * Unity activity as context. statisticUser must run first: it stores the three ids that
 * appBecomeActive reuses, while statisticPay takes its ids as arguments.
 */
package com.fentetec.aw;

import android.content.Context;
import android.util.Log;

import com.talvetra.statistics.StatisticSDK;
import com.talvetra.statistics.exception.MDKException;
import com.unity3d.player.UnityPlayer;

public class StaticData {

    private static String mAppID;
    private static String mUserID;
    private static String mChannelID;

    public static void statisticUser(String AppID, String UserID, String channelID) {
        Log.d("Momo", "statisticUser");
        Context mContext = UnityPlayer.currentActivity;
        try {
            // The ids are stored before the SDK call, so they stay set even when that call throws
            // MDKException.
            mAppID = AppID;
            mUserID = UserID;
            mChannelID = channelID;

            StatisticSDK.statisticUser(AppID, UserID, channelID, mContext);
        } catch (MDKException e) {
            e.printStackTrace();
            Log.d("Momo", e.toString());
        }
    }

    public static void appBecomeActive() {
        Log.d("Momo", "appBecomeActive");
        Context mContext = UnityPlayer.currentActivity;
        // Until statisticUser has supplied all three ids, activation is skipped without any log of
        // the reason.
        if (mAppID != null && mUserID != null && mChannelID != null)
            StatisticSDK.statisticAppBecomeActive(mAppID, mUserID, mChannelID, mContext);
    }

    public static void statisticPay(String appId, String channelId, String tradeNo, float tradeFee, String propId) {
        Log.d("Momo", "statisticPay");
        Context mContext = UnityPlayer.currentActivity;
        try {
            StatisticSDK.statisticPay(appId, channelId, tradeNo, tradeFee, propId, mContext);
        } catch (MDKException e) {
            e.printStackTrace();
            Log.d("Momo", e.toString());
        }
    }

    /**
     * Uses no stored ids and leaves them set.
     */
    public static void exit() {
        Log.d("Momo", "exit");
        StatisticSDK.exit();
    }
}
