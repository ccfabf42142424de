package com.dalveren.app.appuser;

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
import com.dalveren.addon.screenshot.ScreenshotManager;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;
import com.dalveren.app.application.ApplicationComponent;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.ILifecycleManager;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.BannerStore;
import com.dalveren.app.data.store.BlacklistStore;
import com.dalveren.app.data.store.CategoryStore;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.ChatListLoadingStore;
import com.dalveren.app.data.store.ChatMediaStore;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.domain.interactor.GetFriendInfoInteractor;
import com.dalveren.app.network.http.api.FriendApi;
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
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.data.store.KeyValueStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.MessageShortcutStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.NotificationSettingStore;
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
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.data.store.UserScopedCache;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.data.store.bizchat.BizChatMessageStore;
import com.dalveren.app.data.store.bizchat.BizChatParticipantStore;
import com.dalveren.app.data.store.bizchat.BizChatStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.jobdispatcher.DataPointJobConfigStore;
import com.dalveren.app.data.store.jobdispatcher.ReactJobConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.order.OrderCountStore;
import com.dalveren.app.data.store.order.OrderDetailStore;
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
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.ChatBadgeResyncManager;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.network.http.api.ApiMarker;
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
import com.dalveren.app.network.http.api.PlatformFeatureToggleApi;
import com.dalveren.app.network.processors.BatchItemScoreProcessor;
import com.dalveren.app.network.processors.CallBackendProcessor;
import com.dalveren.app.network.processors.CheckoutOrderProcessor;
import com.dalveren.app.network.processors.GetSubCategoryProcessor;
import com.dalveren.app.network.processors.GetWalletProcessor;
import com.dalveren.app.network.processors.UnbindAccountProcessor;
import com.dalveren.app.network.processors.action.ActionGetIdListProcessor;
import com.dalveren.app.network.processors.extended.clientstats.ClientStatsProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.network.processors.login.RegisterProcessor;
import com.dalveren.app.network.processors.notification.NewItemProcessor;
import com.dalveren.app.network.request.login.util.FingerprintSource;
import com.dalveren.app.network.request.login.util.AntiRepackTagSource;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.tracklog.TrackTrakLogger;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ChatMediaDataInjector;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.ClientStatsSyncManager;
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
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.security.AntiRepackManager;
import com.dalveren.sharing.Sharing;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.app.mitra.provider.DeviceFingerprintProvider;
import com.dalveren.app.mitra.provider.TocUidProvider;
import com.dalveren.app.mitra.provider.UidProvider;
import com.dalveren.app.react.modules.app.data.ABTestingConfigDataProvider;
import com.dalveren.app.react.modules.app.data.ARUnreadCountProvider;
import com.dalveren.app.react.modules.app.data.ARUnreadCountsProvider;
import com.dalveren.app.react.modules.app.data.GPlayServiceProvider;
import com.dalveren.app.react.modules.app.data.NotificationRingtoneDetailsProvider;
import com.dalveren.app.react.modules.app.data.NotificationRingtoneToggleUpdater;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ixtefen.sticker.ClientStore;
import com.ixtefen.sticker.StickerManager;
import com.path.android.jobqueue.JobManager;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The graph of one user, on top of the app-wide ApplicationComponent: app-wide objects come from
 * that component, the user's own stores, counters and handlers from UserModule or their own
 * constructors. Each user-scoped object is created on first use and kept for the life of this
 * component, so a new login (a new component) starts from fresh objects.
 */
public final class DaggerUserComponent implements UserComponent {
    private final ApplicationComponent applicationComponent;
    private final UserModule userModule;
    private final Map<String, Object> singles = new HashMap<>();

