// Stand-in for versionchecklib 2.x's DownloadBuilder (com.allenliu.versionchecklib.v2.builder),
// which no registry serves: one update mission. executeMission opens the update dialog (UIActivity,
// so that any Context, even the Application, can start it) with the UIData's title and content.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

public class DownloadBuilder {

    /** The mission whose dialog is open or about to open (read by UIActivity). */
    private static DownloadBuilder current;

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private final String downloadAPKPath =
            Environment.getExternalStorageDirectory() + "/AllenVersionPath/";
    private final String apkName = "update";

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public static DownloadBuilder getCurrent() {
        return current;
    }

    /** The dialog is opened only when the caller has found a newer version, so the code is not kept. */
    public DownloadBuilder setNewestVersionCode(Integer newestVersionCode) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public UIData getUiData() {
        return uiData;
    }

    /** The folder the apk is downloaded to (ends with '/'). */
    public String getDownloadAPKPath() {
        return downloadAPKPath;
    }

    /** The apk's file name without ".apk". */
    public String getApkName() {
        return apkName;
    }

    public void executeMission(Context context) {
        current = this;
        Intent intent = new Intent(context, UIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
