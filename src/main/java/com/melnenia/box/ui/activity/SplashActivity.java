/*
 * Shows a full-screen splash layout, then opens MainActivity and finishes itself once a one-second
 * delayed message arrives. initData queues the message on a static handler that holds the activity
 * only weakly. onDestroy clears that queue, so a splash closed early never triggers the jump.
 */
package com.melnenia.box.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnenia.box.MainActivity;
import com.melnenia.box.R;
import com.melnenia.box.databinding.SplashBaseBinding;
import com.melnenia.box.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashActivity extends BaseActivity<SplashBaseBinding, BaseViewModel> {

    public static final int COUNTDOWN_CODE = 101;

    private SplashHandler handler = new SplashHandler(this);

    public static class SplashHandler extends Handler {

        /**
         * Weak so that a pending delayed message does not keep a finished activity in memory;
         * get() returning null means the activity was collected.
         */
        private WeakReference<Activity> activityRef;

        public SplashHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message acts here, because msg.what is not checked.
            if (activityRef.get() != null) {
                //跳转到主页
                ActivityUtils.startActivity(MainActivity.class);
                activityRef.get().finish();
            }
        }
    }

    /**
     * The system UI flags are OR-ed onto the current visibility so existing flags stay set.
     * requestWindowFeature only takes effect before the content view is added.
     */
    private void enableFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);

        View decorView = getWindow().getDecorView();
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void initData() {
        //延时
        Message msg = handler.obtainMessage();
        msg.what = COUNTDOWN_CODE;
        handler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public void initParam() {
        // layoutInDisplayCutoutMode exists only from API 28 (P), so full-screen setup runs only
        // there and older devices keep the normal window.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.enableFullScreen();
        }
        getWindow().setBackgroundDrawableResource(R.color.bg_gray);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, including the countdown
        // message.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
