/*
 * Posted through the requester's handler to report a token-request NullPointerException as a code
 * -1 error carrying the exception text.
 */
package com.welronia.yp.onelogin;

import com.welronia.yp.onelogin.callback.AbsQPResultCallback;

final class FailNotifyTask implements Runnable {


    final AbsQPResultCallback callback;

    final NullPointerException error;

    FailNotifyTask(TokenRequester tokenRequester, AbsQPResultCallback callback, NullPointerException e) {
        this.callback = callback;
        this.error = e;
    }

    @Override
    public void run() {
        callback.onFail(JsonResponses.errorResponseWithMessage(-1,error.toString()));
    }
}
