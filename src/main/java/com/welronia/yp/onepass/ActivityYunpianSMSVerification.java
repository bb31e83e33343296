/*
 * An activity that logs a user in by SMS code, with the phone number and code entered on screen.
 * Tapping the get-code view starts a 60-second countdown on that view and calls
 * QPOneLogin.fetchAuthInfo. The "cid" from that response is stored in callId, and the confirm
 * button later sends it with the typed code to fetchTokenAfterInit. Each result goes to the SMS
 * callback held by QPOneLogin, and a back press reports a cancel. The countdown field is shared by
 * the runnable and the enable logic, where 60 means no countdown is running. Lifecycle events are
 * passed on to an optional callback, also taken from QPOneLogin.
 */
package com.welronia.yp.onepass;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welronia.yp.onelogin.R;
import com.welronia.yp.onelogin.QPOneLogin;
import com.welronia.yp.onelogin.callback.QPResultCallback;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityYunpianSMSVerification extends Activity {

    public EditText phoneInput;
    public EditText codeInput;
    public TextView getCodeView;
    public Button confirmButton;
    public CountdownRunnable countdownTask;
    /**
     * Seconds left in the countdown. The value 60 also means idle: enableGetCodeIfReady only
     * re-enables the view at 60, and CountdownRunnable puts it back to 60 after reaching 0.
     */
    public int countdown = 60;
    /**
     * Null until a code request succeeds, and "" if that response has no "cid". The confirm button
     * sends whatever value it holds.
     */
    public String callId;
    /**
     * May be null, so every lifecycle override checks it before forwarding.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The fields are null until onCreate binds them. Each field is tested on its own, so a
        // touch inside one field is still outside the other.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && codeInput != null && phoneInput != null) {

            hideKeyboardIfOutside(ev, codeInput);
            hideKeyboardIfOutside(ev, phoneInput);
        }
        // The touch still goes on to its target after the keyboard check.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hide soft keyboard if view's area outside the touch area.
     *
     * @param event The current event.
     * @param view  The input field to check.
     */
    private void hideKeyboardIfOutside(MotionEvent event, EditText view) {
        // getLocationInWindow fills this with the field's top-left corner in window coordinates,
        // which are compared with the event's coordinates below.
        int[] location = new int[] {0, 0};
        view.getLocationInWindow(location);

        // Example: a field at (40, 300) of size 600x120 spans x 40..640 and y 300..420. The tests
        // are strict, so a touch at y=420 counts as outside.
        int left = location[0],
                top = location[1],
                right = left + view.getWidth(),
                bottom = top + view.getHeight();

        // If the touch point is inside the view bounds, do nothing.
        if (event.getX() > left && event.getX() < right &&
                event.getY() > top && event.getY() < bottom) {
            // do nothing
        } else {
            // Focus is cleared first so the field does not keep the cursor once the keyboard is
            // gone.
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void getSMSCode(View target) {
        return;
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On success the result is forwarded and the screen closes. On failure it stays
                // open so the user can edit the code and retry.
                QPOneLogin.getInstance().fetchTokenAfterInit(callId, codeInput.getText().toString(), new QPResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        QPOneLogin.getInstance().getSmsCallback().onSuccess(result);
                        finish();
                    }


                    @Override
                    public void onFail(String result) {
                        QPOneLogin.getInstance().getSmsCallback().onFail(result);
                    }
                });
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
                if (isPhoneNumberValid(editable)) {
                    enableGetCodeIfReady();
                } else {
                    disableGetCode();
                }
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshConfirmButton();
            }
        });

        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The runnable is made once and reused. Posting it runs the first tick at once,
                // which shows 60.
                if (countdownTask == null) {
                    countdownTask = new CountdownRunnable();
                }
                disableGetCode();
                getCodeView.post(countdownTask);

                // The request goes out right after the countdown starts, and a failure does not
                // stop the countdown.
                QPOneLogin.getInstance().fetchAuthInfo(phoneInput.getText().toString(), new QPResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Input that is not a JSON object throws here; it is reported as a
                            // failure and callId keeps its old value.
                            JSONObject jsObj = new JSONObject(result);
                            callId = jsObj.optString("cid");

                            QPOneLogin.getInstance().getSmsCallback().onSuccess(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            QPOneLogin.getInstance().getSmsCallback().onFail(e.toString());
                        }

                    }

                    @Override
                    public void onFail(String result) {
                        QPOneLogin.getInstance().getSmsCallback().onFail(result);
                    }
                });
            }
        });
    }

    private boolean isCodeValid(Editable code) {
        // Only the length is checked: any four or more characters pass.
        return !TextUtils.isEmpty(code) && code.toString().length() >= 4;
    }

    private boolean isPhoneNumberValid(Editable phoneNumber) {
        // Exactly 11 characters, digits not checked. A 10-character "1380013800" fails, as does
        // any 12-character input.
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.toString().length() == 11;
    }

    private void enableGetCodeIfReady() {
        // During a countdown, edits to the phone field cannot re-enable the view; the runnable
        // calls this again when the countdown ends.
        if (countdown == 60) {
            if (isPhoneNumberValid(phoneInput.getText())) {
                getCodeView.setEnabled(true);
                getCodeView.setText(R.string.qp_get_verification);
                getCodeView.setTextColor(getResources().getColor(R.color.qp_text_active_color));
            }
        }
    }

    /**
     * The text is left as it is, so the countdown label stays visible while the view is disabled.
     */
    private void disableGetCode() {
        getCodeView.setTextColor(getResources().getColor(R.color.qp_text_inactive_color));
        getCodeView.setEnabled(false);
    }

    private void refreshConfirmButton() {
        boolean isPhoneNumberRight = isPhoneNumberValid(phoneInput.getText());
        boolean isCodeRight = isCodeValid(codeInput.getText());

        if (isPhoneNumberRight && isCodeRight) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.qp_confirm_active_bg);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.qp_confirm_in_active_bg);
        }
    }

    private void bindBackButton() {
        findViewById(R.id.qp_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupTransparentStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.qp_white_color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A light status bar gives dark icons, so they show on the white bar set above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yp_activity_sms_veryfication);
        bindBackButton();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupTransparentStatusBar();
        }

        // Fetched before the views so the callback can be told of creation at the end of onCreate.
        lifecycleCallbacks = QPOneLogin.getInstance().getSmsAuthLifecycleCallback();

        phoneInput = findViewById(R.id.qp_phone_et);
        codeInput = findViewById(R.id.qp_code_et);
        confirmButton = findViewById(R.id.qp_confirm_btn);
        getCodeView = findViewById(R.id.qp_get_code_tv);
        final View contentView = findViewById(R.id.root);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取root在窗体的可视区域
                Rect rect = new Rect();
                // Example: decor height 2000 and visible bottom 1200 give 800 hidden pixels. With
                // the confirm button's bottom at 1500, 800 - (2000 - 1500) = 300 px of the button
                // is covered. The content is then scrolled up by 300 plus 35dp. When the hidden
                // height is under 500 the result is zero or negative and the scroll resets to 0.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被遮挡的高度)
                int rootInvisibleHeight = getWindow().getDecorView().getHeight() - rect.bottom;
                //若确认按钮被遮挡，则键盘显示
                int keyboardHeight = rootInvisibleHeight
                        - (getWindow().getDecorView().getHeight() - confirmButton.getBottom());
                if (keyboardHeight > 0) {
                    //整个布局向上偏移，额外多留35dp
                    contentView.scrollTo(0, keyboardHeight + QMUIDisplayHelper.dp2px(ActivityYunpianSMSVerification.this, 35));
                } else {
                    //键盘隐藏
                    contentView.scrollTo(0, 0);
                }
            }
        });

        // The get-code view starts disabled until a valid number is typed. The listeners are bound
        // after every view is found, since they use all of them.
        disableGetCode();
        bindListeners();
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityCreated(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the runnable from touching views after the activity is
        // gone.
        if (getCodeView != null && countdownTask != null) {
            getCodeView.removeCallbacks(countdownTask);
        }
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityDestroyed(this);
        }
    }

    private void notifyUserCancelled() {
        // 用户取消时自行构造一个错误响应结构。
        JSONObject jsObj = new JSONObject();

        try {
            // If building this object fails, the exception is swallowed and no callback is sent.
            jsObj.put("status", 1001);
            jsObj.put("msg", "User cancels login");

            QPOneLogin.getInstance().getSmsCallback().onFail(jsObj.toString());
        } catch (JSONException e) {
            // Empty
        }
    }


    /**
     * Reads and changes the outer countdown field, so only one instance should be posted at a
     * time. The get-code listener ensures this by reusing a single instance.
     */
    public class CountdownRunnable implements Runnable {

        @Override
        public void run() {
            String temp = ActivityYunpianSMSVerification.this.getResources().getString(R.string.qp_get_verification_count_down);
            // Fills the resource's format placeholder with the seconds left, using the device
            // locale.
            temp = String.format(Locale.getDefault(), temp, countdown);

            getCodeView.setText(temp);
            disableGetCode();

            // The ticks show 60 down to 1, one per second. On the tick at 0 the countdown label is
            // at once replaced by the normal text, so 0 never stays on screen.
            if (countdown == 0) {
                countdown = 60;
                getCodeView.setText(R.string.qp_get_verification);
                // The view is enabled again only if the phone field still holds a valid number.
                enableGetCodeIfReady();
            } else {
                countdown--;
                getCodeView.postDelayed(this, 1000);
            }
        }
    }

    @Override
    public void onStart() {
        // This override and the four that follow pass each lifecycle step to the optional callback
        // after the framework call.
        super.onStart();
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityStarted(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityResumed(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityPaused(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivityStopped(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the back icon come here, so either one reports a cancel
        // with status 1001. A successful confirm closes the screen through finish() and reports no
        // cancel.
        super.onBackPressed();
        notifyUserCancelled();
    }
}
