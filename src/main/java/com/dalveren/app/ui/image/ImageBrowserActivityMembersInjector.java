package com.dalveren.app.ui.image;

import com.dalveren.app.tracking.trackingv3.PageTracker;

import dagger.b;

/**
 * Sets the field directly, with no null check on the supplied tracker.
 */
public final class ImageBrowserActivityMembersInjector implements b<ImageBrowserActivity> {
  public static void injectTrackingHelper(
      ImageBrowserActivity instance, PageTracker trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
