package com.dalveren.app.application;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import android.content.SharedPreferences;

import com.ixtefen.sticker.ClientStore;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.addon.clipboard.ClipboardAddon;
import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.coinanimation.impl.DefaultCoinAnimationPackage;
import com.dalveren.addon.file.FileAddon;
import com.dalveren.addon.file.impl.FileAddonImpl;
import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.filepicker.impl.FilePickerImpl;
import com.dalveren.addon.filepreview.FilePreviewAddon;
import com.dalveren.addon.firebaseid.FirebaseIdAddon;
import com.dalveren.addon.layoutinspector.LayoutInspectorHost;
import com.dalveren.addon.layoutinspector.impl.LayoutInspectorHostImpl;
import com.dalveren.addon.logger.LoggerHost;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.addon.statusbar.StatusBarController;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.digitalsignature.DigitalSignatureAddon;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.util.jobs.SendBizChatJob;
import com.dalveren.app.util.jobs.SendChatJob;
import com.dalveren.app.util.jobs.UploadImageJob;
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
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.manager.file.FileManager;
import com.dalveren.app.network.http.api.ApiMarker;
import com.dalveren.app.network.http.api.DataPointApi;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.app.network.http.api.EmptyApiMarkerOne;
import com.dalveren.app.network.http.api.EmptyApiMarkerThree;
import com.dalveren.app.network.http.api.EmptyApiMarkerTwo;
import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.app.network.http.api.HomePageApi;
import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.util.AppUtil;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.ServerConfig;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.RequestType;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.Sharing;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide providers that the *Factory classes of this package call: each store gets its own
 * private preference file of the application, each HTTP API is created from the Retrofit or API
 * client it is handed. AppComponentImpl caches what it needs to keep.
 */
public class ApplicationModule {
    public final ShopeeApplication application;

    public ApplicationModule(ShopeeApplication application) {
        this.application = application;
    }

    /** configureStatusBarStyle: dark icons and text on a light status bar. */
    public static final int STATUS_BAR_STYLE_DARK_TEXT = 1;

