package com.welronia.yp.onelogin.callback;

/**
 * Result of a one-login step; both methods receive a JSON string.
 */
public interface QPResultCallback {

    void onSuccess(String response);

    /**
     * Failures arrive as a response string, not as a throwable.
     */
    void onFail(String response);
}
