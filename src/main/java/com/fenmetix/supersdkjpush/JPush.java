/*
 * Wraps JPush for a Unity game. init starts the push service on Unity's current activity.
 * setListener names the Unity object and method to call back. setAlias registers an alias and
 * forwards the result to that Unity method as a JSON string.
 */
package com.fenmetix.supersdkjpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenmetix.utils.JSONUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPush {

	
	private Context context = null;
	
	private String unityObj = null;
	
	private String pushCallback = null;
	
	public void init(boolean isDebug){
		// setAlias uses this context, so init has to run before it.
		context = UnityPlayer.currentActivity;
		Log.i("jpush", "JPUSH: debugMode is " + isDebug);
		JPushInterface.setDebugMode(isDebug);//是否显示debug信息
		JPushInterface.init(context);
	}
	
	public void setListener(String unityObj, String pushCallback){
		this.unityObj = unityObj;
		this.pushCallback = pushCallback;
		Log.i("jpush", "unityObj: " + unityObj + "; pushCallback: " + pushCallback);
	}
	
	public void setAlias(String alias) {
		JPushInterface.setAlias(context, alias, new TagAliasCallback() {
			@Override
			public void gotResult(int responseCode, String alias, Set<String> tags) {
				Map<String, String> resultMap = new HashMap<String, String>();
				// Only the response code, as a string, and the alias are sent on; the tags set is
				// not included.
				resultMap.put("code", String.valueOf(responseCode));
				resultMap.put("alias", alias);
				String jsonStr = JSONUtil.mapToJsonStr(resultMap);
				// 将JSON字串发送给Unity
				UnityPlayer.UnitySendMessage(unityObj, pushCallback, jsonStr);
			}
		});
	}
	
}
