/*
 * Static setters that each store one dependency in the matching public field of a VideoGalleryView
 * and do nothing else. Values are stored as given, null included, and a later call replaces an
 * earlier one.
 */
package com.dalveren.app.ui.gallery.video;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;

public final class VideoGalleryViewInjector {

  public static void injectActionBar(VideoGalleryView view, ActionBar actionBar) {
    view.actionBar = actionBar;
  }

  public static void injectActivity(VideoGalleryView view, Activity activity) {
    view.activity = activity;
  }

  public static void injectUiEventBusHelper(VideoGalleryView view, UiEventBusHelper uiEventBusHelper) {
    view.uiEventBusHelper = uiEventBusHelper;
  }

  public static void injectNavigator(VideoGalleryView view, Navigator navigator) {
    view.navigator = navigator;
  }

  public static void injectPresenter(VideoGalleryView view, VideoGalleryPresenter presenter) {
    // This presenter is the one that setUp attaches and hands to the adapter and the album picker.
    view.presenter = presenter;
  }

  public static void injectLifecycleObserver(VideoGalleryView view, ViewLifecycleObserver lifecycleObserver) {
    view.lifecycleObserver = lifecycleObserver;
  }

  public static void injectUserInfo(VideoGalleryView view, UserInfo userInfo) {
    view.userInfo = userInfo;
  }
}
