/*
 * Assembles the React-side dependency graph on top of a UserComponent and a ReactDaggerModule,
 * using the Dagger runtime. Most accessors forward to the same-named UserComponent method and
 * throw a NullPointerException carrying a fixed message when that method returns null.
 * Builder.build() insists on a UserComponent, supplies a default module when none was set, and the
 * constructor stores both before initialize wires the provider chain behind the one memoized
 * object, the ReactPerformanceTracker. The inject methods fill fields on counters, chat and upload
 * jobs and upload checkers through their members-injector classes, fetching stores and the event
 * bus from the UserComponent at injection time. They also build a fresh FileUploader or
 * ChatMediaUploadResolver for every injection.
 */
package com.dalveren.app.react.dagger2;

import com.ixtefen.sticker.StickerManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.authentication.AuthenticationModules;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
import com.dalveren.addon.biometricauth.impl.store.BiometricAuthStore;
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
import com.dalveren.addon.screen.ScreenProvider;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.screenshot.ScreenshotManager;
import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.BannerStore;
import com.dalveren.app.data.store.BlacklistStore;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.ChatListLoadingStore;
import com.dalveren.app.data.store.ChatMediaStore;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.data.store.CheckoutIdStore;
import com.dalveren.app.data.store.ContactStore;
import com.dalveren.app.data.store.CrossUserStatusStore;
import com.dalveren.app.data.store.CustomerOrderCountStore;
import com.dalveren.app.data.store.CustomerOrderIdStore;
import com.dalveren.app.data.store.DataPointStore;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.DiskStatsStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.MessageShortcutStore;
import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.PersonalizedPrefillStore;
import com.dalveren.app.data.store.ProductListStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.ShopeeContactStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.data.store.bizchat.BizChatMessageStore;
import com.dalveren.app.data.store.bizchat.BizChatParticipantStore;
import com.dalveren.app.data.store.bizchat.BizChatStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.jobdispatcher.DataPointJobConfigStore;
import com.dalveren.app.data.store.jobdispatcher.ReactJobConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.order.OrderCountStore;
import com.dalveren.app.data.store.order.ReturnIdStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter_MembersInjector;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter_MembersInjector;
import com.dalveren.app.data.viewmodel.ChatCounter;
import com.dalveren.app.data.viewmodel.ChatCounter_MembersInjector;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.FollowCounter_MembersInjector;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.MeCounter_MembersInjector;
import com.dalveren.app.domain.data.order.xfactory.OrderConfig;
import com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.ChatBadgeResyncManager;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.app.network.http.api.ClientRefreshApi;
import com.dalveren.app.network.http.api.CoinApi;
import com.dalveren.app.network.http.api.DataPointApi;
import com.dalveren.app.network.http.api.FeatureToggleApi;
import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.app.network.http.api.HomePageApi;
import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.app.network.http.api.LoginStatusApi;
import com.dalveren.app.network.http.api.LogoutApi;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.network.http.api.OtpV4Api;
import com.dalveren.app.network.processors.BatchItemScoreProcessor;
import com.dalveren.app.network.processors.BindAccountProcessor;
import com.dalveren.app.network.processors.CallBackendProcessor;
import com.dalveren.app.network.processors.CancelCheckoutProcessor;
import com.dalveren.app.network.processors.CheckUserBlockedProcessor;
import com.dalveren.app.network.processors.CheckoutOrderProcessor;
import com.dalveren.app.network.processors.ConnectedProcessor;
import com.dalveren.app.network.processors.CustomerOrdersProcessor;
import com.dalveren.app.network.processors.DelItemCommentProcessor;
import com.dalveren.app.network.processors.ExtractedHashTagProcessor;
import com.dalveren.app.network.processors.GetActivityListProcessor;
import com.dalveren.app.network.processors.GetAttributeModelProcessor;
import com.dalveren.app.network.processors.GetRecentItemsProcessor;
import com.dalveren.app.network.processors.GetSubCategoryProcessor;
import com.dalveren.app.network.processors.GetWalletProcessor;
import com.dalveren.app.network.processors.HotHashTagProcessor;
import com.dalveren.app.network.processors.ItemBatchProcessor;
import com.dalveren.app.network.processors.MinAppVersionProcessor;
import com.dalveren.app.network.processors.MyCustomerProcessor;
import com.dalveren.app.network.processors.RemoveActivityProcessor;
import com.dalveren.app.network.processors.ResetPasswordProcessor;
import com.dalveren.app.network.processors.SetUserInfoProcessor;
import com.dalveren.app.network.processors.UnbindAccountProcessor;
import com.dalveren.app.network.processors.UserBriefProcessor;
import com.dalveren.app.network.processors.action.ActionGetIdListProcessor;
import com.dalveren.app.network.processors.extended.ToBLogoutCommandProcessor;
import com.dalveren.app.network.processors.extended.clientstats.ClientStatsProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.network.processors.login.LogoutProcessor;
import com.dalveren.app.network.processors.login.RegisterProcessor;
import com.dalveren.app.network.processors.login.ToBLoginProcessor;
import com.dalveren.app.network.processors.notification.ActionRequiredDeletedProcessor;
import com.dalveren.app.network.processors.notification.ActionSystemMessageProcessor;
import com.dalveren.app.network.processors.notification.BalanceUpdateProcessor;
import com.dalveren.app.network.processors.notification.ChatMultiMarkReadProcessor;
import com.dalveren.app.network.processors.notification.CheckoutCancelProcessor;
import com.dalveren.app.network.processors.notification.CheckoutPaidProcessor;
import com.dalveren.app.network.processors.notification.EmailVerifiedProcessor;
import com.dalveren.app.network.processors.notification.NewActivityRefreshProcessor;
import com.dalveren.app.network.processors.notification.NewItemProcessor;
import com.dalveren.app.network.processors.notification.PromotionCodeProcessor;
import com.dalveren.app.network.processors.notification.ReturnUpdateProcessor;
import com.dalveren.app.network.processors.notification.offer.OfferChangedProcessor;
import com.dalveren.app.network.processors.search.SearchUserProcessor;
import com.dalveren.app.network.request.login.util.FingerprintSource;
import com.dalveren.app.network.request.login.util.AntiRepackTagSource;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.react.processor.GetStoreInfoProcessor;
import com.dalveren.app.react.processor.HomeFloatingBannerWillCloseProcessor;
import com.dalveren.app.react.processor.HomeFloatingBannerWillShowProcessor;
import com.dalveren.app.react.processor.ReactHomePageRecyclerViewMountProcessor;
import com.dalveren.app.react.processor.ReactMeFeedsPageUpdateProcessor;
import com.dalveren.app.react.processor.ReactPageDidMountProcessor;
import com.dalveren.app.react.processor.UpgradeAppProcessor;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.firebase.ReactPerformanceTracker;
import com.dalveren.app.tracking.firebase.ReactPerformanceTrackerFactory;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.tracklog.TrackTrakLogger;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ChatMediaDataInjector;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.DiskBenchmarkUtil;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.LegacyFeatureToggleManager;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.file.ChatMediaUploadResolver;
import com.dalveren.app.util.file.FileUploader;
import com.dalveren.app.util.file.uploaders.ChatMediaUploaderMembersInjector;
import com.dalveren.app.util.file.uploaders.ImageUploadChecker;
import com.dalveren.app.util.file.uploaders.UploaderMembersInjector;
import com.dalveren.app.util.file.uploaders.VideoUploadChecker;
import com.dalveren.app.util.friends.ContactSyncManager;
import com.dalveren.app.util.jobs.SendBizChatJob;
import com.dalveren.app.util.jobs.SendBizChatJobInjector;
import com.dalveren.app.util.jobs.SendChatJob;
import com.dalveren.app.util.jobs.SendChatJobInjector;
import com.dalveren.app.util.jobs.UploadImageJob;
import com.dalveren.app.util.jobs.UploadImageJobInjector;
import com.dalveren.app.web.processor.WebBAStatusChangedProcessor;
import com.dalveren.app.web.processor.WebCancelOrderProcessor;
import com.dalveren.app.web.processor.WebCreateNewCheckoutProcessor;
import com.dalveren.app.web.processor.WebDidFinishToBLoginProcessor;
import com.dalveren.app.web.processor.WebFabSectionProcessor;
import com.dalveren.app.web.processor.WebFollowUserUpdateProcessor;
import com.dalveren.app.web.processor.WebOnAddressSetProcessor;
import com.dalveren.app.web.processor.WebOnArchiveReturnProcessor;
import com.dalveren.app.web.processor.WebPassDataItemShippingProcessor;
import com.dalveren.app.web.processor.WebReturnUpdateProcessor;
import com.dalveren.app.web.processor.WebSplitCheckoutProcessor;
import com.dalveren.app.web.processor.WebSwitchMerchantProcessor;
import com.dalveren.app.web.processor.WebUpdateMyShopInfoProcessor;
import com.dalveren.app.web.processor.WebUpdateUserAddressProcessor;
import com.dalveren.app.web.processor.WebUpdateUserInfoProcessor;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.app.data.store.UserScopedCache;
import com.dalveren.sharing.Sharing;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements ReactComponent almost entirely by delegation. Only reactApplication(), reactConfig()
 * and bundleLoadTracker() produce objects from this class's own module or providers; every other
 * getter hands back whatever the wrapped UserComponent returns. Instances hold no mutable state
 * after construction apart from the memoized tracker inside DoubleCheck.
 */
