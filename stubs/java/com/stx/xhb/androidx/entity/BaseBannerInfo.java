// Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.androidx.entity), which no registry serves:
// one banner page's data, its image (any model the image loader takes) and its title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
