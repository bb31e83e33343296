/*
 * Hosts the login screen. Password, SMS, QQ and WeChat flows run in LoginViewModel; this screen
 * shows its loading state, starts the QQ SDK when asked and passes the QQ result back. The text
 * view wired in initData starts the carrier one-tap login. On success, loginYunpian reads a cid
 * from the result and sends it to the server. On failure, the SDK's SMS screen opens, and its
 * verified result enters loginYunpian the same way. Code 1 hands the token, user id and register
 * flag to LoginHelper and closes the screen.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.melnenia.box.R;
import com.melnenia.box.api.AccountApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.LoginBean;
import com.melnenia.box.databinding.LoginBaseBinding;
import com.melnenia.box.helper.LoginHelper;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.login.QqLoginListener;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.ui.base.BaseActivity;
import com.melnenia.box.viewmodel.personal.LoginViewModel;
import com.tencent.tauth.Tencent;
import com.welronia.yp.onelogin.QPOneLogin;
import com.welronia.yp.onelogin.callback.AbsQPResultCallback;
import com.welronia.yp.onelogin.callback.QPResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: account and password, SMS, QQ and WeChat through LoginViewModel; the one-tap login of the
 * carrier (QPOneLogin), whose SMS screen takes over when the carrier can't give the number.
 */
public class LoginActivity extends BaseActivity<LoginBaseBinding, LoginViewModel> {

    /**
     * Set on each QQ request and read in onActivityResult, so the fields must outlive the QQ
     * authorisation screen.
     */
    private Tencent tencent;
    private QqLoginListener qqLoginListener;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.login_title);
        // 本机号码一键登录
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneTapLogin();
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uiState.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // True shows the blocking loading dialog; false or null hides it.
                toggleLoading(show);
            }
        });
        // The QQ command calls startQqLogin when the QQ authorisation is to start.
        viewModel.uiState.startQqLogin.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new Tencent instance and listener are made for every request, replacing any
                // earlier pair.
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                qqLoginListener = new QqLoginListener(tencent);
                tencent.login(LoginActivity.this, "all", qqLoginListener);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ's authorisation answers here.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }

    /**
     * 一键登录: the carrier's number (requestToken); when that fails, the SMS verification screen.
     */
    private void oneTapLogin() {
        // Uses the default theme config. Both branches switch to the UI thread before logging in
        // or opening the SMS screen.
        QPOneLogin.getInstance().requestToken(new OneLoginThemeConfig.Builder().build(), new AbsQPResultCallback() {
            @Override
            public void onSuccess(final String result) {
                // The SDK's authorisation screen is closed before the server login starts.
                QPOneLogin.getInstance().dismissAuthActivity();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginYunpian(result);
                    }
                });
            }

            @Override
            public void onFail(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every failure falls back to the SMS screen, whatever the result text
                        // says; smsCallback handles its replies.
                        QPOneLogin.getInstance().requestSmsToken(smsCallback);
                    }
                });
            }
        });
    }

    /**
     * Answers of the SMS screen: the code was sent (cid only), or it was verified (cid and token).
     */
    private final QPResultCallback smsCallback = new QPResultCallback() {
        @Override
        public void onSuccess(String result) {
            try {
                // A result without a token is the code-sent step and is ignored. A result carrying
                // both cid and token logs in.
                if (new JSONObject(result).has("token")) {
                    loginYunpian(result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String result) {
            try {
                // The failure text is read as JSON for its msg. Text that is not valid JSON is
                // toasted as it is.
                ToastUtils.showShort(new JSONObject(result).optString("msg"));
            } catch (JSONException e) {
                ToastUtils.showShort(result);
            }
        }
    };

    /**
     * Logs in with the cid that the one-tap service verified (login/esay_yunpian).
     */
    private void loginYunpian(String result) {
        String cid;
        // A result that cannot be parsed ends here, with no request and no loading dialog.
        try {
            cid = new JSONObject(result).optString("cid");
        } catch (JSONException e) {
            return;
        }
        // Shown before the request; both callbacks hide it again.
        toggleLoading(true);
        AccountApi.loginYunpian(cid, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean respBean) {
                toggleLoading(false);
                // The cast comes before the code check, so every reply to this call is expected to
                // decode as a LoginBean.
                LoginBean loginBean = (LoginBean) respBean;
                if (1 == respBean.code) {
                    // "yunpian" labels this login type for LoginHelper.
                    LoginHelper.handleLoginResult(loginBean.getData().getAccess_token(),
                            loginBean.getData().getUser_id(),
                            loginBean.getData().is_register(), "yunpian");
                    finish();
                } else {
                    ToastUtils.showShort(respBean.msg);
                }
            }

            @Override
            public void onError(int code, Throwable reason) {
                // A network failure only hides the loading dialog; nothing is toasted.
                toggleLoading(false);
            }
        }));
    }
}
