/*
 * A result callback: onSuccess gets a caller-specific object, and onError gets no details.
 */
package com.melnenia.box.payment;

public interface OrderCallback {

    void onSuccess(Object obj);

    void onError();
}
