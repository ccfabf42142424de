/*
 * Injects the dependencies of MediaControllerProxyActivity, field by field, from a set of
 * javax.inject providers. The providers are captured once through create() or the constructor.
 * Each injectMembers call asks every provider for a value and hands it to the static setters of
 * BaseActivity_MembersInjector and BaseActionActivity_MembersInjector, which write the inherited
 * fields of the two base layers. Nothing is resolved until injectMembers runs, so the providers
 * decide whether values are shared or fresh.
 */
package com.dalveren.app.react.util.image;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implementing dagger's MembersInjector lets the component fill in an activity that the Android
 * system has already constructed.
 */
public final class MediaControllerProxyActivity_MembersInjector
    implements MembersInjector<MediaControllerProxyActivity>
{

    /**
     * Each field holds a provider rather than a value, so one injector can serve many activity
     * instances, with get() called afresh on every injection.
     */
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
    /**
     * This provider supplies a PageTracker, which injectMembers passes to injectMBiTrackerV3.
     */
    private final Provider<PageTracker> mBiTrackerV3Provider;
    private final Provider<LoginStore> mLoginStoreProvider;
    private final Provider<ActionRequiredCounter> mActionCounterProvider;
    private final Provider<ActivityCounter> mActivityCounterProvider;
    private final Provider<PageContainerHelper> mInfoViewProvider;
    private final Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider;

    /**
     * Arguments are stored in the order given, with no null checks, so a null provider only fails
     * later when injectMembers calls get() on it.
     */
    public MediaControllerProxyActivity_MembersInjector(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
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
     * Static factory with the same parameter order as the constructor, and it returns the injector
     * typed as a MembersInjector of the activity.
     */
    public static MembersInjector<MediaControllerProxyActivity> create(Provider<EventBusWrapper> mEventBusProvider, Provider<UiEventBusHelper> mUIEventBusProvider, Provider<LifecycleDispatcher> mLifeCycleManagerProvider, Provider<LoadingOverlay> mProgressProvider, Provider<Tracker> mTrackerProvider, Provider<UserInfo> mUserProvider, Provider<AlertBar> mAlertBarProvider, Provider<Navigator> mNavigatorProvider, Provider<ClearNotificationInteractor> mClearNotificationInteractorProvider, Provider<ActionTracker> mActionTrackerProvider, Provider<PageTracker> mBiTrackerV3Provider, Provider<LoginStore> mLoginStoreProvider, Provider<ActionRequiredCounter> mActionCounterProvider, Provider<ActivityCounter> mActivityCounterProvider, Provider<PageContainerHelper> mInfoViewProvider, Provider<TrackLogLayoutHelper> mTrackLogInfoOverlayProvider) {
        return new MediaControllerProxyActivity_MembersInjector(mEventBusProvider, mUIEventBusProvider, mLifeCycleManagerProvider, mProgressProvider, mTrackerProvider, mUserProvider, mAlertBarProvider, mNavigatorProvider, mClearNotificationInteractorProvider, mActionTrackerProvider, mBiTrackerV3Provider, mLoginStoreProvider, mActionCounterProvider, mActivityCounterProvider, mInfoViewProvider, mTrackLogInfoOverlayProvider);
    }

    @Override
    public void injectMembers(MediaControllerProxyActivity instance) {
        // BaseActivity fields are injected first, then BaseActionActivity fields, and each setter
        // receives a value fetched just for that call. If a provider throws partway, the earlier
        // fields stay set and the later ones are left untouched.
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
        // From here the setters belong to BaseActionActivity_MembersInjector, covering the
        // counters, alert bar, info view and track-log overlay.
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, mActionCounterProvider.get());
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, mActivityCounterProvider.get());
        // mAlertBarProvider.get() is called a second time here, so whether this alert bar is the
        // same object as the one given to the BaseActivity setter depends on the provider's
        // binding.
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, mAlertBarProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, mInfoViewProvider.get());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, mTrackLogInfoOverlayProvider.get());
    }

}
