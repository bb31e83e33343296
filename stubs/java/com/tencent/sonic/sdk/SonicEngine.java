// Stand-in for Tencent VasSonic's SonicEngine (com.tencent.sonic.sdk), which no registry serves:
// the process-wide engine that hands out sessions. Sessions here keep no cache; see SonicSession.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static SonicEngine instance;

    private final SonicRuntime runtime;

    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    /** True once createInstance has run. */
    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /**
     * Always a new session here, whereas VasSonic's createSession can return null.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return new SonicSession(url, sessionConfig);
    }
}
