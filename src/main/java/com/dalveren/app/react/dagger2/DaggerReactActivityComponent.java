/*
 * Builds and hands out one activity's dependencies: a Builder takes an ActivityModule and a parent
 * ReactComponent, the private constructor stores the parent and runs initialize(), and the inject
 * methods then set fields on activities, views and helpers. Most objects built from the module are
 * wrapped in DoubleCheck, so each is created once per component and shared by every later
 * injection. Objects owned by the parent are fetched from ReactComponent at each use and
 * null-checked there. Small presenters, interactors and overlay helpers come from private get
 * methods that build a new object on every call, so no two injections share one.
 */
package com.dalveren.app.react.dagger2;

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
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractorFactory;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.domain.interactor.SaveWebImageToGalleryInteractorFactory;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.BottomSheetClientInjector;
import com.dalveren.app.helper.BottomSheetClientPresenter;
import com.dalveren.app.react.DecentralizedReactActivity;
import com.dalveren.app.react.DecentralizedReactActivity_MembersInjector;
import com.dalveren.app.react.base.BaseActionPluginActivity_MembersInjector;
import com.dalveren.app.react.base.BasePluginActivity_MembersInjector;
import com.dalveren.app.react.debug.ReactDebugActivity;
import com.dalveren.app.react.debug.ReactDebugActivity_MembersInjector;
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
import com.dalveren.app.tracking.ActionTracker;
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
import com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the nested Builder can create an instance, because the constructor is private; the
 * component returned by build() is fully wired, since initialize() has already assigned every
 * provider field that the inject methods read.
 */
public final class DaggerReactActivityComponent implements ReactActivityComponent {

    // region component methods
    @Override
    public Navigator navigator() {
        // provideNavigatorProvider is memoized by DoubleCheck in initialize(), so this accessor
        // and every inject method that reads it see the same Navigator for the life of this
        // component. This is the app.util Navigator, a separate type from the
        // com.dalveren.navigator.Navigator held by navigatorProvider.
        return provideNavigatorProvider.get();
    }

    @Override
    public ShakeHandler shakeHandler() {
        // The first call builds the ShakeHandler through ShakeHandlerFactory and every later call
        // returns that cached object. No inject method in this class reads
        // provideShakeHanderProvider, so this accessor is the only way the handler leaves the
        // component.
        return provideShakeHanderProvider.get();
    }

