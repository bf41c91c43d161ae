/*
 * Starts crash reporting when the application is created, sending reports silently as JSON over
 * HTTP PUT with the annotation's settings, and lets the SDK config replace the report address.
 */
package com.fentetec.aw;

import android.util.Log;

import com.fenmetix.libsupersdk.SDKApplication;
import com.fenmetix.libsupersdk.util.DataHelper;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(formUri = "http://203.0.113.10:5984/acra-myapp/_design/acra-storage/_update/report",
        formUriBasicAuthLogin = "YOUR_ACRA_LOGIN",
        formUriBasicAuthPassword = "",
        httpMethod = HttpSender.Method.PUT,
        reportType = HttpSender.Type.JSON,
        mode = ReportingInteractionMode.SILENT)
public class AWApplication extends SDKApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Init comes before setFormUri because the override changes the config that init set up;
        // without an ACRA_FORM_URI entry the annotation's address stays.
        ACRA.init(this);
        // The report address is a setting of the manifest, which points it at this machine
        String formUri = DataHelper.instance().getSdkConfig().get("ACRA_FORM_URI");
        if (formUri != null) {
            ACRA.getConfig().setFormUri(formUri);
        }
        Log.d("Unity", "Start Catching Crash...");
    }

}
