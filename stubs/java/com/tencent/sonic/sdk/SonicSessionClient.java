// Stand-in for Tencent VasSonic's SonicSessionClient (com.tencent.sonic.sdk), which no registry
// serves: the bridge between a session and the app's web view, which the app subclasses.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The web view is set up: the session may now hand it the page. */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    /** A WebResourceResponse to serve for the url, or null to let the web view load it. */
    public Object requestResource(String url) {
        return session != null ? session.onClientRequestResource(url) : null;
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
