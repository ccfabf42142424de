/*
 * Builds the application's object graph on top of an AppComponent. initialize() turns each binding
 * into a Provider, and every field except provideNetworkConfigBuilderProvider is wrapped in
 * DoubleCheck. For those, the first get() creates the instance and every later call returns that
 * same instance. Factories receive the providers of their dependencies, so cached objects are
 * shared; for example, one OkHttpClient feeds both clientStore and Retrofit. The
 * ApplicationComponent methods mostly just resolve these providers. A few build a new object or
 * ask the component again on each call. Builder supplies the one required AppComponent, and the
 * constructor runs initialize() at once.
 */
package com.dalveren.app.application;

import com.dalveren.okretrofit.ApiClientConfig;
import com.ixtefen.sticker.ClientStore;
import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.addon.clipboard.ClipboardAddon;
import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.digitalsignature.DigitalSignatureAddon;
import com.dalveren.addon.file.FileAddon;
import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.filepreview.FilePreviewAddon;
import com.dalveren.addon.firebaseid.FirebaseIdAddon;
import com.dalveren.addon.layoutinspector.LayoutInspectorHost;
import com.dalveren.addon.logger.LoggerHost;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.CrossUserStatusStore;
import com.dalveren.app.data.store.DataPointStore;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.DiskStatsStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.MessageShortcutStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.ServerConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.file.FileManager;
import com.dalveren.app.network.http.api.ApiMarker;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.app.network.http.api.HomePageApi;
import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.util.ClientStatsSyncManager;
import com.dalveren.app.util.DiskBenchmarkUtil;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.sharing.Sharing;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements ApplicationComponent {
  /**
   * Each Provider field is assigned once in initialize() and stays null until then. The
   * DoubleCheck-wrapped ones hold a single, lazily created instance for the component's lifetime.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<UiEventBusHelper> uiEventBusProvider;

  public Provider<LoginStore> loginStoreProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  public Provider<CrossUserStatusStore> crossUserStatusStoreProvider;

  public Provider<ForbiddenZoneStore> forbiddenZoneStoreProvider;

  public Provider<ShopeeApplication> shopeeApplicationProvider;

  public Provider<TimeUtil> timeUtilProvider;

  public Provider<FileManager> fileManagerProvider;

  public Provider<ServerConfigStore> serverConfigStoreProvider;

  public Provider<ServerConfigManager> serverConfigManagerProvider;

  public Provider<FabricClient> fabricClientProvider;

  public Provider<ShareConfigStore> shareConfigStoreProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  public Provider<RegionConfigStore> regionConfigStoreProvider;

  public Provider<DeviceStore> deviceStoreProvider;

  public Provider<ToolTipStore> toolTipStoreProvider;

  public Provider<NetworkStateProvider> networkStateProviderProvider;

  public Provider<JobManager> jobManagerProvider;

  public Provider<LifecycleDispatcher> lifecycleManagerProvider;

  public Provider<MessageShortcutStore> messageShortcutStoreProvider;

  public Provider<ThemeStore> themeStoreProvider;

  /**
   * Head of the HTTP chain. The builder comes from the component using the ForbiddenZoneStore and
   * feeds defaultNetworkConfigProvider, which in turn is handed to both the OkHttpClient and the
   * ApiClientConfig factories.
   */
  public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public Provider<NetworkConfig> defaultNetworkConfigProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<ClientStore> clientStoreProvider;

  /**
   * There are two separate client paths: this one is built from the NetworkConfig, and
   * retrofitProvider from the OkHttpClient. Each API provider below is built on exactly one of the
   * two.
   */
  public Provider<ApiClientConfig> okRetrofitProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<AppsFlyerStore> appsFlyerStoreProvider;

  public Provider<AegisTextTransformer> transformerProvider;

  public Provider<RNConfigProvider> rNConfigProviderProvider;

  public Provider<ApiMarker> apiMarkerProvider;

  public Provider<DataPointStore> dataPointStoreProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<DeviceInfoCollector> deviceInfoCollectorProvider;

  public Provider<ActivityTracker> activityTrackerProvider;

  public Provider<BottomTabBarStore> bottomTabBarStoreProvider;

  public Provider<DeviceListStore> deviceListStoreProvider;

  public Provider<FirebaseIdAddon> firebaseAddonProvider;

  /**
   * Written fully qualified because this package has its own ScreenProvider class, the factory
   * used for this field in initialize().
   */
  public Provider<com.dalveren.addon.screen.ScreenProvider> iScreenProvider;

  public Provider<DiskStatsStore> deviceStatsStoreProvider;

  public Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider;

  public Provider<NotificationSoundApi> notificationSoundApiProvider;

  /**
   * The only provider field without DoubleCheck. It is handed to LogApiFactory and, unlike the
   * others, holds no instance of its own.
   */
  public Provider<NetworkConfig.Builder> provideNetworkConfigBuilderProvider;

  public Provider<LogAPI> logAPIProvider;

  public Provider<ToastPackageFactory> toastAddonProvider;

  public Provider<LayoutInspectorHost> layoutInspectorProvider;

  public Provider<CoinAnimationPackage> iCoinAnimationProvider;

  public Provider<BroadcastApi> broadcastApiProvider;

  public Provider<FileAddon> iFileModuleProvider;

  public Provider<ChatUnreadApi> chatApiProvider;

  public Provider<FilePickerPlugin> iFilePickerProvider;

  public Provider<Sharing> sharingProvider;

  public Provider<NotifyBridgeHost> iNotifyAddonProvider;

  public Provider<StatusBarProvider> iStatusBarAddonProvider;

  public Provider<BizChatApi> bizChatApiProvider;

  public Provider<ClipboardAddon> iClipboardAddonProvider;

  public Provider<BiTrackerAddon> iBiTrackerProvider;

  public Provider<FilePreviewAddon> iFilePreviewProvider;

  public Provider<DigitalSignatureAddon> iDigitalSignatureAddonProvider;

  public Provider<HomePageApi> nativeHomePageApiProvider;

  public Provider<GeoApi> geoApiProvider;

  public Provider<LongRingtoneNotificationStore> ringtoneStoreProvider;

  public Provider<LongRingtoneApi> longRingtoneApiProvider;

  /**
   * Kept for the accessors that ask the component directly instead of reading a stored provider:
   * networkConfigBuilder() and loggerAddon().
   */
  public final AppComponent appComponent;

  /**
   * Every provider field starts null, so initialize() must finish before any accessor is used;
   * running it in the constructor guarantees that order.
   */
  public AppComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * Entry point for building the component; Builder.build() enforces the required input.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters. Each create() call captures the current values of the
   * provider fields passed to it, so a dependency's field must already be set. A still-null field
   * would only fail later, when get() dereferences it. DoubleCheck gives one shared, lazily
   * created instance per binding, created at most once even when first calls happen concurrently.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam) {
    // These providers up to fileManagerProvider take only the component, so their order among
    // themselves is free.
    this.dataEventBusProvider = DoubleCheck.provider(EventBusWrapperFactory.create(appComponentParam));
    this.uiEventBusProvider = DoubleCheck.provider(UiEventBusHelperFactory.create(appComponentParam));
    this.loginStoreProvider = DoubleCheck.provider(LoginStoreFactory.create(appComponentParam));
    this.permissionStoreProvider = DoubleCheck.provider(AccountStoreProvider.create(appComponentParam));
    this.crossUserStatusStoreProvider = DoubleCheck.provider(CrossUserStatusStoreFactory.create(appComponentParam));
    this.forbiddenZoneStoreProvider = DoubleCheck.provider(DataStoreFactory.create(appComponentParam));
    this.shopeeApplicationProvider = DoubleCheck.provider(ShopeeApplicationFactory.create(appComponentParam));
    this.timeUtilProvider = DoubleCheck.provider(TimeUtilFactory.create(appComponentParam));
    this.fileManagerProvider = DoubleCheck.provider(FileManagerFactory.create(appComponentParam));
    // Needs timeUtilProvider, fileManagerProvider and loginStoreProvider, all set above. Because
    // it receives the cached providers, the store shares the same LoginStore instance that
    // loginStore() returns.
    this.serverConfigStoreProvider = DoubleCheck.provider(ServerConfigStoreFactory.create(appComponentParam, timeUtilProvider, fileManagerProvider, loginStoreProvider));
    // The AppUtilFactory provider is neither stored nor wrapped in DoubleCheck, so no accessor
    // here exposes it.
    this.serverConfigManagerProvider = DoubleCheck.provider(ServerConfigManagerFactory.create(appComponentParam, serverConfigStoreProvider, AppUtilFactory.create(appComponentParam)));
    this.fabricClientProvider = DoubleCheck.provider(FabricClientFactory.create(appComponentParam));
    this.shareConfigStoreProvider = DoubleCheck.provider(ShareConfigStoreFactory.create(appComponentParam));
    this.settingConfigStoreProvider = DoubleCheck.provider(SettingConfigStoreFactory.create(appComponentParam));
    this.regionConfigStoreProvider = DoubleCheck.provider(RegionConfigStoreFactory.create(appComponentParam));
    this.deviceStoreProvider = DoubleCheck.provider(DeviceStoreFactory.create(appComponentParam));
    this.toolTipStoreProvider = DoubleCheck.provider(ToolTipStoreFactory.create(appComponentParam));
    this.networkStateProviderProvider = DoubleCheck.provider(NetworkStateProviderFactory.create(appComponentParam));
    // Depends on networkStateProviderProvider, assigned on the line before.
    this.jobManagerProvider = DoubleCheck.provider(JobManagerFactory.create(appComponentParam, networkStateProviderProvider));
    this.lifecycleManagerProvider = DoubleCheck.provider(LifecycleFactory.create(appComponentParam));
    this.messageShortcutStoreProvider = DoubleCheck.provider(MessageShortcutStoreFactory.create(appComponentParam));
    this.themeStoreProvider = DoubleCheck.provider(ThemeStoreFactory.create(appComponentParam));
    // Start of the HTTP chain; the lines that follow consume it step by step, each using a field
    // set just above it.
    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(appComponentParam, forbiddenZoneStoreProvider));
    this.defaultNetworkConfigProvider = DoubleCheck.provider(NetworkConfigFactory.create(appComponentParam, okHttpBuilderProvider));
    // For example, the first okHttpClient() call resolves this provider. That resolves
    // defaultNetworkConfigProvider, which resolves okHttpBuilderProvider, which resolves
    // forbiddenZoneStoreProvider. Each result is cached, so a later retrofit() or stickerManager()
    // call reuses this same client.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appComponentParam, defaultNetworkConfigProvider));
    // ClientStore receives the cached device store, login store and OkHttpClient providers.
    this.clientStoreProvider = DoubleCheck.provider(ClientStoreFactory.create(appComponentParam, deviceStoreProvider, loginStoreProvider, okHttpClientProvider));
    // Receives only defaultNetworkConfigProvider, not okHttpClientProvider, so it sits on a path
    // separate from retrofitProvider.
    this.okRetrofitProvider = DoubleCheck.provider(OkRetrofitProvider.create(appComponentParam, defaultNetworkConfigProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appComponentParam, okHttpClientProvider));
    this.appsFlyerStoreProvider = DoubleCheck.provider(AppsFlyerStoreFactory.create(appComponentParam));
    this.transformerProvider = DoubleCheck.provider(TransformerFactory.create(appComponentParam));
    // Gets the cached data event bus provider, so it sees the same EventBusWrapper that
    // dataEventBus() returns.
    this.rNConfigProviderProvider = DoubleCheck.provider(RNConfigProviderFactory.create(appComponentParam, dataEventBusProvider));
    // ApiMarkerFactory asks the component for dataPointApi using the cached ApiClientConfig from
    // okRetrofitProvider.
    this.apiMarkerProvider = DoubleCheck.provider(ApiMarkerFactory.create(appComponentParam, okRetrofitProvider));
    this.dataPointStoreProvider = DoubleCheck.provider(DataPointStoreFactory.create(appComponentParam));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(appComponentParam));
    this.deviceInfoCollectorProvider = DoubleCheck.provider(DeviceInfoProvider.create(appComponentParam));
    this.activityTrackerProvider = DoubleCheck.provider(ActivityTrackerFactory.create(appComponentParam));
    this.bottomTabBarStoreProvider = DoubleCheck.provider(BottomTabBarStoreFactory.create(appComponentParam));
    this.deviceListStoreProvider = DoubleCheck.provider(DeviceListStoreFactory.create(appComponentParam));
    this.firebaseAddonProvider = DoubleCheck.provider(FirebaseIdAddonFactory.create(appComponentParam));
    this.iScreenProvider = DoubleCheck.provider(ScreenProvider.create(appComponentParam));
    this.deviceStatsStoreProvider = DoubleCheck.provider(SettingStoreProvider.create(appComponentParam));
    this.notiSoundConfigStoreProvider = DoubleCheck.provider(NotiSoundConfigStoreFactory.create(appComponentParam));
    // The Retrofit-based APIs (this one, nativeHomePageApiProvider and longRingtoneApiProvider)
    // all share retrofitProvider's single instance.
    this.notificationSoundApiProvider = DoubleCheck.provider(NotificationSoundApiFactory.create(appComponentParam, retrofitProvider));
    // Unscoped: every request yields a fresh builder.
    this.provideNetworkConfigBuilderProvider = NetworkConfigBuilderFactory.create(appComponentParam, defaultNetworkConfigProvider);
    // Must come after the builder provider assignment above, because it takes that uncached
    // provider together with okRetrofitProvider.
    this.logAPIProvider = DoubleCheck.provider(LogApiFactory.create(appComponentParam, okRetrofitProvider, provideNetworkConfigBuilderProvider));
    this.toastAddonProvider = DoubleCheck.provider(ToastAddonFactory.create(appComponentParam));
    this.layoutInspectorProvider = DoubleCheck.provider(LayoutInspectorAddonFactory.create(appComponentParam));
    // The coin animation and BiTracker addons both receive settingConfigStoreProvider, so they see
    // the same SettingConfigStore.
    this.iCoinAnimationProvider = DoubleCheck.provider(CoinAnimationAddonProvider.create(appComponentParam, settingConfigStoreProvider));
    this.broadcastApiProvider = DoubleCheck.provider(BroadcastApiFactory.create(appComponentParam, okRetrofitProvider));
    // The file addon receives the application provider, which is assigned near the top of
    // initialize().
    this.iFileModuleProvider = DoubleCheck.provider(FileAddonFactory.create(appComponentParam, shopeeApplicationProvider));
    // ApiServiceFactory backs chatApi(). Like the broadcast, bizChat and geo APIs, it is built on
    // okRetrofitProvider.
    this.chatApiProvider = DoubleCheck.provider(ApiServiceFactory.create(appComponentParam, okRetrofitProvider));
    this.iFilePickerProvider = DoubleCheck.provider(FilePickerAddonFactory.create(appComponentParam));
    this.sharingProvider = DoubleCheck.provider(SharingFactory.create(appComponentParam));
    this.iNotifyAddonProvider = DoubleCheck.provider(NotifyBridgeProvider.create(appComponentParam));
    this.iStatusBarAddonProvider = DoubleCheck.provider(StatusBarAddonFactory.create(appComponentParam));
    this.bizChatApiProvider = DoubleCheck.provider(BizChatApiFactory.create(appComponentParam, okRetrofitProvider));
    this.iClipboardAddonProvider = DoubleCheck.provider(ClipboardAddonProvider.create(appComponentParam));
    this.iBiTrackerProvider = DoubleCheck.provider(BiTrackerAddonFactory.create(appComponentParam, settingConfigStoreProvider));
    this.iFilePreviewProvider = DoubleCheck.provider(FilePreviewAddonFactory.create(appComponentParam));
    this.iDigitalSignatureAddonProvider = DoubleCheck.provider(DigitalSignatureAddonFactory.create(appComponentParam));
    this.nativeHomePageApiProvider = DoubleCheck.provider(NativeHomePageApiFactory.create(appComponentParam, retrofitProvider));
    this.geoApiProvider = DoubleCheck.provider(GeoApiFactory.create(appComponentParam, okRetrofitProvider));
    this.ringtoneStoreProvider = DoubleCheck.provider(RingtoneStoreFactory.create(appComponentParam));
    this.longRingtoneApiProvider = DoubleCheck.provider(LongRingtoneFactory.create(appComponentParam, retrofitProvider));
  }

  /**
   * Each accessor that reads a DoubleCheck field returns the same instance on every call. The
   * first call to any of them may create its whole dependency chain.
   */
  @Override
  public EventBusWrapper dataEventBus() {
    return dataEventBusProvider.get();
  }

  @Override
  public UiEventBusHelper uiEventBus() {
    return uiEventBusProvider.get();
  }

  @Override
  public LoginStore loginStore() {
    return loginStoreProvider.get();
  }

  @Override
  public PermissionRequestStore permissionStore() {
    return permissionStoreProvider.get();
  }

  @Override
  public CrossUserStatusStore crossUserStatusStore() {
    return crossUserStatusStoreProvider.get();
  }

  @Override
  public ForbiddenZoneStore forbiddenZoneStore() {
    return forbiddenZoneStoreProvider.get();
  }

  @Override
  public ShopeeApplication app() {
    return shopeeApplicationProvider.get();
  }

  @Override
  public TimeUtil timeUtil() {
    return timeUtilProvider.get();
  }

  @Override
  public ServerConfigManager serverManager() {
    return serverConfigManagerProvider.get();
  }

  @Override
  public FabricClient fabricClient() {
    return fabricClientProvider.get();
  }

  @Override
  public ShareConfigStore shareConfigStore() {
    return shareConfigStoreProvider.get();
  }

  @Override
  public SettingConfigStore settingConfigStore() {
    return settingConfigStoreProvider.get();
  }

  @Override
  public RegionConfigStore regionConfigStore() {
    return regionConfigStoreProvider.get();
  }

  @Override
  public DeviceStore deviceStore() {
    return deviceStoreProvider.get();
  }

  @Override
  public ToolTipStore toolTipStore() {
    return toolTipStoreProvider.get();
  }

  @Override
  public NetworkStateProvider networkUtil() {
    return networkStateProviderProvider.get();
  }

  @Override
  public JobManager jobManager() {
    return jobManagerProvider.get();
  }

  @Override
  public LifecycleDispatcher appLifeCycleManager() {
    return lifecycleManagerProvider.get();
  }

  @Override
  public MessageShortcutStore messageShortcutStore() {
    return messageShortcutStoreProvider.get();
  }

  @Override
  public ThemeStore themeStore() {
    return themeStoreProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public ClientStore stickerManager() {
    return clientStoreProvider.get();
  }

  /**
   * okRetrofit() and retrofit() return objects from separate chains: the ApiClientConfig comes
   * from the NetworkConfig, and the Retrofit from the OkHttpClient.
   */
  @Override
  public ApiClientConfig okRetrofit() {
    return okRetrofitProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  @Override
  public AppsFlyerStore provideAppsFlyerStore() {
    return appsFlyerStoreProvider.get();
  }

  @Override
  public AegisTextTransformer transformer() {
    return transformerProvider.get();
  }

  @Override
  public RNConfigProvider rnConfigProvider() {
    return rNConfigProviderProvider.get();
  }

  /**
   * Returns the ApiMarker built from okRetrofit's config, cached after the first call.
   */
  @Override
  public ApiMarker dataPointApi() {
    return apiMarkerProvider.get();
  }

  @Override
  public DataPointStore dataPointStore() {
    return dataPointStoreProvider.get();
  }

  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public DeviceInfoCollector deviceInfoCollector() {
    return deviceInfoCollectorProvider.get();
  }

  @Override
  public ActivityTracker activityTracker() {
    return activityTrackerProvider.get();
  }

  @Override
  public BottomTabBarStore bottomTabBarStore() {
    return bottomTabBarStoreProvider.get();
  }

  @Override
  public DeviceListStore deviceListStore() {
    return deviceListStoreProvider.get();
  }

  @Override
  public FirebaseIdAddon firebaseAddon() {
    return firebaseAddonProvider.get();
  }

  @Override
  public com.dalveren.addon.screen.ScreenProvider deviceScreenAddOn() {
    return iScreenProvider.get();
  }

  @Override
  public DiskStatsStore deviceStatsStore() {
    return deviceStatsStoreProvider.get();
  }

  @Override
  public NotiSoundConfigStore notiSoundConfigStore() {
    return notiSoundConfigStoreProvider.get();
  }

  @Override
  public NotificationSoundApi notificationSoundApi() {
    return notificationSoundApiProvider.get();
  }

  /**
   * The same cached NetworkConfig instance that was handed to the OkHttpClient, ApiClientConfig
   * and builder factories.
   */
  @Override
  public NetworkConfig defaultNetworkConfig() {
    return defaultNetworkConfigProvider.get();
  }

  /**
   * Skips the stored provideNetworkConfigBuilderProvider field but takes the same route. Each call
   * asks the component again and passes the cached default NetworkConfig; nothing in this class
   * keeps the returned builder.
   */
  @Override
  public NetworkConfig.Builder networkConfigBuilder() {
    return NetworkConfigBuilderFactory.provideNetworkConfigBuilder(appComponent, defaultNetworkConfigProvider.get());
  }

  @Override
  public ToastPackageFactory toastAddon() {
    return toastAddonProvider.get();
  }

  @Override
  public LayoutInspectorHost layoutInspectorAddon() {
    return layoutInspectorProvider.get();
  }

  @Override
  public BroadcastApi broadcastApi() {
    return broadcastApiProvider.get();
  }

  @Override
  public FileAddon fileAddon() {
    return iFileModuleProvider.get();
  }

  @Override
  public ChatUnreadApi chatApi() {
    return chatApiProvider.get();
  }

  @Override
  public FilePickerPlugin filePickerAddon() {
    return iFilePickerProvider.get();
  }

  @Override
  public Sharing sharing() {
    return sharingProvider.get();
  }

  @Override
  public NotifyBridgeHost notifyAddon() {
    return iNotifyAddonProvider.get();
  }

  @Override
  public StatusBarProvider statusBarAddon() {
    return iStatusBarAddonProvider.get();
  }

  @Override
  public BizChatApi bizChatApi() {
    return bizChatApiProvider.get();
  }

  @Override
  public ClipboardAddon clipboardAddon() {
    return iClipboardAddonProvider.get();
  }

  @Override
  public BiTrackerAddon biTrackerAddon() {
    return iBiTrackerProvider.get();
  }

  @Override
  public FilePreviewAddon filePreviewAddon() {
    return iFilePreviewProvider.get();
  }

  @Override
  public LogAPI logAPI() {
    return logAPIProvider.get();
  }

  /**
   * No provider field backs this binding. Every call goes to the component through
   * LoggerAddonFactory, and nothing is cached here, unlike logAPI().
   */
  @Override
  public LoggerHost loggerAddon() {
    return LoggerAddonFactory.provideLoggerAddon(appComponent);
  }

  @Override
  public DigitalSignatureAddon digitalSignatureAddon() {
    return iDigitalSignatureAddonProvider.get();
  }

  @Override
  public HomePageApi nativeHomePageApi() {
    return nativeHomePageApiProvider.get();
  }

  @Override
  public GeoApi geoApi() {
    return geoApiProvider.get();
  }

  @Override
  public CoinAnimationPackage coinAnimationAddon() {
    return iCoinAnimationProvider.get();
  }

  @Override
  public LongRingtoneApi longRingtoneApi() {
    return longRingtoneApiProvider.get();
  }

  @Override
  public LongRingtoneNotificationStore longRingtoneNotificationStore() {
    return ringtoneStoreProvider.get();
  }

  /**
   * Constructs a new DiskBenchmarkUtil on every call. Only the DiskStatsStore it wraps is shared,
   * because deviceStatsStoreProvider is cached.
   */
  @Override
  public DiskBenchmarkUtil diskBenchmarkUtil() {
    return new DiskBenchmarkUtil(deviceStatsStoreProvider.get());
  }

  /**
   * Builds a new manager on every call from three cached instances: the device store, the device
   * info collector and the application. Separate managers therefore work on the same underlying
   * objects.
   */
  @Override
  public ClientStatsSyncManager clientStatsSyncManager() {
    return new ClientStatsSyncManager(deviceStoreProvider.get(), deviceInfoCollectorProvider.get(), shopeeApplicationProvider.get());
  }

  /**
   * Collects the single required input, the AppComponent, before the component can be built.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad value fails here rather than
     * later. Calling this twice keeps the latest value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if appComponent() was never called, because checkBuilderRequirement fails while the
     * field is still null. Otherwise the constructor runs initialize() immediately.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppComponentImpl(appComponent);
    }
  }
}
