/*
 * Assembles the objects used by web page screens, their bridge modules and the base activities
 * around them. It combines bindings from an activity module and a WebBridgeModule2 with objects
 * read from a UserComponent. The constructor stores the UserComponent and then calls
 * initComponents, which turns each binding into a Provider field. After that, the create methods
 * build fresh helpers on every call, and the inject methods set fields on targets that already
 * exist through per-type injector helpers. The WebPageComponent methods near the end forward to
 * those inject methods and drop the returned target, and callers get an instance through Builder,
 * which needs all three inputs before it will build.
 */
package com.dalveren.app.dagger;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.authentication.AuthenticationModules;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.addon.clipboard.ClipboardAddon;
import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.addon.digitalsignature.DigitalSignatureAddon;
import com.dalveren.addon.file.FileAddon;
import com.dalveren.addon.filedownloader.FileDownloaderAddon;
import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.filepreview.FilePreviewAddon;
import com.dalveren.addon.firebaseid.FirebaseIdAddon;
import com.dalveren.addon.layoutinspector.LayoutInspectorHost;
import com.dalveren.addon.logger.LoggerHost;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.addon.permissions.PermissionAddon;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.screen.ScreenProvider;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.domain.interactor.ChatMessageInteractor;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.domain.interactor.DataInteractor;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractorFactory;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.domain.interactor.SaveWebImageToGalleryInteractorFactory;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.BottomSheetClientInjector;
import com.dalveren.app.helper.BottomSheetClientPresenter;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.network.http.api.UserAccessTokenApi;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf_Factory;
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
import com.dalveren.app.ui.common.TrackerInjector;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.ui.webview.PageModel;
import com.dalveren.app.ui.webview.WebPageActivity;
import com.dalveren.app.ui.webview.WebPageActivityMembersInjector;
import com.dalveren.app.ui.webview.WebPageView;
import com.dalveren.app.ui.webview.WebPageViewMembersInjector;
import com.dalveren.app.ui.webview.WebViewFilePicker;
import com.dalveren.app.ui.webview.WebViewFilePickerInjector;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageActivity;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageFilePickerInjector;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageLayout;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageLayoutInjector;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.ComponentProviderFactory;
import com.dalveren.app.util.SecondaryFieldInjector;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.friends.ContactSyncManager;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebBridgeModule_MembersInjector;
import com.dalveren.app.web.bridge.modules.FacebookConnectAccountModule;
import com.dalveren.app.web.bridge.modules.FacebookConnectAccountModule_MembersInjector;
import com.dalveren.app.web.bridge.modules.FacebookConnectStatusModule;
import com.dalveren.app.web.bridge.modules.FacebookConnectStatusModule_MembersInjector;
import com.dalveren.app.web.bridge.modules.NavigateAppRLModule;
import com.dalveren.app.web.bridge.modules.NavigateAppRLModule_MembersInjector;
import com.dalveren.app.web.bridge.modules.RequestAuthCodeFromCoreAuthModule;
import com.dalveren.app.web.bridge.modules.RequestAuthCodeFromCoreAuthModule_MembersInjector;
import com.dalveren.app.web2.WebPageActivity2;
import com.dalveren.app.web2.WebPageActivity2Injector;
import com.dalveren.app.web2.WebPageView2;
import com.dalveren.app.web2.WebPageView2Helper;
import com.dalveren.app.web2.WebPageView2Injector;
import com.dalveren.app.web2.bridge.friends.AddContactModule;
import com.dalveren.app.web2.bridge.friends.AddContactModuleInjector;
import com.dalveren.app.web2.bridge.friends.GetContactListModuleInjector;
import com.dalveren.app.web2.bridge.friends.SyncContactModule;
import com.dalveren.app.web2.bridge.friends.SyncContactModuleInjector;
import com.dalveren.app.web2.bridge.navigate.AppPathNavigateBridge;
import com.dalveren.app.web2.bridge.navigate.HomeIntentBridge;
import com.dalveren.app.web2.bridge.navigate.NavigateActivityBridgeInjector;
import com.dalveren.app.web2.bridge.navigate.NavigateBridgeInjector;
import com.dalveren.app.web2.bridge.navigate.WebPageNavigateBridge;
import com.dalveren.app.web2.bridge.navigate.NavigateFragmentBridgeInjector;
import com.dalveren.app.web2.bridge.shake.StartShakeModule;
import com.dalveren.app.web2.bridge.shake.ShakeBridgeInjector;
import com.dalveren.app.web2.bridge.shake.ShakeStatusModule;
import com.dalveren.app.web2.bridge.shake.ShakeSensorBridgeInjector;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.internal.BridgeBuilder;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Every create and inject method reads the userComponent field and the Provider fields directly.
 * An instance is therefore usable only after its constructor has finished initComponents;
 * builder() is the checked route to one.
 */
public final class ActivityComponentImpl2 implements WebPageComponent {

