/*
 * Crash-screen listener that clears the cache through CacheUtils when the error activity is
 * launched, and does nothing on restart or close.
 */
package com.melnenia.box.app;

import com.melnenia.box.util.CacheUtils;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;

/**
 * 异常捕获事件处理
 * */
class CustomEventListener implements CustomActivityOnCrash.EventListener {
    @Override public void onLaunchErrorActivity() {
        CacheUtils.cacheClear();
    }

    @Override public void onRestartAppFromErrorActivity() {

    }

    @Override public void onCloseAppFromErrorActivity() {

    }
}