    private DaggerUserComponent(ApplicationComponent applicationComponent, UserModule userModule) {
        this.applicationComponent = applicationComponent;
        this.userModule = userModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T single(String key, Provider<T> factory) {
        Object value = singles.get(key);
        if (value == null) {
            value = Preconditions.checkNotNull(factory.get(), "Cannot return null from a non-@Nullable @Provides method");
            singles.put(key, value);
        }
        return (T) value;
    }

    private ChatMediaUploadResolver getChatMediaUploaderFactory() {
      return new ChatMediaUploadResolver(
          Preconditions.checkNotNull(
              this.settingConfigStore(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns a new FileUploader on every call, built from the server manager and logged-in user as
     * they are at injection time. An uploader or job injected before the user changes keeps the old
     * values.
     */
    private FileUploader getFileUploader() {
      return new FileUploader(
          Preconditions.checkNotNull(
              this.serverManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              this.loggedInUser(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wires the providers that lead to the bundle-load tracker. The order matters. The two store
     * providers must exist before the configuration factory captures them, and the configuration
     * provider plus the disk benchmark provider must exist before the tracker factory captures them.
     * A provider built earlier would capture a null field.
     */
    private ActionRequiredCounter injectActionRequiredCounter(
        ActionRequiredCounter actionRequiredCounter) {
      // The unread store is fetched from userComponent for each injection rather than cached here.
      // Every counter gets whatever instance userComponent returns at that moment.
      ActionRequiredCounter_MembersInjector.injectMStore(
          actionRequiredCounter,
          Preconditions.checkNotNull(
              this.unreadStore(),
              "Cannot return null from a non-@Nullable component method"));
      ActionRequiredCounter_MembersInjector.injectMEventBus(
          actionRequiredCounter,
          Preconditions.checkNotNull(
              this.dataEventBus(),
              "Cannot return null from a non-@Nullable component method"));
      ActionRequiredCounter_MembersInjector.injectMSettings(
          actionRequiredCounter,
          Preconditions.checkNotNull(
              this.settingConfigStore(),
              "Cannot return null from a non-@Nullable component method"));
      return actionRequiredCounter;
    }

    /**
     * Like the action-required counter, but without settings. Only the store and the event bus are
     * set, and the same instance is returned.
     */
    @CanIgnoreReturnValue
    private ActivityCounter injectActivityCounter(ActivityCounter activityCounter) {
      ActivityCounter_MembersInjector.injectMStore(
          activityCounter,
          Preconditions.checkNotNull(
              this.unreadStore(),
              "Cannot return null from a non-@Nullable component method"));
      ActivityCounter_MembersInjector.injectMEventBus(
          activityCounter,
          Preconditions.checkNotNull(
              this.dataEventBus(),
              "Cannot return null from a non-@Nullable component method"));
      return activityCounter;
    }

    /**
     * A chat counter receives only the unread store, with no event bus or settings. The same
     * instance is returned.
     */
    @CanIgnoreReturnValue
    private ChatCounter injectChatCounter(ChatCounter chatCounter) {
      ChatCounter_MembersInjector.injectMStore(
          chatCounter,
          Preconditions.checkNotNull(
              this.unreadStore(),
              "Cannot return null from a non-@Nullable component method"));
      return chatCounter;
    }

    /**
     * A follow counter receives only the unread store. The same instance is returned.
     */
    @CanIgnoreReturnValue
    private FollowCounter injectFollowCounter(FollowCounter followCounter) {
      FollowCounter_MembersInjector.injectMStore(
          followCounter,
          Preconditions.checkNotNull(
              this.unreadStore(),
              "Cannot return null from a non-@Nullable component method"));
      return followCounter;
    }

    /**
     * Gives the checker its own FileUploader built from the server manager and user current right
     * now. Two checkers injected one after the other never share an uploader.
     */
    @CanIgnoreReturnValue
    private ImageUploadChecker injectImageUploader(ImageUploadChecker imageUploadChecker) {
      UploaderMembersInjector.injectUploader(imageUploadChecker, getFileUploader());
      return imageUploadChecker;
    }

    /**
     * A me counter receives the unread store and the event bus, in that order. A null event bus
     * throws only after the store has already been set.
     */
    @CanIgnoreReturnValue
    private MeCounter injectMeCounter(MeCounter meCounter) {
      MeCounter_MembersInjector.injectMStore(
          meCounter,
          Preconditions.checkNotNull(
              this.unreadStore(),
              "Cannot return null from a non-@Nullable component method"));
      MeCounter_MembersInjector.injectMEventBus(
          meCounter,
          Preconditions.checkNotNull(
              this.dataEventBus(),
              "Cannot return null from a non-@Nullable component method"));
      return meCounter;
    }

    /**
     * Sets the biz chat message store first, then a fresh media upload resolver. If the store
     * accessor returns null, the resolver is never created and the job is left without either
     * member.
     */
    @CanIgnoreReturnValue
    private SendBizChatJob injectSendBizChatJob(SendBizChatJob sendBizChatJob) {
      SendBizChatJobInjector.injectStore(
          sendBizChatJob,
          Preconditions.checkNotNull(
              this.bizChatMessageStore(),
              "Cannot return null from a non-@Nullable component method"));
      // Each biz chat job gets its own resolver, created at this point from the current setting
      // config store.
      SendBizChatJobInjector.injectUploaderFactory(sendBizChatJob, getChatMediaUploaderFactory());
      return sendBizChatJob;
    }

    /**
     * Injects four members in a fixed order: chat store, send helper, logged-in user, upload
     * resolver. A null chat store or user stops the process at that point with a
     * NullPointerException. Returns the same job.
     */
    @CanIgnoreReturnValue
    private SendChatJob injectSendChatJob(SendChatJob sendChatJob) {
      SendChatJobInjector.injectChatStore(
          sendChatJob,
          Preconditions.checkNotNull(
              this.chatStore(),
              "Cannot return null from a non-@Nullable component method"));
      // A new ChatSendHelper is made for every job. Helpers are never shared between jobs, and they
      // do not come from this.
      SendChatJobInjector.injectSendHelper(sendChatJob, new ChatSendHelper());
      // Captures the user logged in at injection time. A job injected before a logout or account
      // switch keeps the earlier user.
      SendChatJobInjector.injectUserInfo(
          sendChatJob,
          Preconditions.checkNotNull(
              this.loggedInUser(),
              "Cannot return null from a non-@Nullable component method"));
      // Each chat job gets its own resolver, built from the setting config store current at
      // injection time.
      SendChatJobInjector.injectUploaderFactory(sendChatJob, getChatMediaUploaderFactory());
      return sendChatJob;
    }

    /**
     * The job receives a new FileUploader built from the server manager and user current now.
     */
    @CanIgnoreReturnValue
    private UploadImageJob injectUploadImageJob(UploadImageJob uploadImageJob) {
      UploadImageJobInjector.injectFileUploader(uploadImageJob, getFileUploader());
      return uploadImageJob;
    }

    /**
     * Video checkers are filled through the chat-media uploader injector, not the plain uploader
     * injector used for image checkers. Each one still gets its own new FileUploader.
     */
    @CanIgnoreReturnValue
    private VideoUploadChecker injectVideoUploader(VideoUploadChecker videoUploader) {
      ChatMediaUploaderMembersInjector.injectFileUploader(videoUploader, getFileUploader());
      return videoUploader;
    }

    // The client stats handler has no members to inject.

    @Override
    public void inject(ImageUploadChecker checker) {
        injectImageUploader(checker);
    }

    @Override
    public void inject(VideoUploadChecker checker) {
        injectVideoUploader(checker);
    }

    @Override
    public void inject(SendChatJob job) {
        injectSendChatJob(job);
    }

    @Override
    public void inject(SendBizChatJob job) {
        injectSendBizChatJob(job);
    }

    @Override
    public void inject(UploadImageJob job) {
        injectUploadImageJob(job);
    }

    @Override
    public void inject(ClientStatsProcessor.Processor handler) {
        // The client stats handler has no members to inject.
    }

    @Override
    public ClientStatsProcessor.Processor clientStatsProcessor() {
        return single("clientStatsProcessor", () -> new ClientStatsProcessor.Processor(deviceStore()));
    }

    @Override
    public void inject(FollowCounter counter) {
        injectFollowCounter(counter);
    }

    @Override
    public void inject(ActivityCounter counter) {
        injectActivityCounter(counter);
    }

    @Override
    public void inject(ActionRequiredCounter counter) {
        injectActionRequiredCounter(counter);
    }

    @Override
    public void inject(MeCounter counter) {
        injectMeCounter(counter);
    }

    @Override
    public void inject(ChatCounter counter) {
        injectChatCounter(counter);
    }

    @Override
    public LoginStatusApi loginStatusApi() {
        return single("loginStatusApi", () -> userModule.provideLoginStatusApi(okRetrofit()));
    }

    @Override
    public LogoutApi logoutAPI() {
        return single("logoutAPI", () -> userModule.provideLogoutAPI(okRetrofit()));
    }

    @Override
    public FeatureToggleApi featureToggleMappingApi() {
        return single("featureToggleMappingApi", () -> userModule.provideFeatureToggleMappingAPI(networkConfigBuilder()));
    }

    @Override
    public NotificationSoundApi notificationSoundApi() {
        return applicationComponent.notificationSoundApi();
    }

    @Override
    public HomePageApi nativeHomePageApi() {
        return applicationComponent.nativeHomePageApi();
    }

    @Override
    public CoinApi coinApi() {
        return single("coinApi", () -> okRetrofit().create(CoinApi.class));
    }

    @Override
    public DataPointApi dataPointApi() {
        return (DataPointApi) applicationComponent.dataPointApi();
    }

    @Override
    public GeoApi geoApi() {
        return applicationComponent.geoApi();
    }

    @Override
    public BizChatApi bizChatApi() {
        return applicationComponent.bizChatApi();
    }

    @Override
    public BroadcastApi broadcastApi() {
        return applicationComponent.broadcastApi();
    }

    @Override
    public ChatUnreadApi chatApi() {
        return applicationComponent.chatApi();
    }

    @Override
    public LogAPI logAPI() {
        return applicationComponent.logAPI();
    }

    @Override
    public OtpV4Api otpV4Api() {
        return single("otpV4Api", () -> okRetrofit().create(OtpV4Api.class));
    }

    @Override
    public ClientRefreshApi clientRefreshApi() {
        return single("clientRefreshApi", () -> okRetrofit().create(ClientRefreshApi.class));
    }

    @Override
    public com.dalveren.app.pushnotification.longringtone.LongRingtoneApi longRingtoneApi() {
        return (com.dalveren.app.pushnotification.longringtone.LongRingtoneApi) applicationComponent.longRingtoneApi();
    }

    @Override
    public LongRingtoneNotificationStore longRingtoneNotificationStore() {
        return applicationComponent.longRingtoneNotificationStore();
    }

    @Override
    public FollowCounter followCounter() {
        return single("followCounter", () -> injectFollowCounter(userModule.provideFollowCounter()));
    }

    @Override
    public UnreadStore unreadStore() {
        return single("unreadStore", userModule::unreadStore);
    }

    @Override
    public UiStatusStore uiStatusStore() {
        return single("uiStatusStore", userModule::provideUIStatusStore);
    }

    @Override
    public ActivityCounter activityCounter() {
        return single("activityCounter", () -> injectActivityCounter(new ActivityCounter()));
    }

    @Override
    public ActionRequiredCounter actionRequiredCounter() {
        return single("actionRequiredCounter", () -> injectActionRequiredCounter(userModule.provideActionRequiredCounter()));
    }

    @Override
    public LoginStore loginStore() {
        return applicationComponent.loginStore();
    }

    @Override
    public UserInfo loggedInUser() {
        return userModule.provideLoggedInUser();
    }

    @Override
    public MeCounter meCounter() {
        return single("meCounter", () -> injectMeCounter(userModule.provideMeCounter()));
    }

    @Override
    public ChatCounter chatCounter() {
        return single("chatCounter", () -> injectChatCounter(new ChatCounter()));
    }

    @Override
    public ChatStore chatStore() {
        return single("chatStore", () -> new ChatStore(userModule.prefs("chat_store")));
    }

    @Override
    public ChatListLoadingStore chatListLoadingStore() {
        return single("chatListLoadingStore", () -> new ChatListLoadingStore(userModule.prefs("chat_list_loading_store")));
    }

    @Override
    public ChatMediaStore chatMediaStore() {
        return single("chatMediaStore", () -> new ChatMediaStore(userModule.prefs("chat_media_store")));
    }

    @Override
    public ChatMediaDataInjector chatMediaDataInjector() {
        return single("chatMediaDataInjector", ChatMediaDataInjector::new);
    }

    @Override
    public ChatBadgeStore chatBadgeStore() {
        return single("chatBadgeStore", () -> new ChatBadgeStore(userModule.prefs("chat_badge_store")));
    }

    @Override
    public ChatBadgeResyncManager chatBadgeResyncManager() {
        return single("chatBadgeResyncManager", ChatBadgeResyncManager::new);
    }

    @Override
    public BizChatStore bizChatStore() {
        return single("bizChatStore", BizChatStore::new);
    }

    @Override
    public BizChatMessageStore bizChatMessageStore() {
        return single("bizChatMessageStore", BizChatMessageStore::new);
    }

    @Override
    public BizChatBadgeStore bizChatBadgeStore() {
        return single("bizChatBadgeStore", () -> new BizChatBadgeStore(userModule.prefs("biz_chat_badge_store")));
    }

    @Override
    public BizChatParticipantStore bizChatParticipantStore() {
        return single("bizChatParticipantStore", BizChatParticipantStore::new);
    }

    @Override
    public OrderNotiStore orderNotiStore() {
        return single("orderNotiStore", () -> new OrderNotiStore(userModule.prefs("order_noti_store")));
    }

    @Override
    public OrderCountStore orderCountStore() {
        return single("orderCountStore", userModule::provideOrderCountStore);
    }

    @Override
    public ShopeeContactStore shopeeContactStore() {
        return single("shopeeContactStore", userModule::provideShopeeContactStore);
    }

    @Override
    public NotificationSettingStore notificationSettingUserStore() {
        return single("notificationSettingStore", userModule::provideNotificationSettingStore);
    }

    @Override
    public SoundPrefStore notificationSoundUserStore() {
        return single("notificationSoundStore", userModule::provideNotificationSoundConfigStore);
    }

    @Override
    public NotiSoundConfigStore notiSoundConfigStore() {
        return applicationComponent.notiSoundConfigStore();
    }

    @Override
    public UserScopedCache chatSdkMessageStore() {
        return single("chatSdkMessageStore", UserScopedCache::new);
    }

    @Override
    public Navigator navigator() {
        return applicationComponent.navigator();
    }

    @Override
    public TimeUtil timeUtil() {
        return applicationComponent.timeUtil();
    }

    @Override
    public TrackTrakLogger shopeeTrackLogger() {
        return single("shopeeTrackLogger", userModule::provideTrackTrakLogger);
    }

    @Override
    public ToolTipStore toolTipStore() {
        return applicationComponent.toolTipStore();
    }

    @Override
    public SearchKeywordsStore searchKeywordStore() {
        return single("searchKeywordStore", userModule::provideSearchKeywordsStore);
    }

    @Override
    public PersonalizedPrefillStore searchPrefillStore() {
        return single("searchPrefillStore", userModule::provideSearchPrefillStore);
    }

    @Override
    public ShopeeApplication app() {
        return applicationComponent.app();
    }

    @Override
    public EventBusWrapper dataEventBus() {
        return applicationComponent.dataEventBus();
    }

    @Override
    public Tracker tracker() {
        return single("tracker", Tracker::new);
    }

    @Override
    public RegionConfigStore regionConfigStore() {
        return applicationComponent.regionConfigStore();
    }

    @Override
    public NetworkConfig defaultNetworkConfig() {
        return applicationComponent.defaultNetworkConfig();
    }

    @Override
    public NetworkConfig.Builder networkConfigBuilder() {
        return applicationComponent.networkConfigBuilder();
    }

    @Override
    public ServerConfigManager serverManager() {
        return applicationComponent.serverManager();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return applicationComponent.okHttpClient();
    }

    @Override
    public com.dalveren.okretrofit.ApiClientConfig okRetrofit() {
        return (com.dalveren.okretrofit.ApiClientConfig) applicationComponent.okRetrofit();
    }

    @Override
    public Retrofit retrofit() {
        return applicationComponent.retrofit();
    }

    @Override
    public RNConfigProvider rnConfigProvider() {
        return applicationComponent.rnConfigProvider();
    }

    @Override
    public JobManager jobManager() {
        return applicationComponent.jobManager();
    }

    @Override
    public UiEventBusHelper uiEventBus() {
        return applicationComponent.uiEventBus();
    }

    @Override
    public NetworkStateProvider networkUtil() {
        return applicationComponent.networkUtil();
    }

    @Override
    public RatingShopeeStore ratingShopeeStore() {
        return single("ratingShopeeStore", userModule::provideRatingShopeeStore);
    }

    @Override
    public SettingConfigStore settingConfigStore() {
        return applicationComponent.settingConfigStore();
    }

    @Override
    public ShareConfigStore shareConfigStore() {
        return applicationComponent.shareConfigStore();
    }

    @Override
    public ThemeStore themeStore() {
        return applicationComponent.themeStore();
    }

    @Override
    public ToastPackageFactory toastAddon() {
        return applicationComponent.toastAddon();
    }

    @Override
    public ScreenProvider deviceScreenAddOn() {
        return (ScreenProvider) applicationComponent.deviceScreenAddOn();
    }

    @Override
    public StatusBarProvider statusBarAddon() {
        return applicationComponent.statusBarAddon();
    }

    @Override
    public NotifyBridgeHost notifyAddon() {
        return applicationComponent.notifyAddon();
    }

    @Override
    public ABTestingConfigManager aBTestingConfigManager() {
        return single("aBTestingConfigManager", () -> userModule.provideABTestingConfigManager(okRetrofit(), loggedInUser()));
    }

    @Override
    public DeviceStore deviceStore() {
        return applicationComponent.deviceStore();
    }

    @Override
    public DiskStatsStore deviceStatsStore() {
        return applicationComponent.deviceStatsStore();
    }

    @Override
    public ClientStatsCollector clientStatsSyncManager() {
        return (ClientStatsCollector) applicationComponent.clientStatsSyncManager();
    }

    @Override
    public UserInfoPackageFactory userInfoAddon() {
        return single("userInfoAddon", () -> userModule.provideUserInfoAddon(loginStore()));
    }

    @Override
    public ScreenshotManager screenshotProvider() {
        return single("screenshotProvider", () -> userModule.provideScreenshotProvider(activityTracker()));
    }

    @Override
    public ScreenshotModules screenshotAddon() {
        return single("screenshotAddon", () -> userModule.provideScreenshotAddon(screenshotProvider()));
    }

    @Override
    public AegisTextTransformer transformer() {
        return applicationComponent.transformer();
    }

    @Override
    public Sharing sharing() {
        return applicationComponent.sharing();
    }

    @Override
    public FilePickerPlugin filePickerAddon() {
        return applicationComponent.filePickerAddon();
    }

    @Override
    public DiskBenchmarkUtil diskBenchmarkUtil() {
        return applicationComponent.diskBenchmarkUtil();
    }

    @Override
    public FileAddon fileAddon() {
        return applicationComponent.fileAddon();
    }

    @Override
    public DigitalSignatureAddon digitalSignatureAddon() {
        return applicationComponent.digitalSignatureAddon();
    }

    @Override
    public FabricClient fabricClient() {
        return applicationComponent.fabricClient();
    }

    @Override
    public LoggerHost loggerAddon() {
        return applicationComponent.loggerAddon();
    }

    @Override
    public DeviceInfoCollector deviceInfoCollector() {
        return applicationComponent.deviceInfoCollector();
    }

    @Override
    public BannerStore bannerStore() {
        return single("bannerStore", () -> new BannerStore(userModule.prefs("banner_store")));
    }

    @Override
    public ActionTracker actionTracker() {
        return single("actionTracker", ActionTracker::new);
    }

    @Override
    public ProductListStore productListStore() {
        return single("productListStore", userModule::provideProductIdListStore);
    }

    @Override
    public ActivityTracker activityTracker() {
        return applicationComponent.activityTracker();
    }

    @Override
    public LifecycleDispatcher appLifeCycleManager() {
        return (LifecycleDispatcher) applicationComponent.appLifeCycleManager();
    }

    @Override
    public ReactJobConfigStore reactJobConfigStore() {
        return single("reactJobConfigStore", () -> userModule.provideReactJobConfigStore(this::settingConfigStore));
    }

    @Override
    public AppsFlyerStore provideAppsFlyerStore() {
        return applicationComponent.provideAppsFlyerStore();
    }

    @Override
    public DataStorePackage dataStoreAddon() {
        return single("dataStoreAddon", userModule::provideDataStoreAddon);
    }

    @Override
    public BlacklistStore blacklistStore() {
        return single("blacklistStore", () -> new BlacklistStore(userModule.prefs("blacklist_store")));
    }

    @Override
    public CustomerOrderCountStore customerOrderCountStore() {
        return single("customerOrderCountStore", userModule::customerOrderCountStore);
    }

    @Override
    public CrossUserStatusStore crossUserStatusStore() {
        return applicationComponent.crossUserStatusStore();
    }

    @Override
    public DataPointStore dataPointStore() {
        return applicationComponent.dataPointStore();
    }

    @Override
    public BiTrackerAddon biTrackerAddon() {
        return applicationComponent.biTrackerAddon();
    }

    @Override
    public DataPointJobConfigStore dataPointJobConfigStore() {
        return single("dataPointJobConfigStore", () -> userModule.provideDataPointJobConfigStore(this::settingConfigStore));
    }

    @Override
    public ForbiddenZoneStore forbiddenZoneStore() {
        return applicationComponent.forbiddenZoneStore();
    }

    @Override
    public InstagramClient instagramClient() {
        return single("instagramClient", () -> {
            InstagramAuthBridge authBridge = new InstagramAuthBridge(app().getString(com.dalveren.app.R.string.instagram_token_url));
            return new InstagramClient(app(), okHttpClient(), app().getString(com.dalveren.app.R.string.instagram_app_id),
                    app().getString(com.dalveren.app.R.string.instagram_redirect_url), authBridge, authBridge, loggedInUser().getUserId());
        });
    }

    @Override
    public DeviceListStore deviceListStore() {
        return applicationComponent.deviceListStore();
    }

    @Override
    public SocialAccountHandler socialAccountRequest() {
        return single("socialAccountRequest", () -> userModule.provideSocialAccountRequest(dataEventBus(), okRetrofit()));
    }

    @Override
    public YoutubeAccountAddon youtubeAccountAddon() {
        return single("youtubeAccountAddon", () -> userModule.provideYoutubeAccountAddon(app(), socialAccountRequest()));
    }

    @Override
    public DataBridgeAddon dataBridgeHandler() {
        return single("dataBridgeHandler", () -> {
            // The data that web and React pages read (and set) by key through the data bridge.
            DataBridgeAddon addon = new DataBridgeAddon();
            addon.addProvider(new ARUnreadCountProvider(actionRequiredCounter(), activityCounter()));
            addon.addProvider(new ARUnreadCountsProvider(actionRequiredCounter(), activityCounter()));
            addon.addProvider(new GPlayServiceProvider());
            addon.addProvider(new ABTestingConfigDataProvider(aBTestingConfigManager()));
            addon.addProvider(new NotificationRingtoneDetailsProvider(notiSoundConfigStore(), notificationSoundUserStore()));
            addon.addProvider(new UidProvider(loginStore()));
            addon.addProvider(new TocUidProvider(loginStore()));
            addon.addProvider(new DeviceFingerprintProvider());
            addon.addUpdater(new NotificationRingtoneToggleUpdater(notificationSoundUserStore()));
            return addon;
        });
    }

    @Override
    public ContactSyncManager contactFriendManager() {
        return single("contactFriendManager", () -> new ContactSyncManager(contactFriendStore(),
                new GetFriendInfoInteractor(dataEventBus(), okRetrofit().create(FriendApi.class),
                        featureToggleManager(), contactFriendStore(), new ChatSendHelper())));
    }

    @Override
    public ContactStore contactFriendStore() {
        return single("contactFriendStore", () -> new ContactStore(userModule.prefs("contact_friend_store")));
    }

    @Override
    public AntiRepackTagSource sdkTagInjector() {
        return single("sdkTagInjector", () -> userModule.provideSdkTagInjector(AntiRepackManager.getInstance(), featureToggleManager()));
    }

    @Override
    public FingerprintSource deviceFingerPrintInjector() {
        return single("deviceFingerPrintInjector", () -> userModule.provideFingerPrintInjector(userModule.provideFingerPrintManager(), featureToggleManager()));
    }

    @Override
    public BiometricAuthStore biometricAuthStore() {
        return single("biometricAuthStore", () -> new BiometricAuthStore(userModule.prefs("biometric_auth_store"), new com.dalveren.addon.biometricauth.impl.store.cipher.EncryptionHelper(app())));
    }

    @Override
    public BiometricAuthBridge biometricAuthAddon() {
        return single("biometricAuthAddon", () -> new com.dalveren.addon.biometricauth.impl.BiometricAuthImpl(biometricAuthStore()));
    }

    @Override
    public AuthenticationModules authenticationAddon() {
        return single("authenticationAddon", () -> new AuthenticationModules(new com.dalveren.app.ui.auth.AuthHandler(loggedInUser())));
    }

    @Override
    public PermissionAddon permissionAddon() {
        return single("permissionAddon", () -> userModule.providePermissionAddon(loginStore(), permissionStore()));
    }

    @Override
    public PermissionRequestStore permissionStore() {
        return applicationComponent.permissionStore();
    }

    @Override
    public StickerManager stickerManager() {
        return (StickerManager) applicationComponent.stickerManager();
    }

    @Override
    public ClipboardAddon clipboardAddon() {
        return applicationComponent.clipboardAddon();
    }

    @Override
    public CoinAnimationPackage coinAnimationAddon() {
        return applicationComponent.coinAnimationAddon();
    }

    @Override
    public FileDownloaderAddon fileDownloaderAddon() {
        return single("fileDownloaderAddon", () -> userModule.provideFileDownloaderAddon(permissionAddon()));
    }

    @Override
    public com.dalveren.app.domain.interactor.ClearNotificationInteractor clearNotificationInteractor() {
        return single("clearNotificationInteractor", () -> new com.dalveren.app.domain.interactor.ClearNotificationInteractor(dataEventBus()));
    }

    @Override
    public com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor cleanTemporaryFilesInteractor() {
        return single("cleanTemporaryFilesInteractor", com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor::new);
    }

    @Override
    public MessageShortcutStore messageShortcutStore() {
        return applicationComponent.messageShortcutStore();
    }

    @Override
    public FeatureToggleManager featureToggleManager() {
        return single("featureToggleManager", () -> new FeatureToggleManager(okRetrofit().create(PlatformFeatureToggleApi.class), new KeyValueStore(userModule.prefs("feature_toggle_store"), "feature_toggles"), null, loggedInUser(), dataEventBus()));
    }

    @Override
    public LegacyFeatureToggleManager featureToggleManagerV0() {
        return single("featureToggleManagerV0", () -> userModule.provideFeatureToggleManagerV0(okRetrofit(), loggedInUser()));
    }

    @Override
    public LayoutInspectorHost layoutInspectorAddon() {
        return applicationComponent.layoutInspectorAddon();
    }

    @Override
    public ActivityIdStore activityIdStoreStore() {
        return single("activityIdStore", () -> new ActivityIdStore(userModule.prefs("activity_id_store")));
    }

    @Override
    public FirebaseIdAddon firebaseAddon() {
        return applicationComponent.firebaseAddon();
    }

    @Override
    public FilePreviewAddon filePreviewAddon() {
        return applicationComponent.filePreviewAddon();
    }

    @Override
    public BottomTabBarStore bottomTabBarStore() {
        return applicationComponent.bottomTabBarStore();
    }

    @Override
    public LoginCallback newLoginProcessor() {
        return userModule.provideNewLoginProcessor(dataEventBus(), loginStore(), loggedInUser(), jobManager(), networkUtil(), app());
    }

    @Override
    public LoginSuccessListener newLoginSubProcessor() {
        return userModule.provideNewLoginSubProcessor(loggedInUser(), deviceStore(), loginStore(), settingConfigStore(), chatBadgeStore(), clientStatsSyncManager(), bizChatBadgeStore(), featureToggleManager());
    }

    @Override
    public RegisterProcessor.RegisterHandler newRegisterProcessor() {
        return new RegisterProcessor.RegisterHandler(deviceStore());
    }

    @Override
    public UnbindAccountProcessor.UnbindAccountHandler newUnbindAccountProcessor() {
        return new UnbindAccountProcessor.UnbindAccountHandler(loginStore(), loggedInUser());
    }

    @Override
    public GetWalletProcessor.GetWalletHandler newGetWalletProcessor() {
        return new GetWalletProcessor.GetWalletHandler(dataEventBus());
    }

    @Override
    public GetSubCategoryProcessor.GetSubCategoryHandler newGetSubCategoryProcessor() {
        return new GetSubCategoryProcessor.GetSubCategoryHandler(dataEventBus(), single("categoryStore", () -> new CategoryStore()));
    }

    @Override
    public CheckoutOrderProcessor.CheckoutOrderHandler newCheckoutOrderProcessor() {
        return new CheckoutOrderProcessor.CheckoutOrderHandler(single("orderDetailStore", () -> new OrderDetailStore()));
    }

    @Override
    public CallBackendProcessor.CallBackendHandler newCallBackendProcessor() {
        return new CallBackendProcessor.CallBackendHandler(dataEventBus());
    }

    @Override
    public BatchItemScoreProcessor.BatchItemScoreHandler newGetBatchItemScoreProcessor() {
        return new BatchItemScoreProcessor.BatchItemScoreHandler(dataEventBus(), single("itemDetailStore", () -> new ItemDetailStore(userModule.prefs("item_detail_store"))));
    }

    @Override
    public ActionGetIdListProcessor.ActionGetIdListHandler newActionGetIDListProcessor() {
        return new ActionGetIdListProcessor.ActionGetIdListHandler(dataEventBus(), provideActionIdListStore(), single("actionGroupStore", () -> new ActionGroupStore()), single("languageRepository", LanguageRepository::new), actionRequiredCounter());
    }

    @Override
    public NewItemProcessor.NewItemHandler newItemProcessor() {
        return new NewItemProcessor.NewItemHandler(followCounter(), regionConfigStore(), dataEventBus());
    }

    @Override
    public CheckoutIdStore checkoutIdStore() {
        return single("checkoutIdStore", () -> new CheckoutIdStore(userModule.prefs("checkout_id_store")));
    }

    @Override
    public ActionIdListStore provideActionIdListStore() {
        return single("actionIdListStore", userModule::provideActionIdListStore);
    }

    @Override
    public ActionListStore myCustomerIdStore() {
        return single("myCustomerIdStore", userModule::provideMyCustomerIdStore);
    }

    @Override
    public CustomerOrderIdStore customerOrderIdStore() {
        return single("customerOrderIdStore", () -> new CustomerOrderIdStore(userModule.prefs("customer_order_id_store")));
    }

    @Override
    public ReturnIdStore returnIdStore() {
        return single("returnIdStore", userModule::provideReturnIdStore);
    }

    @Override
    public OrderConfig orderLogicProcessor() {
        return single("orderLogicProcessor", () -> new OrderConfig(settingConfigStore()));
    }

    @Override
    public com.dalveren.app.network.processors.notification.CheckoutCancelProcessor.CheckoutCancelHandler checkoutCancelProcessor() {
        return new com.dalveren.app.network.processors.notification.CheckoutCancelProcessor.CheckoutCancelHandler(dataEventBus(), checkoutItemStore(), orderNotiStore(), checkoutIdStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.CheckoutPaidProcessor.CheckoutPaidHandler checkoutPaidProcessor() {
        return new com.dalveren.app.network.processors.notification.CheckoutPaidProcessor.CheckoutPaidHandler(dataEventBus(), checkoutItemStore(), orderNotiStore(), checkoutIdStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.EmailVerifiedProcessor.EmailVerifiedHandler emailVerifiedProcessor() {
        return new com.dalveren.app.network.processors.notification.EmailVerifiedProcessor.EmailVerifiedHandler(dataEventBus(), loggedInUser(), single("settingsStore", com.dalveren.app.data.store.SettingsStore::new));
    }

    @Override
    public com.dalveren.app.network.processors.notification.NewActivityRefreshProcessor.NewActivityRefreshHandler newActivityProcessor() {
        return new com.dalveren.app.network.processors.notification.NewActivityRefreshProcessor.NewActivityRefreshHandler(new com.dalveren.app.domain.interactor.noti.NewActivityArrivalInteractor(dataEventBus(), provideActionIdListStore(), actionRequiredCounter(), activityIdStoreStore(), activityCounter(), loggedInUser()));
    }

    @Override
    public com.dalveren.app.network.processors.login.LogoutProcessor.LogoutHandler logoutProcessor() {
        return new com.dalveren.app.network.processors.login.LogoutProcessor.LogoutHandler(crossUserStatusStore());
    }

    @Override
    public com.dalveren.app.network.processors.extended.ToBLogoutCommandProcessor.ToBLogoutProcessor toBLogoutProcessor() {
        return new com.dalveren.app.network.processors.extended.ToBLogoutCommandProcessor.ToBLogoutProcessor(crossUserStatusStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.ChatMultiMarkReadProcessor.ChatMultiMarkReadHandler chatMultiMarkReadProcessor() {
        return new com.dalveren.app.network.processors.notification.ChatMultiMarkReadProcessor.ChatMultiMarkReadHandler(
                chatBadgeStore(), chatBadgeResyncManager(), dataEventBus());
    }

    @Override
    public com.dalveren.app.network.processors.UserBriefProcessor.UserBriefHandler getUserBriefProcessor() {
        return new com.dalveren.app.network.processors.UserBriefProcessor.UserBriefHandler(dataEventBus(), single("actionStore", com.dalveren.app.data.store.ActionStore::new));
    }

    @Override
    public com.dalveren.app.network.processors.HotHashTagProcessor.HotHashTagHandler getHotHashTagProcessor() {
        return new com.dalveren.app.network.processors.HotHashTagProcessor.HotHashTagHandler(dataEventBus());
    }

    @Override
    public com.dalveren.app.network.processors.MinAppVersionProcessor.MinAppVersionHandler getMinAppProcessor() {
        return new com.dalveren.app.network.processors.MinAppVersionProcessor.MinAppVersionHandler(dataEventBus(), settingConfigStore(), uiStatusStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.BalanceUpdateProcessor.BalanceUpdateHandler getBalanceUpdateProcessor() {
        return new com.dalveren.app.network.processors.notification.BalanceUpdateProcessor.BalanceUpdateHandler(dataEventBus(), new com.dalveren.app.ui.home.native_home.view.WalletBarMapping(loggedInUser()));
    }

    @Override
    public com.dalveren.app.network.processors.CustomerOrdersProcessor.CustomerOrdersHandler customerOrdersProcessor() {
        return new com.dalveren.app.network.processors.CustomerOrdersProcessor.CustomerOrdersHandler(customerOrderCountStore(), customerOrderIdStore());
    }

    @Override
    public com.dalveren.app.network.processors.CancelCheckoutProcessor.CancelCheckoutHandler cancelCheckoutProcess() {
        return new com.dalveren.app.network.processors.CancelCheckoutProcessor.CancelCheckoutHandler(checkoutIdStore(), checkoutItemStore(), single("orderDetailStore", () -> new OrderDetailStore()), single("orderListStore", () -> new com.dalveren.app.data.store.order.OrderListStore(userModule.prefs("order_list_store"))), orderNotiStore(), tracker());
    }

    @Override
    public com.dalveren.app.network.processors.ExtractedHashTagProcessor.ExtractedHashTagHandler extractedHashTagProcessor() {
        return new com.dalveren.app.network.processors.ExtractedHashTagProcessor.ExtractedHashTagHandler(searchKeywordStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.PromotionCodeProcessor.PromotionCodeHandler promotionCodeProcessor() {
        return new com.dalveren.app.network.processors.notification.PromotionCodeProcessor.PromotionCodeHandler(uiEventBus(), loggedInUser(), loginStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.ReturnUpdateProcessor.ReturnUpdateHandler returnUpdateProcessor() {
        return new com.dalveren.app.network.processors.notification.ReturnUpdateProcessor.ReturnUpdateHandler(dataEventBus(), orderNotiStore(), returnIdStore());
    }

    @Override
    public com.dalveren.app.network.processors.notification.ActionSystemMessageProcessor.ActionSystemMessageHandler actionSystemMessageProcessor() {
        return new com.dalveren.app.network.processors.notification.ActionSystemMessageProcessor.ActionSystemMessageHandler(new com.dalveren.app.domain.interactor.noti.NewActionRequireArrivalInteractor(dataEventBus(), provideActionIdListStore(), actionRequiredCounter(), activityIdStoreStore(), activityCounter(), loggedInUser()));
    }

    @Override
    public com.dalveren.app.web.processor.WebUpdateUserInfoProcessor.Processor webUpdateUserInfoProcessor() {
        return new com.dalveren.app.web.processor.WebUpdateUserInfoProcessor.Processor(loggedInUser(), loginStore());
    }

    @Override
    public com.dalveren.app.web.processor.WebUpdateMyShopInfoProcessor.Processor webUpdateMyShopInfoProcessor() {
        return new com.dalveren.app.web.processor.WebUpdateMyShopInfoProcessor.Processor(loggedInUser());
    }

    @Override
    public com.dalveren.app.react.processor.GetStoreInfoProcessor.Processor storeInfoProcessor() {
        return new com.dalveren.app.react.processor.GetStoreInfoProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.HomeFloatingBannerWillCloseProcessor.Processor reactHomeFloatingBannerWillCloseProcessor() {
        return new com.dalveren.app.react.processor.HomeFloatingBannerWillCloseProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.HomeFloatingBannerWillShowProcessor.Processor reactHomeFloatingBannerWillShowProcessor() {
        return new com.dalveren.app.react.processor.HomeFloatingBannerWillShowProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.ReactHomePageRecyclerViewMountProcessor.Processor reactHomePageRecyclerViewMountProcessor() {
        return new com.dalveren.app.react.processor.ReactHomePageRecyclerViewMountProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.ReactMeFeedsPageUpdateProcessor.Processor reactMeFeedsPageUpdateProcessor() {
        return new com.dalveren.app.react.processor.ReactMeFeedsPageUpdateProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.ReactPageDidMountProcessor.Processor reactPageDidMountProcessor() {
        return new com.dalveren.app.react.processor.ReactPageDidMountProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.react.processor.UpgradeAppProcessor.Processor reactUpgradeAppProcessor() {
        return new com.dalveren.app.react.processor.UpgradeAppProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.network.processors.login.ToBLoginProcessor toBLoginProcessor() {
        return userModule.provideToBLoginProcessor(dataEventBus(), loginStore(), loggedInUser(), jobManager(), networkUtil(), app(), dataStoreAddon());
    }

    @Override
    public com.dalveren.app.web.processor.WebBAStatusChangedProcessor.Processor webBAStatusChangedProcessor() {
        return com.dalveren.app.web.processor.WebBAStatusChangedProcessor_Processor_Factory.newInstance(dataEventBus(), loggedInUser(), loginStore());
    }

    @Override
    public com.dalveren.app.web.processor.WebCreateNewCheckoutProcessor.Processor webCreateNewCheckoutProcessor() {
        return com.dalveren.app.web.processor.WebCreateNewCheckoutProcessor_Processor_Factory.newInstance(dataEventBus(), orderNotiStore());
    }

    @Override
    public com.dalveren.app.web.processor.WebFollowUserUpdateProcessor.Processor webFollowUserUpdate() {
        return com.dalveren.app.web.processor.WebFollowUserUpdateProcessor_Processor_Factory.newInstance(dataEventBus(), contactFriendStore());
    }

    @Override
    public com.dalveren.app.web.processor.WebOnAddressSetProcessor.Processor webOnAddressSetProcessor() {
        return com.dalveren.app.web.processor.WebOnAddressSetProcessor_Processor_Factory.newInstance(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebOnArchiveReturnProcessor.Processor webOnArchiveReturnProcessor() {
        return com.dalveren.app.web.processor.WebOnArchiveReturnProcessor_Processor_Factory.newInstance(dataEventBus(), new com.dalveren.app.data.store.order.OrderArchiveStore());
    }

    @Override
    public com.dalveren.app.web.processor.WebPassDataItemShippingProcessor.Processor webPassDataItemShippingProcessor() {
        return com.dalveren.app.web.processor.WebPassDataItemShippingProcessor_Processor_Factory.newInstance(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebUpdateUserAddressProcessor.Processor webUpdateUserAddressProcessor() {
        return com.dalveren.app.web.processor.WebUpdateUserAddressProcessor_Processor_Factory.newInstance(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebFabSectionProcessor.Processor webFabSectionProcessor() {
        return new com.dalveren.app.web.processor.WebFabSectionProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebDidFinishToBLoginProcessor.Processor webDidFinishToBLoginProcessor() {
        return new com.dalveren.app.web.processor.WebDidFinishToBLoginProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebSwitchMerchantProcessor.Processor webSwitchMerchantProcessor() {
        return new com.dalveren.app.web.processor.WebSwitchMerchantProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebSplitCheckoutProcessor.Processor webSplitCheckoutProcessor() {
        return new com.dalveren.app.web.processor.WebSplitCheckoutProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.web.processor.WebCancelOrderProcessor.Processor webCancelOrderProcessor() {
        return new com.dalveren.app.web.processor.WebCancelOrderProcessor.Processor();
    }

    @Override
    public com.dalveren.app.web.processor.WebReturnUpdateProcessor.Processor webReturnUpdateProcessor() {
        return new com.dalveren.app.web.processor.WebReturnUpdateProcessor.Processor(dataEventBus());
    }

    @Override
    public com.dalveren.app.network.processors.notification.offer.OfferChangedProcessor.OfferChangedHandler offerChangedProcessor() {
        return new com.dalveren.app.network.processors.notification.offer.OfferChangedProcessor.OfferChangedHandler();
    }

    @Override
    public com.dalveren.app.network.processors.ConnectedProcessor.ConnectedHandler connectedProcessor() {
        return new com.dalveren.app.network.processors.ConnectedProcessor.ConnectedHandler();
    }

    @Override
    public com.dalveren.app.network.processors.DelItemCommentProcessor.DelItemCommentHandler delItemCommentProcessor() {
        return new com.dalveren.app.network.processors.DelItemCommentProcessor.DelItemCommentHandler();
    }

    @Override
    public com.dalveren.app.network.processors.ItemBatchProcessor.ItemBatchHandler getItemBatchProcessor() {
        return new com.dalveren.app.network.processors.ItemBatchProcessor.ItemBatchHandler();
    }

    @Override
    public com.dalveren.app.network.processors.MyCustomerProcessor.MyCustomerHandler myCustomerProcessor() {
        return new com.dalveren.app.network.processors.MyCustomerProcessor.MyCustomerHandler();
    }

    @Override
    public com.dalveren.app.network.processors.BindAccountProcessor.BindAccountHandler newBindAccountProcessor() {
        return new com.dalveren.app.network.processors.BindAccountProcessor.BindAccountHandler();
    }

    @Override
    public com.dalveren.app.network.processors.CheckUserBlockedProcessor.CheckUserBlockedHandler newCheckUserBlockedProcessor() {
        return new com.dalveren.app.network.processors.CheckUserBlockedProcessor.CheckUserBlockedHandler();
    }

    @Override
    public com.dalveren.app.network.processors.GetActivityListProcessor.GetActivityListHandler newGetActivityListProcessor() {
        return new com.dalveren.app.network.processors.GetActivityListProcessor.GetActivityListHandler();
    }

    @Override
    public com.dalveren.app.network.processors.GetAttributeModelProcessor.GetAttributeModelHandler newGetAttributeModelProcessor() {
        return new com.dalveren.app.network.processors.GetAttributeModelProcessor.GetAttributeModelHandler();
    }

    @Override
    public com.dalveren.app.network.processors.GetRecentItemsProcessor.GetRecentItemsHandler newGetRecentItemsProcessor() {
        return new com.dalveren.app.network.processors.GetRecentItemsProcessor.GetRecentItemsHandler();
    }

    @Override
    public com.dalveren.app.network.processors.ResetPasswordProcessor.ResetPasswordHandler newResetPasswordProcess() {
        return new com.dalveren.app.network.processors.ResetPasswordProcessor.ResetPasswordHandler();
    }

    @Override
    public com.dalveren.app.network.processors.search.SearchUserProcessor.SearchUserHandler newSearchUserProcessor() {
        return new com.dalveren.app.network.processors.search.SearchUserProcessor.SearchUserHandler();
    }

    @Override
    public com.dalveren.app.network.processors.SetUserInfoProcessor.SetUserInfoHandler newSetUserInfoProcessor() {
        return new com.dalveren.app.network.processors.SetUserInfoProcessor.SetUserInfoHandler(loggedInUser());
    }

    @Override
    public com.dalveren.app.network.processors.RemoveActivityProcessor.RemoveActivityHandler removeActivityProcessor() {
        return new com.dalveren.app.network.processors.RemoveActivityProcessor.RemoveActivityHandler();
    }

    @Override
    public com.dalveren.app.network.processors.notification.ActionRequiredDeletedProcessor.ActionRequiredDeletedHandler actionRequiredDeletedProcessor() {
        return new com.dalveren.app.network.processors.notification.ActionRequiredDeletedProcessor.ActionRequiredDeletedHandler();
    }

    @Override
    public com.dalveren.app.domain.interactor.SdkChatInteractor sdkChatInteractor() {
        return single("sdkChatInteractor", com.dalveren.app.domain.interactor.SdkChatInteractor::new);
    }

    @Override
    public com.dalveren.app.domain.interactor.SdkConversationInteractor sdkConversationInteractor() {
        return single("sdkConversationInteractor", com.dalveren.app.domain.interactor.SdkConversationInteractor::new);
    }

    private com.dalveren.app.data.store.CheckoutItemStore checkoutItemStore() {
        return single("checkoutItemStore", com.dalveren.app.data.store.CheckoutItemStore::new);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private UserModule userModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public UserComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(userModule, UserModule.class);
            return new DaggerUserComponent(applicationComponent, userModule);
        }
    }
}
