/*
 * Fills the fields of an existing ReactDebugActivity from a set of javax.inject Providers. The
 * constructor only stores one Provider per dependency, and nothing is resolved until injectMembers
 * runs. When it does, each provider is asked for a value, and the value is written into the
 * matching field. Fields declared on the base activity classes are set through the static helpers
 * of BaseActivity_MembersInjector and BaseActionActivity_MembersInjector. The two fields that
 * ReactDebugActivity declares itself are set through the static methods at the bottom of this
 * class.
 */
package com.dalveren.app.react.debug;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implementing dagger's MembersInjector lets a component fill an activity that something else has
 * already constructed, which is the case for Android activities.
 */
public final class ReactDebugActivity_MembersInjector implements MembersInjector<ReactDebugActivity> {
  /**
   * The providers from here through mLoginStoreProvider feed fields owned by BaseActivity, and
   * each is queried once per injectMembers call.
   */
  private final Provider<EventBusWrapper> mEventBusProvider;

  private final Provider<UiEventBusHelper> mUIEventBusProvider;

  private final Provider<LifecycleDispatcher> mLifeCycleManagerProvider;

  private final Provider<LoadingOverlay> mProgressProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<UserInfo> mUserProvider;

  /**
   * This provider is read twice in one injection, once for the BaseActivity field and once for the
   * BaseActionActivity field. Both fields get the same object only if the binding behind it
   * returns the same instance on repeated get calls.
   */
  private final Provider<AlertBar> mAlertBarProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<PageTracker> mBiTrackerV3Provider;

  private final Provider<LoginStore> mLoginStoreProvider;

  /**
   * The providers from here through mTrackLogInfoOverlayProvider feed fields owned by
   * BaseActionActivity.
   */
  private final Provider<ActionRequiredCounter> mActionCounterProvider;

  private final Provider<ActivityCounter> mActivityCounterProvider;

  private final Provider<PageContainerHelper> mInfoViewProvider;

  private final Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider;

  /**
   * This provider and mReactConfigProvider feed the two fields that ReactDebugActivity declares
   * itself.
   */
  private final Provider<IReactApplication> mReactApplicationProvider;

  private final Provider<ReactBundleConfig> mReactConfigProvider;

  /**
   * Stores every provider without calling it. The parameter order matches create, which forwards
   * its arguments by position, so the two lists must change together.
   */
  public ReactDebugActivity_MembersInjector(Provider<EventBusWrapper> mEventBusProvider,
                                            Provider<UiEventBusHelper> mUIEventBusProvider,
                                            Provider<LifecycleDispatcher> mLifeCycleManagerProvider,
                                            Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider,
                                            Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider,
                                            Provider<Navigator> mNavigatorProvider,
                                            Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider,
                                            Provider<ActionTracker> mActionTrackerProvider,
                                            Provider<PageTracker> mBiTrackerV3Provider,
                                            Provider<LoginStore> mLoginStoreProvider,
                                            Provider<ActionRequiredCounter> mActionCounterProvider,
                                            Provider<ActivityCounter> mActivityCounterProvider,
                                            Provider<PageContainerHelper> mInfoViewProvider,
                                            Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider,
                                            Provider<IReactApplication> mReactApplicationProvider,
                                            Provider<ReactBundleConfig> mReactConfigProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUIEventBusProvider = mUIEventBusProvider;
    this.mLifeCycleManagerProvider = mLifeCycleManagerProvider;
    this.mProgressProvider = mProgressProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mUserProvider = mUserProvider;
    this.mAlertBarProvider = mAlertBarProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mClearNotificationInteractorProvider = mClearNotificationInteractorProvider;
    this.mActionTrackerProvider = mActionTrackerProvider;
    this.mBiTrackerV3Provider = mBiTrackerV3Provider;
    this.mLoginStoreProvider = mLoginStoreProvider;
    this.mActionCounterProvider = mActionCounterProvider;
    this.mActivityCounterProvider = mActivityCounterProvider;
    this.mInfoViewProvider = mInfoViewProvider;
    this.mTrackLogInfoOverlayProvider = mTrackLogInfoOverlayProvider;
    this.mReactApplicationProvider = mReactApplicationProvider;
    this.mReactConfigProvider = mReactConfigProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<ReactDebugActivity> create(
      Provider<EventBusWrapper> mEventBusProvider,
      Provider<UiEventBusHelper> mUIEventBusProvider,
      Provider<LifecycleDispatcher> mLifeCycleManagerProvider,
      Provider<LoadingOverlay> mProgressProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<UserInfo> mUserProvider,
      Provider<AlertBar> mAlertBarProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider,
      Provider<ActionTracker> mActionTrackerProvider,
      Provider<PageTracker> mBiTrackerV3Provider,
      Provider<LoginStore> mLoginStoreProvider,
      Provider<ActionRequiredCounter> mActionCounterProvider,
      Provider<ActivityCounter> mActivityCounterProvider,
      Provider<PageContainerHelper> mInfoViewProvider,
      Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider,
      Provider<IReactApplication> mReactApplicationProvider,
      Provider<ReactBundleConfig> mReactConfigProvider) {
    return new ReactDebugActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider, mActionCounterProvider, mActivityCounterProvider, mInfoViewProvider, mTrackLogInfoOverlayProvider, mReactApplicationProvider, mReactConfigProvider);
  }

  /**
   * Base-class fields are written first and the subclass fields last, following the class
   * hierarchy. Each line calls get, so a provider that creates new objects yields fresh
   * dependencies for every activity injected. If any provider throws, injection stops partway and
   * the fields set before it stay set.
   */
  public void injectMembers(ReactDebugActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUIEventBus(instance, mUIEventBusProvider.get());
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, mLifeCycleManagerProvider.get());
    BaseActivity_MembersInjector.injectMProgress(instance, mProgressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, mTrackerProvider.get());
    BaseActivity_MembersInjector.injectMUser(instance, mUserProvider.get());
    BaseActivity_MembersInjector.injectMAlertBar(instance, mAlertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, mClearNotificationInteractorProvider.get());
    BaseActivity_MembersInjector.injectMActionTracker(instance, mActionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, mBiTrackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, mLoginStoreProvider.get());
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, mActionCounterProvider.get());
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, mActivityCounterProvider.get());
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, mAlertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, mInfoViewProvider.get());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, mTrackLogInfoOverlayProvider.get());
    ReactDebugActivity_MembersInjector.injectMReactApplication(instance, mReactApplicationProvider.get());
    ReactDebugActivity_MembersInjector.injectMReactConfig(instance, mReactConfigProvider.get());
  }

  /**
   * The field is assigned directly, so mReactApplication in ReactDebugActivity must not be
   * private. Because the method is static, it can set this one field on any instance without
   * building an injector.
   */
  public static void injectMReactApplication(ReactDebugActivity instance,
                                             IReactApplication mReactApplication) {
    instance.mReactApplication = mReactApplication;
  }

  /**
   * Assigns mReactConfig directly in the same way, with the same visibility requirement on the
   * field.
   */
  public static void injectMReactConfig(ReactDebugActivity instance, ReactBundleConfig mReactConfig) {
    instance.mReactConfig = mReactConfig;
  }
}
