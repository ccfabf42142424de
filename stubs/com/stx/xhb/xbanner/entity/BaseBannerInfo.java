/*
 * Stand-in for XBanner (com.stx.xhb.xbanner): served only from JitPack, not from Maven Central.
 * One banner page's model.
 */
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
