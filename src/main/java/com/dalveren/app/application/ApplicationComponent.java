package com.dalveren.app.application;

import com.dalveren.addon.bitracker.IBiTracker;
import com.dalveren.addon.clipboard.IClipboardAddon;
import com.dalveren.addon.coinanimation.ICoinAnimation;
import com.dalveren.addon.digitalsignature.IDigitalSignatureAddon;
import com.dalveren.addon.file.IFileModule;
import com.dalveren.addon.filepicker.IFilePicker;
import com.dalveren.addon.filepreview.IFilePreview;
import com.dalveren.addon.firebaseid.IFirebaseIDAddon;
import com.dalveren.addon.layoutinspector.ILayoutInspector;
import com.dalveren.addon.logger.ILoggerAddon;
import com.dalveren.addon.notify.bridge.INotifyAddon;
import com.dalveren.addon.screen.IScreenProvider;
import com.dalveren.addon.statusbar.IStatusBarAddon;
import com.dalveren.addon.toast.IToastAddon;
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
import com.dalveren.app.data.store.bottomtabbar.IBottomTabBarStore;
import com.dalveren.app.data.store.longringtone.RingtoneStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.manager.Transformer;
import com.dalveren.app.network.http.api.ApiMarker;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatApi;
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
import com.dalveren.app.util.INetworkStateProvider;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.sharing.Sharing;
import com.ixtefen.sticker.ClientStore;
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

    INetworkStateProvider networkUtil();

    JobManager jobManager();

    ILifecycleManager appLifeCycleManager();

    MessageShortcutStore messageShortcutStore();

    ThemeStore themeStore();

    OkHttpClient okHttpClient();

    ClientStore stickerManager();

    ApiClientConfig okRetrofit();

    Retrofit retrofit();

    AppsFlyerStore provideAppsFlyerStore();

    Transformer transformer();

    RNConfigProvider rnConfigProvider();

    ApiMarker dataPointApi();

    DataPointStore dataPointStore();

    Navigator navigator2();

    DeviceInfoCollector deviceInfoCollector();

    ActivityTracker activityTracker();

    IBottomTabBarStore bottomTabBarStore();

    DeviceListStore deviceListStore();

    IFirebaseIDAddon firebaseAddon();

    IScreenProvider deviceScreenAddOn();

    DiskStatsStore deviceStatsStore();

    NotiSoundConfigStore notiSoundConfigStore();

    NotificationSoundApi notificationSoundApi();

    NetworkConfig defaultNetworkConfig();

    NetworkConfig.Builder networkConfigBuilder();

    IToastAddon toastAddon();

    ILayoutInspector layoutInspectorAddon();

    BroadcastApi broadcastApi();

    IFileModule fileAddon();

    ChatApi chatApi();

    IFilePicker filePickerAddon();

    Sharing sharing();

    INotifyAddon notifyAddon();

    IStatusBarAddon statusBarAddon();

    BizChatApi bizChatApi();

    IClipboardAddon clipboardAddon();

    IBiTracker biTrackerAddon();

    IFilePreview filePreviewAddon();

    LogAPI logAPI();

    ILoggerAddon loggerAddon();

    IDigitalSignatureAddon digitalSignatureAddon();

    HomePageApi nativeHomePageApi();

    GeoApi geoApi();

    ICoinAnimation coinAnimationAddon();

    LongRingtoneApi longRingtoneApi();

    RingtoneStore longRingtoneNotificationStore();

    DiskBenchmarkUtil diskBenchmarkUtil();

    ClientStatsSyncManager clientStatsSyncManager();
}
