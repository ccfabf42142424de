/*
 * Builds and hands out the objects that the track log screens, the file preview screens and a few
 * shared views need, drawing per-screen objects from an ActivityModule and user-wide ones from a
 * UserComponent. The constructor stores the UserComponent and then wires a set of providers in
 * initialize. Each inject method later pulls from those providers and from the UserComponent, and
 * writes the results into the target's fields through the matching members injector. Providers
 * wrapped by DoubleCheck yield one shared instance per component, while the create methods and the
 * nested provider classes produce or fetch a value on every call. Instances are obtained through
 * Builder, which demands both inputs before construction.
 */
package com.dalveren.app.ui.tracklog;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarInjector;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Every Preconditions.checkNotNull on a UserComponent call below throws a NullPointerException
 * carrying the quoted message if that call returns null, so a user component that cannot supply a
 * dependency fails at injection time.
 */
public final class TrackLogComponent implements TrackLogComponent2 {
    /**
     * The thirteen provider fields are assigned only in initialize, so they are null until the
     * constructor finishes; the nine wrapped in DoubleCheck each hold a single instance for the
     * life of this component, while the four user-backed ones are not cached.
     */
    public Provider<Navigator> navigatorProvider;
    public Provider<ViewLifecycleObserver> appUtilProvider;
    public Provider<ShakeHandler> shakeHandlerProvider;
    public Provider<LoginStore> loginStoreProvider;
    public Provider<PermissionRequestStore> permissionStoreProvider;
    public Provider<PermissionManager> permissionManagerProvider;
    public Provider<ActionBar> actionBarProvider;
    public Provider<AlertBar> dialogProvider;
    public Provider<PageTracker> trackingProvider;
    public Provider<Activity> activityProvider;
    public Provider<LoadingOverlay> uiHelperProvider;
    public Provider<EventBusWrapper> dataEventBusProvider;
    public Provider<SettingConfigStore> settingConfigStoreProvider;
    /**
     * Source of all user-wide dependencies; the inject and create methods query it afresh on each
     * call rather than caching its results here.
     */
    public final UserComponent userComponent;

    /**
     * userComponent is assigned before initialize runs, although initialize itself reads only its
     * parameters; every inject and create method reads the field.
     */
    public TrackLogComponent(ActivityModule activityModuleParam, UserComponent userComponentParam) {
        this.userComponent = userComponentParam;
        initialize(activityModuleParam, userComponentParam);
    }


