/*
 * Fills the dependency fields of a BaseActionPluginActivity from sixteen javax.inject providers,
 * under Dagger's MembersInjector contract. The constructor, or the create factory, only stores the
 * providers. injectMembers then asks each provider for a value and writes it onto the given
 * instance. The twelve fields declared on BasePluginActivity are set through that class's
 * injector's static setters, and the five declared here are set through the static setters below.
 * Nothing is cached, so every injectMembers call asks every provider again.
 */
package com.dalveren.app.react.base;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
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
 * Keeps one provider per injected value; mAlertBarProvider is read twice per injection, once for
 * the base-class setter and once for this class's own setter.
 */
public final class BaseActionPluginActivity_MembersInjector implements MembersInjector<BaseActionPluginActivity> {
  private final Provider<EventBusWrapper> mEventBusProvider;

  private final Provider<UiEventBusHelper> mUIEventBusProvider;

  private final Provider<LifecycleDispatcher> mLifeCycleManagerProvider;

  private final Provider<LoadingOverlay> mProgressProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<UserInfo> mUserProvider;

  /**
   * Feeds both BasePluginActivity_MembersInjector.injectMAlertBar and this class's
   * injectMAlertBar, through two separate get() calls in injectMembers.
   */
  private final Provider<AlertBar> mAlertBarProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<PageTracker> mBiTrackerV3Provider;

  private final Provider<LoginStore> mLoginStoreProvider;

  /**
   * This provider and the three after it, together with mAlertBarProvider, supply the fields
   * written by this class's own setters rather than the base injector's.
   */
  private final Provider<ActionRequiredCounter> mActionCounterProvider;

  private final Provider<ActivityCounter> mActivityCounterProvider;

  private final Provider<PageContainerHelper> mInfoViewProvider;

  private final Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built until injectMembers
   * runs; no null check is made, so a null provider only fails, with a NullPointerException, when
   * injectMembers reaches it.
   */
  public BaseActionPluginActivity_MembersInjector(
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
      Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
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
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<BaseActionPluginActivity> create(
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
      Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
    return new BaseActionPluginActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider, mActionCounterProvider, mActivityCounterProvider, mInfoViewProvider, mTrackLogInfoOverlayProvider);
  }

  /**
   * Assigns the field directly, which needs mActionCounter to be visible from this package; it can
   * set this one field without going through any provider.
   */
  public static void injectMActionCounter(BaseActionPluginActivity instance,
      ActionRequiredCounter mActionCounter) {
    instance.mActionCounter = mActionCounter;
  }

  public static void injectMActivityCounter(BaseActionPluginActivity instance,
      ActivityCounter mActivityCounter) {
    instance.mActivityCounter = mActivityCounter;
  }

  /**
   * If BaseActionPluginActivity declares its own mAlertBar, this writes that field; otherwise the
   * name resolves to the inherited field that the base injector already set earlier in
   * injectMembers.
   */
  public static void injectMAlertBar(BaseActionPluginActivity instance, AlertBar mAlertBar) {
    instance.mAlertBar = mAlertBar;
  }

  /**
   * Like the other setters here, it takes a ready value rather than a provider, so calling it
   * never triggers creation of a dependency.
   */
  public static void injectMInfoView(BaseActionPluginActivity instance,
      PageContainerHelper mInfoView) {
    instance.mInfoView = mInfoView;
  }

  public static void injectMTrackLogInfoOverlay(BaseActionPluginActivity instance,
      TrackLogLayoutHelper mTrackLogInfoOverlay) {
    instance.mTrackLogInfoOverlay = mTrackLogInfoOverlay;
  }

  /**
   * Writes base-class fields first, then the subclass's. A provider that throws stops injection
   * partway, leaving every later field at its prior value, which is null on a new instance.
   */
  @Override
  public void injectMembers(BaseActionPluginActivity instance) {
    // Passing the instance to the base injector compiles because BaseActionPluginActivity is a
    // BasePluginActivity; these twelve calls mirror
    // BasePluginActivity_MembersInjector.injectMembers, so a field added there must be added here
    // too.
    BasePluginActivity_MembersInjector.injectMEventBus(instance, this.mEventBusProvider.get());
    BasePluginActivity_MembersInjector.injectMUIEventBus(instance, this.mUIEventBusProvider.get());
    BasePluginActivity_MembersInjector.injectMLifeCycleManager(instance, this.mLifeCycleManagerProvider.get());
    BasePluginActivity_MembersInjector.injectMProgress(instance, this.mProgressProvider.get());
    BasePluginActivity_MembersInjector.injectMTracker(instance, this.mTrackerProvider.get());
    BasePluginActivity_MembersInjector.injectMUser(instance, this.mUserProvider.get());
    BasePluginActivity_MembersInjector.injectMAlertBar(instance, this.mAlertBarProvider.get());
    BasePluginActivity_MembersInjector.injectMNavigator(instance, this.mNavigatorProvider.get());
    BasePluginActivity_MembersInjector.injectMClearNotificationInteractor(instance, this.mClearNotificationInteractorProvider.get());
    BasePluginActivity_MembersInjector.injectMActionTracker(instance, this.mActionTrackerProvider.get());
    BasePluginActivity_MembersInjector.injectMBiTrackerV3(instance, this.mBiTrackerV3Provider.get());
    BasePluginActivity_MembersInjector.injectMLoginStore(instance, this.mLoginStoreProvider.get());
    // From here on, only fields reached through this class's setters are written.
    injectMActionCounter(instance, this.mActionCounterProvider.get());
    injectMActivityCounter(instance, this.mActivityCounterProvider.get());
    // A second get() on the same provider: the base-class alert bar and this one are the same
    // object only if that provider returns one instance each time.
    injectMAlertBar(instance, this.mAlertBarProvider.get());
    injectMInfoView(instance, this.mInfoViewProvider.get());
    // Last write; once it returns, all seventeen assignments have been made for this call.
    injectMTrackLogInfoOverlay(instance, this.mTrackLogInfoOverlayProvider.get());
  }
}
