/*
 * Sets the PageTracker field of an ImageBrowserActivity by direct assignment.
 */
package com.dalveren.app.ui.image;

import com.dalveren.app.tracking.trackingv3.PageTracker;


public final class ImageBrowserActivityMembersInjector {
  public static void injectTrackingHelper(
      ImageBrowserActivity instance, PageTracker trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
