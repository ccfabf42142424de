/*
 * The tracking info of one page: its page id and whether the page is transparent.
 */
package com.dalveren.luban.common.utils.page;

import androidx.annotation.Keep;

@Keep
public class PageTrackingInfo {

  private final String pageId;
  private final boolean transparent;

  public PageTrackingInfo(String pageId, boolean transparent) {
    this.pageId = pageId;
    this.transparent = transparent;
  }

  public String getPageId() {
    return pageId;
  }

  public boolean isTransparent() {
    return transparent;
  }
}
