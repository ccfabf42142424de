/*
 * Dagger members injector for CropActivity. Each injectMembers call fetches a PageTracker from the
 * provider and assigns it to the activity's tracker field through the static injectTracker, which
 * can also be called on its own.
 */
package com.dalveren.app.ui.image.crop;

import com.dalveren.app.tracking.trackingv3.PageTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CropActivityMembersInjector implements MembersInjector<CropActivity> {
  @Override
  public void injectMembers(CropActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  private final Provider<PageTracker> trackerProvider;

  public CropActivityMembersInjector(Provider<PageTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static void injectTracker(CropActivity instance, PageTracker tracker) {
    instance.tracker = tracker;
  }
}
