// Stand-in for Geetest OneLogin's AbstractOneLoginListener (com.geetest.onelogin.listener), which
// no registry serves: the callback of the one-tap login. Only onResult must be written; the
// auth-page hooks do nothing unless overridden.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);

    public void onPrivacyClick(String name, String url) {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onLoginButtonClick() {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onAuthActivityCreate(Activity activity) {
    }
}
