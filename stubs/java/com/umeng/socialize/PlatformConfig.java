// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize), which no registry serves: the
// app keys of the share platforms. Nothing uses them here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
