/*
 * Reports the cellular network that NetworkSwitcher requested back to a ResultCallback, but only
 * while the switcher still holds a pending timeout task. That task is cancelled and cleared first,
 * so any later onAvailable call reports nothing.
 */
package com.unicom.xiaowo.login.network;

import android.net.ConnectivityManager;
import android.net.Network;

final class AvailableNetworkCallback extends ConnectivityManager.NetworkCallback {

    private ResultCallback callback;

    private NetworkSwitcher switcher;


    AvailableNetworkCallback(NetworkSwitcher switcher, ResultCallback callback) {
        this.switcher = switcher;
        this.callback = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);

        try {
            if (null != switcher.timeoutTask) {
                switcher.timeoutTask.cancel();
                switcher.timeoutTask = null;

                if (null != callback) {
                    callback.onResult(true, network);
                }
            }
        } catch (Exception e) {
            // Any exception during cancellation is reported as failure with a null network.
            if (null != callback) {
                callback.onResult(false, null);
            }
        }
    }
}