    // Activity-scoped bindings are cached through DoubleCheck; user-scoped ones are read from the UserComponent on each get().
    public final void initComponents(com.dalveren.app.activity.ActivityModule activitymodule, WebBridgeModule2 webbridgemodule, final UserComponent userComponent) {
        // navigator(), the base activities, WebPageView, ActionBarView, AvatarView,
        // ActivityItemView, AppCoordinator, DeepLinkHelper and PageModel all receive the Navigator
        // produced by the first get() of this provider.
        navigator = DoubleCheck.provider(com.dalveren.app.activity.NavigatorFactory.create(activitymodule));
        // The same ViewLifecycleObserver is handed to ActionBarView, BottomSheetClient,
        // FilePreviewView, WebPageView and WebPageView2, so any state it keeps is shared by all
        // views served by one component.
        appHelper = DoubleCheck.provider(com.dalveren.app.activity.UtilFactory.create(activitymodule));
        // ShakeHandlerFactory receives only the activity module, so the handler gets no
        // user-scoped input from this component.
        shakeHandlerProvider = DoubleCheck.provider(com.dalveren.app.activity.ShakeHandlerFactory.create(activitymodule));

        // Must be assigned before the PermissionsFactory call. That call receives this field's
        // current value, so moving it below would pass null.
        loginStore = new LoginStoreProvider(userComponent);

        // If userComponent.permissionStore() yields null, the NullPointerException with the
        // non-@Nullable message comes only when PermissionsFactory first asks for the store, not
        // here.
        permissionStore = new PermissionStoreProvider(userComponent);
        // permissionHelper wraps the two user-scoped store providers. Because the wrapper is
        // cached, the PermissionManager given to WebViewFilePicker, PageModel and
        // permissionProvider() is the one built on first use, with whatever stores userComponent
        // returned at that moment.
        permissionHelper = DoubleCheck.provider(com.dalveren.app.activity.PermissionsFactory.create(activitymodule, loginStore, permissionStore));
        // Only injectFilePreviewView reads this ActionBar.
        actionBarProvider = DoubleCheck.provider(com.dalveren.app.activity.ActionBarFactory.create(activitymodule));
        // The module's Activity is injected into WebBridgeModule, NavigateAppRLModule, the
        // Facebook connect modules, RequestAuthCodeFromCoreAuthModule, SimpleWebPageLayout,
        // WebPageView, WebPageView2 and FilePreviewView. All of them receive the same object.
        activityProvider = DoubleCheck.provider(com.dalveren.app.activity.ActivityFactory.create(activitymodule));
        // One LoadingOverlay serves as mProgress in every base activity, as commonList in
        // WebPageView and as uiHelper in FilePreviewView.
        uiHelper = DoubleCheck.provider(com.dalveren.app.activity.ViewHelperFactory.create(activitymodule));
        // Assigned here because DialogsFactory on the next line takes it. That factory is the only
        // consumer of this provider in the component.
        dataEventBusFactory = new DataEventBusProvider(userComponent);
        // The cached AlertBar is injected twice into each action activity, once as the base
        // mAlertBar and once as the action-level mAlertBar, so both fields point at one object.
        // WebPageView also gets it as its dialog helper.
        appDialogs = DoubleCheck.provider(com.dalveren.app.activity.DialogsFactory.create(activitymodule, dataEventBusFactory));
        // Only TrackingServiceFactory uses this provider. The create and inject methods call
        // userComponent.settingConfigStore() directly instead.
        settingConfigStore = new SettingConfigStoreProvider(userComponent);
        // The resulting PageTracker becomes mBiTrackerV3 in every activity injected here.
        trackingV3 = DoubleCheck.provider(com.dalveren.app.activity.TrackingServiceFactory.create(activitymodule, settingConfigStore));
        // Shared by both API factories below, so it has to be assigned before them.
        okRetrofit = new OkRetrofitProvider(userComponent);
        // The FacebookGraphApi is resolved during injectFacebookConnectStatusModule, not later, so
        // its first creation happens at that injection.
        facebookGraphApi = DoubleCheck.provider(com.dalveren.app.activity.FacebookGraphApiFactory.create(activitymodule, okRetrofit));
        // UserAccessTokenApi reaches RequestAuthCodeFromCoreAuthModule only through a Lazy. The
        // API object is therefore built when that module first calls get(), not during injection.
        userApi = DoubleCheck.provider(com.dalveren.app.activity.SecondaryApiFactory.create(activitymodule, okRetrofit));

        // The Navigator type returned by userComponent.navigator() is a different class from the
        // imported Navigator held in navigator. RedirectFactory is given both.
        navigatorSource = new NavigatorProvider(userComponent);
        // No caching layer is added here, so every get() on redirectHelper goes straight to
        // RedirectFactory's provider. createNavigatorHelper wraps it in a new DoubleCheck.lazy for
        // each AppCoordinator, so memoisation is per coordinator, not per component.
        redirectHelper = com.dalveren.app.util.redirect.RedirectFactory.create(navigator, navigatorSource);
        // FirebasePerf_Factory takes no module or provider. Its cached result is shared by
        // PageModel and webBridge.
        firebasePerf = DoubleCheck.provider(FirebasePerf_Factory.create());

        // All of these user-scoped adapters must be assigned before the bridge factory calls,
        // which receive the field values at call time. dataBridge and transformer feed only
        // webBridge; the rest feed both bridges.
        dataBridge = new DataBridgeHandlerProvider(userComponent);
        transformer = new TransformerProvider(userComponent);
        firebaseAddon = new FirebaseAddonProvider(userComponent);
        deviceScreenAddon = new DeviceScreenAddonProvider(userComponent);
        toastAddon = new ToastAddonProvider(userComponent);
        loggerAddon = new LoggerAddonProvider(userComponent);
        permissionAddon = new PermissionAddonProvider(userComponent);
        layoutInspectorAddon = new LayoutInspectorAddonProvider(userComponent);
        coinAnimationAddon = new CoinAnimationAddonProvider(userComponent);
        fileDownloaderAddon = new FileDownloaderAddonProvider(userComponent);
        dataStoreAddon = new DataStoreAddonProvider(userComponent);
        fileAddon = new FileAddonProvider(userComponent);
        sharing = new SharingProvider(userComponent);
        statusBarAddon = new StatusBarAddonProvider(userComponent);
        userInfoAddon = new UserInfoAddonProvider(userComponent);
        clipboardAddon = new ClipboardAddonProvider(userComponent);
        authenticationAddon = new AuthenticationAddonProvider(userComponent);
        biTrackerAddon = new BiTrackerAddonProvider(userComponent);
        filePickerAddon = new FilePickerAddonProvider(userComponent);
        filePreviewAddon = new FilePreviewAddonProvider(userComponent);
        biometricAuthAddon = new BiometricAuthAddonProvider(userComponent);
        digitalSignatureAddon = new DigitalSignatureAddonProvider(userComponent);
        screenshotAddon = new ScreenshotAddonProvider(userComponent);

        // webBridge combines firebasePerf, dataBridge and transformer with the shared addon
        // providers. Being cached, one WebBridge serves PageModel, WebPageView and WebPageActivity
        // for the life of the component.
        webBridge = DoubleCheck.provider(WebBridgeFactory2.create(webbridgemodule, firebasePerf, dataBridge, transformer, firebaseAddon, deviceScreenAddon, toastAddon, loggerAddon, permissionAddon, layoutInspectorAddon, coinAnimationAddon, fileDownloaderAddon, dataStoreAddon, fileAddon, sharing, statusBarAddon, userInfoAddon, clipboardAddon, authenticationAddon, biTrackerAddon, filePickerAddon, filePreviewAddon, biometricAuthAddon, digitalSignatureAddon, screenshotAddon));

        // notifyAddon can be created after webBridge because only the second bridge takes it.
        notifyAddon = new NotifyAddonProvider(userComponent);
        // webSdkBridgeHandler omits firebasePerf, dataBridge and transformer and adds notifyAddon.
        // Its cached BridgeBuilder.Builder is used only by the WebPageActivity2 injection.
        webSdkBridgeHandler = DoubleCheck.provider(WebBridgeFactory.create(webbridgemodule, firebaseAddon, deviceScreenAddon, toastAddon, loggerAddon, permissionAddon, layoutInspectorAddon, coinAnimationAddon, fileDownloaderAddon, dataStoreAddon, fileAddon, sharing, notifyAddon, statusBarAddon, userInfoAddon, clipboardAddon, authenticationAddon, biTrackerAddon, filePickerAddon, filePreviewAddon, biometricAuthAddon, digitalSignatureAddon, screenshotAddon));
    }

    /**
     * Builds a new AppCoordinator per call. The Navigator is resolved now, while the AppRedirector
     * sits behind a Lazy that calls redirectHelper.get() at most once, on first use.
     * AppPathNavigateBridge, NavigateAppRLModule and PageModel each get their own coordinator this
     * way.
     */
    public final AppCoordinator createNavigatorHelper() {
        return new AppCoordinator(navigator.get(), DoubleCheck.lazy(redirectHelper));
    }

