package com.welronia.yp.onelogin.callback;

import android.app.Activity;

/**
 * Result of the one-tap token request, plus the auth page's events (passed on from OneLogin's
 * listener); the events do nothing unless overridden.
 */
public abstract class AbsQPResultCallback implements QPResultCallback {

    /**
     * Empty bodies let a subclass override only the events it needs. onSuccess and onFail stay
     * abstract.
     */
    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onPrivacyCheckBoxClick(boolean checked) {
    }

    public void onLoginButtonClick() {
    }

    public void onPrivacyClick(String name, String url) {
    }
}
