/*
 * Stand-in for XBanner (com.stx.xhb.xbanner): served only from JitPack, not from Maven Central.
 * A banner model with no title unless a subclass gives one.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
