/*
 * Builds and holds the objects for one activity scope. The constructor keeps the user component,
 * and initialize then wires providers from the activity module and from the user component's
 * accessors. Module-backed objects are wrapped in DoubleCheck, so each one is created once and
 * reused for the life of this component. User-level objects are fetched from the user component on
 * every request and null-checked. Each inject overload hands its target to an inject* method,
 * which pushes those objects in through static member injectors, and Builder insists on both a
 * module and a user component before building.
 */
package com.dalveren.app.activity;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.actionbar.ActionBarView.ActionBarPresenter;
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
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Every provider field is assigned once in initialize. Reading one before the constructor
     * returns gives null.
     */
    public Provider<Activity> activityProvider;
    public Provider<ActionBar> actionBarProvider;
    public Provider<ViewLifecycleObserver> helperProvider;
    public Provider<LoadingOverlay> uiHelperProvider;
    public Provider<LoginStore> loginStoreProvider;
    public Provider<Navigator> navigatorProvider;
    /**
     * The inject and create methods read user-level objects straight from this field rather than
     * through provider fields, so it is the only field set outside initialize.
     */
    public final UserComponent userComponent;
    public Provider<EventBusWrapper> dataEventBusProvider;
    public Provider<AlertBar> dialogHelperProvider;
    public Provider<PermissionRequestStore> permissionStoreProvider;
    public Provider<PermissionManager> permissionProviderProvider;
    public Provider<ShakeHandler> shakeHandlerProvider;
    public Provider<SettingConfigStore> settingConfigStoreProvider;
    public Provider<PageTracker> trackingServiceProvider;

    /**
     * Turns the user component's settingConfigStore accessor into a Provider so it can be handed
     * to TrackingServiceFactory. It caches nothing, so each get asks the user component again and
     * throws NullPointerException if the answer is null.
     */
    public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
        public final UserComponent component;

        public SettingConfigStoreProvider(UserComponent userComponent) {
            this.component = userComponent;
        }

        @Override
        public SettingConfigStore get() {
            SettingConfigStore settingConfigStore = this.component.settingConfigStore();
            Preconditions.checkNotNull(settingConfigStore, "Cannot return null from a non-@Nullable component method");
            return settingConfigStore;
        }
    }

    /**
     * Order matters here because each factory receives provider fields as values at creation time.
     * A provider must be assigned before the factory that takes it. For example, if
     * loginStoreProvider were assigned after the permissions factory is created, that factory
     * would hold null.
     */
    public final void initialize(ActivityModule activityModule, UserComponent userComponent) {
        // DoubleCheck keeps the first result, so every later navigatorProvider.get() in this
        // component returns the same Navigator, whether it is reached through navigator() or
        // through any inject method.
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
        this.helperProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
        this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
        // Not wrapped in DoubleCheck, because these adapters only forward to the user component,
        // which decides whether the store is shared.
        this.loginStoreProvider = new LoginStoreProvider(userComponent);
        this.permissionStoreProvider = new PermissionStoreProvider(userComponent);
        // Needs both store providers assigned just above. The single PermissionManager built here
        // is the one permissionProvider() returns.
        this.permissionProviderProvider = DoubleCheck.provider(PermissionsFactory.create(activityModule, this.loginStoreProvider, this.permissionStoreProvider));
        this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
        this.uiHelperProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
        this.dataEventBusProvider = new DataEventBusProvider(userComponent);
        // The AlertBar factory takes dataEventBusProvider, which is why that provider is assigned
        // on the line before.
        this.dialogHelperProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
        this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponent);
        // Depends on settingConfigStoreProvider assigned just above. The cached PageTracker
        // becomes the V3 tracker in both activity inject methods.
        this.trackingServiceProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, this.settingConfigStoreProvider));
    }

    /**
     * Sets only the navigator, which is the shared cached Navigator, and returns the same view so
     * the result can be ignored.
     */
    @CanIgnoreReturnValue
    public final ActivityItemView injectHomeActivity(ActivityItemView activityItemView) {
        ActivityItemViewInjector.injectRouter(activityItemView, this.navigatorProvider.get());
        return activityItemView;
    }

    /**
     * Like injectHomeActivity, it sets only the shared Navigator on the avatar view.
     */
    @CanIgnoreReturnValue
    public final AvatarView injectAvatarView(AvatarView avatarView) {
        AvatarInjector.injectProfileRouter(avatarView, this.navigatorProvider.get());
        return avatarView;
    }

    /**
     * Fills every base-activity member. User-level objects come straight from userComponent and
     * are null-checked one by one, so a null from one accessor throws NullPointerException after
     * the earlier members have already been set. Activity-level objects come from the cached
     * providers.
     */
    @CanIgnoreReturnValue
    public final BetterBaseActivity injectBaseActivity(BetterBaseActivity betterBaseActivity) {
        EventBusWrapper dataEventBus = this.userComponent.dataEventBus();
        Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMEventBus(betterBaseActivity, dataEventBus);
        UiEventBusHelper uiEventBus = this.userComponent.uiEventBus();
        Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMUIEventBus(betterBaseActivity, uiEventBus);
        LifecycleDispatcher appLifeCycleManager = this.userComponent.appLifeCycleManager();
        Preconditions.checkNotNull(appLifeCycleManager, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMLifeCycleManager(betterBaseActivity, appLifeCycleManager);
        // uiHelperProvider is cached, so this is the same LoadingOverlay that FilePreviewView
        // receives as its UI helper.
        BaseActivity_MembersInjector.injectMProgress(betterBaseActivity, this.uiHelperProvider.get());
        Tracker tracker = this.userComponent.tracker();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMTracker(betterBaseActivity, tracker);
        UserInfo loggedInUser = this.userComponent.loggedInUser();
        Preconditions.checkNotNull(loggedInUser, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMUser(betterBaseActivity, loggedInUser);
        // The AlertBar and Navigator are the per-component cached instances, so all activities and
        // views injected by this component share them.
        BaseActivity_MembersInjector.injectMAlertBar(betterBaseActivity, this.dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(betterBaseActivity, this.navigatorProvider.get());
        ClearNotificationInteractor clearNotificationInteractor = this.userComponent.clearNotificationInteractor();
        Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(betterBaseActivity, clearNotificationInteractor);
        ActionTracker actionTracker = this.userComponent.actionTracker();
        Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMActionTracker(betterBaseActivity, actionTracker);
        // The PageTracker built in initialize from the setting config store, shared across this
        // component.
        BaseActivity_MembersInjector.injectMBiTrackerV3(betterBaseActivity, this.trackingServiceProvider.get());
        LoginStore loginStore = this.userComponent.loginStore();
        Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMLoginStore(betterBaseActivity, loginStore);
        return betterBaseActivity;
    }

    /**
     * Repeats the full base-activity injection first, then sets the action-activity members on
     * top, so a FilePreviewActivity gets everything a BetterBaseActivity gets plus the counters
     * and helpers below.
     */
    @CanIgnoreReturnValue
    public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity filePreviewActivity) {
        EventBusWrapper dataEventBus = this.userComponent.dataEventBus();
        Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMEventBus(filePreviewActivity, dataEventBus);
        UiEventBusHelper uiEventBus = this.userComponent.uiEventBus();
        Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMUIEventBus(filePreviewActivity, uiEventBus);
        LifecycleDispatcher appLifeCycleManager = this.userComponent.appLifeCycleManager();
        Preconditions.checkNotNull(appLifeCycleManager, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMLifeCycleManager(filePreviewActivity, appLifeCycleManager);
        BaseActivity_MembersInjector.injectMProgress(filePreviewActivity, this.uiHelperProvider.get());
        Tracker tracker = this.userComponent.tracker();
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMTracker(filePreviewActivity, tracker);
        UserInfo loggedInUser = this.userComponent.loggedInUser();
        Preconditions.checkNotNull(loggedInUser, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMUser(filePreviewActivity, loggedInUser);
        BaseActivity_MembersInjector.injectMAlertBar(filePreviewActivity, this.dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(filePreviewActivity, this.navigatorProvider.get());
        ClearNotificationInteractor clearNotificationInteractor = this.userComponent.clearNotificationInteractor();
        Preconditions.checkNotNull(clearNotificationInteractor, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(filePreviewActivity, clearNotificationInteractor);
        ActionTracker actionTracker = this.userComponent.actionTracker();
        Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMActionTracker(filePreviewActivity, actionTracker);
        BaseActivity_MembersInjector.injectMBiTrackerV3(filePreviewActivity, this.trackingServiceProvider.get());
        LoginStore loginStore = this.userComponent.loginStore();
        Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
        BaseActivity_MembersInjector.injectMLoginStore(filePreviewActivity, loginStore);
        // The action and activity counters come from the user component, so they outlive this
        // activity component.
        ActionRequiredCounter actionRequiredCounter = this.userComponent.actionRequiredCounter();
        Preconditions.checkNotNull(actionRequiredCounter, "Cannot return null from a non-@Nullable component method");
        BaseActionActivity_MembersInjector.injectMActionCounter(filePreviewActivity, actionRequiredCounter);
        ActivityCounter activityCounter = this.userComponent.activityCounter();
        Preconditions.checkNotNull(activityCounter, "Cannot return null from a non-@Nullable component method");
        BaseActionActivity_MembersInjector.injectMActivityCounter(filePreviewActivity, activityCounter);
        // dialogHelperProvider is cached, so this sets the same AlertBar that the base injector
        // set a few steps earlier.
        BaseActionActivity_MembersInjector.injectMAlertBar(filePreviewActivity, this.dialogHelperProvider.get());
        // Both helpers are built fresh on every call, each around the LoginStore the user
        // component returns at that moment.
        BaseActionActivity_MembersInjector.injectMInfoView(filePreviewActivity, createLoginHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(filePreviewActivity, provideTrackLogHelper());
        return filePreviewActivity;
    }

    /**
     * Each call builds a new FilePreviewPresenter with its own FileDownloadInteractor. The utils,
     * action bar, activity and overlay are the cached per-component instances.
     */
    @CanIgnoreReturnValue
    public final FilePreviewView injectFilePreview(FilePreviewView filePreviewView) {
        FilePreviewViewInjector.injectUtils(filePreviewView, this.helperProvider.get());
        FilePreviewViewInjector.injectPresenter(filePreviewView, createFilePreviewHelper());
        FilePreviewViewInjector.injectActionBar(filePreviewView, this.actionBarProvider.get());
        FilePreviewViewInjector.injectActivity(filePreviewView, this.activityProvider.get());
        FilePreviewViewInjector.injectUiHelper(filePreviewView, this.uiHelperProvider.get());
        return filePreviewView;
    }

    /**
     * Forwards to the user component's dataEventBus without caching. It exists so the AlertBar
     * factory can take the bus as a Provider.
     */
    public static class DataEventBusProvider implements Provider<EventBusWrapper> {
        public final UserComponent component;

        public DataEventBusProvider(UserComponent userComponent) {
            this.component = userComponent;
        }

        @Override
        public EventBusWrapper get() {
            EventBusWrapper dataEventBus = this.component.dataEventBus();
            Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
            return dataEventBus;
        }
    }

    /**
     * Forwards each get to the user component's loginStore and throws NullPointerException on
     * null. The permissions factory receives it as a Provider.
     */
    public static class LoginStoreProvider implements Provider<LoginStore> {
        public final UserComponent component;

        public LoginStoreProvider(UserComponent userComponent) {
            this.component = userComponent;
        }

        @Override
        public LoginStore get() {
            LoginStore loginStore = this.component.loginStore();
            Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
            return loginStore;
        }
    }

    /**
     * The same forwarding pattern for the permission-request store, also handed to the permissions
     * factory.
     */
    public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
        public final UserComponent component;

        public PermissionStoreProvider(UserComponent userComponent) {
            this.component = userComponent;
        }

        @Override
        public PermissionRequestStore get() {
            PermissionRequestStore permissionStore = this.component.permissionStore();
            Preconditions.checkNotNull(permissionStore, "Cannot return null from a non-@Nullable component method");
            return permissionStore;
        }
    }

    /**
     * Stores the user component for the inject and create methods, then wires the providers.
     * Builder normally calls it after rejecting null arguments.
     */
    public ActivityComponentImpl(ActivityModule activityModule, UserComponent userComponent) {
        this.userComponent = userComponent;
        initialize(activityModule, userComponent);
    }

    /**
     * Builds a new ActionBarPresenter on each call around the user component's UI event bus, so
     * every action bar view gets its own presenter.
     */
    public final ActionBarPresenter provideActionBarHelper() {
        UiEventBusHelper uiEventBus = this.userComponent.uiEventBus();
        Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
        return new ActionBarPresenter(uiEventBus);
    }

    /**
     * Mixes shared pieces (the lifecycle observer and navigator, both cached) with a presenter
     * created just for this view. The feature toggle manager is fetched fresh from the user
     * component.
     */
    @CanIgnoreReturnValue
    public final ActionBarView injectActionBar(ActionBarView actionBarView) {
        UiEventBusHelper uiEventBus = this.userComponent.uiEventBus();
        Preconditions.checkNotNull(uiEventBus, "Cannot return null from a non-@Nullable component method");
        ActionBarMembersInjector.injectUiEventBusHelper(actionBarView, uiEventBus);
        ActionBarMembersInjector.injectLifecycleObserver(actionBarView, this.helperProvider.get());
        ActionBarMembersInjector.injectPresenter(actionBarView, provideActionBarHelper());
        ActionBarMembersInjector.injectNavigator(actionBarView, this.navigatorProvider.get());
        FeatureToggleManager featureToggleManager = this.userComponent.featureToggleManager();
        Preconditions.checkNotNull(featureToggleManager, "Cannot return null from a non-@Nullable component method");
        ActionBarMembersInjector.injectFeatureToggleManager(actionBarView, featureToggleManager);
        return actionBarView;
    }

    /**
     * Builds a new interactor on each call from the user component's data event bus and
     * OkHttpClient. If either accessor returns null, this throws NullPointerException before
     * anything is built.
     */
    public final FileDownloadInteractor createFileDownloadInteractor() {
        EventBusWrapper dataEventBus = this.userComponent.dataEventBus();
        Preconditions.checkNotNull(dataEventBus, "Cannot return null from a non-@Nullable component method");
        OkHttpClient okHttpClient = this.userComponent.okHttpClient();
        Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable component method");
        return new FileDownloadInteractor(dataEventBus, okHttpClient);
    }

    /**
     * Returns the same cached Navigator that the inject methods hand out.
     */
    @Override
    public Navigator navigator() {
        return this.navigatorProvider.get();
    }

    /**
     * Builds a new helper on every call. FilePreviewActivity gets it as its track-log overlay.
     */
    public final TrackLogLayoutHelper provideTrackLogHelper() {
        LoginStore loginStore = this.userComponent.loginStore();
        Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
        return new TrackLogLayoutHelper(loginStore);
    }

    /**
     * Despite the name, this builds a PageContainerHelper, and injectFilePreviewActivity sets it
     * as the info view.
     */
    public final PageContainerHelper createLoginHelper() {
        LoginStore loginStore = this.userComponent.loginStore();
        Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
        return new PageContainerHelper(loginStore);
    }

    /**
     * Returns the cached PermissionManager built in initialize from the login and
     * permission-request store providers.
     */
    @Override
    public PermissionManager permissionProvider() {
        return this.permissionProviderProvider.get();
    }

    /**
     * Returns the cached ShakeHandler from the module, the same instance for the life of this
     * component.
     */
    @Override
    public ShakeHandler shakeHandler() {
        return this.shakeHandlerProvider.get();
    }

    /**
     * Each presenter gets its own download interactor, so presenters never share download state
     * through it.
     */
    public final FilePreviewPresenter createFilePreviewHelper() {
        return new FilePreviewPresenter(createFileDownloadInteractor());
    }

    /**
     * Each inject overload calls its inject* counterpart and drops the returned instance, since
     * the target is changed in place.
     */
    @Override
    public void inject(ActionBarView view) {
        injectActionBar(view);
    }

    @Override
    public void inject(ActivityItemView view) {
        injectHomeActivity(view);
    }

    @Override
    public void inject(FilePreviewView view) {
        injectFilePreview(view);
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        injectFilePreviewActivity(activity);
    }

    @Override
    public void inject(BetterBaseActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(AvatarView view) {
        injectAvatarView(view);
    }

    @Override
    public void inject(MaterialTabView view) {
        // Nothing to inject.
    }

    /**
     * Each setter rejects null at once with NullPointerException and replaces any earlier value.
     * build throws IllegalStateException if either setter was never called.
     */
    public static final class Builder {
        public ActivityModule module;
        public UserComponent component;

        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.module, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.component, UserComponent.class);
            return new ActivityComponentImpl(this.module, this.component);
        }

        public Builder setComponent(UserComponent userComponent) {
            Preconditions.checkNotNull(userComponent);
            this.component = userComponent;
            return this;
        }

        public Builder setModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.module = activityModule;
            return this;
        }

        public Builder() {
        }
    }

    /**
     * Returns a new empty Builder. setModule and setComponent must both be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }
}
