// Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves: the
// share platforms the app offers.
package com.umeng.socialize.bean;

/**
 * Only these three of Umeng's many share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
