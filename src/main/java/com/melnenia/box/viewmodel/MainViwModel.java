/*
 * Backs the main screen's settings actions: opening the agreement, privacy and about pages,
 * checking for an app update, clearing caches and loading a promotional poster. Results reach the
 * view through the single-delivery events in `events`, or through toasts shown with the
 * application context. `cacheSize` is shared state: it is measured in the constructor and again
 * after each clean, and the clean command reads it to choose its message. `checkUpdate` compares
 * the server's version code with the installed one and, when the server's is newer, hands off to
 * `startUpdate`. `startUpdate` starts a download-only update mission and, for forced updates, adds
 * a dialog the user cannot cancel.
 */
package com.melnenia.box.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.MiscApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.PosterBean;
import com.melnenia.box.bean.UpdateBean;
import com.melnenia.box.database.SearchHistoryDbHelper;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.activity.personal.child.AboutActivity;
import com.melnenia.box.ui.webview.WebActivity;
import com.melnenia.box.util.CacheUtils;
import com.melnenia.box.util.DataCleanManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainViwModel extends BaseViewModel {
    /**
     * Last formatted total cache size from DataCleanManager; it starts at "0.00KB", and a failed
     * measurement keeps the previous value.
     */
    private String cacheSize = "0.00KB";

    /**
     * Events the view observes; each SingleLiveEvent hands a value to the observer once, so a
     * poster or loading change is not replayed on re-subscription.
     */
    public class UiEvents {
        public SingleLiveEvent<Bundle> posterData = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    }

    public UiEvents events = new UiEvents();

    /**
     * This command and privacyCommand differ only in the boolean key placed in the bundle passed
     * to WebActivity.
     */
    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("user_agreement", true);
            startActivity(WebActivity.class, bundle);
        }
    });

    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("privacy", true);
            startActivity(WebActivity.class, bundle);
        }
    });

    public BindingCommand checkUpdateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkUpdate();
        }
    });

    public BindingCommand aboutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });

    /**
     * Clears three stores in turn: the CacheUtils cache, the app caches through DataCleanManager,
     * and the search history table.
     */
    public BindingCommand clearCacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            CacheUtils.cacheClear();
            DataCleanManager.clearAllCache(context);
            new SearchHistoryDbHelper(context).clearHistory();
            // The size was measured before this clean, so it tells whether there was anything to clear
            if ("0.00KB".equals(cacheSize)) {
                Toast.makeText(context, "没有缓存", Toast.LENGTH_SHORT).show();
            } else {
                // The loading indicator stays up for a fixed 2000 ms; afterwards cacheSize is
                // re-measured, so the next tap compares against the size left after this clean.
                events.loading.setValue(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        events.loading.setValue(false);
                        loadCacheSize();
                        Toast.makeText(context, "清理成功", Toast.LENGTH_SHORT).show();
                    }
                }, 2000L);
            }
        }
    });
    /**
     * Application context assigned in the constructor, so toasts, cache clearing, the database
     * helper and the update mission do not hold an Activity.
     */
    private Context context;

    /**
     * Publishes the poster only when the response code is 1 and the data marks it for showing; any
     * other code, a hidden poster, or a network error leaves posterData unset, so no poster
     * appears.
     */
    public void loadPoster() {
        MiscApi.getPoster(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                final PosterBean res = (PosterBean) t;
                if (1 == t.code && res.getData().isShow()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_activity", res.getData().getJump_activity());
                    bundle.putString("img_url", res.getData().getUrl());
                    events.posterData.setValue(bundle);
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        }));
    }

    /**
     * Example: installed version 12 with server "15" calls startUpdate; server "12" or an empty
     * version code shows the up-to-date toast; a code other than 1 toasts the server message;
     * network errors are ignored.
     */
    public void checkUpdate() {
        MiscApi.checkAppVersion(new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean t) {
                if (1 == t.code) {
                    final UpdateBean res = (UpdateBean) t;
                    if (!TextUtils.isEmpty(res.getData().getVersionCode())) {
                        if (AppUtils.getAppVersionCode() < Integer.parseInt(res.getData().getVersionCode())) {
                            startUpdate(res);
                        } else {
                            ToastUtils.showShort(R.string.about_update_latest);
                        }
                    } else {
                        ToastUtils.showShort(R.string.about_update_latest);
                    }
                } else {
                    ToastUtils.showShort(t.msg);
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        }));
    }

    public MainViwModel(Application application) {
        super(application);
        context = application;
        // Measured at construction so that the first tap on clear cache can already tell whether
        // anything was cached.
        loadCacheSize();
    }

    private void loadCacheSize() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog content comes from the server's update text and the APK is fetched from its
     * download URL.
     */
    public void startUpdate(UpdateBean updateBean) {
        // 显示下载提示
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create()
                        .setDownloadUrl(updateBean.getData().getUpdateUrl())
                        .setTitle("新版本提示")
                        .setContent(updateBean.getData().getUpdateContent()));

        builder.setNewestVersionCode(AppUtils.getAppVersionCode());
        // The listener is attached only for forced updates; its dialog is shown on whichever
        // activity is on top, and because setCancelable(false) is set, its positive button is the
        // only way out.
        if (updateBean.getData().isForcedUpdate()) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityUtils.getTopActivity());
                    alertDialog.setTitle(R.string.approval_needed);
                    alertDialog.setMessage(R.string.airconsole_alert_launchfailure_text);
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton(R.string.airconsole_action_vista_zip, (dialog, which) -> {
                        // The install path is the builder's download directory, then its APK name,
                        // then ".apk", so it matches the file the mission downloaded.
                        AppUtils.installApp(builder.getDownloadAPKPath() + builder.getApkName() + ".apk");
                        finish();
                    });
                    alertDialog.create().show();
                }
            });
        }
        // Starts the mission with the application context.
        builder.executeMission(context);
    }
}