public final class DaggerReactComponent implements ReactComponent {

  /**
   * Source of nearly every dependency. It is queried again on each accessor call and each
   * injection rather than cached, so whether two calls see the same object is decided by
   * UserComponent's own scoping, not by this class.
   */
  private final UserComponent userComponent;

  /**
   * Kept so reactApplication() and reactConfig() can call the module's provides methods directly.
   * It is never null here, because build() substitutes a new ReactDaggerModule when the caller
   * supplied none.
   */
  private final ReactDaggerModule reactDaggerModule;

  /**
   * Feeds two consumers set up in initialize: the React configuration factory and the performance
   * tracker factory. Each get() asks userComponent again, so this holder caches nothing.
   */
  private Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Wraps userComponent.loginStore() for the React configuration factory. Like the other store
   * providers, it re-queries on every get().
   */
  private Provider<LoginStore> loginStoreProvider;

  /**
   * Produces the React bundle configuration from the module, the setting store and the login
   * store. It is not wrapped in DoubleCheck and is only read by the tracker factory, so it adds no
   * caching of its own.
   */
  private Provider<ReactBundleConfig> providesReactConfigurationProvider;

  /**
   * Lazily supplies the disk benchmark utility to the tracker factory, delaying the userComponent
   * lookup until the tracker is first built.
   */
  private Provider<DiskBenchmarkUtil> diskBenchmarkUtilProvider;

  /**
   * Wrapped in DoubleCheck, so at most one ReactPerformanceTracker exists per
   * DaggerReactComponent. The tracker is created on the first get() and the same instance is
   * returned afterwards; a different component instance builds its own.
   */
  private Provider<ReactPerformanceTracker> firebaseBundleLoadTrackerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a null
   * userComponent. Both fields are assigned before initialize runs, although initialize reads its
   * parameters rather than the fields.
   */
  private DaggerReactComponent(
      ReactDaggerModule reactDaggerModuleParam, UserComponent userComponentParam) {
    // Must be set in the constructor because the final field is read by nearly every method,
    // including the private factory helpers used during injection.
    this.userComponent = userComponentParam;
    this.reactDaggerModule = reactDaggerModuleParam;
    // Runs last so every Provider field is non-null before any accessor can be called on the
    // finished object.
    initialize(reactDaggerModuleParam, userComponentParam);
  }

