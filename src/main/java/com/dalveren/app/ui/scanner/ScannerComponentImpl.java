/*
 * Builds the scanner screen's dependency graph from an ActivityModule and a parent UserComponent.
 * It injects fields into the scanner activity, its ScannerView, and a set of shared widgets and
 * screens. The constructor stores the user component and runs initProviders. That method wraps
 * every activity-module factory in DoubleCheck, so each of those objects is created once per
 * component, while user-component objects are fetched from the parent on every request. Each
 * inject method fills its target through static injectors, mixing those providers with helpers
 * that the create methods build anew on every call. ScannerActivity gets an instance through
 * newBuilder and calls injectActivity; ScannerView later calls injectScannerView.
 */
package com.dalveren.app.ui.scanner;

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
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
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
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.shake.ShakeHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ScannerComponentImpl implements ScannerComponent {
    /**
     * Holds the AlertBar made by DialogsFactory. DoubleCheck hands the same instance to every
     * injection through this component.
     */
    public Provider<AlertBar> avatarHelperProvider;
    public Provider<Activity> activityProvider;
    public Provider<ActionBar> actionBarProvider;
    public Provider<EventBusWrapper> dataEventBusProvider;
    /**
     * Holds the LoadingOverlay from ViewHelperFactory. It is injected as the base activities'
     * progress helper, as ScannerView's dialogHelper and as FilePreviewView's UI helper.
     */
    public Provider<LoadingOverlay> dialogHelperProvider;
    public Provider<LoginStore> loginStoreProvider;
    public Provider<Navigator> navigatorProvider;
    /**
     * A single PermissionManager, built from the activity module plus the user component's login
     * and permission stores. It is also returned by permissionProvider().
     */
    public Provider<PermissionManager> permissionProviderField;
    public Provider<PermissionRequestStore> permissionStoreProvider;
    public Provider<SettingConfigStore> settingConfigStoreProvider;
    public Provider<ShakeHandler> shakeHandlerProvider;
    /**
     * Holds the PageTracker from TrackingServiceFactory, which the activity injections pass to
     * injectMBiTrackerV3.
     */
    public Provider<PageTracker> trackingProvider;
    /**
     * Holds the ViewLifecycleObserver from UtilFactory, injected into ActionBarView and
     * FilePreviewView.
     */
    public Provider<ViewLifecycleObserver> utilProvider;
    /**
     * The parent component. The create and inject methods read it directly on each call instead of
     * going through a cached provider.
     */
    public final UserComponent userComponent;

    /**
     * Collects the two required inputs. Each setter rejects null at once, a second call overwrites
     * the earlier value, and build fails if either value was never set.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public UserComponent userComponent;

        public Builder() {
        }

        public ScannerComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class. A
            // forgotten setter therefore fails here rather than as a NullPointerException later,
            // during injection.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
            return new ScannerComponentImpl(this.activityModule, this.userComponent);
        }

        public Builder activityModule(ActivityModule module) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        public Builder userComponent(UserComponent component) {
            this.userComponent = (UserComponent) Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Adapts UserComponent.dataEventBus to a Provider. It caches nothing: each get asks the user
     * component again, and throws NullPointerException with the given message if that call returns
     * null.
     */
    public static class DataEventBusProvider implements Provider<EventBusWrapper> {
        public final UserComponent userComponent;

        public DataEventBusProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public EventBusWrapper get() {
            return (EventBusWrapper) Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same non-caching adapter, used for the user component's login store.
     */
    public static class LoginStoreProvider implements Provider<LoginStore> {
        public final UserComponent userComponent;

        public LoginStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public LoginStore get() {
            return (LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same non-caching adapter, used for the user component's permission request store.
     */
    public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
        public final UserComponent userComponent;

        public PermissionStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PermissionRequestStore get() {
            return (PermissionRequestStore) Preconditions.checkNotNull(this.userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same non-caching adapter, used for the user component's setting config store.
     */
    public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
        public final UserComponent userComponent;

        public SettingConfigStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public SettingConfigStore get() {
            return (SettingConfigStore) Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Order matters wherever one provider feeds another. The login and permission store adapters
     * must exist before PermissionsFactory receives them, dataEventBusProvider before
     * DialogsFactory, and settingConfigStoreProvider before TrackingServiceFactory. Moving any of
     * those assignments later would pass a null field into the factory. DoubleCheck defers
     * creation until the first get, so nothing is built here. For example, navigatorProvider.get()
     * called from both injectScannerViewImpl and injectScannerActivity returns one and the same
     * Navigator.
     */
    public final void initProviders(ActivityModule activityModule, UserComponent userComponent) {
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
        this.utilProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
        this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
        this.loginStoreProvider = new LoginStoreProvider(userComponent);
        this.permissionStoreProvider = new PermissionStoreProvider(userComponent);
        this.permissionProviderField = DoubleCheck.provider(PermissionsFactory.create(activityModule, this.loginStoreProvider, this.permissionStoreProvider));
        this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
        this.dialogHelperProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
        this.dataEventBusProvider = new DataEventBusProvider(userComponent);
        this.avatarHelperProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
        this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponent);
        this.trackingProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, this.settingConfigStoreProvider));
    }

    /**
     * The create methods build a new object on every call, with no caching. This presenter
     * receives the user component's UI event bus.
     */
    public final ActionBarView.ActionBarPresenter createActionBarBuilder() {
        return new ActionBarView.ActionBarPresenter((UiEventBusHelper) Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the data event bus and the OkHttpClient from the user component. A null from either
     * throws before the interactor is constructed.
     */
    public final FileDownloadInteractor createFileDownloadInteractor() {
        return new FileDownloadInteractor((EventBusWrapper) Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), (OkHttpClient) Preconditions.checkNotNull(this.userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call also creates its own FileDownloadInteractor, so no two presenters share one.
     */
    public final FilePreviewPresenter createFilePreviewHelper() {
        return new FilePreviewPresenter(createFileDownloadInteractor());
    }

    /**
     * This method and createTrackLogHelper both wrap the user component's login store. Each
     * activity injection receives its own new pair.
     */
    public final PageContainerHelper createCommonHelper() {
        return new PageContainerHelper((LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    }

    public final TrackLogLayoutHelper createTrackLogHelper() {
        return new TrackLogLayoutHelper((LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
        ActivityItemViewInjector.injectRouter(instance, this.navigatorProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    public final ScannerView injectScannerViewImpl(ScannerView instance) {
        ScannerViewMembersInjector.setNavigator(instance, this.navigatorProvider.get());
        ScannerViewMembersInjector.setDialogHelper(instance, this.dialogHelperProvider.get());
        ScannerViewMembersInjector.setActivity(instance, this.activityProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    public final ScannerActivity injectScannerActivity(ScannerActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, (EventBusWrapper) Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, (UiEventBusHelper) Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, (LifecycleDispatcher) Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, this.dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, (Tracker) Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, (UserInfo) Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.avatarHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, (ClearNotificationInteractor) Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, (ActionTracker) Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, (LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, (ActionRequiredCounter) Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, (ActivityCounter) Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.avatarHelperProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, createCommonHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
        return instance;
    }

    @CanIgnoreReturnValue
    public final ActionBarView injectActionBarView(ActionBarView instance) {
        ActionBarMembersInjector.injectUiEventBusHelper(instance, (UiEventBusHelper) Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        ActionBarMembersInjector.injectLifecycleObserver(instance, this.utilProvider.get());
        ActionBarMembersInjector.injectPresenter(instance, createActionBarBuilder());
        ActionBarMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        ActionBarMembersInjector.injectFeatureToggleManager(instance, (FeatureToggleManager) Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    public final AvatarView injectAvatarView(AvatarView instance) {
        AvatarInjector.injectProfileRouter(instance, this.navigatorProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, (EventBusWrapper) Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, (UiEventBusHelper) Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, (LifecycleDispatcher) Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, this.dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, (Tracker) Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, (UserInfo) Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.avatarHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, (ClearNotificationInteractor) Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, (ActionTracker) Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, (LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, (ActionRequiredCounter) Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, (ActivityCounter) Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.avatarHelperProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, createCommonHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
        return instance;
    }

    @CanIgnoreReturnValue
    public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
        FilePreviewViewInjector.injectUtils(instance, this.utilProvider.get());
        FilePreviewViewInjector.injectPresenter(instance, createFilePreviewHelper());
        FilePreviewViewInjector.injectActionBar(instance, this.actionBarProvider.get());
        FilePreviewViewInjector.injectActivity(instance, this.activityProvider.get());
        FilePreviewViewInjector.injectUiHelper(instance, this.dialogHelperProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, (EventBusWrapper) Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, (UiEventBusHelper) Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, (LifecycleDispatcher) Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, this.dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, (Tracker) Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, (UserInfo) Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.avatarHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, (ClearNotificationInteractor) Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, (ActionTracker) Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, (LoginStore) Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder.build checks both arguments for null before calling this; the constructor itself
     * does not check them.
     */
    public ScannerComponentImpl(ActivityModule activityModule, UserComponent userComponent) {
        this.userComponent = userComponent;
        initProviders(activityModule, userComponent);
    }

    /**
     * Each inject overload only delegates to its matching inject method and discards the returned
     * instance.
     */
    @Override
    public void inject(ActivityItemView activityItemView) {
        injectHomeActivity(activityItemView);
    }

    @Override
    public void inject(ActionBarView view) {
        injectActionBarView(view);
    }

    @Override
    public void inject(AvatarView avatarView) {
        injectAvatarView(avatarView);
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        injectFilePreviewActivity(activity);
    }

    @Override
    public void inject(FilePreviewView view) {
        injectFilePreviewFragment(view);
    }

    @Override
    public void inject(BetterBaseActivity javaBaseActivity) {
        injectBetterBaseActivity(javaBaseActivity);
    }

    @Override
    public void inject(MaterialTabView mtv) {
    }

    @Override
    public void injectActivity(ScannerActivity scannerActivity) {
        injectScannerActivity(scannerActivity);
    }

    @Override
    public void injectScannerView(ScannerView scannerView) {
        injectScannerViewImpl(scannerView);
    }

    @Override
    public Navigator navigator() {
        return this.navigatorProvider.get();
    }

    @Override
    public PermissionManager permissionProvider() {
        // The first call also reads the login and permission stores from the user component,
        // through the non-caching adapters.
        return this.permissionProviderField.get();
    }

    @Override
    public ShakeHandler shakeHandler() {
        return this.shakeHandlerProvider.get();
    }
}
