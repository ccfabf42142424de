/*
 * Something (an activity) that hands out the PageTracking used to name its page.
 */
package com.dalveren.luban.common.utils.page;

import androidx.annotation.Keep;

@Keep
public interface PageTrackable {

  PageTracking getPageTracking();
}
