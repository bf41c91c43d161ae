/*
 * At process start, copies every manifest meta-data entry into DataHelper's shared SDK config, so
 * settings are readable before any activity runs.
 */
package com.fenmetix.libsupersdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.fenmetix.libsupersdk.util.DataHelper;

public class SDKApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (metaData != null) {
				for (String key : metaData.keySet()) {
					// String.valueOf turns non-string values such as integers or booleans into
					// their text form.
					DataHelper.instance().getSdkConfig().put(key, String.valueOf(metaData.get(key)));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SDKApplication", "No meta-data", e);
		}
	}
}
