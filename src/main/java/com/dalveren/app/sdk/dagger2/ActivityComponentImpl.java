/*
 * Builds activity-scoped dependencies and injects them into activities, views and React-module
 * helpers, pulling app-wide values from a parent ReactComponent. The constructor runs initialize,
 * which wires two kinds of providers. Module-backed ones are wrapped in DoubleCheck.provider, so
 * each yields one instance per component. Thin adapters re-read the ReactComponent on every get().
 * The provide* methods build a fresh object on each call, while the inject* methods push values
 * into a target's members and return that same target; the SdkHost overrides forward to them.
 * Instances come from builder(), which requires both the ActivityModule and the ReactComponent
 * before build().
 */
package com.dalveren.app.sdk.dagger2;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractorFactory;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.domain.interactor.SaveWebImageToGalleryInteractorFactory;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.BottomSheetClientInjector;
import com.dalveren.app.helper.BottomSheetClientPresenter;
import com.dalveren.app.react.dagger2.ReactComponent;
import com.dalveren.app.react.modules.ui.actionsheet.ActionSheetHelper;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerHelper;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.datepicker.DatePickerHelper;
import com.dalveren.app.react.modules.ui.email.EmailHelper;
import com.dalveren.app.react.modules.ui.email.EmailHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.location.LocationModuleHelper;
import com.dalveren.app.react.modules.ui.location.LocationModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.navigator.NavigateHelper;
import com.dalveren.app.react.modules.ui.navigator.NavigateHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.progress.ProgressHelper;
import com.dalveren.app.react.modules.ui.progress.ProgressHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.share.ShareModuleHelper;
import com.dalveren.app.react.modules.ui.share.ShareModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.tab.TabModuleHelper;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModuleHelper;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper_MembersInjector;
import com.dalveren.app.sdk.ActivityHost;
import com.dalveren.app.sdk.ActivityHost_MembersInjector;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.ActivityTracker;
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
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.react.ReactTabViewMembersInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.ComponentProviderFactory;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.util.redirect.RedirectFactory;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ActivityComponentImpl implements SdkHost  {
    /**
     * Parent graph that app-wide values are read from on each inject or provide call; nothing
     * taken from it is cached in this class except through the DoubleCheck providers built in
     * initialize.
     */
    public final ReactComponent component;

    /**
     * The Provider fields are public and non-final and are assigned only in initialize. Factories
     * there capture the provider objects they are handed, so replacing a field later changes what
     * the inject methods read but not what already-built providers use.
     */
    public Provider<Activity> activityProvider;

    public Provider<Navigator> navigatorProvider;

    /**
     * Cached per component and shared: the same observer goes to ActionBarView and
     * BottomSheetClient as their lifecycle observer and to FilePreviewView as its utils.
     */
    public Provider<ViewLifecycleObserver> toaster;

    public Provider<ActionBar> actionBarProvider;

    /**
     * One LoadingOverlay per component, handed to activities, FilePreviewView, ReactTabView and
     * ProgressHelper alike.
     */
    public Provider<LoadingOverlay> progressProvider;

    /**
     * Built by DialogsFactory with the data event bus adapter; the one cached AlertBar is injected
     * twice into FilePreviewActivity, once by each base injector.
     */
    public Provider<AlertBar> dialogHelperProvider;

    public Provider<ShakeHandler> shakeHandlerProvider;

    /**
     * Not cached: each get() calls component.dataEventBus() again.
     */
    public Provider<EventBusWrapper> dataEventBusProvider;

    public Provider<PageTracker> trackingV3Provider;

    /**
     * Cached, so LocationModuleHelper, ActivityHost and permissionProvider() all receive the same
     * PermissionManager.
     */
    public Provider<PermissionManager> permissionHandler;

    public Provider<com.dalveren.navigator.Navigator> appNavigatorProvider;

    /**
     * Stored exactly as RedirectFactory.create returns it, without a DoubleCheck.provider wrapper;
     * any reuse across gets rests on that provider itself.
     */
    public Provider<AppRedirector> redirectorProvider;

    /**
     * Adapter providers over the ReactComponent; see the nested provider classes for their null
     * handling.
     */
    public Provider<SettingConfigStore> settingConfigStoreProvider;
    public Provider<UserInfo> loggedInUserProvider;
    public Provider<LoginStore> loginStoreProvider;
    public Provider<PermissionRequestStore> permissionStoreProvider;

    public Provider<ActionTracker> actionTrackerProvider;

    public Provider<ActivityTracker> activityTrackerProvider;

    /**
     * Built by ComponentProviderFactory from six other providers and reached only through
     * NavigateHelper's lazy wrapper.
     */
    public Provider<DeepLinkHelper> redirectHelperProvider;

    /**
     * The ReactComponent is stored before initialize runs so the provide and inject methods, which
     * read this.component, find it set; initialize itself uses its argument. Being public, the
     * constructor can be called without the builder's null checks.
     */
    public ActivityComponentImpl(ActivityModule activityModule, ReactComponent reactComponent) {

        this.component = reactComponent;
        initialize(activityModule, reactComponent);
    }

    /**
     * Each call returns a new builder with both inputs unset.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Order matters here: every provider passed into a factory must be assigned first, or the
     * factory receives a null provider. So the login and permission stores precede
     * permissionHandler, the data event bus precedes the dialogs, the setting config store
     * precedes tracking, and both navigators precede the redirect providers. Calling this again
     * replaces every provider and drops the cached singletons.
     */
    public final void initialize(final ActivityModule activityModule, final ReactComponent reactComponent) {
        // Assigned first because the redirect and deep-link factories below take it and most
        // inject methods read it.
        this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));

        this.toaster = DoubleCheck.provider(UtilFactory.create(activityModule));

        this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));

        // Both adapters exist here only to be passed into PermissionsFactory on the next
        // statement.
        this.loginStoreProvider = new LoginStoreProvider(reactComponent);
        this.permissionStoreProvider = new PermissionStoreProvider(reactComponent);

        // The DoubleCheck wrapper creates the PermissionManager on the first get() and returns
        // that same object afterwards.
        this.permissionHandler = DoubleCheck.provider(
                PermissionsFactory.create(activityModule,
                        loginStoreProvider,
                        permissionStoreProvider)
        );

        this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));

        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));

        this.progressProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));

        // Must precede DialogsFactory, which takes this provider as its second argument.
        this.dataEventBusProvider = new DataEventBusProvider(reactComponent);

        this.dialogHelperProvider = DoubleCheck.provider(DialogsFactory.create(activityModule,
                dataEventBusProvider));

        // Shared input for TrackingServiceFactory here and ComponentProviderFactory further down.
        this.settingConfigStoreProvider = new SettingConfigStoreProvider(reactComponent);
        this.trackingV3Provider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule,
                settingConfigStoreProvider));

        // This is the com.dalveren.navigator.Navigator from the React side, distinct from the
        // activity-scoped com.dalveren.app.util.Navigator held in navigatorProvider. Both are passed
        // to the redirect factories.
        this.appNavigatorProvider = new NavigatorProvider(reactComponent);

        // Receives both the activity-scoped navigator and the React-side one described above.
        this.redirectorProvider = RedirectFactory.create(navigatorProvider,
                appNavigatorProvider);

        // This adapter and the action tracker one are created only to feed
        // ComponentProviderFactory.
        this.loggedInUserProvider = new LoggedInUserProvider(reactComponent);

        this.actionTrackerProvider = new ActionTrackerProvider(reactComponent);

        // Six inputs: user, activity navigator, setting config store, React navigator, action
        // tracker and login store.
        this.redirectHelperProvider = ComponentProviderFactory.create(loggedInUserProvider,
                navigatorProvider,
                settingConfigStoreProvider,
                appNavigatorProvider,
                actionTrackerProvider,
                loginStoreProvider);

        // Consumed only by injectSdk, which wraps it in DoubleCheck.lazy.
        this.activityTrackerProvider = new ActivityTrackerProvider(reactComponent);

    }

    /**
     * Returns a new interactor on each call, built with the component's data event bus and a
     * SettingsStore constructed right here rather than taken from the component. Two calls
     * therefore get separate stores. A null event bus makes Preconditions.checkNotNull throw
     * NullPointerException carrying the quoted message before construction.
     */
    public final ProcessSharingImageInteractor provideDataHelper() {
        return ProcessSharingImageInteractorFactory.newInstance(
                Preconditions.checkNotNull(
                        component.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                new SettingsStore()
        );
    }

    /**
     * New presenter per call over the UI event bus; injectActionBar gives each ActionBarView its
     * own.
     */
    public final ActionBarView.ActionBarPresenter provideActionBarEventHelper() {
        return new ActionBarView.ActionBarPresenter(
                Preconditions.checkNotNull(
                        component.uiEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
    }

    /**
     * New interactor per call; EmailHelper and ImageManagerHelper each receive a separate one.
     */
    public final SaveImageInteractor provideSaveImageInteractor() {
        return SaveWebImageToGalleryInteractorFactory.newInstance(
                Preconditions.checkNotNull(
                        component.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
    }

    /**
     * Both component values are null-checked first: the data event bus, then the OkHttp client. A
     * null event bus throws before okHttpClient() is even called.
     */
    public final FileDownloadInteractor provideFileDownloadInteractor() {
        return new FileDownloadInteractor(
                Preconditions.checkNotNull(
                        component.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        component.okHttpClient(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
    }

    /**
     * New helper per call over the login store; becomes the track-log overlay of
     * FilePreviewActivity.
     */
    public final TrackLogLayoutHelper provideTrackLogHelper() {
        return new TrackLogLayoutHelper(
                Preconditions.checkNotNull(
                        component.loginStore(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a fresh ProcessSharingImageInteractor through provideDataHelper, so each
     * BottomSheetClient presenter has its own interactor and its own SettingsStore.
     */
    public final BottomSheetClientPresenter provideHelper() {
        return new BottomSheetClientPresenter(
                Preconditions.checkNotNull(
                        component.uiEventBus(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                provideDataHelper()
        );
    }

    /**
     * Wraps a new FileDownloadInteractor, so every preview view gets its own presenter and
     * downloader.
     */
    public final FilePreviewPresenter provideFilePreviewHelper() {
        return new FilePreviewPresenter(
                provideFileDownloadInteractor()
        );
    }

    /**
     * Only the presenter is new per call; utils, action bar, activity and overlay are the
     * component's cached instances.
     */
    @CanIgnoreReturnValue
    public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
        FilePreviewViewInjector.injectUtils(instance, toaster.get());
        FilePreviewViewInjector.injectPresenter(instance, provideFilePreviewHelper());
        FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
        FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
        FilePreviewViewInjector.injectUiHelper(instance, progressProvider.get());
        return instance;
    }

    /**
     * New PageContainerHelper per call over the login store; used as FilePreviewActivity's info
     * view.
     */
    public final PageContainerHelper provideLoginHelper() {
        return new PageContainerHelper(
                Preconditions.checkNotNull(
                        component.loginStore(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills the same BaseActivity members as injectBetterBaseActivity, in the same order, then the
     * BaseActionActivity ones. If a component getter returns null, NullPointerException stops
     * injection midway and leaves earlier members already set.
     */
    @CanIgnoreReturnValue
    public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(component.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(component.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(component.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(component.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(component.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(component.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(component.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingV3Provider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(component.loginStore(), "Cannot return null from a non-@Nullable component method"));
        // Members declared by BaseActionActivity; these come after the BaseActivity set.
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(component.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(component.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, provideLoginHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, provideTrackLogHelper());
        return instance;
    }

    /**
     * The UI event bus is null-checked before any member is set. The presenter is new per view,
     * while the lifecycle observer and navigator are cached per component.
     */
    @CanIgnoreReturnValue
    public final ActionBarView injectActionBar(ActionBarView instance) {
        ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(component.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        ActionBarMembersInjector.injectLifecycleObserver(instance, toaster.get());
        ActionBarMembersInjector.injectPresenter(instance, provideActionBarEventHelper());
        ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
        ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(component.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each dependency is handed over as a DoubleCheck.lazy wrapper, so the helper resolves it on
     * first use and reuses that value. The redirector and deep-link helper are therefore not built
     * until the helper needs them.
     */
    @CanIgnoreReturnValue
    public final NavigateHelper injectNavigateHelper(NavigateHelper instance) {
        NavigateHelper_MembersInjector.injectMAppRedirector(instance, DoubleCheck.lazy(redirectorProvider));
        NavigateHelper_MembersInjector.injectMRedirectHelper(instance, DoubleCheck.lazy(redirectHelperProvider));
        NavigateHelper_MembersInjector.injectMNavigator(instance, DoubleCheck.lazy(navigatorProvider));
        return instance;
    }

    /**
     * Receives its own SaveImageInteractor from provideSaveImageInteractor.
     */
    @CanIgnoreReturnValue
    public final EmailHelper injectEmailHelper(EmailHelper instance) {
        EmailHelper_MembersInjector.injectMSaveImageInteractor(instance, provideSaveImageInteractor());
        return instance;
    }

    /**
     * The SdkHost inject overloads forward to the matching inject* method. Java picks the overload
     * from the argument's declared type at the call site, so the static type passed in decides
     * which members get set.
     */
    @Override
    public void inject(AvatarView avatarView) {
        injectAvatarView(avatarView);
    }

    @Override
    public void inject(ActionBarView actionBarView) {
        injectActionBar(actionBarView);
    }

    @Override
    public void inject(ActivityItemView activityItemView) {
        // ActivityItemView receives only the cached navigator as its router.
        injectHomeActivity(activityItemView);
    }

    @Override
    public void inject(FilePreviewView filePreviewView) {
        injectFilePreviewFragment(filePreviewView);
    }

    @Override
    public void inject(FilePreviewActivity filePreviewActivity) {
        injectFilePreviewActivity(filePreviewActivity);
    }

    @Override
    public void inject(BetterBaseActivity betterBaseActivity) {
        injectBetterBaseActivity(betterBaseActivity);
    }

    @Override
    public void inject(ReactTabView reactTabView) {
        injectReactTabView(reactTabView);
    }

    @Override
    public void inject(BottomSheetClient bottomSheetClient) {
        injectBottomSheetClient(bottomSheetClient);
    }

    /**
     * Four of the five values come straight from the ReactComponent, each null-checked. Only the
     * loading overlay comes from this component's cache.
     */
    @CanIgnoreReturnValue
    public final ReactTabView injectReactTabView(ReactTabView instance) {
        ReactTabViewMembersInjector.injectReactApplication(instance, Preconditions.checkNotNull(component.reactApplication(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectReactService(instance, Preconditions.checkNotNull(component.reactConfig(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectUiHelper(instance, progressProvider.get());
        ReactTabViewMembersInjector.injectStore(instance, Preconditions.checkNotNull(component.loginStore(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectFirebaseTracker(instance, Preconditions.checkNotNull(component.bundleLoadTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets just the router to the per-component Navigator.
     */
    @CanIgnoreReturnValue
    public final ActivityItemView injectHomeActivity(ActivityItemView instance) {
        ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
        return instance;
    }

    /**
     * Sets the profile router to the same cached Navigator that the other views receive.
     */
    @CanIgnoreReturnValue
    public final AvatarView injectAvatarView(AvatarView avatarView) {
        AvatarInjector.injectProfileRouter(avatarView, navigatorProvider.get());
        return avatarView;
    }

    /**
     * Only the BaseActivity member set; unlike injectFilePreviewActivity it sets none of the
     * BaseActionActivity members.
     */
    @CanIgnoreReturnValue
    public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(component.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(component.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(component.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(component.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(component.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(component.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(component.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, trackingV3Provider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(component.loginStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter is built before anything is injected. provideHelper reads both event buses, so
     * a null from either throws before any member of the client is set.
     */
    @CanIgnoreReturnValue
    public final BottomSheetClient injectBottomSheetClient(BottomSheetClient instance) {
        BottomSheetClientInjector.injectPresenter(instance, provideHelper());
        BottomSheetClientInjector.injectLifecycleObserver(instance, toaster.get());
        BottomSheetClientInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(component.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectTracker(instance, Preconditions.checkNotNull(component.tracker(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectUserInfo(instance, Preconditions.checkNotNull(component.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Single member, read from the component's contact friend manager.
     */
    @CanIgnoreReturnValue
    public final ContactManagerHelper injectContactManagerHelper(ContactManagerHelper instance) {
        ContactManagerHelper_MembersInjector.injectManager(instance, Preconditions.checkNotNull(component.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ContactPickerHelper contactPickerHelper) {

    }

    @Override
    public void inject(ActionSheetHelper actionSheetHelper) {

    }

    @Override
    public void inject(DatePickerHelper datePickerHelper) {

    }

    @Override
    public void inject(TabModuleHelper tabSubscriber) {

    }

    @Override
    public void inject(MaterialTabView materialTabView) {

    }

    /**
     * Forwards to injectNavigateHelper, which hands over lazy wrappers rather than instances.
     */
    @Override
    public void inject(NavigateHelper navigateHelper) {
        injectNavigateHelper(navigateHelper);
    }

    @Override
    public void inject(EmailHelper emailHelper) {
        injectEmailHelper(emailHelper);
    }

    /**
     * Forwards to injectProgressHelper.
     */
    @Override
    public void inject(ProgressHelper progressHelper) {
        injectProgressHelper(progressHelper);
    }

    /**
     * Gives the React progress helper the same LoadingOverlay used by the activity and its views.
     */
    @CanIgnoreReturnValue
    public final ProgressHelper injectProgressHelper(ProgressHelper instance) {
        ProgressHelper_MembersInjector.injectMProgress(instance, progressProvider.get());
        return instance;
    }

    @Override
    public void inject(ShareModuleHelper shareModuleHelper) {
        injectShareModuleHelper(shareModuleHelper);
    }

    /**
     * Share config store first, then the logged-in user, each read fresh from the ReactComponent.
     */
    @CanIgnoreReturnValue
    public final ShareModuleHelper injectShareModuleHelper(ShareModuleHelper instance) {
        ShareModuleHelper_MembersInjector.injectMShareConfig(instance, Preconditions.checkNotNull(component.shareConfigStore(), "Cannot return null from a non-@Nullable component method"));
        ShareModuleHelper_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(component.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(VideoPlayerModuleHelper videoPlayerModuleHelper) {
        injectVideoPlayerModuleHelper(videoPlayerModuleHelper);
    }

    /**
     * The navigator comes from this component's cache; the setting config store comes directly
     * from the ReactComponent.
     */
    @CanIgnoreReturnValue
    public final VideoPlayerModuleHelper injectVideoPlayerModuleHelper(VideoPlayerModuleHelper instance) {
        VideoPlayerModuleHelper_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
        VideoPlayerModuleHelper_MembersInjector.injectMConfig(instance, Preconditions.checkNotNull(component.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ImageManagerHelper imageModuleHelper) {
        injectImageManagerHelper(imageModuleHelper);
    }

    /**
     * Each helper gets its own SaveImageInteractor.
     */
    @CanIgnoreReturnValue
    public final ImageManagerHelper injectImageManagerHelper(ImageManagerHelper instance) {
        ImageManagerHelper_MembersInjector.injectMSaveImageInteractor(instance, provideSaveImageInteractor());
        return instance;
    }

    @Override
    public void inject(LocationModuleHelper locationModuleHelper) {
        injectLocationModuleHelper(locationModuleHelper);
    }

    /**
     * permissionHandler.get() creates the shared PermissionManager on first use and returns the
     * same one afterwards.
     */
    @CanIgnoreReturnValue
    public final LocationModuleHelper injectLocationModuleHelper(LocationModuleHelper instance) {
        LocationModuleHelper_MembersInjector.injectPermissionHandler(instance, permissionHandler.get());
        LocationModuleHelper_MembersInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(component.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ContactManagerHelper contactManagerHelper) {
        injectContactManagerHelper(contactManagerHelper);
    }


    /**
     * Returns the cached Navigator, the same object injected into views and activities.
     */
    @Override
    public Navigator navigator() {
        return navigatorProvider.get();
    }

    /**
     * The activity tracker is passed as a lazy wrapper and read from the component only when
     * ActivityHost first uses it. By contrast, the PermissionManager is resolved immediately, so
     * attaching the host creates it if nothing else has.
     */
    @CanIgnoreReturnValue
    public final ActivityHost injectSdk(ActivityHost instance) {
        ActivityHost_MembersInjector.injectActivityTrackers(instance, DoubleCheck.lazy(activityTrackerProvider));
        ActivityHost_MembersInjector.injectPermissionsManager(instance, permissionHandler.get());
        return instance;
    }

    /**
     * Forwards to injectSdk.
     */
    @Override
    public void attachSdk(ActivityHost instance) {
        injectSdk(instance);
    }

    /**
     * Same cached PermissionManager that injectSdk and injectLocationModuleHelper hand out.
     */
    @Override
    public PermissionManager permissionProvider() {
        return permissionHandler.get();
    }

    /**
     * Cached ShakeHandler, created on the first call.
     */
    @Override
    public ShakeHandler shakeHandler() {
        return shakeHandlerProvider.get();
    }

    /**
     * Both setters must be called before build(). Otherwise build throws IllegalStateException
     * naming the missing type, for example "com.dalveren.app.activity.ActivityModule must be set".
     */
    public static final class ActivityComponentBuilder {
        public ActivityModule activity;
        public ReactComponent reactComponent;

        public ActivityComponentBuilder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once on a null argument.
         * build's IllegalStateException is therefore reached only when a setter was never called.
         */
        public ActivityComponentBuilder activity(ActivityModule activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        public ActivityComponentBuilder reactComponent(ReactComponent reactComponent) {
            this.reactComponent = Preconditions.checkNotNull(reactComponent);
            return this;
        }

        /**
         * Each call yields a new component with its own DoubleCheck caches, so building twice from
         * one builder gives two separate sets of activity-scoped singletons.
         */
        public SdkHost build() {
            if (activity == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }

            if (reactComponent == null) {
                throw new IllegalStateException(ReactComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(
                    activity,
                    reactComponent);
        }
    }

    /**
     * Adapter that calls component.loginStore() on every get() without caching. A null result
     * throws NullPointerException with the quoted message; a null component fails the same way on
     * the first get().
     */
    public static class LoginStoreProvider implements Provider<LoginStore> {

        public final ReactComponent component;

        public LoginStoreProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public LoginStore get() {
            return Preconditions.checkNotNull(
                    component.loginStore(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Same re-reading adapter for the permission store; its only consumer is PermissionsFactory in
     * initialize.
     */
    public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {

        public final ReactComponent component;

        public PermissionStoreProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public PermissionRequestStore get() {
            return Preconditions.checkNotNull(
                    component.permissionStore(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Re-reading adapter for the React-side Navigator; passed to both RedirectFactory and
     * ComponentProviderFactory.
     */
    public static class NavigatorProvider implements Provider<com.dalveren.navigator.Navigator> {

        public final ReactComponent component;

        public NavigatorProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public com.dalveren.navigator.Navigator get() {
            return Preconditions.checkNotNull(
                    component.navigator(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Re-reading adapter used by the tracking and deep-link factories. The inject methods call
     * component.settingConfigStore() directly instead, with the same null check.
     */
    public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {

        public final ReactComponent component;

        public SettingConfigStoreProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public SettingConfigStore get() {
            return Preconditions.checkNotNull(
                    component.settingConfigStore(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Re-reading adapter whose only consumer is ComponentProviderFactory.
     */
    public static class LoggedInUserProvider implements Provider<UserInfo> {

        public final ReactComponent component;

        public LoggedInUserProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public UserInfo get() {
            return Preconditions.checkNotNull(
                    component.loggedInUser(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Re-reading adapter, likewise passed only to ComponentProviderFactory.
     */
    public static class ActionTrackerProvider implements Provider<ActionTracker> {

        public final ReactComponent component;

        public ActionTrackerProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public ActionTracker get() {
            return Preconditions.checkNotNull(
                    component.actionTracker(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Because injectSdk wraps this in DoubleCheck.lazy, component.activityTracker() runs only when
     * ActivityHost first reads its trackers.
     */
    public static class ActivityTrackerProvider implements Provider<ActivityTracker> {

        public final ReactComponent component;

        public ActivityTrackerProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public ActivityTracker get() {
            return Preconditions.checkNotNull(
                    component.activityTracker(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }

    /**
     * Re-reading adapter for the data event bus, consumed by DialogsFactory. The provide methods
     * call component.dataEventBus() directly.
     */
    public static class DataEventBusProvider implements Provider<EventBusWrapper> {

        public final ReactComponent component;

        public DataEventBusProvider(ReactComponent component) {
            this.component = component;
        }

        @Override
        public EventBusWrapper get() {
            return Preconditions.checkNotNull(
                    component.dataEventBus(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }
    }
}
