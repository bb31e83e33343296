// Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.androidx.entity), which no registry serves:
// a BaseBannerInfo that needs only its image; its title is null unless overridden.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
