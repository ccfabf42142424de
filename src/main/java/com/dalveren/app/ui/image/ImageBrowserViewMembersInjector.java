/*
 * Static helpers that each set one public field of ImageBrowserView: the activity it finishes and
 * returns results to, the trackers, the presenter its constructor hands the media list to, and the
 * lifecycle observer that setupBrowser attaches the presenter to.
 */
package com.dalveren.app.ui.image;

import android.app.Activity;

import com.dalveren.app.ui.image.tracking.ImageTracker;
import com.dalveren.app.util.MediaTrackingCallback;
import com.dalveren.app.util.ViewLifecycleObserver;


public final class ImageBrowserViewMembersInjector {
  public static void injectActivity(ImageBrowserView instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectTrackingHelper(
      ImageBrowserView instance, MediaTrackingCallback trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectPresenter(ImageBrowserView instance, ChatMediaPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLifecycleHelper(
      ImageBrowserView instance, ViewLifecycleObserver lifecycleHelper) {
    instance.lifecycleHelper = lifecycleHelper;
  }

  public static void injectImageTracker(ImageBrowserView instance, ImageTracker imageTracker) {
    instance.imageTracker = imageTracker;
  }
}
