/*
 * Dagger members injector for the photo proxy activity: it holds one Provider per dependency and
 * copies a fresh value from each into the activity's fields. It is built through the constructor
 * or create with all sixteen providers. injectMembers then fills the fields declared by
 * BaseActivity first and those of BaseActionActivity next, and sets the progress overlay through
 * this class's own setter last. Call injectMembers on an activity before any code reads these
 * fields, because until then they hold no injected value.
 */
package com.dalveren.app.react.util.image;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.EventBusWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for ReactPhotoProxyActivity, so Dagger can fill an activity it did
 * not construct itself.
 */
public final class ReactPhotoProxyActivity_MembersInjector implements MembersInjector<ReactPhotoProxyActivity> {
  /**
   * Every field holds a Provider rather than a value, so each get() in injectMembers asks the
   * provider at injection time. Whether repeated calls return one shared instance depends on how
   * the binding is scoped.
   */
  private final Provider<ActionRequiredCounter> mActionCounterProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<ActivityCounter> mActivityCounterProvider;

  private final Provider<AlertBar> mAlertBarProvider;

  private final Provider<PageTracker> mBiTrackerV3Provider;

  private final Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider;

  private final Provider<EventBusWrapper> mEventBusProvider;

  private final Provider<PageContainerHelper> mInfoViewProvider;

  private final Provider<LifecycleDispatcher> mLifeCycleManagerProvider;

  private final Provider<LoadingOverlay> mProgressProvider;

  private final Provider<LoginStore> mLoginStoreProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<UiEventBusHelper> mUIEventBusProvider;

  private final Provider<UserInfo> mUserProvider;

  /**
   * The constructor stores each provider without calling it, so nothing is resolved until
   * injectMembers runs. The parameter order differs from the field order, so callers must pass the
   * providers in exactly this order.
   */
  public ReactPhotoProxyActivity_MembersInjector(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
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
   * This factory passes the sixteen providers to the constructor in the same order and returns the
   * injector as the MembersInjector interface type.
   */
  public static MembersInjector<ReactPhotoProxyActivity> create(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
    return new ReactPhotoProxyActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider, mActionCounterProvider, mActivityCounterProvider, mInfoViewProvider, mTrackLogInfoOverlayProvider);
  }

  /**
   * Static setter for the progress field as seen from ReactPhotoProxyActivity. injectMembers calls
   * it with the same provider used for the BaseActivity progress setter.
   */
  public static void injectMProgress(ReactPhotoProxyActivity activity, LoadingOverlay mProgress) {
    activity.mProgress = mProgress;
  }

  @Override
  public void injectMembers(ReactPhotoProxyActivity activity) {
    // The BaseActivity setters run first, in the order the constructor takes their providers. Each
    // call requests its own value from its provider.
    BaseActivity_MembersInjector.injectMEventBus(activity, this.mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUIEventBus(activity, this.mUIEventBusProvider.get());
    BaseActivity_MembersInjector.injectMLifeCycleManager(activity, this.mLifeCycleManagerProvider.get());
    BaseActivity_MembersInjector.injectMProgress(activity, this.mProgressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(activity, this.mTrackerProvider.get());
    BaseActivity_MembersInjector.injectMUser(activity, this.mUserProvider.get());
    BaseActivity_MembersInjector.injectMAlertBar(activity, this.mAlertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(activity, this.mNavigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(activity, this.mClearNotificationInteractorProvider.get());
    BaseActivity_MembersInjector.injectMActionTracker(activity, this.mActionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMBiTrackerV3(activity, this.mBiTrackerV3Provider.get());
    BaseActivity_MembersInjector.injectMLoginStore(activity, this.mLoginStoreProvider.get());
    // The BaseActionActivity setters follow. The alert bar provider is read a second time here, so
    // its get() runs twice during one injection.
    BaseActionActivity_MembersInjector.injectMActionCounter(activity, this.mActionCounterProvider.get());
    BaseActionActivity_MembersInjector.injectMActivityCounter(activity, this.mActivityCounterProvider.get());
    BaseActionActivity_MembersInjector.injectMAlertBar(activity, this.mAlertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(activity, this.mInfoViewProvider.get());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(activity, this.mTrackLogInfoOverlayProvider.get());
    // The progress overlay is set last, after both base-class setters have run, using a second
    // get() on the same provider that the BaseActivity setter used.
    injectMProgress(activity, this.mProgressProvider.get());
  }
}
