/*
 * Fills the dependency fields of a DecentralizedReactActivity from twenty javax.inject providers,
 * acting as a Dagger MembersInjector. The constructor or create stores the providers, and
 * injectMembers then pulls a value from each one and hands it to a setter. The
 * BasePluginActivity_MembersInjector setters run first, then the
 * BaseActionPluginActivity_MembersInjector ones, and last this class's own static setters, so the
 * activity's base-class fields are set before its own. The static setters do a plain field
 * assignment and can also be called alone to set one field. The only state kept here is the
 * providers, fixed at construction.
 */
package com.dalveren.app.react;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.react.base.BaseActionPluginActivity_MembersInjector;
import com.dalveren.app.react.base.BasePluginActivity_MembersInjector;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.addon.permissions.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DecentralizedReactActivity_MembersInjector implements MembersInjector<DecentralizedReactActivity> {
    /**
     * The providers are stored, not their values, so every injectMembers call asks them afresh;
     * the final fields make the set of providers fixed once the injector is built.
     */
    private final Provider<ActivityCounter> mActivityCounterProvider;
    private final Provider<ActivityTracker> mActivityTrackerProvider;
    private final Provider<ActionRequiredCounter> mActionCounterProvider;
    private final Provider<ActionTracker> mActionTrackerProvider;
    private final Provider<AlertBar> mAlertBarProvider;
    /**
     * Supplies the PageTracker that injectMembers passes to the base-class injectMBiTrackerV3
     * setter.
     */
    private final Provider<PageTracker> mBiTrackerV3Provider;
    private final Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider;
    private final Provider<EventBusWrapper> mEventBusProvider;
    /**
     * Supplies a PageContainerHelper, which injectMembers sets twice: once through the
     * action-plugin base setter and once through injectMInfoView.
     */
    private final Provider<PageContainerHelper> mInfoViewProvider;
    private final Provider<LifecycleDispatcher> mLifeCycleManagerProvider;
    private final Provider<LoadingOverlay> mProgressProvider;
    private final Provider<LoginStore> mLoginStoreProvider;
    private final Provider<Navigator> mNavigatorProvider;
    /**
     * Supplies the PermissionManager stored in the activity's mPermissionHandler field; no
     * base-class setter receives it.
     */
    private final Provider<PermissionManager> mPermissionHandlerProvider;
    private final Provider<IReactApplication> mReactApplicationProvider;
    private final Provider<ReactBundleConfig> mReactConfigProvider;
    private final Provider<Tracker> mTrackerProvider;
    private final Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider;
    private final Provider<UiEventBusHelper> mUIEventBusProvider;
    private final Provider<UserInfo> mUserProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs. Every parameter has
     * a distinct type, so passing two providers in swapped positions fails to compile instead of
     * wiring the wrong object.
     */
    public DecentralizedReactActivity_MembersInjector(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider, Provider<IReactApplication> mReactApplicationProvider, Provider<ReactBundleConfig> mReactConfigProvider, Provider<PermissionManager> mPermissionHandlerProvider, Provider<ActivityTracker> mActivityTrackerProvider) {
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
        this.mPermissionHandlerProvider = mPermissionHandlerProvider;
        this.mActivityTrackerProvider = mActivityTrackerProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor, and
     * returning the injector through the MembersInjector interface.
     */
    public static MembersInjector<DecentralizedReactActivity> create(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider, Provider<IReactApplication> mReactApplicationProvider, Provider<ReactBundleConfig> mReactConfigProvider, Provider<PermissionManager> mPermissionHandlerProvider, Provider<ActivityTracker> mActivityTrackerProvider) {
        return new DecentralizedReactActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider, mActionCounterProvider, mActivityCounterProvider, mInfoViewProvider, mTrackLogInfoOverlayProvider, mReactApplicationProvider, mReactConfigProvider, mPermissionHandlerProvider, mActivityTrackerProvider);
    }

    /**
     * Calls get on each provider at injection time and passes the value on unchecked. If a get
     * call throws, the exception leaves this method with the earlier fields already set and the
     * later ones untouched.
     */
    public void injectMembers(DecentralizedReactActivity decentralizedReactActivity) {
        // The base plugin activity fields come first: twelve setters covering the event buses,
        // lifecycle, progress, trackers, user, alert bar, navigator, notification clearing and
        // login store.
        BasePluginActivity_MembersInjector.injectMEventBus(decentralizedReactActivity, this.mEventBusProvider.get());
        BasePluginActivity_MembersInjector.injectMUIEventBus(decentralizedReactActivity, this.mUIEventBusProvider.get());
        BasePluginActivity_MembersInjector.injectMLifeCycleManager(decentralizedReactActivity, this.mLifeCycleManagerProvider.get());
        BasePluginActivity_MembersInjector.injectMProgress(decentralizedReactActivity, this.mProgressProvider.get());
        BasePluginActivity_MembersInjector.injectMTracker(decentralizedReactActivity, this.mTrackerProvider.get());
        BasePluginActivity_MembersInjector.injectMUser(decentralizedReactActivity, this.mUserProvider.get());
        BasePluginActivity_MembersInjector.injectMAlertBar(decentralizedReactActivity, this.mAlertBarProvider.get());
        BasePluginActivity_MembersInjector.injectMNavigator(decentralizedReactActivity, this.mNavigatorProvider.get());
        BasePluginActivity_MembersInjector.injectMClearNotificationInteractor(decentralizedReactActivity, this.mClearNotificationInteractorProvider.get());
        BasePluginActivity_MembersInjector.injectMActionTracker(decentralizedReactActivity, this.mActionTrackerProvider.get());
        BasePluginActivity_MembersInjector.injectMBiTrackerV3(decentralizedReactActivity, this.mBiTrackerV3Provider.get());
        BasePluginActivity_MembersInjector.injectMLoginStore(decentralizedReactActivity, this.mLoginStoreProvider.get());
        // Next come the action plugin base fields. mAlertBarProvider is asked a second time here,
        // so whether this alert bar is the same object as the one set above depends on that
        // provider's scope.
        BaseActionPluginActivity_MembersInjector.injectMActionCounter(decentralizedReactActivity, this.mActionCounterProvider.get());
        BaseActionPluginActivity_MembersInjector.injectMActivityCounter(decentralizedReactActivity, this.mActivityCounterProvider.get());
        BaseActionPluginActivity_MembersInjector.injectMAlertBar(decentralizedReactActivity, this.mAlertBarProvider.get());
        BaseActionPluginActivity_MembersInjector.injectMInfoView(decentralizedReactActivity, this.mInfoViewProvider.get());
        BaseActionPluginActivity_MembersInjector.injectMTrackLogInfoOverlay(decentralizedReactActivity, this.mTrackLogInfoOverlayProvider.get());
        // Last come the activity's own fields, set through the static setters below.
        injectMReactApplication(decentralizedReactActivity, this.mReactApplicationProvider.get());
        // mLoginStoreProvider, mProgressProvider, mInfoViewProvider and
        // mTrackLogInfoOverlayProvider were already used for base-class setters; each get call
        // here is a separate request to the provider.
        injectMLoginStore(decentralizedReactActivity, this.mLoginStoreProvider.get());
        injectMProgress(decentralizedReactActivity, this.mProgressProvider.get());
        // The React config, permission handler and activity tracker, like the React application
        // above, reach the activity only through its own setters.
        injectMReactConfig(decentralizedReactActivity, this.mReactConfigProvider.get());
        injectMInfoView(decentralizedReactActivity, this.mInfoViewProvider.get());
        injectMTrackLogInfoOverlay(decentralizedReactActivity, this.mTrackLogInfoOverlayProvider.get());
        injectMPermissionHandler(decentralizedReactActivity, this.mPermissionHandlerProvider.get());
        injectMActivityTracker(decentralizedReactActivity, this.mActivityTrackerProvider.get());
    }

    /**
     * Each static setter assigns its argument straight to the activity's field, with no null
     * check. It can be called on its own to replace a single field after injection.
     */
    public static void injectMActivityTracker(DecentralizedReactActivity instance, ActivityTracker mActivityTracker) {
        instance.mActivityTracker = mActivityTracker;
    }

    public static void injectMInfoView(DecentralizedReactActivity instance, PageContainerHelper mInfoView) {
        instance.mInfoView = mInfoView;
    }

    public static void injectMLoginStore(DecentralizedReactActivity instance, LoginStore mLoginStore) {
        instance.mLoginStore = mLoginStore;
    }

    public static void injectMPermissionHandler(DecentralizedReactActivity instance, PermissionManager mPermissionHandler) {
        instance.mPermissionHandler = mPermissionHandler;
    }

    public static void injectMProgress(DecentralizedReactActivity instance, LoadingOverlay mProgress) {
        instance.mProgress = mProgress;
    }

    public static void injectMReactApplication(DecentralizedReactActivity instance, IReactApplication mReactApplication) {
        instance.mReactApplication = mReactApplication;
    }

    public static void injectMReactConfig(DecentralizedReactActivity instance, ReactBundleConfig mReactConfig) {
        instance.mReactConfig = mReactConfig;
    }

    public static void injectMTrackLogInfoOverlay(DecentralizedReactActivity instance, TrackLogLayoutHelper mTrackLogInfoOverlay) {
        instance.mTrackLogInfoOverlay = mTrackLogInfoOverlay;
    }
}