    /**
     * Builds a new interactor on every call, with its own new SettingsStore. Two BottomSheetClient
     * injections therefore get two unrelated interactors. If the parent returns a null data event
     * bus, checkNotNull throws NullPointerException with the given message before the factory is
     * reached.
     */
    private ProcessSharingImageInteractor getProcessSharingImageInteractor() {
        return ProcessSharingImageInteractorFactory.newInstance(
                Preconditions.checkNotNull(this.reactComponent.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                new SettingsStore());
    }

    /**
     * Chains into getProcessSharingImageInteractor(), so each presenter owns a private interactor;
     * nothing here caches either object.
     */
    private BottomSheetClientPresenter getBottomSheetClientPresenter() {
        return new BottomSheetClientPresenter(
                Preconditions.checkNotNull(this.reactComponent.uiEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                getProcessSharingImageInteractor());
    }

    /**
     * Needs both the data event bus and the OkHttp client from the parent. If either is null,
     * construction stops with NullPointerException and no interactor is made.
     */
    private FileDownloadInteractor getFileDownloadInteractor() {
        return new FileDownloadInteractor(
                Preconditions.checkNotNull(this.reactComponent.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(this.reactComponent.okHttpClient(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Not cached. Each FilePreviewView injection gets a new presenter wrapping a new
     * FileDownloadInteractor.
     */
    private FilePreviewPresenter getFilePreviewPresenter() {
        return new FilePreviewPresenter(getFileDownloadInteractor());
    }

    @Override
    public PermissionManager permissionProvider() {
        // Memoized in initialize(). The PermissionManager is built from the module together with
        // the login-store and permission-store providers, which read the parent each time the
        // factory calls get on them.
        return providePermissionProvider.get();
    }

    /**
     * Returns a new PageContainerHelper over the parent's LoginStore on each call.
     * injectDecentralizedReactActivity calls it twice, once for the base field and once for its
     * own mInfoView, so that activity ends up holding two distinct helper objects.
     */
    private PageContainerHelper getInfoOverlay() {
        return new PageContainerHelper(Preconditions.checkNotNull(this.reactComponent.loginStore(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as getInfoOverlay(): a new TrackLogLayoutHelper per call. For example,
     * DecentralizedReactActivity receives two of them, one through BaseActionPluginActivity and
     * one through its own injector.
     */
    private TrackLogLayoutHelper getTrackLogInfoOverlay() {
        return new TrackLogLayoutHelper(Preconditions.checkNotNull(this.reactComponent.loginStore(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new interactor on every call, built only from the parent's data event bus. EmailHelper and
     * ImageManagerHelper therefore never share one.
     */
    private SaveImageInteractor getSaveWebImageToGalleryInteractor() {
        return SaveWebImageToGalleryInteractorFactory
                .newInstance(Preconditions.checkNotNull(this.reactComponent.dataEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new presenter for each ActionBarView injection, bound to the parent's UI event bus.
     */
    private ActionBarView.ActionBarPresenter getSearchPresenter() {
        return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(this.reactComponent.uiEventBus(),
                "Cannot return null from a non-@Nullable component method"));
    }
    // endregion

    // region injection
    @Override
    public void inject(AvatarView avatarView) {
        // Each public inject method hands off to a private inject method and drops the instance it
        // returns. The target is filled in place, so the caller keeps using its own reference.
        this.injectAvatarView(avatarView);
    }

    @Override
    public void inject(BetterBaseActivity betterBaseActivity) {
        // BetterBaseActivity receives only the twelve base-activity fields and none of the
        // action-activity ones.
        this.injectBetterBaseActivity(betterBaseActivity);
    }

    @Override
    public void inject(ActionBarView actionBarView) {
        // ActionBarView is filled by injectSearchView, which sets five fields, one of them a newly
        // built presenter.
        this.injectSearchView(actionBarView);
    }

    @Override
    public void inject(BottomSheetClient bottomSheetClient) {
        // Sets the presenter, scope, settings, tracker and user info on the bottom sheet client;
        // see injectBottomSheetClient.
        this.injectBottomSheetClient(bottomSheetClient);
    }

    @Override
    public void inject(FilePreviewView filePreviewView) {
        // Fills the preview view with a new presenter plus the component's shared scope, action
        // bar, activity and loading overlay.
        this.injectFilePreviewView(filePreviewView);
    }

    @Override
    public void inject(FilePreviewActivity filePreviewActivity) {
        // The activity receives the base-activity fields followed by the action-activity fields;
        // see injectFilePreviewActivity.
        this.injectFilePreviewActivity(filePreviewActivity);
    }

    @Override
    public void inject(NavigateHelper navigateHelper) {
        // Fills three Lazy fields, so nothing behind them is created during this call.
        this.injectNavigateHelper(navigateHelper);
    }

    @Override
    public void inject(EmailHelper emailHelper) {
        // Gives the helper a newly built SaveImageInteractor.
        this.injectEmailHelper(emailHelper);
    }

    @Override
    public void inject(ProgressHelper progressHelper) {
        // Gives the helper the component's shared LoadingOverlay.
        this.injectProgressHelper(progressHelper);
    }

    @Override
    public void inject(ActionSheetHelper actionSheetHelper) {
    }

    @Override
    public void inject(DatePickerHelper datePickerHelper) {
    }

    @Override
    public void inject(ShareModuleHelper shareModuleHelper) {
        // Sets two values, both taken from the parent at injection time.
        this.injectShareModuleHelper(shareModuleHelper);
    }

    /**
     * Both values are read from the parent once, here. If the parent later returns different
     * objects, this helper keeps the ones it was given.
     */
    @CanIgnoreReturnValue
    private ShareModuleHelper injectShareModuleHelper(ShareModuleHelper instance) {
        ShareModuleHelper_MembersInjector.injectMShareConfig(instance, Preconditions.checkNotNull(
                this.reactComponent.shareConfigStore(), "Cannot return null from a non-@Nullable component method"));
        ShareModuleHelper_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(VideoPlayerModuleHelper videoPlayerModuleHelper) {
        // Sets the memoized Navigator and the parent's SettingConfigStore.
        this.injectVideoPlayerModuleHelper(videoPlayerModuleHelper);
    }

    /**
     * The navigator is the same cached instance that the activities injected by this component
     * receive, so navigation from the video helper and from its activity goes through one object.
     */
    @CanIgnoreReturnValue
    private VideoPlayerModuleHelper injectVideoPlayerModuleHelper(VideoPlayerModuleHelper instance) {
        VideoPlayerModuleHelper_MembersInjector.injectMNavigator(instance, provideNavigatorProvider.get());
        VideoPlayerModuleHelper_MembersInjector.injectMConfig(instance, Preconditions.checkNotNull(
                this.reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ImageManagerHelper imageManagerHelper) {
        // Sets only the save-image interactor.
        this.injectImageManagerHelper(imageManagerHelper);
    }

    /**
     * Each injection creates a separate interactor via getSaveWebImageToGalleryInteractor().
     */
    @CanIgnoreReturnValue
    private ImageManagerHelper injectImageManagerHelper(ImageManagerHelper instance) {
        ImageManagerHelper_MembersInjector.injectMSaveImageInteractor(instance, getSaveWebImageToGalleryInteractor());
        return instance;
    }

    @Override
    public void inject(LocationModuleHelper locationModuleHelper) {
        // Sets the permission handler and the settings store.
        this.injectLocationModuleHelper(locationModuleHelper);
    }

    /**
     * The permission handler is the memoized PermissionManager, the same object
     * DecentralizedReactActivity gets through permissionProvider().
     */
    @CanIgnoreReturnValue
    private LocationModuleHelper injectLocationModuleHelper(LocationModuleHelper instance) {
        LocationModuleHelper_MembersInjector.injectPermissionHandler(instance, providePermissionProvider.get());
        LocationModuleHelper_MembersInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(
                this.reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ContactManagerHelper contactManagerHelper) {
        // Sets the helper's manager field from the parent.
        this.injectContactManagerHelper(contactManagerHelper);
    }

    /**
     * The parent's contactFriendManager() is required to be non-null; a null stops injection with
     * NullPointerException.
     */
    @CanIgnoreReturnValue
    private ContactManagerHelper injectContactManagerHelper(ContactManagerHelper instance) {
        ContactManagerHelper_MembersInjector.injectManager(instance, Preconditions.checkNotNull(
                this.reactComponent.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ContactPickerHelper contactPickerHelper) {
    }

    @Override
    public void inject(MaterialTabView materialTabView) {
    }

    @Override
    public void inject(TabModuleHelper tabModuleHelper) {
    }

    /**
     * Sets five fields. The UI helper is the memoized LoadingOverlay, so a tab view and its host
     * activity injected by this component drive the same overlay. The other four come from the
     * parent and are null-checked one at a time, in this order.
     */
    @CanIgnoreReturnValue
    private ReactTabView injectReactTabView(ReactTabView instance) {
        ReactTabViewMembersInjector.injectReactApplication(instance, Preconditions.checkNotNull(
                this.reactComponent.reactApplication(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectReactService(instance, Preconditions.checkNotNull(
                this.reactComponent.reactConfig(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectUiHelper(instance, this.provideLoadingProgressProvider.get());
        ReactTabViewMembersInjector.injectStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        ReactTabViewMembersInjector.injectFirebaseTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.bundleLoadTracker(), "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    @Override
    public void inject(ReactTabView reactTabView) {
        // Fills the tab view's application, config, UI helper, store and tracker fields.
        this.injectReactTabView(reactTabView);
    }

    @Override
    public void inject(DecentralizedReactActivity decentralizedReactActivity) {
        // The heaviest injection here: three layers of setters, 25 calls in all.
        this.injectDecentralizedReactActivity(decentralizedReactActivity);
    }

    @Override
    public void inject(ReactDebugActivity reactDebugActivity) {
        // Sets the base and action-activity fields plus two React fields; see
        // injectReactDebugActivity.
        this.injectReactDebugActivity(reactDebugActivity);
    }

    @Override
    public void inject(ActivityItemView activityItemView) {
        // ActivityItemView is filled by injectActivityActionBoxView, which sets only its router.
        this.injectActivityActionBoxView(activityItemView);
    }

    // method to inject dependencies

    @CanIgnoreReturnValue
    private BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
        // Sets twelve base-activity fields in a fixed sequence. The same sequence opens
        // injectFilePreviewActivity and injectReactDebugActivity, so a change to the base fields
        // has three copies to keep in step.
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(
                this.reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        // mProgress and mAlertBar come from memoized providers, so every activity and view
        // injected by this component shares one LoadingOverlay and one AlertBar.
        BaseActivity_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(
                this.reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        // The PageTracker was built once by TrackingServiceFactory from the module and the
        // parent's settings-store provider.
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.provideTrackingEventV3GeneratorProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Each bottom sheet client gets a new presenter, plus the shared ViewLifecycleObserver and
     * three objects read from the parent.
     */
    @CanIgnoreReturnValue
    private BottomSheetClient injectBottomSheetClient(BottomSheetClient instance) {
        BottomSheetClientInjector.injectPresenter(instance, getBottomSheetClientPresenter());
        // The scope is the memoized ViewLifecycleObserver, the same one given to FilePreviewView
        // and ActionBarView.
        BottomSheetClientInjector.injectScope(instance, this.provideScopeProvider.get());
        BottomSheetClientInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(
                this.reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectUserInfo(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private FilePreviewView injectFilePreviewView(FilePreviewView instance) {
        // The utils field receives the shared ViewLifecycleObserver, while the presenter on the
        // next line is built new.
        FilePreviewViewInjector.injectUtils(instance, this.provideScopeProvider.get());
        FilePreviewViewInjector.injectPresenter(instance, getFilePreviewPresenter());
        // provideActionBarProvider and provideActivityProvider are memoized, so this view shares
        // the component's ActionBar and Activity.
        FilePreviewViewInjector.injectActionBar(instance, this.provideActionBarProvider.get());
        FilePreviewViewInjector.injectActivity(instance, this.provideActivityProvider.get());
        // The same LoadingOverlay the host activity receives as mProgress.
        FilePreviewViewInjector.injectUiHelper(instance, this.provideLoadingProgressProvider.get());
        return instance;
    }

    /**
     * Seventeen setters: the twelve base-activity fields, then five from the BaseActionActivity
     * injector.
     */
    @CanIgnoreReturnValue
    private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(
                this.reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(
                this.reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.provideTrackingEventV3GeneratorProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        // From here the BaseActionActivity injector sets the action-level fields. mAlertBar is set
        // again through it with the same memoized AlertBar, so both fields refer to one object.
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        // Both overlays are built new by the private getters, so they are not shared with any
        // other activity.
        BaseActionActivity_MembersInjector.injectMInfoView(instance, getInfoOverlay());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, getTrackLogInfoOverlay());
        return instance;
    }

    /**
     * DoubleCheck.lazy defers each get until NavigateHelper first asks, then caches that value
     * inside the Lazy. A new Lazy is made for every injection. For example, a helper that never
     * navigates never causes the app redirector or deep-link helper to be built.
     */
    @CanIgnoreReturnValue
    private NavigateHelper injectNavigateHelper(NavigateHelper instance) {
        NavigateHelper_MembersInjector.injectMAppRedirector(instance, DoubleCheck.lazy(this.appRedirectorProvider));
        NavigateHelper_MembersInjector.injectMRedirectHelper(instance, DoubleCheck.lazy(this.redirectHelperProvider));
        // provideNavigatorProvider is already memoized, so this Lazy yields the same Navigator as
        // the rest of the component.
        NavigateHelper_MembersInjector.injectMNavigator(instance, DoubleCheck.lazy(this.provideNavigatorProvider));
        return instance;
    }

    @CanIgnoreReturnValue
    private EmailHelper injectEmailHelper(EmailHelper instance) {
        // A separate interactor from the one EmailHelper's siblings receive.
        EmailHelper_MembersInjector.injectMSaveImageInteractor(instance, getSaveWebImageToGalleryInteractor());
        return instance;
    }

    @CanIgnoreReturnValue
    private ProgressHelper injectProgressHelper(ProgressHelper instance) {
        // The shared LoadingOverlay, so progress shown by this helper is the activity's own
        // overlay.
        ProgressHelper_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        return instance;
    }

    /**
     * Three layers in order: twelve BasePluginActivity fields, five BaseActionPluginActivity
     * fields, then eight fields of the activity itself. Several objects reach more than one field,
     * such as the LoadingOverlay at the first and third layers and the login store at the first
     * and third.
     */
    @CanIgnoreReturnValue
    private DecentralizedReactActivity injectDecentralizedReactActivity(
            DecentralizedReactActivity instance) {
        BasePluginActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(
                this.reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        BasePluginActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BasePluginActivity_MembersInjector.injectMNavigator(instance, this.provideNavigatorProvider.get());
        BasePluginActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(
                this.reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BasePluginActivity_MembersInjector.injectMBiTrackerV3(instance, this.provideTrackingEventV3GeneratorProvider.get());
        BasePluginActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        // The action counter and activity counter come from the parent. The alert bar is the
        // memoized one already set above.
        BaseActionPluginActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionPluginActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionPluginActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BaseActionPluginActivity_MembersInjector.injectMInfoView(instance, getInfoOverlay());
        BaseActionPluginActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, getTrackLogInfoOverlay());
        DecentralizedReactActivity_MembersInjector.injectMReactApplication(instance, Preconditions.checkNotNull(
                this.reactComponent.reactApplication(), "Cannot return null from a non-@Nullable component method"));
        DecentralizedReactActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        // Same LoadingOverlay instance as the BasePluginActivity mProgress set earlier, because
        // the provider is memoized.
        DecentralizedReactActivity_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        DecentralizedReactActivity_MembersInjector.injectMReactConfig(instance, Preconditions.checkNotNull(
                this.reactComponent.reactConfig(), "Cannot return null from a non-@Nullable component method"));
        // New helpers again, separate from the ones given to the BaseActionPluginActivity fields a
        // few lines up.
        DecentralizedReactActivity_MembersInjector.injectMInfoView(instance, getInfoOverlay());
        DecentralizedReactActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, getTrackLogInfoOverlay());
        // Goes through the public accessor, which returns the same memoized PermissionManager as
        // providePermissionProvider.get().
        DecentralizedReactActivity_MembersInjector.injectMPermissionHandler(instance, permissionProvider());
        DecentralizedReactActivity_MembersInjector.injectMActivityTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.activityTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Nineteen setters: the twelve base-activity fields, the five action-activity fields, then the
     * React application and config.
     */
    @CanIgnoreReturnValue
    private ReactDebugActivity injectReactDebugActivity(ReactDebugActivity instance) {
        BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(
                this.reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(
                this.reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(instance, this.provideLoadingProgressProvider.get());
        BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(
                this.reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BaseActivity_MembersInjector.injectMNavigator(instance, this.provideNavigatorProvider.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(
                this.reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(
                this.reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.provideTrackingEventV3GeneratorProvider.get());
        BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(
                this.reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(
                this.reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.provideAlertBarProvider.get());
        BaseActionActivity_MembersInjector.injectMInfoView(instance, getInfoOverlay());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, getTrackLogInfoOverlay());
        // Both React values come from the parent, as with DecentralizedReactActivity, but this
        // activity gets no permission handler or activity tracker.
        ReactDebugActivity_MembersInjector.injectMReactApplication(instance, Preconditions.checkNotNull(
                this.reactComponent.reactApplication(), "Cannot return null from a non-@Nullable component method"));
        ReactDebugActivity_MembersInjector.injectMReactConfig(instance, Preconditions.checkNotNull(
                this.reactComponent.reactConfig(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the router, using the memoized Navigator.
     */
    @CanIgnoreReturnValue
    private ActivityItemView injectActivityActionBoxView(ActivityItemView instance) {
        ActivityItemViewInjector.injectRouter(instance, this.provideNavigatorProvider.get());
        return instance;
    }

    /**
     * Sets only the profile router, again the memoized Navigator.
     */
    @CanIgnoreReturnValue
    private AvatarView injectAvatarView(AvatarView instance) {
        AvatarInjector.injectProfileRouter(instance, this.provideNavigatorProvider.get());
        return instance;
    }

    /**
     * Five fields. The event bus helper and feature toggle manager come from the parent, the
     * presenter is built new, and the lifecycle observer and navigator are the shared memoized
     * ones.
     */
    @CanIgnoreReturnValue
    private ActionBarView injectSearchView(ActionBarView instance) {
        ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(
                this.reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        // The same ViewLifecycleObserver given to FilePreviewView and BottomSheetClient.
        ActionBarMembersInjector.injectLifecycleObserver(instance, this.provideScopeProvider.get());
        ActionBarMembersInjector.injectPresenter(instance, getSearchPresenter());
        ActionBarMembersInjector.injectNavigator(instance, this.provideNavigatorProvider.get());
        ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(
                this.reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
    // endregion

    // region providers
    public static class com_dalveren_app_react_dagger2_ReactComponent_dataEventBus implements Provider<com.dalveren.app.util.EventBusWrapper> {
        /**
         * The parent component this provider reads. Nothing is cached, so each get() is a new call
         * to ReactComponent.dataEventBus().
         */
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_dataEventBus(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.util.EventBusWrapper get() {
            // If the parent returns null, this throws NullPointerException with the message.
            // DialogsFactory, its only consumer here, therefore never receives null through it.
            return Preconditions.checkNotNull(reactComponent.dataEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps the parent's settingConfigStore(); TrackingServiceFactory and ComponentProviderFactory
     * take it in initialize().
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_settingConfigStore implements Provider<com.dalveren.app.data.store.SettingConfigStore> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_settingConfigStore(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.data.store.SettingConfigStore get() {
            // Like the other wrappers, each call asks the parent afresh and rejects null.
            return Preconditions.checkNotNull(reactComponent.settingConfigStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the parent's com.dalveren.navigator.Navigator, a type apart from the module's
     * app.util Navigator. RedirectFactory and ComponentProviderFactory each take both.
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_navigator implements Provider<com.dalveren.navigator.Navigator> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_navigator(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.navigator.Navigator get() {
            return Preconditions.checkNotNull(reactComponent.navigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps actionTracker(); within initialize() only ComponentProviderFactory takes it.
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_actionTracker implements Provider<com.dalveren.app.tracking.ActionTracker> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_actionTracker(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.tracking.ActionTracker get() {
            return Preconditions.checkNotNull(reactComponent.actionTracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps loggedInUser(); only ComponentProviderFactory takes it in initialize().
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_loggedInUser implements Provider<com.dalveren.app.appuser.UserInfo> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_loggedInUser(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.appuser.UserInfo get() {
            return Preconditions.checkNotNull(reactComponent.loggedInUser(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps loginStore(); PermissionsFactory and ComponentProviderFactory take it.
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_loginStore implements Provider<com.dalveren.app.data.store.LoginStore> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_loginStore(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.data.store.LoginStore get() {
            return Preconditions.checkNotNull(reactComponent.loginStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps permissionStore(); only PermissionsFactory takes it.
     */
    public static class com_dalveren_app_react_dagger2_ReactComponent_permissionStore implements Provider<com.dalveren.app.data.store.PermissionRequestStore> {
        private final ReactComponent reactComponent;

        public com_dalveren_app_react_dagger2_ReactComponent_permissionStore(ReactComponent reactComponent) {
            this.reactComponent = reactComponent;
        }

        @Override
        public com.dalveren.app.data.store.PermissionRequestStore get() {
            return Preconditions.checkNotNull(reactComponent.permissionStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // endregion

    // region fields
    private Provider<Activity> provideActivityProvider;

    /**
     * The provider fields are not final and stay null until initialize() runs from the
     * constructor. This navigator provider is the parent-side one, not the module's.
     */
    private Provider<com.dalveren.navigator.Navigator> navigatorProvider;

    /**
     * Memoized, so FilePreviewView and anything else reading it see one ActionBar.
     */
    private Provider<com.dalveren.app.ui.actionbar.ActionBar> provideActionBarProvider;

    /**
     * Memoized, built from the module with the login-store and permission-store providers.
     */
    private Provider<PermissionManager> providePermissionProvider;

    private Provider<ShakeHandler> provideShakeHanderProvider;

    /**
     * Used only as an input to DialogsFactory; the inject methods call
     * reactComponent.dataEventBus() directly instead.
     */
    private Provider<EventBusWrapper> dataEventBusProvider;

    private Provider<SettingConfigStore> settingConfigStoreProvider;

    /**
     * Memoized AlertBar; each activity receives it through both its base and action-level setters.
     */
    private Provider<AlertBar> provideAlertBarProvider;

    /**
     * Memoized LoadingOverlay, shared by activities, views and helpers of this component.
     */
    private Provider<LoadingOverlay> provideLoadingProgressProvider;

    /**
     * Memoized ViewLifecycleObserver, the scope given to views and the bottom sheet client.
     */
    private Provider<ViewLifecycleObserver> provideScopeProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ActionTracker> actionTrackerProvider;

    /**
     * Not wrapped in DoubleCheck, so this class adds no caching of its own; NavigateHelper adds
     * caching per injection through DoubleCheck.lazy.
     */
    private Provider<AppRedirector> appRedirectorProvider;

    private Provider<UserInfo> loggedInUserProvider;

    /**
     * Built by ComponentProviderFactory from six providers and, like appRedirectorProvider, not
     * memoized here.
     */
    private Provider<DeepLinkHelper> redirectHelperProvider;

    /**
     * Memoized PageTracker, injected as mBiTrackerV3.
     */
    private Provider<PageTracker> provideTrackingEventV3GeneratorProvider;

    private Provider<LoginStore> loginStoreProvider;

    private Provider<PermissionRequestStore> permissionStoreProvider;

    /**
     * Set in the constructor and read directly by the inject methods and private getters for every
     * parent-owned value.
     */
    private final ReactComponent reactComponent;
    // endregion

    public static Builder builder() {
        // Each call starts a new Builder with neither part set.
        return new Builder();
    }

    /**
     * Assignment order matters. Each provider passed to a factory must already be assigned,
     * because a factory given a still-null field would keep that null. For example,
     * loginStoreProvider and permissionStoreProvider are set just before
     * PermissionsFactory.create, and provideNavigatorProvider is set first because RedirectFactory
     * and ComponentProviderFactory both take it.
     */
    private void initialize(final ActivityModule activityModuleParam,
            final ReactComponent reactComponentParam) {
        // DoubleCheck.provider caches the first value the factory yields, so the Navigator is
        // built on first use and then reused.
        this.provideNavigatorProvider = DoubleCheck
                .provider(NavigatorFactory.create(activityModuleParam));

        this.provideScopeProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));

        this.provideShakeHanderProvider = DoubleCheck
                .provider(ShakeHandlerFactory.create(activityModuleParam));

        // Parent-side wrappers are made here, right before PermissionsFactory needs them.
        loginStoreProvider = new com_dalveren_app_react_dagger2_ReactComponent_loginStore(reactComponentParam);
        permissionStoreProvider = new com_dalveren_app_react_dagger2_ReactComponent_permissionStore(reactComponentParam);

        this.providePermissionProvider = DoubleCheck
                .provider(PermissionsFactory.create(activityModuleParam,
                        loginStoreProvider,
                        permissionStoreProvider));

        dataEventBusProvider = new com_dalveren_app_react_dagger2_ReactComponent_dataEventBus(reactComponentParam);
        // Action bar, activity and loading overlay come from the module alone, each memoized.
        this.provideActionBarProvider = DoubleCheck
                .provider(ActionBarFactory.create(activityModuleParam));
        this.provideActivityProvider = DoubleCheck
                .provider(ActivityFactory.create(activityModuleParam));

        this.provideLoadingProgressProvider = DoubleCheck
                .provider(ViewHelperFactory.create(activityModuleParam));

        // The AlertBar factory takes the data event bus provider assigned a few lines above.
        this.provideAlertBarProvider = DoubleCheck.provider(DialogsFactory
                .create(activityModuleParam,
                        dataEventBusProvider));

        settingConfigStoreProvider = new com_dalveren_app_react_dagger2_ReactComponent_settingConfigStore(reactComponentParam);
        // PageTracker depends on settingConfigStoreProvider, so that wrapper is created on the
        // line just before it.
        this.provideTrackingEventV3GeneratorProvider = DoubleCheck
                .provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));

        navigatorProvider = new com_dalveren_app_react_dagger2_ReactComponent_navigator(reactComponentParam);
        // Takes both navigators: the memoized module one and the parent-side one just created.
        this.appRedirectorProvider = RedirectFactory.create(provideNavigatorProvider,
                navigatorProvider);

        loggedInUserProvider = new com_dalveren_app_react_dagger2_ReactComponent_loggedInUser(reactComponentParam);
        actionTrackerProvider = new com_dalveren_app_react_dagger2_ReactComponent_actionTracker(reactComponentParam);

        // Also left unscoped, like appRedirectorProvider. Needs loggedInUserProvider,
        // actionTrackerProvider, settingConfigStoreProvider, navigatorProvider and
        // loginStoreProvider to be assigned first, which they all are above.
        this.redirectHelperProvider = ComponentProviderFactory.create(loggedInUserProvider,
                provideNavigatorProvider, settingConfigStoreProvider,
                navigatorProvider, actionTrackerProvider, loginStoreProvider);
    }

    /**
     * Private: the only path in is Builder.build(), which has already checked both arguments.
     */
    private DaggerReactActivityComponent(final ActivityModule activityModuleParam,
            final ReactComponent reactComponentParam) {
        // The field is set before initialize(), which works from the parameter. The inject methods
        // rely on the field later.
        this.reactComponent = reactComponentParam;
        initialize(activityModuleParam, reactComponentParam);
    }

    /**
     * Collects the module and the parent component. Neither has a default, so both setters must be
     * called before build().
     */
    public static final class Builder {

        private ActivityModule activityModule;
        private ReactComponent reactComponent;

        private Builder() {
        }

        /**
         * Each call makes a new component with its own memoized objects, so two builds from the
         * same Builder do not share cached providers.
         */
        public ReactActivityComponent build() {
            // A part that was never set makes build() throw IllegalStateException naming the
            // missing class.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(reactComponent, ReactComponent.class);
            return new DaggerReactActivityComponent(activityModule, reactComponent);
        }

        public Builder activityModule(final ActivityModule activityModuleParam) {
            // A null argument is rejected at once with NullPointerException. Calling the setter
            // twice keeps the last value.
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder reactComponent(final ReactComponent reactComponentParam) {
            // Same rule as activityModule: null throws immediately, and a later call replaces an
            // earlier one.
            this.reactComponent = Preconditions.checkNotNull(reactComponentParam);
            return this;
        }
    }
}
