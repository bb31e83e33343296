package com.melnenia.box.ui.webview;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The Sonic session's client for the game page: what the session hands over goes to the bound
 * web view.
 */
public class WebViewSessionClient extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // bindWebView must run before the session loads anything; until then webView is null.
        // extraData is not used.
        webView.loadUrl(url);
    }
}
