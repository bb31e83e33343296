/*
 * Sets up a cellular data path for reaching a host and reports the outcome through a
 * ResultCallback. On API 21 and later it registers a NetworkRequest for cellular transport with
 * internet capability, starts a TimeoutTask, and lets AvailableNetworkCallback report success. On
 * older releases it runs a ConnectTask on a single-thread executor. The singleton shares
 * timeoutTask with that callback, which treats a non-null task as a request still waiting. release
 * undoes whichever path was taken.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkSwitcher {
    private volatile static NetworkSwitcher uniqueInstance;
    /**
     * Volatile because the network callback reads and clears it on another thread; a non-null
     * value means a request is still waiting for a result.
     */
    volatile TimeoutTask timeoutTask = null;

    private ConnectivityManager.NetworkCallback networkCallback = null;
    private ConnectivityManager connectivityManager = null;

    private ExecutorService executor = null;

    /**
     * Double-checked locking on a volatile field creates at most one instance, even when several
     * threads make the first call at once.
     */
    public static NetworkSwitcher getInstance() {
        if (null == uniqueInstance) {
            synchronized (NetworkSwitcher.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new NetworkSwitcher();
                }
            }
        }
        return uniqueInstance;
    }


    /**
     * 激活蜂窝数据通道
     *
     * @param context 传入Activity则要注意生命周期
     * @return 请求通道是否成功
     */
    final boolean enableMobileRoute(Context context, String host) {
        // Any exception, including a null NetworkInfo for the HIPRI type, ends in the catch and
        // returns false.
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (null == connectivityManager) {
                return false;
            }

            NetworkInfo.State state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI)
                    .getState();

            // An HIPRI link that is already up or coming up counts as success without requesting
            // it again.
            if (state.compareTo(NetworkInfo.State.CONNECTED) == 0 || state.compareTo(NetworkInfo.State.CONNECTING) == 0) {
                return true;
            }

            int enableResult = connectivityManager.startUsingNetworkFeature(
                    ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
            // -1 is treated as failure and 0 as success; any other value goes on to route the host
            // and wait for the link.
            if (-1 == enableResult) {
                return false;
            }

            if (enableResult == 0) {
                return true;
            }

            String ipAddress = HostResolver.getIpAddress(host);

            //为防止域名解析失败
            if (TextUtils.isEmpty(ipAddress)) {
                // If name resolution gives an empty result, the raw host string is passed on, so a
                // literal IP address still works.
                ipAddress = host;
            }

            int inetAddr = HostResolver.toHostAddress(ipAddress);

            if (-1 != inetAddr) {
                // 最多等待3秒，直到蜂窝连接建立
                int counter = 0;

                try {
                    // Polls at most three times with a one-second sleep after each miss, so it
                    // blocks for up to about three seconds; an interruption skips the remaining
                    // waits.
                    while (counter < 3) {
                        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI)
                                .getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
                            break;
                        }
                        counter++;
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {

                }

                // The route is requested even if the link never reached CONNECTED within the wait.
                return connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, inetAddr);
            } else {
                return false;
            }
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * 发起蜂窝数据请求
     *
     * @param context  context
     * @param callback 回调
     */
    public final void requestCellularNetwork(final Context context, final String host, final ResultCallback callback) {
        //5.0走此分支
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            try {

                connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                final NetworkRequest.Builder builder = new NetworkRequest.Builder();
                //设置蜂窝数据通道
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

                final NetworkRequest request = builder.build();

                // Unregistering the previous callback keeps only one request registered, so a
                // repeated call replaces the earlier request.
                if (null != networkCallback) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                networkCallback = new AvailableNetworkCallback(this, callback);

                if (null != timeoutTask) {
                    timeoutTask.cancel();
                    timeoutTask = null;
                }

                // The timeout task is set before requestNetwork because AvailableNetworkCallback
                // ignores onAvailable while timeoutTask is null; in the other order an early
                // callback could be lost.
                timeoutTask = new TimeoutTask(this, callback);
                timeoutTask.start();
                //发起请求蜂窝数据
                connectivityManager.requestNetwork(request, networkCallback);
            } catch (Exception e) {
                // Setup failures, such as a null ConnectivityManager, reach the callback as a
                // failure with no network.
                if (null != callback) {
                    callback.onResult(false, null);
                }
            }
        } else {
            //4.x走此分支
            if (null != executor) {
                // shutdownNow interrupts a ConnectTask still running from an earlier call before a
                // fresh executor replaces it.
                executor.shutdownNow();
            }

            executor = Executors.newSingleThreadExecutor();

            executor.submit(new ConnectTask(this, context, host, callback));
        }
    }

    /**
     * 释放网络请求
     */
    public final void release() {
        // Safe to call more than once: each resource is checked for null and then cleared, and any
        // exception is swallowed.
        try {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                if (null != connectivityManager) {
                    if (null != networkCallback) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        networkCallback = null;
                    }
                    connectivityManager = null;
                }
            } else {
                if (null != connectivityManager) {
                    connectivityManager = null;
                }
            }

            if (null != timeoutTask) {
                timeoutTask.cancel();
                timeoutTask = null;
            }

            if (null != executor) {
                executor.shutdownNow();
                executor = null;
            }
        } catch (Exception e) {

        }
    }
}