    /**
     * Builder.build validates both inputs before calling the constructor, so this is the checked
     * way to obtain a component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new presenter on every call, wired to the user-wide UI event bus; injectActionBar
     * calls it, so each action bar view gets its own presenter.
     */
    public final ActionBarView.ActionBarPresenter createActionBarHandler() {
        return new ActionBarView.ActionBarPresenter(
                Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Creates a fresh TrackLogLayoutHelper per call from the user's login store; the three action
     * activities below receive it as their track log info overlay.
     */
    public final TrackLogLayoutHelper createLoginHandler() {
        return new TrackLogLayoutHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters: the login and permission store providers must be assigned before
     * PermissionsFactory.create reads them, the data event bus provider before
     * DialogsFactory.create, and the setting config store provider before
     * TrackingServiceFactory.create; moving a dependent line above its source passes a null
     * provider to that factory. Each DoubleCheck wrapper makes its factory produce a value at most
     * once, on the first get().
     */
    public final void initialize(final ActivityModule activityModuleParam,
                                 UserComponent userComponentParam) {
        this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
        this.appUtilProvider = dagger.internal.DoubleCheck.provider(UtilFactory.create(activityModuleParam));
        this.shakeHandlerProvider = dagger.internal.DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
        // Not wrapped in DoubleCheck: every get() on this provider goes straight to the user
        // component.
        this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
        this.permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
        // The permission manager factory receives the two store providers rather than store
        // instances, so the stores are fetched from the user component only when the factory asks
        // for them.
        this.permissionManagerProvider = dagger.internal.DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
        this.actionBarProvider = dagger.internal.DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
        this.dataEventBusProvider = new DataEventBusProvider(userComponentParam);
        this.dialogProvider = dagger.internal.DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
        this.uiHelperProvider = dagger.internal.DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
        this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
        this.trackingProvider = dagger.internal.DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
    }


    /**
     * Delegates to the named worker so the interface method stays void while the worker returns
     * the instance for chaining.
     */
    @Override
    public void inject(FilePreviewView e1) {
        injectFilePreview(e1);
    }


    @CanIgnoreReturnValue
    public final FilePreviewView injectFilePreview(FilePreviewView instance) {
        FilePreviewViewInjector.injectUtils(instance, appUtilProvider.get());
        FilePreviewViewInjector.injectPresenter(instance, createFilePreviewPresenter());
        FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
        FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
        FilePreviewViewInjector.injectUiHelper(instance, uiHelperProvider.get());
        return instance;
    }

    /**
     * Builds the presenter over a fresh FileDownloadInteractor, which itself draws on the user's
     * data event bus and HTTP client.
     */
    public final FilePreviewPresenter createFilePreviewPresenter() {
        return new FilePreviewPresenter(createFileDownloadInteractor());
    }


    @Override
    public void inject(ActionBarView h1) {
        injectActionBar(h1);
    }


    @CanIgnoreReturnValue
    public final ActionBarView injectActionBar(ActionBarView instance) {
        ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        ActionBarMembersInjector.injectLifecycleObserver(instance, appUtilProvider.get());
        ActionBarMembersInjector.injectPresenter(instance, createActionBarHandler());
        ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
        ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    @Override
    public void inject(AvatarView object) {
        injectAvatarView(object);
    }

    @CanIgnoreReturnValue
    public final AvatarView injectAvatarView(AvatarView instance) {
        AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
        return instance;
    }

    @Override
    public void inject(BetterBaseActivity activity) {
        injectBetterBaseActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        // trackingProvider was built from the setting config store provider, so its first get()
        // may draw on the user's setting config store through SettingConfigStoreProvider.
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    @Override
    public void injectTrackBadgeDetailActivity(TrackBadgeDetailActivity activity) {
        injectTrackBadgeDetailActivity2(activity);
    }

    @CanIgnoreReturnValue
    public final TrackBadgeDetailActivity injectTrackBadgeDetailActivity2(TrackBadgeDetailActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        // The info view and the track log overlay are both new objects per activity, built from
        // the same user login store.
        BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createLoginHandler());
        return instance;
    }

    /**
     * Each call builds a new interactor; a null data event bus or HTTP client from the user
     * component throws before the interactor is constructed.
     */
    public final FileDownloadInteractor createFileDownloadInteractor() {
        return new FileDownloadInteractor(
                Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Injects nothing; the tab view receives no members from this component.
     */
    @Override
    public void inject(MaterialTabView object) {
    }

    @Override
    public void inject(ActivityItemView object) {
        injectHomeActivity(object);
    }

    @CanIgnoreReturnValue
    public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
        ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
        return instance;
    }


    @Override
    public void injectTrackLogView(TrackLogView object) {
        injectTrackLogView2(object);
    }

    @CanIgnoreReturnValue
    public final TrackLogView injectTrackLogView2(TrackLogView instance) {
        TrackLogView_MembersInjector.injectDependency(instance, Preconditions.checkNotNull(userComponent.shopeeTrackLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void injectTrackLogActivity(TrackLogActivity activity) {
        injectTrackLogActivity2(activity);
    }

    @CanIgnoreReturnValue
    public final TrackLogActivity injectTrackLogActivity2(TrackLogActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createLoginHandler());
        return instance;
    }

    /**
     * New PageContainerHelper per call over the user's login store; each action activity receives
     * it as its info view.
     */
    public final PageContainerHelper createUserHelper() {
        return new PageContainerHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        injectFilePreviewActivity2(activity);
    }

    @CanIgnoreReturnValue
    public final FilePreviewActivity injectFilePreviewActivity2(FilePreviewActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, uiHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, createUserHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createLoginHandler());
        return instance;
    }

    @Override
    public ShakeHandler shakeHandler() {
        return shakeHandlerProvider.get();
    }

    @Override
    public Navigator navigator() {
        return navigatorProvider.get();
    }

    @Override
    public PermissionManager permissionProvider() {
        return permissionManagerProvider.get();
    }

    /**
     * Collects the two required inputs; each setter rejects null immediately, calling a setter
     * twice keeps the last value, and build throws if either input was never set.
     */
    public static final class Builder {
        public ActivityModule activityModuleParam;
        public UserComponent userComponentParam;

        public Builder() {
        }

        public Builder activityModule(ActivityModule module) {
            this.activityModuleParam = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder userComponent(UserComponent userComponent) {
            this.userComponentParam = Preconditions.checkNotNull(userComponent);
            return this;
        }

        /**
         * Each call constructs a new component, so components from separate builds do not share
         * any cached provider instances.
         */
        public TrackLogComponent2 build() {
            Preconditions.checkBuilderRequirement(activityModuleParam, ActivityModule.class);
            Preconditions.checkBuilderRequirement(userComponentParam, UserComponent.class);
            return new TrackLogComponent(activityModuleParam,
                    userComponentParam);
        }
    }

    /**
     * Adapts the user component's login store accessor to Provider so factories can take it; there
     * is no caching, so each get() calls loginStore() again and throws a NullPointerException if
     * it returns null.
     */
    public static class LoginStoreProvider implements Provider<LoginStore> {
        public final UserComponent userComponent;

        public LoginStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public LoginStore get() {
            return Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter for the permission request store; PermissionsFactory receives it.
     */
    public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
        public final UserComponent userComponent;

        public PermissionStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PermissionRequestStore get() {
            return Preconditions.checkNotNull(userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter for the data event bus; DialogsFactory receives it.
     */
    public static class DataEventBusProvider implements Provider<EventBusWrapper> {
        public final UserComponent userComponent;

        public DataEventBusProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public EventBusWrapper get() {
            return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter for the setting config store; TrackingServiceFactory receives it.
     */
    public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
        public final UserComponent userComponent;

        public SettingConfigStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SettingConfigStore get() {
            return Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
