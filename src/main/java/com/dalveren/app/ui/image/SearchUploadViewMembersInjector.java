/*
 * Each method assigns one dependency of a SearchUploadView, with no checks. SearchUploadView reads
 * activity, tracker, presenter and attachHelper when loading, cancelling, retrying and finishing,
 * so all four must be set before startLoading runs.
 */
package com.dalveren.app.ui.image;

import android.app.Activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.util.ViewLifecycleObserver;


/**
 * Members injector for {@link SearchUploadView}
 */
public final class SearchUploadViewMembersInjector {

  public static void injectActivity(
      SearchUploadView instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectTracker(
      SearchUploadView instance, PageTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(
      SearchUploadView instance, SearchPreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAttachHelper(
      SearchUploadView instance, ViewLifecycleObserver attachHelper) {
    instance.attachHelper = attachHelper;
  }
}
