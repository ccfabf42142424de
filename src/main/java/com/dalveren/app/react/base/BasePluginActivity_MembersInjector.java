/*
 * Fills twelve dependency fields of a BasePluginActivity from javax.inject providers, under
 * Dagger's MembersInjector contract. The constructor, or create, stores the providers.
 * injectMembers calls get() once on each and hands the value to the matching static setter, which
 * assigns the field directly. BaseActionPluginActivity_MembersInjector also calls these static
 * setters, so the inherited fields of the subclass are filled the same way without repeating the
 * assignments.
 */
package com.dalveren.app.react.base;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per field and no other state, so a single injector can be applied to any
 * number of instances.
 */
public final class BasePluginActivity_MembersInjector implements MembersInjector<BasePluginActivity> {
  private final Provider<EventBusWrapper> mEventBusProvider;

  private final Provider<UiEventBusHelper> mUIEventBusProvider;

  private final Provider<LifecycleDispatcher> mLifeCycleManagerProvider;

  private final Provider<LoadingOverlay> mProgressProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<UserInfo> mUserProvider;

  private final Provider<AlertBar> mAlertBarProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider;

  private final Provider<ActionTracker> mActionTrackerProvider;

  private final Provider<PageTracker> mBiTrackerV3Provider;

  private final Provider<LoginStore> mLoginStoreProvider;

  /**
   * Keeps references to the providers only; no dependency is created and no null is checked until
   * injectMembers runs.
   */
  public BasePluginActivity_MembersInjector(Provider<EventBusWrapper> mEventBusProvider,
      Provider<UiEventBusHelper> mUIEventBusProvider,
      Provider<LifecycleDispatcher> mLifeCycleManagerProvider,
      Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider,
      Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider,
      Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider,
      Provider<LoginStore> mLoginStoreProvider) {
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
  }

  /**
   * Same argument order as the constructor, which matters because several callers pass sixteen or
   * twelve positional providers.
   */
  public static MembersInjector<BasePluginActivity> create(Provider<EventBusWrapper> mEventBusProvider,
      Provider<UiEventBusHelper> mUIEventBusProvider,
      Provider<LifecycleDispatcher> mLifeCycleManagerProvider,
      Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider,
      Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider,
      Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider,
      Provider<LoginStore> mLoginStoreProvider) {
    return new BasePluginActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider);
  }

  /**
   * Each setter is static and stateless, so the subclass injector can call it with a
   * BaseActionPluginActivity as well as with a BasePluginActivity.
   */
  public static void injectMActionTracker(BasePluginActivity instance,
      ActionTracker mActionTracker) {
    instance.mActionTracker = mActionTracker;
  }

  /**
   * Field access is resolved against the declared parameter type, so this always writes the
   * mAlertBar declared on BasePluginActivity, even when the subclass injector passes in a subclass
   * instance.
   */
  public static void injectMAlertBar(BasePluginActivity instance, AlertBar mAlertBar) {
    instance.mAlertBar = mAlertBar;
  }

  public static void injectMBiTrackerV3(BasePluginActivity instance, PageTracker mBiTrackerV3) {
    instance.mBiTrackerV3 = mBiTrackerV3;
  }

  public static void injectMClearNotificationInteractor(BasePluginActivity instance,
      ClearNotificationInteractor mClearNotificationInteractor) {
    instance.mClearNotificationInteractor = mClearNotificationInteractor;
  }

  /**
   * The assignment needs mEventBus to be visible from this package; the same holds for every
   * setter here.
   */
  public static void injectMEventBus(BasePluginActivity instance, EventBusWrapper mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMLifeCycleManager(BasePluginActivity instance,
      LifecycleDispatcher mLifeCycleManager) {
    instance.mLifeCycleManager = mLifeCycleManager;
  }

  public static void injectMLoginStore(BasePluginActivity instance, LoginStore mLoginStore) {
    instance.mLoginStore = mLoginStore;
  }

  public static void injectMNavigator(BasePluginActivity instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMProgress(BasePluginActivity instance, LoadingOverlay mProgress) {
    instance.mProgress = mProgress;
  }

  public static void injectMTracker(BasePluginActivity instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectMUIEventBus(BasePluginActivity instance, UiEventBusHelper mUIEventBus) {
    instance.mUIEventBus = mUIEventBus;
  }

  /**
   * A null value is stored as given; nothing here rejects it.
   */
  public static void injectMUser(BasePluginActivity instance, UserInfo mUser) {
    instance.mUser = mUser;
  }

  /**
   * Calls each provider afresh on every call, so injecting the same instance twice replaces its
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(BasePluginActivity instance) {
    // The provider's get() runs before the setter, so with a null instance one value is already
    // built when the assignment throws NullPointerException.
    injectMEventBus(instance, this.mEventBusProvider.get());
    injectMUIEventBus(instance, this.mUIEventBusProvider.get());
    injectMLifeCycleManager(instance, this.mLifeCycleManagerProvider.get());
    injectMProgress(instance, this.mProgressProvider.get());
    injectMTracker(instance, this.mTrackerProvider.get());
    injectMUser(instance, this.mUserProvider.get());
    injectMAlertBar(instance, this.mAlertBarProvider.get());
    injectMNavigator(instance, this.mNavigatorProvider.get());
    injectMClearNotificationInteractor(instance, this.mClearNotificationInteractorProvider.get());
    injectMActionTracker(instance, this.mActionTrackerProvider.get());
    injectMBiTrackerV3(instance, this.mBiTrackerV3Provider.get());
    // Last assignment; if any earlier provider threw, this field and every one after the failing
    // provider stay unset.
    injectMLoginStore(instance, this.mLoginStoreProvider.get());
  }
}
