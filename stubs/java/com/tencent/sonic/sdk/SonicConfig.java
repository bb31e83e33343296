// Stand-in for Tencent VasSonic's SonicConfig (com.tencent.sonic.sdk), which no registry serves:
// the engine settings, built with the defaults only.
package com.tencent.sonic.sdk;

public class SonicConfig {

    SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
