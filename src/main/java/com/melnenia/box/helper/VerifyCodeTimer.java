/*
 * Builds 60-second countdowns that lock a code-request button or text view, show the seconds left,
 * and then restore it. Each start method stores the new timer in the static timer field and
 * returns it without starting it, so the caller must call start() on the result. updateButtonState
 * separately enables the button only when the input is non-empty.
 */
package com.melnenia.box.helper;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.melnenia.box.R;

/**
 * 验证码获取后倒计时工具类
 */
public class VerifyCodeTimer {

    /**
     * 60 seconds in milliseconds; with intervalMillis the countdown ticks once per second.
     */
    private static long timeoutMillis = 60 * 1000;

    private static long intervalMillis = 1000;

    private static final VerifyCodeTimer INSTANCE = new VerifyCodeTimer();

    /**
     * Holds only the latest timer. A second start call overwrites it, and an earlier timer that
     * was started keeps running.
     */
    public static CountDownTimer timer;

    private VerifyCodeTimer() {
    }

    public static VerifyCodeTimer getInstance() {
        return INSTANCE;
    }

    /**
     * 启动按钮倒计时
     *
     * @param button 需要显示倒计时的按钮
     */
    public CountDownTimer startButtonCountdown(final Button button) {
        timer = new CountDownTimer(timeoutMillis, intervalMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.shape_yzm_1);
                // Integer division drops the fraction, so 59,400 ms left shows 59.
                button.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setBackgroundResource(R.drawable.shape_yzm_0);
                button.setEnabled(true);
                button.setText("获取");
            }
        };
        // Returned unstarted: nothing changes on screen until start() is called.
        return timer;
    }

    /**
     * 启动文字倒计时
     *
     * @param textView 需要显示倒计时的textview
     */
    public CountDownTimer startTextCountdown(final TextView textView) {
        timer = new CountDownTimer(timeoutMillis, intervalMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setTextColor(Color.GRAY);
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setTextColor(Color.parseColor("#fdbf2e"));
                textView.setEnabled(true);
                textView.setText("获取验证码");
            }
        };
        // Like the button version, the text view version is returned unstarted.
        return timer;
    }

    /**
     * 输入框内容变化时切换按钮状态，内容为空时禁用
     *
     * @param input      输入框内容
     * @param button     按钮
     */
    public void updateButtonState(String input, Button button) {
        // isEmpty covers both null and the empty string. The disabled background here differs from
        // the one shown during the countdown.
        if (TextUtils.isEmpty(input)) {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.shape_yzm_2);
        } else {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.shape_yzm_0);
        }
    }
}
