package com.dalveren.app.application;

import com.dalveren.okretrofit.ApiClientConfig;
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
import com.dalveren.app.application.lifecycle.ILifecycleManager;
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
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.manager.AegisTextTransformer;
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
import com.dalveren.app.util.ClientStatsCollector;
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
import com.ixtefen.sticker.StickerManager;
import com.path.android.jobqueue.JobManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide dependency graph, built once per process by AppComponentImpl from the AppComponent
 * module. UserComponent extends it and may narrow a return type to the implementation it binds.
 */
public interface ApplicationComponent {

    EventBusWrapper dataEventBus();

    UiEventBusHelper uiEventBus();

    LoginStore loginStore();

    PermissionRequestStore permissionStore();

    CrossUserStatusStore crossUserStatusStore();

    ForbiddenZoneStore forbiddenZoneStore();

    ShopeeApplication app();

    TimeUtil timeUtil();

    ServerConfigManager serverManager();

    FabricClient fabricClient();

    ShareConfigStore shareConfigStore();

    SettingConfigStore settingConfigStore();

    RegionConfigStore regionConfigStore();

    DeviceStore deviceStore();

    ToolTipStore toolTipStore();

    NetworkStateProvider networkUtil();

    JobManager jobManager();

    ILifecycleManager appLifeCycleManager();

    MessageShortcutStore messageShortcutStore();

    ThemeStore themeStore();

    OkHttpClient okHttpClient();

    StickerManager stickerManager();

    ApiClientConfig okRetrofit();

    Retrofit retrofit();

    AppsFlyerStore provideAppsFlyerStore();

    AegisTextTransformer transformer();

    RNConfigProvider rnConfigProvider();

    ApiMarker dataPointApi();

    DataPointStore dataPointStore();

    Navigator navigator();

    DeviceInfoCollector deviceInfoCollector();

    ActivityTracker activityTracker();

    BottomTabBarStore bottomTabBarStore();

    DeviceListStore deviceListStore();

    FirebaseIdAddon firebaseAddon();

    com.dalveren.addon.screen.ScreenProvider deviceScreenAddOn();

    DiskStatsStore deviceStatsStore();

    NotiSoundConfigStore notiSoundConfigStore();

    NotificationSoundApi notificationSoundApi();

    NetworkConfig defaultNetworkConfig();

    NetworkConfig.Builder networkConfigBuilder();

    ToastPackageFactory toastAddon();

    LayoutInspectorHost layoutInspectorAddon();

    BroadcastApi broadcastApi();

    FileAddon fileAddon();

    ChatUnreadApi chatApi();

    FilePickerPlugin filePickerAddon();

    Sharing sharing();

    NotifyBridgeHost notifyAddon();

    StatusBarProvider statusBarAddon();

    BizChatApi bizChatApi();

    ClipboardAddon clipboardAddon();

    BiTrackerAddon biTrackerAddon();

    FilePreviewAddon filePreviewAddon();

    LogAPI logAPI();

    LoggerHost loggerAddon();

    DigitalSignatureAddon digitalSignatureAddon();

    HomePageApi nativeHomePageApi();

    GeoApi geoApi();

    CoinAnimationPackage coinAnimationAddon();

    LongRingtoneApi longRingtoneApi();

    LongRingtoneNotificationStore longRingtoneNotificationStore();

    DiskBenchmarkUtil diskBenchmarkUtil();

    ClientStatsCollector clientStatsSyncManager();
}
