/*
 * Exposes, under @ReactScope, the objects that React-side code obtains from the dependency graph:
 * stores, network clients, API interfaces, addons and app services. Apart from reactConfig,
 * reactApplication and bundleLoadTracker, every method restates a provision method inherited from
 * UserComponent. Callers use the methods as plain getters with no arguments.
 */
package com.dalveren.app.react.dagger2;

import com.ixtefen.sticker.StickerManager;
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
import com.dalveren.addon.screen.ScreenProvider;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.CrossUserStatusStore;
import com.dalveren.app.data.store.DataPointStore;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DiskStatsStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.MessageShortcutStore;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.app.network.http.api.DataPointApi;
import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.app.network.http.api.HomePageApi;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.firebase.ReactPerformanceTracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.DiskBenchmarkUtil;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.sharing.Sharing;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ReactScope
public interface ReactComponent extends UserComponent {
  /**
   * New to this interface. ReactDaggerModule.providesReactConfiguration returns this type,
   * building it through the IReact service from SettingConfigStore and LoginStore, and that method
   * carries no scope annotation.
   */
  ReactBundleConfig reactConfig();

  /**
   * New to this interface. ReactDaggerModule.providesReactApplication returns this type by looking
   * the service up through ARouter, and its factory turns a null lookup result into an exception.
   */
  IReactApplication reactApplication();

  @Override
  DeviceInfoCollector deviceInfoCollector();

  @Override
  Retrofit retrofit();

  @Override
  ThemeStore themeStore();

  /**
   * dataEventBus returns EventBusWrapper while uiEventBus returns UiEventBusHelper, so the two
   * buses are separate bindings and cannot be swapped for each other.
   */
  @Override
  EventBusWrapper dataEventBus();

  @Override
  DeviceListStore deviceListStore();

  @Override
  Navigator navigator();

  @Override
  LoginStore loginStore();

  @Override
  LoggerHost loggerAddon();

  @Override
  NetworkStateProvider networkUtil();

  /**
   * NetworkConfig and NetworkConfig.Builder are separate types, so the finished default config and
   * a builder for new configs come from two distinct bindings.
   */
  @Override
  NetworkConfig defaultNetworkConfig();

  @Override
  Sharing sharing();

  @Override
  NetworkConfig.Builder networkConfigBuilder();

  /**
   * OkHttpClient, the ApiClientConfig from okRetrofit, and Retrofit are three separate bindings;
   * asking for one does not hand out the others.
   */
  @Override
  OkHttpClient okHttpClient();

  @Override
  ApiClientConfig okRetrofit();

  @Override
  ServerConfigManager serverManager();

  @Override
  CrossUserStatusStore crossUserStatusStore();

  @Override
  DataPointStore dataPointStore();

  /**
   * Dagger matches provisions by return type, not by method name. So dataPointApi supplies
   * DataPointApi, chatApi supplies ChatUnreadApi and deviceStatsStore supplies DiskStatsStore.
   * Renaming a method does not change the binding.
   */
  @Override
  DataPointApi dataPointApi();

  @Override
  SettingConfigStore settingConfigStore();

  @Override
  GeoApi geoApi();

  @Override
  BizChatApi bizChatApi();

  @Override
  ChatUnreadApi chatApi();

  @Override
  ForbiddenZoneStore forbiddenZoneStore();

  @Override
  BroadcastApi broadcastApi();

  @Override
  PermissionRequestStore permissionStore();

  @Override
  RegionConfigStore regionConfigStore();

  @Override
  LogAPI logAPI();

  @Override
  BiTrackerAddon biTrackerAddon();

  @Override
  DiskBenchmarkUtil diskBenchmarkUtil();

  @Override
  UiEventBusHelper uiEventBus();

  @Override
  AegisTextTransformer transformer();

  @Override
  ClientStatsCollector clientStatsSyncManager();

  @Override
  DiskStatsStore deviceStatsStore();

  @Override
  TimeUtil timeUtil();

  @Override
  DeviceStore deviceStore();

  @Override
  ScreenProvider deviceScreenAddOn();

  @Override
  FileAddon fileAddon();

  @Override
  ToastPackageFactory toastAddon();

  @Override
  StatusBarProvider statusBarAddon();

  @Override
  BottomTabBarStore bottomTabBarStore();

  @Override
  FabricClient fabricClient();

  @Override
  JobManager jobManager();

  @Override
  ToolTipStore toolTipStore();

  @Override
  MessageShortcutStore messageShortcutStore();

  @Override
  LayoutInspectorHost layoutInspectorAddon();

  @Override
  NotificationSoundApi notificationSoundApi();

  @Override
  NotiSoundConfigStore notiSoundConfigStore();

  @Override
  HomePageApi nativeHomePageApi();

  @Override
  LifecycleDispatcher appLifeCycleManager();

  @Override
  ShareConfigStore shareConfigStore();

  @Override
  FilePickerPlugin filePickerAddon();

  @Override
  FilePreviewAddon filePreviewAddon();
  @Override
  NotifyBridgeHost notifyAddon();

  @Override
  RNConfigProvider rnConfigProvider();

  @Override
  DigitalSignatureAddon digitalSignatureAddon();

  @Override
  FirebaseIdAddon firebaseAddon();

  /**
   * Returns the app's own application class rather than a platform base type, so callers can use
   * its methods without a cast.
   */
  @Override
  ShopeeApplication app();

  @Override
  StickerManager stickerManager();

  @Override
  ActivityTracker activityTracker();

  @Override
  CoinAnimationPackage coinAnimationAddon();

  @Override
  ClipboardAddon clipboardAddon();

  @Override
  LongRingtoneApi longRingtoneApi();

  @Override
  LongRingtoneNotificationStore longRingtoneNotificationStore();

  /**
   * Like reactConfig and reactApplication, it is new to this component rather than restated from
   * UserComponent.
   */
  ReactPerformanceTracker bundleLoadTracker();

  @Override
  AppsFlyerStore provideAppsFlyerStore();
}
