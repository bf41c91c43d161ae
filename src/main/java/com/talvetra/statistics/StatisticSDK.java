/*
 * Static entry points for reporting login, payment and app-activation events. Each entry builds a
 * map of its arguments, rejects any null or empty value through validateParams, and hands off to a
 * manager, initialising StatisticSDKKit where needed. Login also starts the heartbeat, payment
 * adds an amount ceiling, and activation catches validation errors instead of throwing them. exit
 * stops the heartbeat by unregistering its screen receiver.
 */
package com.talvetra.statistics;

import android.content.Context;

import com.talvetra.statistics.exception.MDKException;
import com.talvetra.statistics.manager.HeartBeatManager;
import com.talvetra.statistics.manager.OtherStatisticManager;
import com.talvetra.statistics.manager.StatisticPayManager;
import com.talvetra.statistics.manager.StatisticSDKKit;
import com.talvetra.statistics.manager.StatisticUserManager;
import com.talvetra.statistics.util.Log4Android;
import com.talvetra.statistics.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StatisticSDK {

	private static Log4Android logger = new Log4Android("StatisticSDK");

	/**
	 *
	 * 登录统计接口
	 *
	 * @param appid
	 *            游戏ID
	 * @param userid
	 *            用户ID
	 * @param channelid
	 *            渠道号
	 *
	 */
	public static void statisticUser(String appid, String userid,
			String channelid, Context context) throws MDKException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appid", appid);
		map.put("userId", userid);
		map.put("channelId", channelid);
		// validateParams either returns true or throws, so an invalid argument reaches the caller
		// as MDKException 40105 rather than being skipped.
		if (validateParams(map)) {
			StatisticSDKKit.getInstance().init(context.getApplicationContext(), appid, userid,
					channelid);
			// 启动心跳统计
			HeartBeatManager.getInstance().startHeartBeat(appid, userid,
					channelid);
			// 启动登录统计
			StatisticUserManager.getInstance().loginStatisticHttp(appid,
					userid, channelid, context.getApplicationContext());

			logger.i("======= " + "调用登录统计接口" + " =====");
		}
	}

	/**
	 *
	 *
	 * 充值统计接口
	 *
	 * @param appid
	 *            游戏ID
	 * @param channelid
	 *            渠道号
	 *
	 * @param tradeNo
	 *            交易订单号
	 *
	 * @param tradeFee
	 *            交易金额
	 *
	 * @param propId
	 *            商品Id
	 */

	public static void statisticPay(String appid, String channelid,
			String tradeNo, double tradeFee, String propId, Context context)
			throws MDKException {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appid", appid);
		map.put("channelId", channelid);
		map.put("tradeNo", tradeNo);
		// The double is checked through its string form, so a fee of 0.0 becomes "0.0" and passes
		// the empty check.
		map.put("tradeFee", tradeFee);
		map.put("propId", propId);
		logger.i("tradeFee = " + tradeFee);
		if (validateParams(map)) {

			// Limit check: a fee of 2147483648.0 gives 2^31 minus fee = 0, which is not above 0,
			// so it throws 40212; NaN also fails the comparison and throws, while negative amounts
			// pass.
			if (Double.isInfinite(tradeFee)
					|| !isWithinLimit(tradeFee)) {
				throw new MDKException(40212, "交易金额过大！");
			}
			// 充值统计入口
			StatisticPayManager.getInstance().payStatisticHttp(appid, channelid,
					tradeNo, tradeFee, propId, context.getApplicationContext());

			logger.i("======= " + "调用支付统计接口" + " =====");

		}

	}

	/**
	 *
	 * 启动统计接口
	 *
	 */

	public static void statisticAppBecomeActive(String appid, String userid,
			String channelid, Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appid", appid);
		map.put("userId", userid);
		map.put("channelId", channelid);
		// Unlike the other two entries, a validation failure here is only printed, so callers see
		// no exception.
		try {
			if (validateParams(map)) {
				StatisticSDKKit.getInstance().init(context.getApplicationContext(),
						appid, userid, channelid);
				// 激活统计
				OtherStatisticManager.getInstance().appBecomeActive(appid,
						userid, channelid, context);

				logger.i("======= " + "调用启动统计接口" + " =====");

			}
		} catch (MDKException e) {
			e.printStackTrace();

		}

	}

	/**
	 *
	 * 校验充值金额是否小于2的31次方
	 *
	 * */
	private static boolean isWithinLimit(double tradeFee) {
		return Math.pow(2, 31) - tradeFee > 0;
	}

	/** 游戏的退出 请在游戏退出时调用 */
	public static void exit() {
		// 停止心跳统计
		HeartBeatManager.unregisterScreenActionReceiver();

	}

	/**
	 *
	 * 验证类参数是否为空
	 *
	 * */
	private static boolean validateParams(Map<String, Object> param)
			throws MDKException {
		// HashMap iteration order is unspecified, so when several values are invalid, the key
		// named in the exception is not fixed; the first bad entry found stops the check.
		Iterator<Map.Entry<String, Object>> it = param.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			String name = entry.getKey();
			Object value = entry.getValue();
			if (value == null) {
				throw new MDKException(40105, "The key = " + name
						+ ", its value is null");
			} else {
				if (StringUtils.isEmpty(value.toString())) {
					throw new MDKException(40105, "The key = " + name
							+ ", its value size is zero");

				}
			}
		}
		return true;
	}

}
