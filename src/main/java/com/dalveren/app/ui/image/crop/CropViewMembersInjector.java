/*
 * Dagger members injector for CropView. It holds one Provider per dependency, and when
 * injectMembers runs it fetches a value from each and writes it into a field of the view. The
 * static inject methods each assign a single field and can be called directly, so match them by
 * parameter type rather than by name.
 */
package com.dalveren.app.ui.image.crop;

import android.app.Activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CropViewMembersInjector implements MembersInjector<CropView> {
  @Override
  public void injectMembers(CropView instance) {
    injectTracker(instance, trackerProvider.get());
    injectActionBar(instance, actionBarProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSettings(instance, navigatorProvider.get());
    injectNavigator(instance, presenterProvider.get());
    injectToaster(instance, loadingOverlayProvider.get());
    injectLanguage(instance, viewLifecycleObserverProvider.get());
  }

  private final Provider<PageTracker> trackerProvider;
  private final Provider<ActionBar> actionBarProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<CropPresenter> presenterProvider;
  private final Provider<LoadingOverlay> loadingOverlayProvider;
  private final Provider<ViewLifecycleObserver> viewLifecycleObserverProvider;

  /**
   * Providers are stored as given and only resolved in injectMembers, so no dependency is created
   * at construction.
   */
  public CropViewMembersInjector(Provider<PageTracker> trackerProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<Activity> activityProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CropPresenter> presenterProvider,
      Provider<LoadingOverlay> loadingOverlayProvider,
      Provider<ViewLifecycleObserver> viewLifecycleObserverProvider) {
    this.trackerProvider = trackerProvider;
    this.actionBarProvider = actionBarProvider;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.loadingOverlayProvider = loadingOverlayProvider;
    this.viewLifecycleObserverProvider = viewLifecycleObserverProvider;
  }

  public static void injectTracker(CropView instance, PageTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectActionBar(CropView instance, ActionBar actionBar) {
    instance.actionBar = actionBar;
  }

  public static void injectActivity(CropView instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * Assigns the Navigator to the view's navigator field.
   */
  public static void injectSettings(CropView instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the CropPresenter to the view's presenter field.
   */
  public static void injectNavigator(CropView instance, CropPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the LoadingOverlay to the view's loadingOverlay field.
   */
  public static void injectToaster(CropView instance, LoadingOverlay loadingOverlay) {
    instance.loadingOverlay = loadingOverlay;
  }

  /**
   * Assigns the ViewLifecycleObserver to the view's viewLifecycleObserver field.
   */
  public static void injectLanguage(CropView instance, ViewLifecycleObserver viewLifecycleObserver) {
    instance.viewLifecycleObserver = viewLifecycleObserver;
  }
}
