/*
 * Changes the login password using plain views, without data binding. onCreate finds the three
 * inputs and wires the commit button to changePassword. changePassword checks the inputs with
 * VerifyUtil and, only if they pass, sends the old and new passwords through UserApi. The server's
 * message is toasted for every reply. Code 1 closes the screen, and 1001 clears the stored login
 * and goes to login.
 */
package com.melnenia.box.ui.activity.personal.child;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.melnenia.box.R;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.helper.TitleBarBinder;
import com.melnenia.box.net.ApiCallback;
import com.melnenia.box.net.ApiObserver;
import com.melnenia.box.util.SharedPreUtil;
import com.melnenia.box.util.Utils;
import com.melnenia.box.util.VerifyUtil;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends AppCompatActivity {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        TitleBarBinder.bindTitleBar(getWindow().getDecorView(), this, R.string.set_login_password);
        oldPasswordInput = findViewById(R.id.ed_old_pwd);
        newPasswordInput = findViewById(R.id.ed_new_pwd);
        confirmPasswordInput = findViewById(R.id.ed_again_pwd);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void changePassword() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        // A false result stops here, before any request. The confirmation value is used only in
        // this check and is never sent.
        if (!VerifyUtil.verifyChangePassword(oldPassword, newPassword, confirmPassword)) {
            return;
        }
        UserApi.changePassword(oldPassword, newPassword, new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                // The message is shown before the code is checked, so the user sees both a success
                // text and a failure reason.
                ToastUtils.showShort(bean.msg);
                if (1 == bean.code) {
                    finish();
                } else if (1001 == bean.code) {
                    // The login has expired: it is dropped and the login screen opens.
                    SharedPreUtil.saveString("0x18", "");
                    Utils.isLogin(true);
                }
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
            }
        }));
    }
}
