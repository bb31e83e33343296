// Stand-in for versionchecklib 2.x's UIActivity (com.allenliu.versionchecklib.v2.ui), which no
// registry serves: a see-through activity showing the update dialog of the current DownloadBuilder
// (its title and content). "立即升级" starts the download by handing the download URL to the
// browser / download handler (ACTION_VIEW); "取消" closes it and, when the update is forced, runs
// the ForceUpdateListener, leaving this screen up for the alert that the listener shows on it. An
// AppCompatActivity (manifest theme: an AppCompat-based translucent one), as that alert is an
// androidx AlertDialog built on the top activity.
package com.allenliu.versionchecklib.v2.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class UIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DownloadBuilder builder = DownloadBuilder.getCurrent();
        if (builder == null) {
            finish();
            return;
        }
        final UIData uiData = builder.getUiData();
        final ForceUpdateListener forceUpdateListener = builder.getForceUpdateListener();
        final boolean[] forced = new boolean[1];
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(uiData.getDownloadUrl());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (forceUpdateListener != null) {
                            forced[0] = true;
                            forceUpdateListener.onShouldForceUpdate();
                        }
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!forced[0]) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void download(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开下载地址: " + url, Toast.LENGTH_SHORT).show();
        }
    }
}
