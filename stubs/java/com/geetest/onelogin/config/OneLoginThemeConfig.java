// Stand-in for Geetest OneLogin's OneLoginThemeConfig (com.geetest.onelogin.config), which no
// registry serves: the look of the one-tap auth page, which never opens here.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {

    /** Builds the page's look; the login screen takes the defaults. */
    public static class Builder {
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