    private SharedPreferences prefs(String name) {
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public ShopeeApplication provideShopeeApplication() {
        return application;
    }

    // ---- stores

    public LoginStore provideLoginStore() {
        return new LoginStore(prefs("login_store"));
    }

    public PermissionRequestStore providePermissionRequestStore() {
        return new PermissionRequestStore(prefs("permission_request_store"));
    }

    public CrossUserStatusStore crossUserStatusStore() {
        return new CrossUserStatusStore(prefs("cross_user_status_store"));
    }

    public ForbiddenZoneStore provideDataStore() {
        return new ForbiddenZoneStore(prefs("forbidden_zone_store"));
    }

    public ServerConfigStore provideServerConfigStore(TimeUtil timeUtil, FileManager fileManager, LoginStore loginStore) {
        return new ServerConfigStore(prefs("server_config_store"), timeUtil, fileManager, loginStore);
    }

    public ShareConfigStore provideShareConfigStore() {
        return new ShareConfigStore(prefs("share_config_store"));
    }

    public SettingConfigStore provideSettingConfigStore() {
        return new SettingConfigStore(prefs("setting_config_store"));
    }

    public RegionConfigStore provideRegionConfigStore() {
        return new RegionConfigStore(prefs("region_config_store"));
    }

    public DeviceStore provideDeviceStore() {
        return new DeviceStore(prefs("device_store"));
    }

    public ToolTipStore provideToolTipStore() {
        return new ToolTipStore(prefs("tooltip_store"));
    }

    public MessageShortcutStore provideMessageShortcutStore() {
        return new MessageShortcutStore(prefs("message_shortcut_store"));
    }

    public ThemeStore provideThemeStore() {
        return new ThemeStore(prefs("theme_store"));
    }

    public DataPointStore dataPointStore() {
        return new DataPointStore(prefs("data_point_store"));
    }

    public BottomTabBarStore provideBottomTabBarStore() {
        return new BottomTabBarStore(prefs("bottom_tab_bar_store"));
    }

    public DeviceListStore provideDeviceListStore() {
        return new DeviceListStore(prefs("device_list_store"));
    }

    public DiskStatsStore provideDiskStatsStore() {
        return new DiskStatsStore(prefs("disk_stats_store"));
    }

    public NotiSoundConfigStore notiSoundConfigStore() {
        return new NotiSoundConfigStore(prefs("noti_sound_config_store"));
    }

    public LongRingtoneNotificationStore provideLongRingtoneNotificationStore() {
        return new com.dalveren.app.data.store.longringtone.DaoLongRingtoneStore(
                com.dalveren.app.database.AppDatabase.getInstance().getLongRingtoneNotificationDao());
    }

    public AppsFlyerStore provideAppsFlyerStore() {
        return new AppsFlyerStore(application);
    }

    public RNConfigProvider provideRNConfigProvider(EventBusWrapper eventBusWrapper) {
        return new RNConfigProvider(application, eventBusWrapper);
    }

    // ---- utilities

    public EventBusWrapper dataEventBus() {
        return new EventBusWrapper();
    }

    public UiEventBusHelper provideUiEventBusHelper() {
        return new UiEventBusHelper();
    }

    public TimeUtil provideTimeUtil() {
        return new TimeUtil();
    }

    public FileManager provideFileManager() {
        return FileManager.getInstance();
    }

    public AppUtil provideAppUtil() {
        return new AppUtil(application);
    }

    public ServerConfigManager provideServerConfigManager(ServerConfigStore serverConfigStore, AppUtil appUtil) {
        return new ServerConfigManager(serverConfigStore, appUtil);
    }

    public FabricClient provideFabricClient() {
        return FabricClient.getInstance();
    }

    public NetworkStateProvider networkUtil() {
        return new NetworkStateProvider();
    }

    public JobManager provideJobManager(NetworkStateProvider networkState) {
        // Chat and upload jobs keep their stores in transient fields, so each job, also one
        // restored from the queue's storage, gets them from the current user's component.
        return new JobManager(application, new Configuration.Builder(application)
                .networkUtil(networkState)
                .injector(job -> {
                    UserComponent component = ShopeeApplication.get().getComponent();
                    if (component == null) {
                        return;
                    }
                    if (job instanceof SendChatJob) {
                        component.inject((SendChatJob) job);
                    } else if (job instanceof SendBizChatJob) {
                        component.inject((SendBizChatJob) job);
                    } else if (job instanceof UploadImageJob) {
                        component.inject((UploadImageJob) job);
                    }
                })
                .build());
    }

    public LifecycleDispatcher provideLifecycle() {
        return new LifecycleDispatcher(application);
    }

    public AegisTextTransformer provideTransformer() {
        return new AegisTextTransformer();
    }

    public AegisTextTransformer provideAegisTextTransformer() {
        return new AegisTextTransformer();
    }

    public Navigator navigator() {
        return Navigator.initNew(com.dalveren.navigator.routing.RouteRegistry.getInstance(), null);
    }

    public DeviceInfoCollector provideDeviceInfoCollector() {
        return new DeviceInfoCollector(application);
    }

    public ActivityTracker provideActivityTracker() {
        return new ActivityTracker();
    }

    public Sharing provideSharing() {
        return new Sharing(new FileDownloadConfig(
                new File(application.getFilesDir(), "share").getAbsolutePath(),
                application.getPackageName() + ".fileprovider"));
    }

    public com.dalveren.addon.screen.ScreenProvider provideScreenProvider() {
        return new com.dalveren.addon.screen.ScreenProvider();
    }

    // ---- addons

    public FirebaseIdAddon provideFirebaseIdAddon() {
        return new FirebaseIdAddon(new com.dalveren.addon.firebaseid.impl.FirebaseIdAddonImpl()) {
        };
    }

    public ToastPackageFactory provideToastAddon() {
        return new ToastPackageFactory(new com.dalveren.addon.toast.impl.ToastProviderImpl()) {
        };
    }

    public LayoutInspectorHost provideLayoutInspectorAddon() {
        return new LayoutInspectorHostImpl(new File(application.getFilesDir(), "layout_inspector").getAbsolutePath());
    }

    public CoinAnimationPackage provideCoinAnimationAddon(SettingConfigStore settingConfigStore) {
        return new DefaultCoinAnimationPackage(null);
    }

    public FileAddon provideFileAddon(ShopeeApplication application) {
        return new FileAddonImpl(application.getFilesDir().getAbsolutePath());
    }

    public FilePickerPlugin provideFilePickerAddon() {
        return new FilePickerImpl(application.getCacheDir());
    }

    public NotifyBridgeHost provideNotifyBridgeHost() {
        return new com.dalveren.app.react.modules.ui.notify.ExtendNotifyAddon(
                new com.dalveren.app.react.modules.app.notify.NotifyModuleProvider());
    }

    public StatusBarProvider provideStatusBarAddon() {
        return new StatusBarProvider(new StatusBarController() {
            @Override
            public void configureStatusBarStyle(Activity activity, int statusBarStyle) {
                View decor = activity.getWindow().getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(statusBarStyle == STATUS_BAR_STYLE_DARK_TEXT
                        ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            @Override
            public int getStatusBarHeight(Context context) {
                int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
            }
        }) {
        };
    }

    public ClipboardAddon provideClipboardAddon() {
        return new ClipboardAddon(new com.dalveren.addon.clipboard.impl.SystemClipboardProvider(application)) {
        };
    }

    public BiTrackerAddon provideBiTrackerAddon(SettingConfigStore settingConfigStore) {
        return new com.dalveren.addon.bitracker.impl.BITrackerAddon(true, () -> 100);
    }

    public FilePreviewAddon provideFilePreviewAddon() {
        return new FilePreviewAddon(com.dalveren.app.ui.filepreview.FilePreviewStarter::new);
    }

    public DigitalSignatureAddon provideDigitalSignatureAddon() {
        return new DigitalSignatureAddon(new com.dalveren.app.signature.DigitalSignatureProvider()) {
        };
    }

    public LoggerHost provideLoggerAddon() {
        return new com.dalveren.react.addon.log.LoggerReactPackage(new com.dalveren.react.addon.log.ReactLogger());
    }

    // ---- network

    public OkHttpClient.Builder provideOkHttpBuilder(ForbiddenZoneStore zoneStore) {
        return new OkHttpClient.Builder();
    }

    public NetworkConfig provideNetworkConfig(OkHttpClient.Builder builder) {
        // The app's API calls send their request objects as JSON.
        return new NetworkConfig.Builder()
                .setBaseUrl(ServerConfig.BASE_URL)
                .setClientBuilder(builder)
                .setRequestType(RequestType.JSON)
                .build();
    }

    public NetworkConfig.Builder provideNetworkConfigBuilder(NetworkConfig networkConfig) {
        return new NetworkConfig.Builder()
                .setBaseUrl(networkConfig.getBaseUrl())
                .setWhiteUrls(networkConfig.getWhiteUrls())
                .setTokenProvider(networkConfig.getTokenProvider());
    }

    public OkHttpClient provideOkHttpClient(NetworkConfig networkConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        networkConfig.attachInterceptors(builder);
        return builder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public ApiClientConfig provideApiClientConfig(NetworkConfig networkConfig) {
        return new ApiClientConfig(networkConfig);
    }

    public ClientStore provideClientStore(DeviceStore deviceStore, LoginStore loginStore, OkHttpClient okHttpClient) {
        return new ClientStore(application, okHttpClient);
    }

    public ApiMarker dataPointApi(ApiClientConfig config) {
        return (ApiMarker) config.create(DataPointApi.class);
    }

    public ChatUnreadApi provideApiService(ApiClientConfig config) {
        return config.create(ChatUnreadApi.class);
    }

    public BizChatApi provideBizChatApi(ApiClientConfig config) {
        return config.create(BizChatApi.class);
    }

    public BroadcastApi provideBroadcastApi(ApiClientConfig config) {
        return config.create(BroadcastApi.class);
    }

    public GeoApi provideGeoApi(ApiClientConfig config) {
        return config.create(GeoApi.class);
    }

    public LogAPI provideLogApi(ApiClientConfig config, Provider<NetworkConfig.Builder> builderProvider) {
        return config.create(LogAPI.class);
    }

    public EmptyApiMarkerOne provideEmptyApiMarkerOne(ApiClientConfig config) {
        return config.create(EmptyApiMarkerOne.class);
    }

    public EmptyApiMarkerTwo provideEmptyApiMarkerTwo(ApiClientConfig config) {
        return config.create(EmptyApiMarkerTwo.class);
    }

    public EmptyApiMarkerThree provideEmptyApiMarkerThree(ApiClientConfig config, NetworkConfig.Builder builder) {
        return config.create(EmptyApiMarkerThree.class);
    }

    public NotificationSoundApi notificationSoundApi(Retrofit retrofit) {
        return retrofit.create(NotificationSoundApi.class);
    }

    public HomePageApi nativeHomePageApi(Retrofit retrofit) {
        return retrofit.create(HomePageApi.class);
    }

    public LongRingtoneApi provideLongRingtone(Retrofit retrofit) {
        return retrofit.create(LongRingtoneApi.class);
    }

}