  /**
   * Entry point for construction. The returned Builder needs userComponent(...) before build();
   * reactDaggerModule(...) is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new resolver on every call, passing in the current SettingConfigStore, so
   * SendChatJob and SendBizChatJob injections never share a resolver instance obtained from here.
   * If userComponent returns null for the store, checkNotNull throws before the constructor runs
   * and the job being injected is left with only the members set so far.
   */
  private ChatMediaUploadResolver getChatMediaUploaderFactory() {
    return new ChatMediaUploadResolver(
        Preconditions.checkNotNull(
            userComponent.settingConfigStore(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new FileUploader per call from two arguments, the server config manager first and
   * the logged-in user second. Image and video upload checkers and UploadImageJob all get their
   * uploader here, so each injected object owns a separate one. The server manager is checked
   * first, so if both lookups return null, the exception reports that first null.
   */
  private FileUploader getFileUploader() {
    return new FileUploader(
        Preconditions.checkNotNull(
            userComponent.serverManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            userComponent.loggedInUser(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order is required: Java passes the current field values into each create() call, so the
   * setting and login store providers must be assigned before the configuration factory is made.
   * That factory and the disk benchmark provider must in turn exist before the tracker factory.
   * Reordering these lines would hand null providers to the factories and fail only later, when
   * the tracker is first requested.
   */
  private void initialize(
      final ReactDaggerModule reactDaggerModuleParam, final UserComponent userComponentParam) {
    // Wrapping the UserComponent accessor in a Provider defers the lookup until a factory actually
    // calls get(), so building this component does not touch the settings store yet.
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
    // The configuration factory receives the module together with both store providers;
    // reactConfig() builds the same kind of value directly, without going through this provider.
    this.providesReactConfigurationProvider =
        ReactDaggerModule_ProvidesReactConfigurationFactory.create(
            reactDaggerModuleParam, settingConfigStoreProvider, loginStoreProvider);
    this.diskBenchmarkUtilProvider = new DiskBenchmarkUtilProvider(userComponentParam);
    // Composes the three providers into the tracker factory and memoizes it. Nothing is built now;
    // the first bundleLoadTracker() call pulls the configuration, disk benchmark util and settings
    // store through the chain once, and later calls reuse the stored tracker.
    this.firebaseBundleLoadTrackerProvider =
        DoubleCheck.provider(
            ReactPerformanceTrackerFactory.create(
                providesReactConfigurationProvider,
                diskBenchmarkUtilProvider,
                settingConfigStoreProvider));
  }

  /**
   * Fills three members in this order: unread store, data event bus, settings store. It is the
   * only counter injection that also receives settings. Each value is fetched when injection runs,
   * so a null from userComponent throws midway, leaving the earlier members set and the later ones
   * unset. The argument is returned unchanged to allow chaining, and callers may ignore the return
   * value.
   */
  @CanIgnoreReturnValue
  private ActionRequiredCounter injectActionRequiredCounter(
      ActionRequiredCounter actionRequiredCounter) {
    ActionRequiredCounter_MembersInjector.injectMStore(
        actionRequiredCounter,
        Preconditions.checkNotNull(
            userComponent.unreadStore(),
            "Cannot return null from a non-@Nullable component method"));
    // The event bus is the same object dataEventBus() hands out, fetched fresh from userComponent
    // for this counter.
    ActionRequiredCounter_MembersInjector.injectMEventBus(
        actionRequiredCounter,
        Preconditions.checkNotNull(
            userComponent.dataEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    // Settings come last; a failure here happens after the store and the bus have already been
    // injected.
    ActionRequiredCounter_MembersInjector.injectMSettings(
        actionRequiredCounter,
        Preconditions.checkNotNull(
            userComponent.settingConfigStore(),
            "Cannot return null from a non-@Nullable component method"));
    return actionRequiredCounter;
  }

  /**
   * Injects the unread store and then the data event bus. Unlike ActionRequiredCounter it gets no
   * settings store; a null bus throws after the store is already set.
   */
  @CanIgnoreReturnValue
  private ActivityCounter injectActivityCounter(ActivityCounter activityCounter) {
    ActivityCounter_MembersInjector.injectMStore(
        activityCounter,
        Preconditions.checkNotNull(
            userComponent.unreadStore(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityCounter_MembersInjector.injectMEventBus(
        activityCounter,
        Preconditions.checkNotNull(
            userComponent.dataEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return activityCounter;
  }

  /**
   * Gets only the unread store, with no event bus. The counter is returned unchanged, and the
   * public inject(ChatCounter) discards that return.
   */
  @CanIgnoreReturnValue
  private ChatCounter injectChatCounter(ChatCounter chatCounter) {
    ChatCounter_MembersInjector.injectMStore(
        chatCounter,
        Preconditions.checkNotNull(
            userComponent.unreadStore(),
            "Cannot return null from a non-@Nullable component method"));
    return chatCounter;
  }

  /**
   * Same single member as ChatCounter, the unread store, through FollowCounter's own injector
   * class.
   */
  @CanIgnoreReturnValue
  private FollowCounter injectFollowCounter(FollowCounter followCounter) {
    FollowCounter_MembersInjector.injectMStore(
        followCounter,
        Preconditions.checkNotNull(
            userComponent.unreadStore(),
            "Cannot return null from a non-@Nullable component method"));
    return followCounter;
  }

  /**
   * Uses the general UploaderMembersInjector and a fresh FileUploader, so each image upload
   * checker gets its own uploader built from the current server manager and user.
   */
  @CanIgnoreReturnValue
  private ImageUploadChecker injectImageUploader(ImageUploadChecker imageUploadChecker) {
    // getFileUploader() runs its two null checks before anything is assigned, so a failed lookup
    // leaves the checker untouched.
    UploaderMembersInjector.injectUploader(imageUploadChecker, getFileUploader());
    return imageUploadChecker;
  }

  /**
   * Same two members as ActivityCounter: unread store, then data event bus, each looked up at
   * injection time.
   */
  @CanIgnoreReturnValue
  private MeCounter injectMeCounter(MeCounter meCounter) {
    MeCounter_MembersInjector.injectMStore(
        meCounter,
        Preconditions.checkNotNull(
            userComponent.unreadStore(),
            "Cannot return null from a non-@Nullable component method"));
    MeCounter_MembersInjector.injectMEventBus(
        meCounter,
        Preconditions.checkNotNull(
            userComponent.dataEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return meCounter;
  }

  /**
   * Injects the biz chat message store first and then a new media uploader resolver. If the store
   * lookup fails, the resolver is never built.
   */
  @CanIgnoreReturnValue
  private SendBizChatJob injectSendBizChatJob(SendBizChatJob sendBizChatJob) {
    SendBizChatJobInjector.injectStore(
        sendBizChatJob,
        Preconditions.checkNotNull(
            userComponent.bizChatMessageStore(),
            "Cannot return null from a non-@Nullable component method"));
    // A separate resolver instance per job, built from the settings store read at this moment.
    SendBizChatJobInjector.injectUploaderFactory(sendBizChatJob, getChatMediaUploaderFactory());
    return sendBizChatJob;
  }

  /**
   * Four members are set in order: chat store, send helper, logged-in user, uploader resolver. A
   * null from any userComponent lookup stops injection at that point, with earlier members already
   * assigned.
   */
  @CanIgnoreReturnValue
  private SendChatJob injectSendChatJob(SendChatJob sendChatJob) {
    SendChatJobInjector.injectChatStore(
        sendChatJob,
        Preconditions.checkNotNull(
            userComponent.chatStore(),
            "Cannot return null from a non-@Nullable component method"));
    // The helper is created here with its no-argument constructor rather than taken from
    // userComponent, so every SendChatJob injected through this component receives its own
    // ChatSendHelper.
    SendChatJobInjector.injectSendHelper(sendChatJob, new ChatSendHelper());
    // The same logged-in user object that getFileUploader() and loggedInUser() read; each is a
    // separate lookup on userComponent.
    SendChatJobInjector.injectUserInfo(
        sendChatJob,
        Preconditions.checkNotNull(
            userComponent.loggedInUser(),
            "Cannot return null from a non-@Nullable component method"));
    // The resolver is built last, after the user is injected, from a fresh settings store lookup.
    SendChatJobInjector.injectUploaderFactory(sendChatJob, getChatMediaUploaderFactory());
    return sendChatJob;
  }

  /**
   * The only member is a newly built FileUploader, so every injected upload job has an uploader
   * independent of the others.
   */
  @CanIgnoreReturnValue
  private UploadImageJob injectUploadImageJob(UploadImageJob uploadImageJob) {
    UploadImageJobInjector.injectFileUploader(uploadImageJob, getFileUploader());
    return uploadImageJob;
  }

  /**
   * Goes through ChatMediaUploaderMembersInjector, not the UploaderMembersInjector used for image
   * checkers, but still receives a fresh FileUploader from getFileUploader().
   */
  @CanIgnoreReturnValue
  private VideoUploadChecker injectVideoUploader(VideoUploadChecker videoUploader) {
    ChatMediaUploaderMembersInjector.injectFileUploader(videoUploader, getFileUploader());
    return videoUploader;
  }

  // The client stats handler has no members to inject.
  @Override
  public void inject(ClientStatsProcessor.Processor clientStatsHandler) {}

  /**
   * Public entry for injection; it forwards to the private helper and discards the returned
   * counter because the argument itself is mutated.
   */
  @Override
  public void inject(ActivityCounter activityCounter) {
    injectActivityCounter(activityCounter);
  }

  /**
   * Fills only the unread store member of the follow counter.
   */
  @Override
  public void inject(FollowCounter followCounter) {
    injectFollowCounter(followCounter);
  }

  /**
   * Fills the unread store and data event bus on the given MeCounter; it does not affect the
   * instance meCounter() returns unless the caller passes that one in.
   */
  @Override
  public void inject(MeCounter meCounter) {
    injectMeCounter(meCounter);
  }

  /**
   * Fills only the unread store member; no event bus is given to chat counters.
   */
  @Override
  public void inject(ChatCounter chatCounter) {
    injectChatCounter(chatCounter);
  }

  /**
   * Fills unread store, event bus and settings store in that order.
   */
  @Override
  public void inject(ActionRequiredCounter actionRequiredCounter) {
    injectActionRequiredCounter(actionRequiredCounter);
  }

  /**
   * Fills chat store, a new send helper, user info and a new uploader resolver on the job.
   */
  @Override
  public void inject(SendChatJob job) {
    injectSendChatJob(job);
  }

  /**
   * Gives the job a new FileUploader built from the current server manager and user.
   */
  @Override
  public void inject(UploadImageJob job) {
    injectUploadImageJob(job);
  }

  /**
   * Gives the job the biz chat message store and a new uploader resolver.
   */
  @Override
  public void inject(SendBizChatJob job) {
    injectSendBizChatJob(job);
  }

  /**
   * Gives the image checker its own new FileUploader.
   */
  @Override
  public void inject(ImageUploadChecker uploader) {
    injectImageUploader(uploader);
  }

  /**
   * Gives the video checker its own new FileUploader through the chat media injector.
   */
  @Override
  public void inject(VideoUploadChecker uploader) {
    injectVideoUploader(uploader);
  }

  /**
   * Does not consult userComponent: it calls the module's provides method directly on every call,
   * and nothing here caches the result.
   */
  @Override
  public IReactApplication reactApplication() {
    return ReactDaggerModule_ProvidesReactApplicationFactory.providesReactApplication(reactDaggerModule);
  }

  /**
   * Pattern used by the pass-through getters from here on: ask userComponent, throw
   * NullPointerException with the fixed message if it returns null, otherwise return the object
   * unchanged. No wrapping or caching happens here.
   */
  @Override
  public ToastPackageFactory toastAddon() {
    return Preconditions.checkNotNull(
        userComponent.toastAddon(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Straight delegation; whether repeated calls yield the same interactor is decided by
   * UserComponent.
   */
  @Override
  public CleanTemporaryFilesInteractor cleanTemporaryFilesInteractor() {
    return Preconditions.checkNotNull(
        userComponent.cleanTemporaryFilesInteractor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthenticationModules authenticationAddon() {
    return Preconditions.checkNotNull(
        userComponent.authenticationAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to userComponent; a null there surfaces as NullPointerException at this call rather
   * than later at the caller's use.
   */
  @Override
  public FabricClient fabricClient() {
    return Preconditions.checkNotNull(
        userComponent.fabricClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passes through the tracker from userComponent; no decoration is added at this layer.
   */
  @Override
  public Tracker tracker() {
    return Preconditions.checkNotNull(
        userComponent.tracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataBridgeAddon dataBridgeHandler() {
    return Preconditions.checkNotNull(
        userComponent.dataBridgeHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Sharing sharing() {
    return Preconditions.checkNotNull(
        userComponent.sharing(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also reached indirectly through DiskBenchmarkUtilProvider when the performance tracker is
   * first built; both paths query userComponent separately.
   */
  @Override
  public DiskBenchmarkUtil diskBenchmarkUtil() {
    return Preconditions.checkNotNull(
        userComponent.diskBenchmarkUtil(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenProvider deviceScreenAddOn() {
    return Preconditions.checkNotNull(
        userComponent.deviceScreenAddOn(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FilePickerPlugin filePickerAddon() {
    return Preconditions.checkNotNull(
        userComponent.filePickerAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Name and return type differ, but the method simply returns userComponent.orderLogicProcessor()
   * after the null check.
   */
  @Override
  public OrderConfig orderLogicProcessor() {
    return Preconditions.checkNotNull(
        userComponent.orderLogicProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfoCollector deviceInfoCollector() {
    return Preconditions.checkNotNull(
        userComponent.deviceInfoCollector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseIdAddon firebaseAddon() {
    return Preconditions.checkNotNull(
        userComponent.firebaseAddon(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatusBarProvider statusBarAddon() {
    return Preconditions.checkNotNull(
        userComponent.statusBarAddon(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionAddon permissionAddon() {
    return Preconditions.checkNotNull(
        userComponent.permissionAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the builder object exactly as userComponent provides it; whether callers share one
   * builder is decided there, so mutating it here may affect other users of the same instance.
   */
  @Override
  public NetworkConfig.Builder networkConfigBuilder() {
    return Preconditions.checkNotNull(
        userComponent.networkConfigBuilder(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Separate from networkConfigBuilder(); this returns the ready configuration object held by
   * userComponent.
   */
  @Override
  public NetworkConfig defaultNetworkConfig() {
    return Preconditions.checkNotNull(
        userComponent.defaultNetworkConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Navigator navigator() {
    return Preconditions.checkNotNull(
        userComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DigitalSignatureAddon digitalSignatureAddon() {
    return Preconditions.checkNotNull(
        userComponent.digitalSignatureAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileAddon fileAddon() {
    return Preconditions.checkNotNull(
        userComponent.fileAddon(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public YoutubeAccountAddon youtubeAccountAddon() {
    return Preconditions.checkNotNull(
        userComponent.youtubeAccountAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserInfoPackageFactory userInfoAddon() {
    return Preconditions.checkNotNull(
        userComponent.userInfoAddon(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns userComponent's MeCounter as is. This getter does not call injectMeCounter; member
   * injection is the separate inject(MeCounter) call.
   */
  @Override
  public MeCounter meCounter() {
    return Preconditions.checkNotNull(
        userComponent.meCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the HTTP client from userComponent; nothing is configured or wrapped here.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return Preconditions.checkNotNull(
        userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns userComponent's Retrofit instance unchanged, alongside okHttpClient() and
   * okRetrofit(), which are independent lookups.
   */
  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(
        userComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClipboardAddon clipboardAddon() {
    return Preconditions.checkNotNull(
        userComponent.clipboardAddon(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The job manager is looked up on every call rather than held in a field.
   */
  @Override
  public JobManager jobManager() {
    return Preconditions.checkNotNull(
        userComponent.jobManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ABTestingConfigManager aBTestingConfigManager() {
    return Preconditions.checkNotNull(
        userComponent.aBTestingConfigManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchKeywordsStore searchKeywordStore() {
    return Preconditions.checkNotNull(
        userComponent.searchKeywordStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UiEventBusHelper uiEventBus() {
    return Preconditions.checkNotNull(
        userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same user object that getFileUploader() and injectSendChatJob() read; each of the three paths
   * makes its own lookup on userComponent.
   */
  @Override
  public UserInfo loggedInUser() {
    return Preconditions.checkNotNull(
        userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContactStore contactFriendStore() {
    return Preconditions.checkNotNull(
        userComponent.contactFriendStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Like the other counter getters below, this returns the userComponent-held counter without
   * running the matching inject helper.
   */
  @Override
  public FollowCounter followCounter() {
    return Preconditions.checkNotNull(
        userComponent.followCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the chat counter unchanged; use inject(ChatCounter) to set its unread store.
   */
  @Override
  public ChatCounter chatCounter() {
    return Preconditions.checkNotNull(
        userComponent.chatCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the activity counter as provided by userComponent, with no injection step here.
   */
  @Override
  public ActivityCounter activityCounter() {
    return Preconditions.checkNotNull(
        userComponent.activityCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the action-required counter unchanged; its three members are set only by
   * inject(ActionRequiredCounter).
   */
  @Override
  public ActionRequiredCounter actionRequiredCounter() {
    return Preconditions.checkNotNull(
        userComponent.actionRequiredCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerOrderIdStore customerOrderIdStore() {
    return Preconditions.checkNotNull(
        userComponent.customerOrderIdStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkStateProvider networkUtil() {
    return Preconditions.checkNotNull(
        userComponent.networkUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientStatsCollector clientStatsSyncManager() {
    return Preconditions.checkNotNull(
        userComponent.clientStatsSyncManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceStore deviceStore() {
    return Preconditions.checkNotNull(
        userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceListStore deviceListStore() {
    return Preconditions.checkNotNull(
        userComponent.deviceListStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * inject(ClientStatsProcessor.Processor) does nothing, so the handler returned here is used
   * exactly as userComponent built it.
   */
  @Override
  public ClientStatsProcessor.Processor clientStatsProcessor() {
    return Preconditions.checkNotNull(
        userComponent.clientStatsProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to userComponent.deviceFingerPrintInjector(); the returned source is not used
   * anywhere else in this class.
   */
  @Override
  public FingerprintSource deviceFingerPrintInjector() {
    return Preconditions.checkNotNull(
        userComponent.deviceFingerPrintInjector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AntiRepackTagSource sdkTagInjector() {
    return Preconditions.checkNotNull(
        userComponent.sdkTagInjector(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DiskStatsStore deviceStatsStore() {
    return Preconditions.checkNotNull(
        userComponent.deviceStatsStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same bus that is injected into ActionRequiredCounter, ActivityCounter and MeCounter, each
   * injection making its own lookup.
   */
  @Override
  public EventBusWrapper dataEventBus() {
    return Preconditions.checkNotNull(
        userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also consumed by getFileUploader() as the first constructor argument of every FileUploader
   * built here.
   */
  @Override
  public ServerConfigManager serverManager() {
    return Preconditions.checkNotNull(
        userComponent.serverManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The unread store also reaches all five counters through their inject helpers; each use makes
   * its own lookup.
   */
  @Override
  public UnreadStore unreadStore() {
    return Preconditions.checkNotNull(
        userComponent.unreadStore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Login store is reached three ways: this getter, LoginStoreProvider inside the tracker chain,
   * and the direct lookup in reactConfig().
   */
  @Override
  public LoginStore loginStore() {
    return Preconditions.checkNotNull(
        userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TrackTrakLogger shopeeTrackLogger() {
    return Preconditions.checkNotNull(
        userComponent.shopeeTrackLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Legacy toggle manager from userComponent; featureToggleManager() is a separate accessor
   * returning a different type.
   */
  @Override
  public LegacyFeatureToggleManager featureToggleManagerV0() {
    return Preconditions.checkNotNull(
        userComponent.featureToggleManagerV0(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the ApiClientConfig userComponent exposes under this method name, unchanged.
   */
  @Override
  public ApiClientConfig okRetrofit() {
    return Preconditions.checkNotNull(
        userComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ShopeeContactStore shopeeContactStore() {
    return Preconditions.checkNotNull(
        userComponent.shopeeContactStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomePageApi nativeHomePageApi() {
    return Preconditions.checkNotNull(
        userComponent.nativeHomePageApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureToggleManager featureToggleManager() {
    return Preconditions.checkNotNull(
        userComponent.featureToggleManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataStorePackage dataStoreAddon() {
    return Preconditions.checkNotNull(
        userComponent.dataStoreAddon(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoinApi coinApi() {
    return Preconditions.checkNotNull(
        userComponent.coinApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BottomTabBarStore bottomTabBarStore() {
    return Preconditions.checkNotNull(
        userComponent.bottomTabBarStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoggerHost loggerAddon() {
    return Preconditions.checkNotNull(
        userComponent.loggerAddon(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The chat store also goes into every SendChatJob through injectSendChatJob.
   */
  @Override
  public ChatStore chatStore() {
    return Preconditions.checkNotNull(
        userComponent.chatStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatListLoadingStore chatListLoadingStore() {
    return Preconditions.checkNotNull(
        userComponent.chatListLoadingStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatUnreadApi chatApi() {
    return Preconditions.checkNotNull(
        userComponent.chatApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BlacklistStore blacklistStore() {
    return Preconditions.checkNotNull(
        userComponent.blacklistStore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Simple delegation; this class adds nothing beyond the null check.
   */
  @Override
  public AppsFlyerStore provideAppsFlyerStore() {
    return Preconditions.checkNotNull(
        userComponent.provideAppsFlyerStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientRefreshApi clientRefreshApi() {
    return Preconditions.checkNotNull(
        userComponent.clientRefreshApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoApi geoApi() {
    return Preconditions.checkNotNull(
        userComponent.geoApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Handler getters like this one return the nested handler type declared by each processor class,
   * taken from userComponent without modification.
   */
  @Override
  public BalanceUpdateProcessor.BalanceUpdateHandler getBalanceUpdateProcessor() {
    return Preconditions.checkNotNull(
        userComponent.getBalanceUpdateProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to userComponent.transformer(); no configuration is applied here.
   */
  @Override
  public AegisTextTransformer transformer() {
    return Preconditions.checkNotNull(
        userComponent.transformer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoinAnimationPackage coinAnimationAddon() {
    return Preconditions.checkNotNull(
        userComponent.coinAnimationAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds the configuration directly through the module with fresh lookups of the setting and
   * login stores, bypassing providesReactConfigurationProvider. Nothing here caches it, so each
   * call may produce a new object, and it is independent of the configuration captured inside the
   * memoized tracker.
   */
  @Override
  public ReactBundleConfig reactConfig() {
    return ReactDaggerModule_ProvidesReactConfigurationFactory.providesReactConfiguration(
        reactDaggerModule,
        Preconditions.checkNotNull(
            userComponent.settingConfigStore(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            userComponent.loginStore(),
            "Cannot return null from a non-@Nullable component method")
    );
  }

  @Override
  public LogAPI logAPI() {
    return Preconditions.checkNotNull(
        userComponent.logAPI(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureToggleApi featureToggleMappingApi() {
    return Preconditions.checkNotNull(
        userComponent.featureToggleMappingApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BizChatApi bizChatApi() {
    return Preconditions.checkNotNull(
        userComponent.bizChatApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationSoundApi notificationSoundApi() {
    return Preconditions.checkNotNull(
        userComponent.notificationSoundApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BroadcastApi broadcastApi() {
    return Preconditions.checkNotNull(
        userComponent.broadcastApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LogoutApi logoutAPI() {
    return Preconditions.checkNotNull(
        userComponent.logoutAPI(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataPointApi dataPointApi() {
    return Preconditions.checkNotNull(
        userComponent.dataPointApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through for the offer-changed handler; like the other notification handlers, it is not
   * referenced by any inject helper here.
   */
  @Override
  public OfferChangedProcessor.OfferChangedHandler offerChangedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.offerChangedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CheckoutPaidProcessor.CheckoutPaidHandler checkoutPaidProcessor() {
    return Preconditions.checkNotNull(
        userComponent.checkoutPaidProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LongRingtoneApi longRingtoneApi() {
    return Preconditions.checkNotNull(
        userComponent.longRingtoneApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectedProcessor.ConnectedHandler connectedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.connectedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OtpV4Api otpV4Api() {
    return Preconditions.checkNotNull(
        userComponent.otpV4Api(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DelItemCommentProcessor.DelItemCommentHandler delItemCommentProcessor() {
    return Preconditions.checkNotNull(
        userComponent.delItemCommentProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataPointStore dataPointStore() {
    return Preconditions.checkNotNull(
        userComponent.dataPointStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginStatusApi loginStatusApi() {
    return Preconditions.checkNotNull(
        userComponent.loginStatusApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a LoginSuccessListener; newLoginProcessor() further down is a separate lookup
   * returning LoginCallback.
   */
  @Override
  public LoginSuccessListener newLoginSubProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newLoginSubProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThemeStore themeStore() {
    return Preconditions.checkNotNull(
        userComponent.themeStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BannerStore bannerStore() {
    return Preconditions.checkNotNull(
        userComponent.bannerStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerOrderCountStore customerOrderCountStore() {
    return Preconditions.checkNotNull(
        userComponent.customerOrderCountStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerOrdersProcessor.CustomerOrdersHandler customerOrdersProcessor() {
    return Preconditions.checkNotNull(
        userComponent.customerOrdersProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The returned type is UserScopedCache; the value comes from userComponent.chatSdkMessageStore()
   * unchanged.
   */
  @Override
  public UserScopedCache chatSdkMessageStore() {
    return Preconditions.checkNotNull(
        userComponent.chatSdkMessageStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialAccountHandler socialAccountRequest() {
    return Preconditions.checkNotNull(
        userComponent.socialAccountRequest(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContactSyncManager contactFriendManager() {
    return Preconditions.checkNotNull(
        userComponent.contactFriendManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StickerManager stickerManager() {
    return Preconditions.checkNotNull(
        userComponent.stickerManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UiStatusStore uiStatusStore() {
    return Preconditions.checkNotNull(
        userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeUtil timeUtil() {
    return Preconditions.checkNotNull(
        userComponent.timeUtil(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Uses the fully qualified interactor type since it is not imported; behaviour is the same
   * null-checked delegation.
   */
  @Override
  public com.dalveren.app.domain.interactor.SdkChatInteractor sdkChatInteractor() {
    return Preconditions.checkNotNull(
        userComponent.sdkChatInteractor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.dalveren.app.domain.interactor.SdkConversationInteractor sdkConversationInteractor() {
    return Preconditions.checkNotNull(
        userComponent.sdkConversationInteractor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BiometricAuthBridge biometricAuthAddon() {
    return Preconditions.checkNotNull(
        userComponent.biometricAuthAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ToBLogoutCommandProcessor.ToBLogoutProcessor toBLogoutProcessor() {
    return Preconditions.checkNotNull(
        userComponent.toBLogoutProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetWalletProcessor.GetWalletHandler newGetWalletProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetWalletProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * React page and banner processors from here to the tracker getter all follow the same
   * null-checked delegation to userComponent.
   */
  @Override
  public HomeFloatingBannerWillCloseProcessor.Processor reactHomeFloatingBannerWillCloseProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactHomeFloatingBannerWillCloseProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeFloatingBannerWillShowProcessor.Processor reactHomeFloatingBannerWillShowProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactHomeFloatingBannerWillShowProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReactHomePageRecyclerViewMountProcessor.Processor reactHomePageRecyclerViewMountProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactHomePageRecyclerViewMountProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReactPageDidMountProcessor.Processor reactPageDidMountProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactPageDidMountProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UpgradeAppProcessor.Processor reactUpgradeAppProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactUpgradeAppProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReactMeFeedsPageUpdateProcessor.Processor reactMeFeedsPageUpdateProcessor() {
    return Preconditions.checkNotNull(
        userComponent.reactMeFeedsPageUpdateProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only getter backed by a memoized provider: the first call builds the tracker through the
   * configuration, disk benchmark and settings providers, and every later call on this component
   * returns that same tracker.
   */
  @Override
  public ReactPerformanceTracker bundleLoadTracker() {
    return (ReactPerformanceTracker) firebaseBundleLoadTrackerProvider.get();
  }

  @Override
  public NotifyBridgeHost notifyAddon() {
    return Preconditions.checkNotNull(
        userComponent.notifyAddon(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Web processor getters from here on return each processor's nested Processor type straight from
   * userComponent.
   */
  @Override
  public WebSplitCheckoutProcessor.Processor webSplitCheckoutProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webSplitCheckoutProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebFabSectionProcessor.Processor webFabSectionProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webFabSectionProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebDidFinishToBLoginProcessor.Processor webDidFinishToBLoginProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webDidFinishToBLoginProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebCancelOrderProcessor.Processor webCancelOrderProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webCancelOrderProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebSwitchMerchantProcessor.Processor webSwitchMerchantProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webSwitchMerchantProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebReturnUpdateProcessor.Processor webReturnUpdateProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webReturnUpdateProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebPassDataItemShippingProcessor.Processor webPassDataItemShippingProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webPassDataItemShippingProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebUpdateUserInfoProcessor.Processor webUpdateUserInfoProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webUpdateUserInfoProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebBAStatusChangedProcessor.Processor webBAStatusChangedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webBAStatusChangedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebFollowUserUpdateProcessor.Processor webFollowUserUpdate() {
    return Preconditions.checkNotNull(
        userComponent.webFollowUserUpdate(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebCreateNewCheckoutProcessor.Processor webCreateNewCheckoutProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webCreateNewCheckoutProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebUpdateMyShopInfoProcessor.Processor webUpdateMyShopInfoProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webUpdateMyShopInfoProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebUpdateUserAddressProcessor.Processor webUpdateUserAddressProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webUpdateUserAddressProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebOnAddressSetProcessor.Processor webOnAddressSetProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webOnAddressSetProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebOnArchiveReturnProcessor.Processor webOnArchiveReturnProcessor() {
    return Preconditions.checkNotNull(
        userComponent.webOnArchiveReturnProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PersonalizedPrefillStore searchPrefillStore() {
    return Preconditions.checkNotNull(
        userComponent.searchPrefillStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OrderCountStore orderCountStore() {
    return Preconditions.checkNotNull(
        userComponent.orderCountStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ToolTipStore toolTipStore() {
    return Preconditions.checkNotNull(
        userComponent.toolTipStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RegionConfigStore regionConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.regionConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityIdStore activityIdStoreStore() {
    return Preconditions.checkNotNull(
        userComponent.activityIdStoreStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CrossUserStatusStore crossUserStatusStore() {
    return Preconditions.checkNotNull(
        userComponent.crossUserStatusStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessageShortcutStore messageShortcutStore() {
    return Preconditions.checkNotNull(
        userComponent.messageShortcutStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionRequestStore permissionStore() {
    return Preconditions.checkNotNull(
        userComponent.permissionStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReturnIdStore returnIdStore() {
    return Preconditions.checkNotNull(
        userComponent.returnIdStore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Settings store is reached four ways: this getter, SettingConfigStoreProvider in the tracker
   * chain, reactConfig(), and the counter and resolver helpers, each with its own lookup.
   */
  @Override
  public SettingConfigStore settingConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.settingConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExtractedHashTagProcessor.ExtractedHashTagHandler extractedHashTagProcessor() {
    return Preconditions.checkNotNull(
        userComponent.extractedHashTagProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CheckUserBlockedProcessor.CheckUserBlockedHandler newCheckUserBlockedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newCheckUserBlockedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserBriefProcessor.UserBriefHandler getUserBriefProcessor() {
    return Preconditions.checkNotNull(
        userComponent.getUserBriefProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike most neighbouring getters, this returns the processor type itself rather than a nested
   * handler.
   */
  @Override
  public ToBLoginProcessor toBLoginProcessor() {
    return Preconditions.checkNotNull(
        userComponent.toBLoginProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BatchItemScoreProcessor.BatchItemScoreHandler newGetBatchItemScoreProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetBatchItemScoreProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatMultiMarkReadProcessor.ChatMultiMarkReadHandler chatMultiMarkReadProcessor() {
    return Preconditions.checkNotNull(
        userComponent.chatMultiMarkReadProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EmailVerifiedProcessor.EmailVerifiedHandler emailVerifiedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.emailVerifiedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyCustomerProcessor.MyCustomerHandler myCustomerProcessor() {
    return Preconditions.checkNotNull(
        userComponent.myCustomerProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BindAccountProcessor.BindAccountHandler newBindAccountProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newBindAccountProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PromotionCodeProcessor.PromotionCodeHandler promotionCodeProcessor() {
    return Preconditions.checkNotNull(
        userComponent.promotionCodeProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetAttributeModelProcessor.GetAttributeModelHandler newGetAttributeModelProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetAttributeModelProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ItemBatchProcessor.ItemBatchHandler getItemBatchProcessor() {
    return Preconditions.checkNotNull(
        userComponent.getItemBatchProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CheckoutCancelProcessor.CheckoutCancelHandler checkoutCancelProcessor() {
    return Preconditions.checkNotNull(
        userComponent.checkoutCancelProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnbindAccountProcessor.UnbindAccountHandler newUnbindAccountProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newUnbindAccountProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CancelCheckoutProcessor.CancelCheckoutHandler cancelCheckoutProcess() {
    return Preconditions.checkNotNull(
        userComponent.cancelCheckoutProcess(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MinAppVersionProcessor.MinAppVersionHandler getMinAppProcessor() {
    return Preconditions.checkNotNull(
        userComponent.getMinAppProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CheckoutOrderProcessor.CheckoutOrderHandler newCheckoutOrderProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newCheckoutOrderProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchUserProcessor.SearchUserHandler newSearchUserProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newSearchUserProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RegisterProcessor.RegisterHandler newRegisterProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newRegisterProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NewActivityRefreshProcessor.NewActivityRefreshHandler newActivityProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newActivityProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SetUserInfoProcessor.SetUserInfoHandler newSetUserInfoProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newSetUserInfoProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetActivityListProcessor.GetActivityListHandler newGetActivityListProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetActivityListProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns LoginCallback, distinct from the LoginSuccessListener that newLoginSubProcessor()
   * returns.
   */
  @Override
  public LoginCallback newLoginProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newLoginProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResetPasswordProcessor.ResetPasswordHandler newResetPasswordProcess() {
    return Preconditions.checkNotNull(
        userComponent.newResetPasswordProcess(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HotHashTagProcessor.HotHashTagHandler getHotHashTagProcessor() {
    return Preconditions.checkNotNull(
        userComponent.getHotHashTagProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CallBackendProcessor.CallBackendHandler newCallBackendProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newCallBackendProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReturnUpdateProcessor.ReturnUpdateHandler returnUpdateProcessor() {
    return Preconditions.checkNotNull(
        userComponent.returnUpdateProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RNConfigProvider rnConfigProvider() {
    return Preconditions.checkNotNull(
        userComponent.rnConfigProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoveActivityProcessor.RemoveActivityHandler removeActivityProcessor() {
    return Preconditions.checkNotNull(
        userComponent.removeActivityProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActionRequiredDeletedProcessor.ActionRequiredDeletedHandler actionRequiredDeletedProcessor() {
    return Preconditions.checkNotNull(
        userComponent.actionRequiredDeletedProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActionSystemMessageProcessor.ActionSystemMessageHandler actionSystemMessageProcessor() {
    return Preconditions.checkNotNull(
        userComponent.actionSystemMessageProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActionTracker actionTracker() {
    return Preconditions.checkNotNull(
        userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityTracker activityTracker() {
    return Preconditions.checkNotNull(
        userComponent.activityTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the application object held by userComponent.
   */
  @Override
  public ShopeeApplication app() {
    return Preconditions.checkNotNull(
        userComponent.app(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleDispatcher appLifeCycleManager() {
    return Preconditions.checkNotNull(
        userComponent.appLifeCycleManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BiTrackerAddon biTrackerAddon() {
    return Preconditions.checkNotNull(
        userComponent.biTrackerAddon(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BiometricAuthStore biometricAuthStore() {
    return Preconditions.checkNotNull(
        userComponent.biometricAuthStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BizChatBadgeStore bizChatBadgeStore() {
    return Preconditions.checkNotNull(
        userComponent.bizChatBadgeStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same store that injectSendBizChatJob places into each SendBizChatJob, looked up separately
   * each time.
   */
  @Override
  public BizChatMessageStore bizChatMessageStore() {
    return Preconditions.checkNotNull(
        userComponent.bizChatMessageStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BizChatParticipantStore bizChatParticipantStore() {
    return Preconditions.checkNotNull(
        userComponent.bizChatParticipantStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BizChatStore bizChatStore() {
    return Preconditions.checkNotNull(
        userComponent.bizChatStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatBadgeResyncManager chatBadgeResyncManager() {
    return Preconditions.checkNotNull(
        userComponent.chatBadgeResyncManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatBadgeStore chatBadgeStore() {
    return Preconditions.checkNotNull(
        userComponent.chatBadgeStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatMediaDataInjector chatMediaDataInjector() {
    return Preconditions.checkNotNull(
        userComponent.chatMediaDataInjector(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatMediaStore chatMediaStore() {
    return Preconditions.checkNotNull(
        userComponent.chatMediaStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CheckoutIdStore checkoutIdStore() {
    return Preconditions.checkNotNull(
        userComponent.checkoutIdStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClearNotificationInteractor clearNotificationInteractor() {
    return Preconditions.checkNotNull(
        userComponent.clearNotificationInteractor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataPointJobConfigStore dataPointJobConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.dataPointJobConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileDownloaderAddon fileDownloaderAddon() {
    return Preconditions.checkNotNull(
        userComponent.fileDownloaderAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FilePreviewAddon filePreviewAddon() {
    return Preconditions.checkNotNull(
        userComponent.filePreviewAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ForbiddenZoneStore forbiddenZoneStore() {
    return Preconditions.checkNotNull(
        userComponent.forbiddenZoneStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramClient instagramClient() {
    return Preconditions.checkNotNull(
        userComponent.instagramClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LayoutInspectorHost layoutInspectorAddon() {
    return Preconditions.checkNotNull(
        userComponent.layoutInspectorAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LogoutProcessor.LogoutHandler logoutProcessor() {
    return Preconditions.checkNotNull(
        userComponent.logoutProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LongRingtoneNotificationStore longRingtoneNotificationStore() {
    return Preconditions.checkNotNull(
        userComponent.longRingtoneNotificationStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an ActionListStore from userComponent.myCustomerIdStore(); the method name and type
   * stand as declared.
   */
  @Override
  public ActionListStore myCustomerIdStore() {
    return Preconditions.checkNotNull(
        userComponent.myCustomerIdStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActionGetIdListProcessor.ActionGetIdListHandler newActionGetIDListProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newActionGetIDListProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetRecentItemsProcessor.GetRecentItemsHandler newGetRecentItemsProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetRecentItemsProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetSubCategoryProcessor.GetSubCategoryHandler newGetSubCategoryProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newGetSubCategoryProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NewItemProcessor.NewItemHandler newItemProcessor() {
    return Preconditions.checkNotNull(
        userComponent.newItemProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotiSoundConfigStore notiSoundConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.notiSoundConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationSettingStore notificationSettingUserStore() {
    return Preconditions.checkNotNull(
        userComponent.notificationSettingUserStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SoundPrefStore notificationSoundUserStore() {
    return Preconditions.checkNotNull(
        userComponent.notificationSoundUserStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OrderNotiStore orderNotiStore() {
    return Preconditions.checkNotNull(
        userComponent.orderNotiStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProductListStore productListStore() {
    return Preconditions.checkNotNull(
        userComponent.productListStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to userComponent.provideActionIdListStore() and returns an ActionIdListStore,
   * separate from myCustomerIdStore().
   */
  @Override
  public ActionIdListStore provideActionIdListStore() {
    return Preconditions.checkNotNull(
        userComponent.provideActionIdListStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RatingShopeeStore ratingShopeeStore() {
    return Preconditions.checkNotNull(
        userComponent.ratingShopeeStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReactJobConfigStore reactJobConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.reactJobConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenshotModules screenshotAddon() {
    return Preconditions.checkNotNull(
        userComponent.screenshotAddon(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenshotManager screenshotProvider() {
    return Preconditions.checkNotNull(
        userComponent.screenshotProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ShareConfigStore shareConfigStore() {
    return Preconditions.checkNotNull(
        userComponent.shareConfigStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Last pass-through getter, following the same null-checked delegation as the rest.
   */
  @Override
  public GetStoreInfoProcessor.Processor storeInfoProcessor() {
    return Preconditions.checkNotNull(
        userComponent.storeInfoProcessor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts userComponent.diskBenchmarkUtil() to Provider so the tracker factory can fetch it
   * lazily. Each get() queries again and memoizes nothing.
   */
  public static class DiskBenchmarkUtilProvider implements Provider<DiskBenchmarkUtil> {
    /**
     * The component held here is the one passed in by initialize, the same one this outer
     * component wraps.
     */
    private final UserComponent userComponent;

    public DiskBenchmarkUtilProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Throws NullPointerException with the fixed message when userComponent returns null, at the
     * moment the tracker is first built.
     */
    @Override
    public DiskBenchmarkUtil get() {
      return Preconditions.checkNotNull(
          userComponent.diskBenchmarkUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the login store used by the React configuration factory. It is evaluated
   * only when that factory calls get().
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    private final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Re-queries userComponent on every call; a null result throws instead of reaching the
     * configuration factory.
     */
    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(
          userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the settings store, shared by both the configuration factory and the
   * tracker factory in initialize.
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    private final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Each get() is a fresh userComponent lookup, so the two factories receive whatever
     * userComponent returns at their respective call times.
     */
    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(
          userComponent.settingConfigStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs before construction. The setters reject null immediately, while a
   * missing userComponent is caught only at build().
   */
  public static final class Builder {
    /**
     * Optional: left null, build() replaces it with a new ReactDaggerModule.
     */
    private ReactDaggerModule reactDaggerModule;

    /**
     * Required: build() fails via checkBuilderRequirement if this was never set.
     */
    private UserComponent userComponent;

    /**
     * Private so a Builder is obtained only through DaggerReactComponent.builder().
     */
    private Builder() {}

    /**
     * Each call constructs a new component. When reactDaggerModule is still null, the default
     * module is created and stored on this builder, so later builds from the same builder reuse
     * that module.
     */
    public ReactComponent build() {
      if (reactDaggerModule == null) {
        reactDaggerModule = new ReactDaggerModule();
      }
      // Throws IllegalStateException naming UserComponent when userComponent(...) was not called,
      // since every accessor depends on it.
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new DaggerReactComponent(reactDaggerModule, userComponent);
    }

    /**
     * Replaces any earlier module; passing null throws NullPointerException at once rather than
     * falling back to the default.
     */
    public Builder reactDaggerModule(ReactDaggerModule reactDaggerModule) {
      this.reactDaggerModule = Preconditions.checkNotNull(reactDaggerModule);
      return this;
    }

    /**
     * Sets the required parent component; null is rejected here, and a later call overwrites an
     * earlier one.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
