// Stand-in for the QQ Open SDK's IUiListener (com.tencent.tauth), which no registry serves: the
// callback of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
