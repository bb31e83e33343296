// Stand-in for Tencent VasSonic's SonicSessionConfig (com.tencent.sonic.sdk), which no registry
// serves: the settings of one session.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    final boolean supportLocalServer;

    SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {

        private boolean supportLocalServer;

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            this.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer);
        }
    }
}
