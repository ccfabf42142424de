/*
 * Builds a ReactPackageWrapper by pulling one value from each of 28 dependency providers and
 * passing them, in a fixed order, to ReactDaggerModule.providesReactPackageWrapper. The
 * constructor and create() only store the module and the providers, and nothing is resolved until
 * get() runs. get() hands the resolved values to the static providesReactPackageWrapper, which
 * calls the module and rejects a null result. Fields, constructor parameters, create() parameters
 * and the module call all use the same ordering, so adding or removing a dependency means changing
 * all four places together.
 */
package com.dalveren.app.react.dagger2;

import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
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
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.ReactPackageWrapper;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactDaggerModule_ProvidesReactPackageWrapperFactory implements Provider<ReactPackageWrapper> {
  /**
   * Module whose providesReactPackageWrapper does the actual construction. Every get() on this
   * factory delegates to this same module instance.
   */
  private final ReactDaggerModule module;

  /**
   * From here on, each field is a Provider rather than a resolved value. A dependency is therefore
   * looked up only when get() runs, and is looked up again on every call.
   */
  private final Provider<FirebaseIdAddon> firebaseAddonProvider;

  private final Provider<ScreenProvider> deviceScreenAddonProvider;

  private final Provider<ToastPackageFactory> toastAddonProvider;

  private final Provider<LoggerHost> loggerAddonProvider;

  private final Provider<PermissionAddon> permissionAddonProvider;

  private final Provider<LayoutInspectorHost> layoutInspectorAddonProvider;

  private final Provider<CoinAnimationPackage> coinAnimationAddonProvider;

  private final Provider<FileDownloaderAddon> fileDownloaderAddonProvider;

  private final Provider<DataStorePackage> dataStoreAddonProvider;

  private final Provider<FileAddon> fileAddonProvider;

  private final Provider<FilePickerPlugin> filePickerAddonProvider;

  private final Provider<FilePreviewAddon> filePreviewAddonProvider;

  private final Provider<NotifyBridgeHost> notifyAddonProvider;

  private final Provider<StatusBarProvider> statusBarAddonProvider;

  private final Provider<UserInfoPackageFactory> userInfoAddonProvider;

  private final Provider<ClipboardAddon> clipboardAddonProvider;

  /**
   * Supplies the LoginStore passed as the store argument, between the clipboard and bi-tracker
   * addons. The configuration factory in this package consumes the same type.
   */
  private final Provider<LoginStore> storeProvider;

  private final Provider<BiTrackerAddon> biTrackerAddonProvider;

  private final Provider<BiometricAuthBridge> biometricAuthAddonProvider;

  private final Provider<DigitalSignatureAddon> digitalSignatureAddonProvider;

  /**
   * Event bus wrapper handed to the module as dataEventBus. It is resolved in the same get() pass
   * as the addons, not separately.
   */
  private final Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Setting store passed after the event bus. The configuration factory in this package also takes
   * a SettingConfigStore, so both bindings share this dependency type.
   */
  private final Provider<SettingConfigStore> settingConfigStoreProvider;

  private final Provider<DataBridgeAddon> dataBridgeHandlerProvider;

  private final Provider<AegisTextTransformer> transformerProvider;

  private final Provider<ScreenshotModules> screenshotAddonProvider;

  private final Provider<ActionTracker> actionTrackerProvider;

  private final Provider<Sharing> sharingProvider;

  /**
   * Last dependency in the ordering, so it is resolved only after all 27 earlier providers have
   * returned.
   */
  private final Provider<LongRingtoneNotificationStore> longRingtoneNotificationStoreProvider;

  /**
   * The constructor only assigns the module and the providers, so building the factory never calls
   * any provider. A null provider is not rejected here and would surface only as a
   * NullPointerException when get() dereferences it.
   */
  public ReactDaggerModule_ProvidesReactPackageWrapperFactory(ReactDaggerModule module,
      Provider<FirebaseIdAddon> firebaseAddonProvider,
      Provider<ScreenProvider> deviceScreenAddonProvider,
      Provider<ToastPackageFactory> toastAddonProvider,
      Provider<LoggerHost> loggerAddonProvider, Provider<PermissionAddon> permissionAddonProvider,
      Provider<LayoutInspectorHost> layoutInspectorAddonProvider,
      Provider<CoinAnimationPackage> coinAnimationAddonProvider,
      Provider<FileDownloaderAddon> fileDownloaderAddonProvider,
      Provider<DataStorePackage> dataStoreAddonProvider, Provider<FileAddon> fileAddonProvider,
      Provider<FilePickerPlugin> filePickerAddonProvider,
      Provider<FilePreviewAddon> filePreviewAddonProvider,
      Provider<NotifyBridgeHost> notifyAddonProvider,
      Provider<StatusBarProvider> statusBarAddonProvider,
      Provider<UserInfoPackageFactory> userInfoAddonProvider,
      Provider<ClipboardAddon> clipboardAddonProvider, Provider<LoginStore> storeProvider,
      Provider<BiTrackerAddon> biTrackerAddonProvider,
      Provider<BiometricAuthBridge> biometricAuthAddonProvider,
      Provider<DigitalSignatureAddon> digitalSignatureAddonProvider,
      Provider<EventBusWrapper> dataEventBusProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<DataBridgeAddon> dataBridgeHandlerProvider,
      Provider<AegisTextTransformer> transformerProvider,
      Provider<ScreenshotModules> screenshotAddonProvider,
      Provider<ActionTracker> actionTrackerProvider, Provider<Sharing> sharingProvider,
      Provider<LongRingtoneNotificationStore> longRingtoneNotificationStoreProvider) {
    this.module = module;
    this.firebaseAddonProvider = firebaseAddonProvider;
    this.deviceScreenAddonProvider = deviceScreenAddonProvider;
    this.toastAddonProvider = toastAddonProvider;
    this.loggerAddonProvider = loggerAddonProvider;
    this.permissionAddonProvider = permissionAddonProvider;
    this.layoutInspectorAddonProvider = layoutInspectorAddonProvider;
    this.coinAnimationAddonProvider = coinAnimationAddonProvider;
    this.fileDownloaderAddonProvider = fileDownloaderAddonProvider;
    this.dataStoreAddonProvider = dataStoreAddonProvider;
    this.fileAddonProvider = fileAddonProvider;
    this.filePickerAddonProvider = filePickerAddonProvider;
    this.filePreviewAddonProvider = filePreviewAddonProvider;
    this.notifyAddonProvider = notifyAddonProvider;
    this.statusBarAddonProvider = statusBarAddonProvider;
    this.userInfoAddonProvider = userInfoAddonProvider;
    this.clipboardAddonProvider = clipboardAddonProvider;
    this.storeProvider = storeProvider;
    this.biTrackerAddonProvider = biTrackerAddonProvider;
    this.biometricAuthAddonProvider = biometricAuthAddonProvider;
    this.digitalSignatureAddonProvider = digitalSignatureAddonProvider;
    this.dataEventBusProvider = dataEventBusProvider;
    this.settingConfigStoreProvider = settingConfigStoreProvider;
    this.dataBridgeHandlerProvider = dataBridgeHandlerProvider;
    this.transformerProvider = transformerProvider;
    this.screenshotAddonProvider = screenshotAddonProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.sharingProvider = sharingProvider;
    this.longRingtoneNotificationStoreProvider = longRingtoneNotificationStoreProvider;
  }

  @Override
  public ReactPackageWrapper get() {
    // Calls each provider's get() exactly once per invocation, left to right in the listed order,
    // before the wrapper is built. Calling get() twice causes 28 fresh lookups, and whether those
    // return new or shared objects depends on each provider's own scoping. If any provider throws,
    // the providers after it are not called and no wrapper is produced.
    return providesReactPackageWrapper(module, firebaseAddonProvider.get(), deviceScreenAddonProvider.get(), toastAddonProvider.get(), loggerAddonProvider.get(), permissionAddonProvider.get(), layoutInspectorAddonProvider.get(), coinAnimationAddonProvider.get(), fileDownloaderAddonProvider.get(), dataStoreAddonProvider.get(), fileAddonProvider.get(), filePickerAddonProvider.get(), filePreviewAddonProvider.get(), notifyAddonProvider.get(), statusBarAddonProvider.get(), userInfoAddonProvider.get(), clipboardAddonProvider.get(), storeProvider.get(), biTrackerAddonProvider.get(), biometricAuthAddonProvider.get(), digitalSignatureAddonProvider.get(), dataEventBusProvider.get(), settingConfigStoreProvider.get(), dataBridgeHandlerProvider.get(), transformerProvider.get(), screenshotAddonProvider.get(), actionTrackerProvider.get(), sharingProvider.get(), longRingtoneNotificationStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters and no validation or caching.
   * Two calls give two independent factories over the same providers.
   */
  public static ReactDaggerModule_ProvidesReactPackageWrapperFactory create(ReactDaggerModule module,
      Provider<FirebaseIdAddon> firebaseAddonProvider,
      Provider<ScreenProvider> deviceScreenAddonProvider,
      Provider<ToastPackageFactory> toastAddonProvider,
      Provider<LoggerHost> loggerAddonProvider, Provider<PermissionAddon> permissionAddonProvider,
      Provider<LayoutInspectorHost> layoutInspectorAddonProvider,
      Provider<CoinAnimationPackage> coinAnimationAddonProvider,
      Provider<FileDownloaderAddon> fileDownloaderAddonProvider,
      Provider<DataStorePackage> dataStoreAddonProvider, Provider<FileAddon> fileAddonProvider,
      Provider<FilePickerPlugin> filePickerAddonProvider,
      Provider<FilePreviewAddon> filePreviewAddonProvider,
      Provider<NotifyBridgeHost> notifyAddonProvider,
      Provider<StatusBarProvider> statusBarAddonProvider,
      Provider<UserInfoPackageFactory> userInfoAddonProvider,
      Provider<ClipboardAddon> clipboardAddonProvider, Provider<LoginStore> storeProvider,
      Provider<BiTrackerAddon> biTrackerAddonProvider,
      Provider<BiometricAuthBridge> biometricAuthAddonProvider,
      Provider<DigitalSignatureAddon> digitalSignatureAddonProvider,
      Provider<EventBusWrapper> dataEventBusProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<DataBridgeAddon> dataBridgeHandlerProvider,
      Provider<AegisTextTransformer> transformerProvider,
      Provider<ScreenshotModules> screenshotAddonProvider,
      Provider<ActionTracker> actionTrackerProvider, Provider<Sharing> sharingProvider,
      Provider<LongRingtoneNotificationStore> longRingtoneNotificationStoreProvider) {
    return new ReactDaggerModule_ProvidesReactPackageWrapperFactory(module, firebaseAddonProvider, deviceScreenAddonProvider, toastAddonProvider, loggerAddonProvider, permissionAddonProvider, layoutInspectorAddonProvider, coinAnimationAddonProvider, fileDownloaderAddonProvider, dataStoreAddonProvider, fileAddonProvider, filePickerAddonProvider, filePreviewAddonProvider, notifyAddonProvider, statusBarAddonProvider, userInfoAddonProvider, clipboardAddonProvider, storeProvider, biTrackerAddonProvider, biometricAuthAddonProvider, digitalSignatureAddonProvider, dataEventBusProvider, settingConfigStoreProvider, dataBridgeHandlerProvider, transformerProvider, screenshotAddonProvider, actionTrackerProvider, sharingProvider, longRingtoneNotificationStoreProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers, so a caller that holds all 28 values
   * can build the wrapper without going through get(). The argument order must line up with
   * module.providesReactPackageWrapper. Parameters of distinct types would fail to compile if
   * misaligned, but the order still has to be kept in step with the module's signature.
   */
  public static ReactPackageWrapper providesReactPackageWrapper(ReactDaggerModule module,
      FirebaseIdAddon firebaseAddon, ScreenProvider deviceScreenAddon,
      ToastPackageFactory toastAddon, LoggerHost loggerAddon,
      PermissionAddon permissionAddon, LayoutInspectorHost layoutInspectorAddon,
      CoinAnimationPackage coinAnimationAddon, FileDownloaderAddon fileDownloaderAddon,
      DataStorePackage dataStoreAddon, FileAddon fileAddon, FilePickerPlugin filePickerAddon,
      FilePreviewAddon filePreviewAddon, NotifyBridgeHost notifyAddon,
      StatusBarProvider statusBarAddon, UserInfoPackageFactory userInfoAddon,
      ClipboardAddon clipboardAddon, LoginStore store, BiTrackerAddon biTrackerAddon,
      BiometricAuthBridge biometricAuthAddon, DigitalSignatureAddon digitalSignatureAddon,
      EventBusWrapper dataEventBus, SettingConfigStore settingConfigStore,
      DataBridgeAddon dataBridgeHandler, AegisTextTransformer transformer,
      ScreenshotModules screenshotAddon, ActionTracker actionTracker, Sharing sharing,
      LongRingtoneNotificationStore longRingtoneNotificationStore) {
    // The module's return value is checked because the binding is not declared @Nullable. A null
    // throws a NullPointerException carrying the message below, instead of letting null reach the
    // ReactManager or other consumers.
    return Preconditions.checkNotNull(module.providesReactPackageWrapper(firebaseAddon, deviceScreenAddon, toastAddon, loggerAddon, permissionAddon, layoutInspectorAddon, coinAnimationAddon, fileDownloaderAddon, dataStoreAddon, fileAddon, filePickerAddon, filePreviewAddon, notifyAddon, statusBarAddon, userInfoAddon, clipboardAddon, store, biTrackerAddon, biometricAuthAddon, digitalSignatureAddon, dataEventBus, settingConfigStore, dataBridgeHandler, transformer, screenshotAddon, actionTracker, sharing, longRingtoneNotificationStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
