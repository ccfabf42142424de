/*
 * A source of page-tracking info: the page id and whether the page is transparent.
 */
package com.dalveren.luban.common.utils.page;

import androidx.annotation.Keep;

@Keep
public interface PageTracking {

  PageTrackingInfo getPageTrackingInfo();
}