    /**
     * Returns a new DeepLinkHelper per call. It is built from the logged-in user, the activity
     * Navigator, the setting config store and the user-scoped Navigator, and then completed by
     * injectActionTracking with an ActionTracker and a LoginStore. Any null from userComponent
     * aborts with NullPointerException before a helper is returned.
     */
    public final DeepLinkHelper createNavigatorCore() {
        UserInfo userinfo = userComponent.loggedInUser();
        // The user is checked before the other constructor arguments are evaluated. A missing user
        // therefore fails first, even when the other accessors would also return null.
        Preconditions.checkNotNull(userinfo, "Cannot return null from a non-@Nullable component method");
        DeepLinkHelper deeplinkhelper = ComponentProviderFactory.newInstance((UserInfo) userinfo, navigator.get(), (SettingConfigStore) Preconditions.checkNotNull(
                userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
                (com.dalveren.navigator.Navigator) Preconditions.checkNotNull(userComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        );
        // Field injection has to follow construction. Skipping it leaves the helper without its
        // tracker and login store, which are not among the four values passed to newInstance.
        injectActionTracking(deeplinkhelper);
        return deeplinkhelper;
    }

    /**
     * Each preview presenter gets its own FileDownloadInteractor; nothing is shared between
     * presenters.
     */
    public final FilePreviewPresenter createFilePreviewHelper() {
        return new FilePreviewPresenter(createFileDownloadInteractor());
    }

    /**
     * Creates a new presenter per call, holding the UI event bus. injectActionBarView is its only
     * caller.
     */
    public final ActionBarView.ActionBarPresenter createActionBarHelper() {
        return new ActionBarView.ActionBarPresenter((UiEventBusHelper) Preconditions.checkNotNull(
                userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Creates a PageContainerHelper from the login store, a new one on each call. The
     * action-activity injections use it as mInfoView and injectWebPageView3 uses it as
     * commonPanel.
     */
    public final PageContainerHelper createTrackLogHelper() {
        return new PageContainerHelper((LoginStore) Preconditions.checkNotNull(
                userComponent.loginStore(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Creates a TrackLogLayoutHelper from the login store, injected as mTrackLogInfoOverlay. Like
     * the helper above, it is not cached.
     */
    public final TrackLogLayoutHelper createTrackLogStore() {
        return new TrackLogLayoutHelper((LoginStore) Preconditions.checkNotNull(
                userComponent.loginStore(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Assembles a PageModel from user-scoped objects plus several collaborators made anew per
     * call: a ChatMessageInteractor, a DeepLinkHelper, an AppCoordinator, a SaveImageInteractor
     * and a DataInteractor. The Navigator, WebBridge, FirebasePerf and PermissionManager are the
     * component's cached instances. Arguments are evaluated left to right, so the first null
     * accessor throws before the later helpers are built. Only injectWebPageView3 calls this
     * method.
     */
    public final PageModel createWebViewHelper() {
        return new PageModel(
                (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"),
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
                (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"),
                (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"),
                navigator.get(),
                (DeviceStore) Preconditions.checkNotNull(userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method"),
                (ChatMessageInteractor) createChatInteractor(),
                (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
                (SettingConfigStore) Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
                (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"),
                (DeepLinkHelper) createNavigatorCore(),
                (AppCoordinator) createNavigatorHelper(),
                (SaveImageInteractor) createUserInteractor(),
                (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"),
                (UiStatusStore) Preconditions.checkNotNull(userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method"),
                (DataInteractor) createDataInteractor(),
                (SettingConfigStore) Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
                (WebBridge) webBridge.get(),
                (FirebasePerf) firebasePerf.get(),
                (CoinAnimationPackage) Preconditions.checkNotNull(userComponent.coinAnimationAddon(), "Cannot return null from a non-@Nullable component method"),
                (PermissionManager) permissionHelper.get()
        );
    }

    /**
     * Wraps the data event bus in a new DataInteractor per call. It fills the DataInteractor slot
     * of PageModel.
     */
    public final DataInteractor createDataInteractor() {
        return new DataInteractor(
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Goes through SaveWebImageToGalleryInteractorFactory rather than a constructor. The result
     * fills the SaveImageInteractor slot of PageModel.
     */
    public final SaveImageInteractor createUserInteractor() {
        return SaveWebImageToGalleryInteractorFactory.newInstance(
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * ChatSendHelper is constructed inline rather than taken from userComponent, so every
     * interactor gets its own. The job manager, chat store, user and event bus come from
     * userComponent.
     */
    public final ChatMessageInteractor createChatInteractor() {
        return new ChatMessageInteractor(
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
                (ChatStore) Preconditions.checkNotNull(userComponent.chatStore(), "Cannot return null from a non-@Nullable component method"),
                (ChatSendHelper) new ChatSendHelper(),
                (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
                (JobManager) Preconditions.checkNotNull(userComponent.jobManager(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Each BottomSheetClient gets a presenter with its own ProcessSharingImageInteractor, made by
     * createDataEventInteractor.
     */
    public final com.dalveren.app.helper.BottomSheetClientPresenter createToastHelper() {
        return new BottomSheetClientPresenter(
                (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"),
                (ProcessSharingImageInteractor) createDataEventInteractor()
        );
    }

    /**
     * A new SettingsStore is constructed per call rather than read from userComponent, so it is
     * not shared with any other object built here.
     */
    public final ProcessSharingImageInteractor createDataEventInteractor() {
        return ProcessSharingImageInteractorFactory.newInstance(
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
                (SettingsStore) new SettingsStore()
        );
    }

    /**
     * The OkHttpClient comes from userComponent rather than being built here. Each call wraps it
     * and the event bus in a new interactor.
     */
    public final FileDownloadInteractor createFileDownloadInteractor() {
        return new FileDownloadInteractor(
                (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
                (OkHttpClient) Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method")
        );
    }

    /**
     * Sets only the handler of a HomeIntentBridge, reading the user-scoped Navigator directly from
     * userComponent rather than through navigatorSource. The bridge is returned so callers can
     * chain, though injectNavigateHandler ignores it.
     */
    @CanIgnoreReturnValue
    public final HomeIntentBridge injectNavigateBridge(HomeIntentBridge homeIntentBridge) {
        com.dalveren.navigator.Navigator appNavigator = userComponent.navigator();
        Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
        NavigateBridgeInjector.injectHandler(homeIntentBridge, appNavigator);
        return homeIntentBridge;
    }

    /**
     * The handler is a new AppCoordinator, so this bridge's redirect helper is resolved separately
     * from those of other bridges.
     */
    @CanIgnoreReturnValue
    public final AppPathNavigateBridge injectNavigateHelper(AppPathNavigateBridge appPathNavigateBridge) {
        NavigateActivityBridgeInjector.injectHandler(appPathNavigateBridge, createNavigatorHelper());
        return appPathNavigateBridge;
    }

    /**
     * The three WebBridgeModule_MembersInjector calls set the activity, UI event bus and sharing
     * fields. Every bridge-module injection below starts with these three calls, and here they are
     * followed by the module's own AppCoordinator.
     */
    @CanIgnoreReturnValue
    public final NavigateAppRLModule injectNavigateAppRLModule(NavigateAppRLModule navigateAppRLModule) {
        WebBridgeModule_MembersInjector.injectMActivity(navigateAppRLModule, activityProvider.get());
        WebBridgeModule_MembersInjector.injectMUIEventBus(navigateAppRLModule, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        WebBridgeModule_MembersInjector.injectSharing(navigateAppRLModule, (Sharing) Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method"));
        // A fresh AppCoordinator, not shared with the one inside PageModel or
        // AppPathNavigateBridge.
        NavigateAppRLModule_MembersInjector.injectMAppPathHelper(navigateAppRLModule, createNavigatorHelper());
        return navigateAppRLModule;
    }

    /**
     * Reads the contact sync manager once, checks it, then injects it. A null from userComponent
     * throws before the module is touched.
     */
    @CanIgnoreReturnValue
    public final com.dalveren.app.web2.bridge.friends.AddContactModule injectAddContactModule2(com.dalveren.app.web2.bridge.friends.AddContactModule addContactModule) {
        ContactSyncManager contactSyncManager = userComponent.contactFriendManager();
        Preconditions.checkNotNull(contactSyncManager, "Cannot return null from a non-@Nullable component method");
        AddContactModuleInjector.injectManager(addContactModule, (ContactSyncManager) contactSyncManager);
        return addContactModule;
    }

    /**
     * Completes a DeepLinkHelper after construction; createNavigatorCore is the caller shown here.
     * The tracker is checked and set before the login store is read, so a null login store leaves
     * the helper with a tracker but no store when the exception propagates.
     */
    @CanIgnoreReturnValue
    public final DeepLinkHelper injectActionTracking(DeepLinkHelper deepLinkHelper) {
        com.dalveren.app.tracking.ActionTracker actionTracker = userComponent.actionTracker();
        Preconditions.checkNotNull(actionTracker, "Cannot return null from a non-@Nullable component method");
        SecondaryFieldInjector.injectTracker(deepLinkHelper, actionTracker);
        com.dalveren.app.data.store.LoginStore loginStore = userComponent.loginStore();
        Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
        SecondaryFieldInjector.injectStore(deepLinkHelper, loginStore);
        return deepLinkHelper;
    }

    /**
     * Fills five ActionBarView fields in order. The presenter is created per call, while the
     * lifecycle observer and Navigator are the component's shared instances. The feature toggle
     * manager is checked last, so if it is null the first four fields are already set when the
     * exception is thrown.
     */
    @CanIgnoreReturnValue
    public final ActionBarView injectActionBarView(ActionBarView actionBarView) {
        ActionBarMembersInjector.injectUiEventBusHelper(actionBarView, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        ActionBarMembersInjector.injectLifecycleObserver(actionBarView, appHelper.get());
        ActionBarMembersInjector.injectPresenter(actionBarView, createActionBarHelper());
        ActionBarMembersInjector.injectNavigator(actionBarView, navigator.get());
        ActionBarMembersInjector.injectFeatureToggleManager(actionBarView, (com.dalveren.app.util.FeatureToggleManager) Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
        return actionBarView;
    }

    /**
     * AvatarView needs only the activity Navigator as its profile router.
     */
    @CanIgnoreReturnValue
    public final AvatarView injectAvatarView(AvatarView avatarView) {
        AvatarInjector.injectProfileRouter(avatarView, navigator.get());
        return avatarView;
    }

    /**
     * Sets the fields every base activity needs. Each checkNotNull runs just before its inject
     * call, so a null accessor stops injection partway and leaves the earlier fields set. The same
     * twelve calls open the FilePreviewActivity, SimpleWebPageActivity, WebPageActivity2 and
     * WebPageActivity injections.
     */
    @CanIgnoreReturnValue
    public final BetterBaseActivity injectBaseActivity(BetterBaseActivity betterBaseActivity) {
        BaseActivity_MembersInjector.injectMEventBus(betterBaseActivity, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(betterBaseActivity, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(betterBaseActivity, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        // The LoadingOverlay and, below, the AlertBar, Navigator and PageTracker are cached per
        // component. The remaining fields are whatever userComponent returns at this moment.
        BaseActivity_MembersInjector.injectMProgress(betterBaseActivity, uiHelper.get());
        BaseActivity_MembersInjector.injectMTracker(betterBaseActivity, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(betterBaseActivity, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(betterBaseActivity, appDialogs.get());
        BaseActivity_MembersInjector.injectMNavigator(betterBaseActivity, navigator.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(betterBaseActivity, (com.dalveren.app.domain.interactor.ClearNotificationInteractor) Preconditions.checkNotNull(
                userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(betterBaseActivity, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(betterBaseActivity, trackingV3.get());
        BaseActivity_MembersInjector.injectMLoginStore(betterBaseActivity, (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        return betterBaseActivity;
    }

    /**
     * The presenter is built for this client alone, while the lifecycle observer is shared with
     * other views. The remaining three fields come from userComponent, and a null among them
     * throws after the earlier fields are set.
     */
    @CanIgnoreReturnValue
    public final BottomSheetClient injectBottomSheetClient(BottomSheetClient bottomSheetClient) {
        BottomSheetClientInjector.injectPresenter(bottomSheetClient, createToastHelper());
        BottomSheetClientInjector.injectLifecycleObserver(bottomSheetClient, appHelper.get());
        BottomSheetClientInjector.injectSettingConfigStore(bottomSheetClient, (SettingConfigStore) Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectTracker(bottomSheetClient, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BottomSheetClientInjector.injectUserInfo(bottomSheetClient, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return bottomSheetClient;
    }

    /**
     * FilePreviewView takes the cached ActionBar, Activity, lifecycle observer and LoadingOverlay
     * along with a new FilePreviewPresenter. This is the only place actionBarProvider is read.
     */
    @CanIgnoreReturnValue
    public final com.dalveren.app.ui.filepreview.FilePreviewView injectFilePreviewView(com.dalveren.app.ui.filepreview.FilePreviewView filePreviewView) {
        FilePreviewViewInjector.injectUtils(filePreviewView, appHelper.get());
        FilePreviewViewInjector.injectPresenter(filePreviewView, createFilePreviewHelper());
        FilePreviewViewInjector.injectActionBar(filePreviewView, actionBarProvider.get());
        FilePreviewViewInjector.injectActivity(filePreviewView, activityProvider.get());
        FilePreviewViewInjector.injectUiHelper(filePreviewView, uiHelper.get());
        return filePreviewView;
    }

    /**
     * Runs the twelve base-activity calls and then the action-activity step. That step adds two
     * counters, the same cached AlertBar again, and new PageContainerHelper and
     * TrackLogLayoutHelper instances. FilePreviewActivity gets nothing beyond these two steps.
     */
    @CanIgnoreReturnValue
    public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity filePreviewActivity) {
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMEventBus(filePreviewActivity, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMUIEventBus(filePreviewActivity, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMLifeCycleManager(filePreviewActivity, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMProgress(filePreviewActivity, uiHelper.get());
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMTracker(filePreviewActivity, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMUser(filePreviewActivity, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMAlertBar(filePreviewActivity, appDialogs.get());
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMNavigator(filePreviewActivity, navigator.get());
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMClearNotificationInteractor(filePreviewActivity, (com.dalveren.app.domain.interactor.ClearNotificationInteractor) Preconditions.checkNotNull(
                userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMActionTracker(filePreviewActivity, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMBiTrackerV3(filePreviewActivity, trackingV3.get());
        com.dalveren.app.ui.base.BaseActivity_MembersInjector.injectMLoginStore(filePreviewActivity, (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        // The action-activity step starts here. The counters come from userComponent on each
        // injection, and nothing in this component caches them.
        BaseActionActivity_MembersInjector.injectMActionCounter(filePreviewActivity, (ActionRequiredCounter) Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(filePreviewActivity, (ActivityCounter) Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(filePreviewActivity, appDialogs.get());
        BaseActionActivity_MembersInjector.injectMInfoView(filePreviewActivity, createTrackLogHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(filePreviewActivity, createTrackLogStore());
        return filePreviewActivity;
    }

    /**
     * Follows the add-contact module's pattern: one user-scoped ContactSyncManager, null-checked
     * inline before it is injected.
     */
    @CanIgnoreReturnValue
    public final com.dalveren.app.web2.bridge.friends.GetContactListModule injectFriendsBridgeHelper(com.dalveren.app.web2.bridge.friends.GetContactListModule getContactListModule) {
        GetContactListModuleInjector.injectManager(getContactListModule, (ContactSyncManager) Preconditions.checkNotNull(userComponent.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
        return getContactListModule;
    }

    /**
     * Runs the base and action steps as for the other activities, then adds the file picker plugin
     * from userComponent. Unlike WebPageActivity and WebPageActivity2, it receives no web bridge.
     */
    @CanIgnoreReturnValue
    public final SimpleWebPageActivity injectSimpleWebPageActivity2(final SimpleWebPageActivity simpleWebPageActivity) {
        BaseActivity_MembersInjector.injectMEventBus(simpleWebPageActivity, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(simpleWebPageActivity, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(simpleWebPageActivity, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(simpleWebPageActivity, uiHelper.get());
        BaseActivity_MembersInjector.injectMTracker(simpleWebPageActivity, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(simpleWebPageActivity, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(simpleWebPageActivity, appDialogs.get());
        BaseActivity_MembersInjector.injectMNavigator(simpleWebPageActivity, navigator.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(simpleWebPageActivity, (ClearNotificationInteractor) Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(simpleWebPageActivity, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(simpleWebPageActivity, trackingV3.get());
        BaseActivity_MembersInjector.injectMLoginStore(simpleWebPageActivity, (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(simpleWebPageActivity, (ActionRequiredCounter) Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(simpleWebPageActivity, (ActivityCounter) Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(simpleWebPageActivity, appDialogs.get());
        BaseActionActivity_MembersInjector.injectMInfoView(simpleWebPageActivity, createTrackLogHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(simpleWebPageActivity, createTrackLogStore());
        // filePickerAddon() is called on userComponent directly, not through the filePickerAddon
        // provider field.
        SimpleWebPageFilePickerInjector.injectFilePicker(simpleWebPageActivity, (FilePickerPlugin) Preconditions.checkNotNull(userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method"));
        return simpleWebPageActivity;
    }

    /**
     * SimpleWebPageLayout needs only the cached Activity.
     */
    @CanIgnoreReturnValue
    public final SimpleWebPageLayout injectSimpleWebHelper(SimpleWebPageLayout simpleWebPageLayout) {
        SimpleWebPageLayoutInjector.injectActivity(simpleWebPageLayout, activityProvider.get());
        return simpleWebPageLayout;
    }

    @CanIgnoreReturnValue
    public final StartShakeModule injectShakeBridgeDependencies(StartShakeModule shakeBridge) {
        // shakeHandlerProvider is cached, so StartShakeModule, ShakeStatusModule and shakeHandler() all
        // share one ShakeHandler.
        ShakeBridgeInjector.injectHandler(shakeBridge, shakeHandlerProvider.get());
        return shakeBridge;
    }

    @CanIgnoreReturnValue
    public final ShakeStatusModule injectShakeBridgeV2(ShakeStatusModule shakeSensorBridge) {
        ShakeSensorBridgeInjector.injectHandler(shakeSensorBridge, shakeHandlerProvider.get());
        return shakeSensorBridge;
    }

    /**
     * SyncContactModule gets the contact sync manager. Each call asks userComponent again, so the
     * three contact modules share one manager only if userComponent returns the same object each
     * time.
     */
    @CanIgnoreReturnValue
    public final SyncContactModule injectFriendsBridge(SyncContactModule syncContactModule) {
        SyncContactModuleInjector.injectManager(syncContactModule, (ContactSyncManager) Preconditions.checkNotNull(userComponent.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
        return syncContactModule;
    }

    /**
     * After the common bridge-module fields, a new LoginSession is made per module, while the
     * FacebookGraphApi is the cached instance, resolved now during injection.
     */
    @CanIgnoreReturnValue
    public final FacebookConnectStatusModule injectFacebookConnectStatusModule(FacebookConnectStatusModule facebookConnectStatusModule) {
        WebBridgeModule_MembersInjector.injectMActivity(facebookConnectStatusModule, activityProvider.get());
        WebBridgeModule_MembersInjector.injectMUIEventBus(facebookConnectStatusModule, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        WebBridgeModule_MembersInjector.injectSharing(facebookConnectStatusModule, (Sharing) Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method"));
        FacebookConnectStatusModule_MembersInjector.injectLoginManager(facebookConnectStatusModule, (LoginSession) new LoginSession());
        FacebookConnectStatusModule_MembersInjector.injectMFacebookGraphAPI(facebookConnectStatusModule, facebookGraphApi.get());
        return facebookConnectStatusModule;
    }

    /**
     * Only the cached PermissionManager is injected, the same one permissionProvider() returns.
     */
    @CanIgnoreReturnValue
    public final WebViewFilePicker injectWebCommonView(WebViewFilePicker webViewFilePicker) {
        WebViewFilePickerInjector.injectPermissionsAddon(webViewFilePicker, (PermissionManager) permissionHelper.get());
        return webViewFilePicker;
    }

    /**
     * CommonView receives only the user-scoped ActionTracker.
     */
    @CanIgnoreReturnValue
    public final com.dalveren.app.ui.common.CommonView injectTrackedView(com.dalveren.app.ui.common.CommonView commonView) {
        TrackerInjector.injectTracker(commonView, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        return commonView;
    }

    /**
     * WebPageView gets the largest set of fields here. The second inject call builds a PageModel
     * through createWebViewHelper, which also builds a new DeepLinkHelper, AppCoordinator and
     * interactors for this view. The WebBridge passed near the end is the same cached one held
     * inside that PageModel.
     */
    @CanIgnoreReturnValue
    public final WebPageView injectWebPageView3(WebPageView webPageView) {
        WebPageViewMembersInjector.injectActivity(webPageView, activityProvider.get());
        WebPageViewMembersInjector.injectPageModel(webPageView, (PageModel) createWebViewHelper());
        WebPageViewMembersInjector.injectUtilHelper(webPageView, navigator.get());
        WebPageViewMembersInjector.injectViewLifecycleObserver(webPageView, appHelper.get());
        WebPageViewMembersInjector.injectCommonList(webPageView, uiHelper.get());
        WebPageViewMembersInjector.injectUserInfo(webPageView, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        WebPageViewMembersInjector.injectUiStatusStore(webPageView, (UiStatusStore) Preconditions.checkNotNull(userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method"));
        WebPageViewMembersInjector.injectShareConfig(webPageView, (ShareConfigStore) Preconditions.checkNotNull(userComponent.shareConfigStore(), "Cannot return null from a non-@Nullable component method"));
        // A new LoginSession per view, separate from the one made for FacebookConnectStatusModule.
        WebPageViewMembersInjector.injectUserManager(webPageView, (LoginSession) new LoginSession());
        WebPageViewMembersInjector.injectDialogHelper(webPageView, appDialogs.get());
        WebPageViewMembersInjector.injectCommonPanel(webPageView, createTrackLogHelper());
        WebPageViewMembersInjector.injectMeCounter(webPageView, (MeCounter) Preconditions.checkNotNull(userComponent.meCounter(), "Cannot return null from a non-@Nullable component method"));
        WebPageViewMembersInjector.injectBridge(webPageView, webBridge.get());
        // dataStoreAddon() is read from userComponent here, not through the dataStoreAddon
        // provider that the bridges use.
        WebPageViewMembersInjector.injectDataStore(webPageView, (DataStorePackage) Preconditions.checkNotNull(userComponent.dataStoreAddon(), "Cannot return null from a non-@Nullable component method"));
        return webPageView;
    }

    /**
     * WebPageView2 gets a new WebPageView2Helper per view, plus the shared Activity and lifecycle
     * observer and the logged-in user.
     */
    @CanIgnoreReturnValue
    public final WebPageView2 injectWebPageView22(WebPageView2 webPageView2) {
        WebPageView2Injector.injectActivity(webPageView2, activityProvider.get());
        WebPageView2Injector.injectHelper(webPageView2, new WebPageView2Helper());
        WebPageView2Injector.injectLifecycleObserver(webPageView2, appHelper.get());
        WebPageView2Injector.injectUserInfo(webPageView2, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        return webPageView2;
    }

    /**
     * Runs the base and action steps, then injects the BridgeBuilder.Builder from
     * webSdkBridgeHandler rather than webBridge, and finally the file picker plugin.
     */
    @CanIgnoreReturnValue
    public final WebPageActivity2 injectWebPageActivity22(WebPageActivity2 webPageActivity2) {
        BaseActivity_MembersInjector.injectMEventBus(webPageActivity2, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(webPageActivity2, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(webPageActivity2, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(webPageActivity2, uiHelper.get());
        BaseActivity_MembersInjector.injectMTracker(webPageActivity2, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(webPageActivity2, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(webPageActivity2, appDialogs.get());
        BaseActivity_MembersInjector.injectMNavigator(webPageActivity2, navigator.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(webPageActivity2, (ClearNotificationInteractor) Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(webPageActivity2, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(webPageActivity2, trackingV3.get());
        BaseActivity_MembersInjector.injectMLoginStore(webPageActivity2, (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(webPageActivity2, (ActionRequiredCounter) Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(webPageActivity2, (ActivityCounter) Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(webPageActivity2, appDialogs.get());
        BaseActionActivity_MembersInjector.injectMInfoView(webPageActivity2, createTrackLogHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(webPageActivity2, createTrackLogStore());
        // This is the only consumer of webSdkBridgeHandler, so the builder is created on the first
        // WebPageActivity2 injection.
        WebPageActivity2Injector.injectBridge(webPageActivity2, webSdkBridgeHandler.get());
        WebPageActivity2Injector.injectFilePicker(webPageActivity2, (FilePickerPlugin) Preconditions.checkNotNull(userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method"));
        return webPageActivity2;
    }

    /**
     * ActivityItemView takes the activity Navigator as its router.
     */
    @CanIgnoreReturnValue
    public final com.dalveren.app.ui.home.activity.ActivityItemView injectHomeActivity(com.dalveren.app.ui.home.activity.ActivityItemView activityItemView) {
        ActivityItemViewInjector.injectRouter(activityItemView, navigator.get());
        return activityItemView;
    }

    /**
     * Does the same work as injectNavigateBridge, but uses the fragment-bridge injector for a
     * WebPageNavigateBridge. The user-scoped Navigator is read and null-checked on each call.
     */
    @CanIgnoreReturnValue
    public final WebPageNavigateBridge injectNavigateBridgeV2(WebPageNavigateBridge navigateFragmentBridge) {
        com.dalveren.navigator.Navigator appNavigator = userComponent.navigator();
        Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
        NavigateFragmentBridgeInjector.injectHandler(navigateFragmentBridge, appNavigator);
        return navigateFragmentBridge;
    }

    /**
     * userApi is passed as a Lazy, so injection does not force a UserAccessTokenApi to be created.
     * When the module does resolve it, it gets the component's single cached API object.
     */
    @CanIgnoreReturnValue
    public final RequestAuthCodeFromCoreAuthModule injectRequestAuthCodeModule(RequestAuthCodeFromCoreAuthModule requestAuthCodeFromCoreAuthModule) {
        WebBridgeModule_MembersInjector.injectMActivity(requestAuthCodeFromCoreAuthModule, activityProvider.get());
        WebBridgeModule_MembersInjector.injectMUIEventBus(requestAuthCodeFromCoreAuthModule, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        WebBridgeModule_MembersInjector.injectSharing(requestAuthCodeFromCoreAuthModule, (Sharing) Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method"));
        RequestAuthCodeFromCoreAuthModule_MembersInjector.injectUserAPI(requestAuthCodeFromCoreAuthModule, DoubleCheck.lazy(userApi));
        return requestAuthCodeFromCoreAuthModule;
    }

    /**
     * Beyond the common bridge-module fields, it takes the lifecycle dispatcher and the data event
     * bus. Unlike the status module, it receives no Graph API object.
     */
    @CanIgnoreReturnValue
    public final FacebookConnectAccountModule injectFacebookConnectAccountModule(FacebookConnectAccountModule facebookConnectAccountModule) {
        WebBridgeModule_MembersInjector.injectMActivity(facebookConnectAccountModule, activityProvider.get());
        WebBridgeModule_MembersInjector.injectMUIEventBus(facebookConnectAccountModule, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        WebBridgeModule_MembersInjector.injectSharing(facebookConnectAccountModule, (Sharing) Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method"));
        FacebookConnectAccountModule_MembersInjector.injectMLifeCycleManager(facebookConnectAccountModule, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        FacebookConnectAccountModule_MembersInjector.injectMDataEventBus(facebookConnectAccountModule, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        return facebookConnectAccountModule;
    }

    /**
     * Sets only the three common fields that the other bridge-module injections also begin with.
     */
    @CanIgnoreReturnValue
    public final WebBridgeModule injectWebBridgeModule(WebBridgeModule webBridgeModule) {
        WebBridgeModule_MembersInjector.injectMActivity(webBridgeModule, activityProvider.get());
        WebBridgeModule_MembersInjector.injectMUIEventBus(webBridgeModule, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        WebBridgeModule_MembersInjector.injectSharing(webBridgeModule, (Sharing) Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method"));
        return webBridgeModule;
    }

    /**
     * Runs the base and action steps, then the WebPageActivity-specific fields. These are a
     * further UI event bus reference read again from userComponent, the cached WebBridge and the
     * file picker plugin.
     */
    @CanIgnoreReturnValue
    public final WebPageActivity injectWebPageActivity3(WebPageActivity webPageActivity) {
        BaseActivity_MembersInjector.injectMEventBus(webPageActivity, (EventBusWrapper) Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUIEventBus(webPageActivity, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMLifeCycleManager(webPageActivity, (LifecycleDispatcher) Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMProgress(webPageActivity, uiHelper.get());
        BaseActivity_MembersInjector.injectMTracker(webPageActivity, (Tracker) Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMUser(webPageActivity, (UserInfo) Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMAlertBar(webPageActivity, appDialogs.get());
        BaseActivity_MembersInjector.injectMNavigator(webPageActivity, navigator.get());
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(webPageActivity, (ClearNotificationInteractor) Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMActionTracker(webPageActivity, (ActionTracker) Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMBiTrackerV3(webPageActivity, trackingV3.get());
        BaseActivity_MembersInjector.injectMLoginStore(webPageActivity, (LoginStore) Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActionCounter(webPageActivity, (ActionRequiredCounter) Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMActivityCounter(webPageActivity, (ActivityCounter) Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
        BaseActionActivity_MembersInjector.injectMAlertBar(webPageActivity, appDialogs.get());
        BaseActionActivity_MembersInjector.injectMInfoView(webPageActivity, createTrackLogHelper());
        BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(webPageActivity, createTrackLogStore());
        WebPageActivityMembersInjector.injectUiEventBusHelper(webPageActivity, (UiEventBusHelper) Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
        // The same WebBridge that WebPageView and PageModel receive, since webBridge is cached per
        // component.
        WebPageActivityMembersInjector.injectWebBridge(webPageActivity, (WebBridge) webBridge.get());
        WebPageActivityMembersInjector.injectFilePicker(webPageActivity, (FilePickerPlugin) Preconditions.checkNotNull(userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method"));
        return webPageActivity;
    }

    /**
     * Entry point from WebPageComponent; forwards to injectNavigateBridgeV2 and drops its return
     * value.
     */
    @Override
    public void injectNavigateEventModule(WebPageNavigateBridge navigateFragmentBridge) {
        injectNavigateBridgeV2(navigateFragmentBridge);
    }

    /**
     * Forwards to injectWebPageView3, which builds a PageModel on every call.
     */
    @Override
    public void injectWebPageView(WebPageView webPageView) {
        injectWebPageView3(webPageView);
    }

    /**
     * Forwards to injectTrackedView.
     */
    @Override
    public void injectCommonView(com.dalveren.app.ui.common.CommonView commonView) {
        injectTrackedView(commonView);
    }

    /**
     * Forwards to injectWebPageActivity3.
     */
    @Override
    public void injectWebPageActivity(WebPageActivity webPageActivity) {
        injectWebPageActivity3(webPageActivity);
    }

    /**
     * Forwards to injectWebCommonView, which sets only the PermissionManager.
     */
    @Override
    public void injectWebView(WebViewFilePicker webViewFilePicker) {
        injectWebCommonView(webViewFilePicker);
    }

    /**
     * Forwards to injectSimpleWebPageActivity2.
     */
    @Override
    public void injectSimpleWebPageActivity(SimpleWebPageActivity simpleWebPageActivity) {
        injectSimpleWebPageActivity2(simpleWebPageActivity);
    }

    /**
     * Forwards to injectSimpleWebHelper.
     */
    @Override
    public void injectSimpleWebPageView(SimpleWebPageLayout simpleWebPageLayout) {
        injectSimpleWebHelper(simpleWebPageLayout);
    }

    /**
     * Forwards to injectShakeBridgeDependencies.
     */
    @Override
    public void injectShakeModule(StartShakeModule shakeBridge) {
        injectShakeBridgeDependencies(shakeBridge);
    }

    /**
     * Forwards to injectShakeBridgeV2.
     */
    @Override
    public void injectShakeEventModule(ShakeStatusModule shakeSensorBridge) {
        injectShakeBridgeV2(shakeSensorBridge);
    }

    /**
     * Forwards to injectFriendsBridge.
     */
    @Override
    public void injectSyncContactModule(SyncContactModule syncContactModule) {
        injectFriendsBridge(syncContactModule);
    }

    /**
     * Forwards to injectWebPageView22.
     */
    @Override
    public void injectWebPageView2(WebPageView2 webPageView2) {
        injectWebPageView22(webPageView2);
    }

    /**
     * Forwards to injectWebPageActivity22, the only path that uses webSdkBridgeHandler.
     */
    @Override
    public void injectWebPageActivity2(WebPageActivity2 webPageActivity2) {
        injectWebPageActivity22(webPageActivity2);
    }

    /**
     * Returns the activity-level Navigator held by this component, not the user-scoped one from
     * userComponent.navigator().
     */
    @Override
    public Navigator navigator() {
        return (Navigator) navigator.get();
    }

    /**
     * Forwards to injectActionBarView.
     */
    @Override
    public void inject(ActionBarView actionBarView) {
        injectActionBarView(actionBarView);
    }

    /**
     * Forwards to injectFilePreviewActivity.
     */
    @Override
    public void inject(FilePreviewActivity filePreviewActivity) {
        injectFilePreviewActivity(filePreviewActivity);
    }

    /**
     * Forwards to injectFilePreviewView.
     */
    @Override
    public void inject(com.dalveren.app.ui.filepreview.FilePreviewView filePreviewView) {
        injectFilePreviewView(filePreviewView);
    }

    /**
     * Forwards to injectAvatarView.
     */
    @Override
    public void inject(AvatarView avatarView) {
        injectAvatarView(avatarView);
    }

    /**
     * Builds the handler on this call if no shake module has been injected before it.
     */
    @Override
    public ShakeHandler shakeHandler() {
        return (ShakeHandler) shakeHandlerProvider.get();
    }

    /**
     * The body is empty, so a MaterialTabView passed here keeps whatever fields it had and
     * receives nothing from this component.
     */
    @Override
    public void inject(MaterialTabView materialTabView) {}

    @Override
    public void inject(WebBridgeModule webBridgeModule) {
        // Forwards to injectWebBridgeModule, which sets only the three common bridge fields.
        injectWebBridgeModule(webBridgeModule);
    }

    @Override
    public void injectAddContactModule(AddContactModule addContactModule) {
        // Forwards to injectAddContactModule2.
        injectAddContactModule2(addContactModule);
    }

    @Override
    public void inject(BetterBaseActivity betterBaseActivity) {
        // Forwards to injectBaseActivity, which runs the base step without the action step.
        injectBaseActivity(betterBaseActivity);
    }

    @Override
    public void injectNavigateModule(AppPathNavigateBridge appPathNavigateBridge) {
        // Forwards to injectNavigateHelper.
        injectNavigateHelper(appPathNavigateBridge);
    }

    @Override
    public void inject(NavigateAppRLModule navigateAppRLModule) {
        // Forwards to injectNavigateAppRLModule.
        injectNavigateAppRLModule(navigateAppRLModule);
    }

    @Override
    public PermissionManager permissionProvider() {
        // Returns the cached PermissionManager, built from the login and permission stores on
        // first use.
        return (PermissionManager) permissionHelper.get();
    }

    @Override
    public void inject(BottomSheetClient bottomSheetClient) {
        // Forwards to injectBottomSheetClient.
        injectBottomSheetClient(bottomSheetClient);
    }

    @Override
    public void injectNavigateHandler(HomeIntentBridge homeIntentBridge) {
        // Forwards to injectNavigateBridge.
        injectNavigateBridge(homeIntentBridge);
    }

    @Override
    public void inject(FacebookConnectStatusModule facebookConnectStatusModule) {
        // Forwards to injectFacebookConnectStatusModule.
        injectFacebookConnectStatusModule(facebookConnectStatusModule);
    }

    @Override
    public void inject(ActivityItemView activityItemView) {
        // Forwards to injectHomeActivity.
        injectHomeActivity(activityItemView);
    }

    @Override
    public void inject(FacebookConnectAccountModule facebookConnectAccountModule) {
        // Forwards to injectFacebookConnectAccountModule.
        injectFacebookConnectAccountModule(facebookConnectAccountModule);
    }

    @Override
    public void inject(RequestAuthCodeFromCoreAuthModule requestAuthCodeFromCoreAuthModule) {
        // Forwards to injectRequestAuthCodeModule.
        injectRequestAuthCodeModule(requestAuthCodeFromCoreAuthModule);
    }

    @Override
    public void injectGetContactListModule(com.dalveren.app.web2.bridge.friends.GetContactListModule getContactListModule) {
        // Forwards to injectFriendsBridgeHelper.
        injectFriendsBridgeHelper(getContactListModule);
    }

    /**
     * Each call returns an independent Builder, and each build() result has its own cached
     * providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The userComponent field is assigned before initComponents because the create and inject
     * methods read the field. initComponents itself uses the parameter, which is the same
     * reference.
     */
    public ActivityComponentImpl2(com.dalveren.app.activity.ActivityModule activityModule, WebBridgeModule2 webBridgeModule, UserComponent userComponent) {
        this.userComponent = userComponent;
        this.initComponents(activityModule, webBridgeModule, userComponent);
    }


    /**
     * The create and inject methods call its accessors on every use, so they see whatever it
     * returns at that time.
     */
    public final UserComponent userComponent;
    /**
     * navigator and navigatorSource hold different Navigator types: this one comes from the
     * activity module, the other from userComponent.
     */
    public Provider<Navigator> navigator;
    public Provider<ViewLifecycleObserver> appHelper;
    public Provider<ShakeHandler> shakeHandlerProvider;
    /**
     * permissionStore and loginStore are uncached user-scoped adapters whose only consumer is
     * PermissionsFactory.
     */
    public Provider<PermissionRequestStore> permissionStore;
    public Provider<PermissionManager> permissionHelper;
    public Provider<ActionBar> actionBarProvider;
    public Provider<Activity> activityProvider;
    public Provider<LoadingOverlay> uiHelper;
    public Provider<AlertBar> appDialogs;
    public Provider<PageTracker> trackingV3;
    public Provider<ApiClientConfig> okRetrofit;
    public Provider<FacebookGraphApi> facebookGraphApi;
    public Provider<UserAccessTokenApi> userApi;
    public Provider<com.dalveren.navigator.Navigator> navigatorSource;
    /**
     * This provider is uncached; each AppCoordinator memoises its own value through a Lazy made in
     * createNavigatorHelper.
     */
    public Provider<AppRedirector> redirectHelper;
    public Provider<FirebasePerf> firebasePerf;
    public Provider<LoginStore> loginStore;
    public Provider<EventBusWrapper> dataEventBusFactory;
    public Provider<SettingConfigStore> settingConfigStore;
    /**
     * dataBridge and transformer are read only by WebBridgeFactory2.
     */
    public Provider<DataBridgeAddon> dataBridge;
    public Provider<AegisTextTransformer> transformer;
    public Provider<FirebaseIdAddon> firebaseAddon;
    public Provider<ScreenProvider> deviceScreenAddon;
    public Provider<ToastPackageFactory> toastAddon;
    public Provider<LoggerHost> loggerAddon;
    public Provider<PermissionAddon> permissionAddon;
    public Provider<LayoutInspectorHost> layoutInspectorAddon;
    public Provider<CoinAnimationPackage> coinAnimationAddon;
    public Provider<FileDownloaderAddon> fileDownloaderAddon;
    public Provider<DataStorePackage> dataStoreAddon;
    public Provider<FileAddon> fileAddon;
    public Provider<Sharing> sharing;
    public Provider<StatusBarProvider> statusBarAddon;
    public Provider<UserInfoPackageFactory> userInfoAddon;
    public Provider<ClipboardAddon> clipboardAddon;
    public Provider<AuthenticationModules> authenticationAddon;
    public Provider<BiTrackerAddon> biTrackerAddon;
    /**
     * filePickerAddon goes only to the two bridge factories. The activity injections call
     * userComponent.filePickerAddon() directly.
     */
    public Provider<FilePickerPlugin> filePickerAddon;
    public Provider<FilePreviewAddon> filePreviewAddon;
    public Provider<BiometricAuthBridge> biometricAuthAddon;
    public Provider<DigitalSignatureAddon> digitalSignatureAddon;
    public Provider<ScreenshotModules> screenshotAddon;
    /**
     * notifyAddon feeds WebBridgeFactory only.
     */
    public Provider<NotifyBridgeHost> notifyAddon;
    public Provider<BridgeBuilder.Builder> webSdkBridgeHandler;
    public Provider<WebBridge> webBridge;

    /**
     * Collects the three inputs the constructor requires. Each setter rejects null at once and
     * returns this for chaining, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {

        /**
         * Throws NullPointerException on null before storing, so a Builder never holds a null
         * module through this path.
         */
        public Builder activityModule(com.dalveren.app.activity.ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = (com.dalveren.app.activity.ActivityModule) activityModule;
            return this;
        }

        public Builder webBridgeModule(WebBridgeModule2 webBridgeModule) {
            Preconditions.checkNotNull(webBridgeModule);
            this.webBridgeModule = (WebBridgeModule2) webBridgeModule;
            return this;
        }

        /**
         * Takes the UserComponent that every user-scoped adapter and create method will read.
         */
        public Builder userComponent(UserComponent userComponent) {
            Preconditions.checkNotNull(userComponent);
            this.userComponent = (UserComponent) userComponent;
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if any setter was never called.
         * Otherwise each call constructs a new component, so two build() calls on one Builder
         * share modules and user component but not cached providers.
         */
        public WebPageComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, com.dalveren.app.activity.ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.webBridgeModule, WebBridgeModule2.class);
            Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
            return new ActivityComponentImpl2(activityModule, webBridgeModule, userComponent);
        }

        /**
         * These fields stay null until their setters run. Because they are public, direct
         * assignment skips the setters' null checks, but build() still catches a null.
         */
        public com.dalveren.app.activity.ActivityModule activityModule;
        public WebBridgeModule2 webBridgeModule;
        public UserComponent userComponent;

        public Builder() {}

    }

    /**
     * Adapts userComponent.navigator() to a Provider for RedirectFactory. Each get() reads the
     * accessor again and null-checks it.
     */
    public static class NavigatorProvider implements Provider<com.dalveren.navigator.Navigator> {

        public NavigatorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public com.dalveren.navigator.Navigator get() {
            com.dalveren.navigator.Navigator appNavigator = userComponent.navigator();
            // A null throws NullPointerException with the non-@Nullable message when get() is
            // called, not when the adapter is constructed.
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (com.dalveren.navigator.Navigator) appNavigator;
        }

    }


    /**
     * Feeds PermissionsFactory. A null login store surfaces only when that factory calls get().
     */
    public static class LoginStoreProvider implements Provider<LoginStore> {

        public LoginStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public LoginStore get() {
            LoginStore loginStore = userComponent.loginStore();
            Preconditions.checkNotNull(loginStore, "Cannot return null from a non-@Nullable component method");
            return (LoginStore) loginStore;
        }

    }

    /**
     * Reads userComponent.permissionStore(), the second store input to PermissionsFactory.
     */
    public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {

        public PermissionStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public PermissionRequestStore get() {
            PermissionRequestStore permissionStore = userComponent.permissionStore();
            Preconditions.checkNotNull(permissionStore, "Cannot return null from a non-@Nullable component method");
            return (PermissionRequestStore) permissionStore;
        }

    }

    /**
     * Provider form of userComponent.settingConfigStore(), used only to build the PageTracker.
     */
    public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {

        public SettingConfigStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public SettingConfigStore get() {
            SettingConfigStore settingConfigStore = userComponent.settingConfigStore();
            Preconditions.checkNotNull(settingConfigStore, "Cannot return null from a non-@Nullable component method");
            return (SettingConfigStore) settingConfigStore;
        }

    }

    /**
     * Provider form of userComponent.dataEventBus(), used only by DialogsFactory.
     */
    public static class DataEventBusProvider implements Provider<EventBusWrapper> {

        public DataEventBusProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public EventBusWrapper get() {
            EventBusWrapper eventBusWrapper = userComponent.dataEventBus();
            Preconditions.checkNotNull(eventBusWrapper, "Cannot return null from a non-@Nullable component method");
            return (EventBusWrapper) eventBusWrapper;
        }

    }


    /**
     * Reads userComponent.dataBridgeHandler(); consumed only by WebBridgeFactory2.
     */
    public static class DataBridgeHandlerProvider implements Provider<DataBridgeAddon> {

        public DataBridgeHandlerProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public DataBridgeAddon get() {
            DataBridgeAddon appNavigator = userComponent.dataBridgeHandler();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (DataBridgeAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.okRetrofit(), the ApiClientConfig shared by both API factories.
     */
    public static class OkRetrofitProvider implements Provider<ApiClientConfig> {

        public OkRetrofitProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public ApiClientConfig get() {
            ApiClientConfig apiClientConfig = userComponent.okRetrofit();
            Preconditions.checkNotNull(apiClientConfig, "Cannot return null from a non-@Nullable component method");
            return (ApiClientConfig) apiClientConfig;
        }

    }

    /**
     * Reads userComponent.transformer() for WebBridgeFactory2 alone.
     */
    public static class TransformerProvider implements Provider<AegisTextTransformer> {

        public TransformerProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public AegisTextTransformer get() {
            AegisTextTransformer appNavigator = userComponent.transformer();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (AegisTextTransformer) appNavigator;
        }

    }

    /**
     * Reads userComponent.firebaseAddon() and is passed to both bridge factories.
     */
    public static class FirebaseAddonProvider implements Provider<FirebaseIdAddon> {

        public FirebaseAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public FirebaseIdAddon get() {
            FirebaseIdAddon appNavigator = userComponent.firebaseAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (FirebaseIdAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.deviceScreenAddOn(), spelled with a capital O unlike the field, and
     * supplies the ScreenProvider to both bridges.
     */
    public static class DeviceScreenAddonProvider implements Provider<ScreenProvider> {

        public DeviceScreenAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public ScreenProvider get() {
            ScreenProvider appNavigator = userComponent.deviceScreenAddOn();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (ScreenProvider) appNavigator;
        }

    }

    /**
     * Reads userComponent.toastAddon() for both bridge factories.
     */
    public static class ToastAddonProvider implements Provider<ToastPackageFactory> {

        public ToastAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public ToastPackageFactory get() {
            ToastPackageFactory appNavigator = userComponent.toastAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (ToastPackageFactory) appNavigator;
        }

    }

    /**
     * Reads userComponent.loggerAddon() for both bridge factories.
     */
    public static class LoggerAddonProvider implements Provider<LoggerHost> {

        public LoggerAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public LoggerHost get() {
            LoggerHost appNavigator = userComponent.loggerAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (LoggerHost) appNavigator;
        }

    }

    /**
     * This PermissionAddon is separate from the PermissionManager in permissionHelper and goes
     * only to the bridges.
     */
    public static class PermissionAddonProvider implements Provider<PermissionAddon> {

        public PermissionAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public PermissionAddon get() {
            PermissionAddon appNavigator = userComponent.permissionAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (PermissionAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.layoutInspectorAddon() for both bridge factories.
     */
    public static class LayoutInspectorAddonProvider implements Provider<LayoutInspectorHost> {

        public LayoutInspectorAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public LayoutInspectorHost get() {
            LayoutInspectorHost appNavigator = userComponent.layoutInspectorAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (LayoutInspectorHost) appNavigator;
        }

    }

    /**
     * Both bridges use this provider, but createWebViewHelper calls
     * userComponent.coinAnimationAddon() itself instead.
     */
    public static class CoinAnimationAddonProvider implements Provider<CoinAnimationPackage> {

        public CoinAnimationAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public CoinAnimationPackage get() {
            CoinAnimationPackage appNavigator = userComponent.coinAnimationAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (CoinAnimationPackage) appNavigator;
        }

    }

    /**
     * Reads userComponent.fileDownloaderAddon() for both bridge factories.
     */
    public static class FileDownloaderAddonProvider implements Provider<FileDownloaderAddon> {

        public FileDownloaderAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public FileDownloaderAddon get() {
            FileDownloaderAddon appNavigator = userComponent.fileDownloaderAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (FileDownloaderAddon) appNavigator;
        }

    }

    /**
     * Both bridges use this provider, while injectWebPageView3 reads dataStoreAddon() directly.
     */
    public static class DataStoreAddonProvider implements Provider<DataStorePackage> {

        public DataStoreAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public DataStorePackage get() {
            DataStorePackage appNavigator = userComponent.dataStoreAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (DataStorePackage) appNavigator;
        }

    }

    /**
     * Reads userComponent.fileAddon() for both bridge factories.
     */
    public static class FileAddonProvider implements Provider<FileAddon> {

        public FileAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public FileAddon get() {
            FileAddon appNavigator = userComponent.fileAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (FileAddon) appNavigator;
        }

    }

    /**
     * The bridges get Sharing through this provider, while the bridge-module injections call
     * userComponent.sharing() directly.
     */
    public static class SharingProvider implements Provider<Sharing> {

        public SharingProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public Sharing get() {
            Sharing appNavigator = userComponent.sharing();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (Sharing) appNavigator;
        }

    }

    /**
     * Reads userComponent.statusBarAddon() for both bridge factories.
     */
    public static class StatusBarAddonProvider implements Provider<StatusBarProvider> {

        public StatusBarAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public StatusBarProvider get() {
            StatusBarProvider appNavigator = userComponent.statusBarAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (StatusBarProvider) appNavigator;
        }

    }

    /**
     * Reads userComponent.userInfoAddon() for both bridge factories.
     */
    public static class UserInfoAddonProvider implements Provider<UserInfoPackageFactory> {

        public UserInfoAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public UserInfoPackageFactory get() {
            UserInfoPackageFactory appNavigator = userComponent.userInfoAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (UserInfoPackageFactory) appNavigator;
        }

    }

    /**
     * Reads userComponent.clipboardAddon() for both bridge factories.
     */
    public static class ClipboardAddonProvider implements Provider<ClipboardAddon> {

        public ClipboardAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public ClipboardAddon get() {
            ClipboardAddon appNavigator = userComponent.clipboardAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (ClipboardAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.authenticationAddon() for both bridge factories.
     */
    public static class AuthenticationAddonProvider implements Provider<AuthenticationModules> {

        public AuthenticationAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public AuthenticationModules get() {
            AuthenticationModules appNavigator = userComponent.authenticationAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (AuthenticationModules) appNavigator;
        }

    }

    /**
     * Reads userComponent.biTrackerAddon() for both bridge factories.
     */
    public static class BiTrackerAddonProvider implements Provider<BiTrackerAddon> {

        public BiTrackerAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public BiTrackerAddon get() {
            BiTrackerAddon appNavigator = userComponent.biTrackerAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (BiTrackerAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.filePickerAddon() for both bridge factories.
     */
    public static class FilePickerAddonProvider implements Provider<FilePickerPlugin> {

        public FilePickerAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public FilePickerPlugin get() {
            FilePickerPlugin appNavigator = userComponent.filePickerAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (FilePickerPlugin) appNavigator;
        }

    }

    /**
     * Reads userComponent.filePreviewAddon() for both bridge factories.
     */
    public static class FilePreviewAddonProvider implements Provider<FilePreviewAddon> {

        public FilePreviewAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public FilePreviewAddon get() {
            FilePreviewAddon appNavigator = userComponent.filePreviewAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (FilePreviewAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.biometricAuthAddon() for both bridge factories.
     */
    public static class BiometricAuthAddonProvider implements Provider<BiometricAuthBridge> {

        public BiometricAuthAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public BiometricAuthBridge get() {
            BiometricAuthBridge appNavigator = userComponent.biometricAuthAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (BiometricAuthBridge) appNavigator;
        }

    }

    /**
     * Reads userComponent.digitalSignatureAddon() for both bridge factories.
     */
    public static class DigitalSignatureAddonProvider implements Provider<DigitalSignatureAddon> {

        public DigitalSignatureAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public DigitalSignatureAddon get() {
            DigitalSignatureAddon appNavigator = userComponent.digitalSignatureAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (DigitalSignatureAddon) appNavigator;
        }

    }

    /**
     * Reads userComponent.screenshotAddon() for both bridge factories.
     */
    public static class ScreenshotAddonProvider implements Provider<ScreenshotModules> {

        public ScreenshotAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public ScreenshotModules get() {
            ScreenshotModules appNavigator = userComponent.screenshotAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (ScreenshotModules) appNavigator;
        }

    }

    /**
     * The only user-scoped adapter that feeds WebBridgeFactory but not WebBridgeFactory2.
     */
    public static class NotifyAddonProvider implements Provider<NotifyBridgeHost> {

        public NotifyAddonProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        public final UserComponent userComponent;

        @Override
        public NotifyBridgeHost get() {
            NotifyBridgeHost appNavigator = userComponent.notifyAddon();
            Preconditions.checkNotNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return (NotifyBridgeHost) appNavigator;
        }

    }


}
