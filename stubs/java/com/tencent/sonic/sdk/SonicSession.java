// Stand-in for Tencent VasSonic's SonicSession (com.tencent.sonic.sdk), which no registry serves.
// It keeps no cache and runs no local server: when its client is ready it hands the page to the
// web view (the client's loadUrl with the session url), and it answers no resource requests.
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;

    private final SonicSessionConfig config;

    private SonicSessionClient sessionClient;

    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /** Called through SonicSessionClient.clientReady(): loads the session url in the client. */
    public boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(url, null);
        return true;
    }

    /** No cached or pre-loaded data here: the web view fetches every resource itself. */
    public Object onClientRequestResource(String url) {
        return null;
    }

    public void onClientPageFinished(String url) {
    }

    /** Nothing is cached, so there is nothing to refresh; the caller reloads the page. */
    public boolean refresh() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
