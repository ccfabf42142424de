/*
 * Supplies a BridgeBuilder.Builder to the injector by handing the work to
 * WebBridgeModule2.createBridge. The factory holds the module instance and one
 * javax.inject.Provider per addon. Each get() pulls one value from every provider, passes them in
 * a fixed order to the static provideBridge, and returns the builder that the module method
 * assembled. The only state is the final references set at construction, so every get() runs
 * createBridge again. The static create method and the constructor do the same wiring, and
 * provideBridge can be called directly with addons that are already resolved.
 */
package com.dalveren.app.dagger;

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
import com.dalveren.addon.screen.ScreenProvider;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.internal.BridgeBuilder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Implements Provider so the injector can ask for the builder lazily and repeatedly; nothing in
 * this class caches the result between calls.
 */
public final class WebBridgeFactory implements Provider<BridgeBuilder.Builder> {
  /**
   * The module whose createBridge does the real assembly; it is required because that method is
   * non-static and uses the module's Context.
   */
  public final WebBridgeModule2 module;

  /**
   * Each Provider field below stands for one addon argument of createBridge; it is resolved only
   * when a builder is requested, not when the factory is built.
   */
  public final Provider<FirebaseIdAddon> firebaseIdProvider;

  public final Provider<ScreenProvider> screenProvider;

  public final Provider<ToastPackageFactory> toastProvider;

  public final Provider<LoggerHost> loggerProvider;

  public final Provider<PermissionAddon> permissionsProvider;

  public final Provider<LayoutInspectorHost> layoutInspectorProvider;

  public final Provider<CoinAnimationPackage> coinAnimationProvider;

  public final Provider<FileDownloaderAddon> fileDownloaderProvider;

  public final Provider<DataStorePackage> dataStoreProvider;

  public final Provider<FileAddon> fileProvider;

  public final Provider<Sharing> sharingProvider;

  public final Provider<NotifyBridgeHost> notifyProvider;

  public final Provider<StatusBarProvider> statusBarProvider;

  public final Provider<UserInfoPackageFactory> userInfoProvider;

  public final Provider<ClipboardAddon> clipboardProvider;

  public final Provider<AuthenticationModules> authenticationProvider;

  public final Provider<BiTrackerAddon> biTrackerProvider;

  public final Provider<FilePickerPlugin> filePickerProvider;

  public final Provider<FilePreviewAddon> filePreviewProvider;

  public final Provider<BiometricAuthBridge> biometricAuthProvider;

  public final Provider<DigitalSignatureAddon> digitalSignatureProvider;

  public final Provider<ScreenshotModules> screenshotProvider;

  /**
   * No argument is checked here; a null provider or module only fails, with NullPointerException,
   * at the first get() rather than at construction.
   */
  public WebBridgeFactory(
      WebBridgeModule2 module,
      Provider<FirebaseIdAddon> firebaseIdProvider,
      Provider<ScreenProvider> screenProvider,
      Provider<ToastPackageFactory> toastProvider,
      Provider<LoggerHost> loggerProvider,
      Provider<PermissionAddon> permissionsProvider,
      Provider<LayoutInspectorHost> layoutInspectorProvider,
      Provider<CoinAnimationPackage> coinAnimationProvider,
      Provider<FileDownloaderAddon> fileDownloaderProvider,
      Provider<DataStorePackage> dataStoreProvider,
      Provider<FileAddon> fileProvider,
      Provider<Sharing> sharingProvider,
      Provider<NotifyBridgeHost> notifyProvider,
      Provider<StatusBarProvider> statusBarProvider,
      Provider<UserInfoPackageFactory> userInfoProvider,
      Provider<ClipboardAddon> clipboardProvider,
      Provider<AuthenticationModules> authenticationProvider,
      Provider<BiTrackerAddon> biTrackerProvider,
      Provider<FilePickerPlugin> filePickerProvider,
      Provider<FilePreviewAddon> filePreviewProvider,
      Provider<BiometricAuthBridge> biometricAuthProvider,
      Provider<DigitalSignatureAddon> digitalSignatureProvider,
      Provider<ScreenshotModules> screenshotProvider) {
    // References are kept as given and no provider is invoked yet, so constructing the factory
    // creates no addon objects.
    this.module = module;
    this.firebaseIdProvider = firebaseIdProvider;
    this.screenProvider = screenProvider;
    this.toastProvider = toastProvider;
    this.loggerProvider = loggerProvider;
    this.permissionsProvider = permissionsProvider;
    this.layoutInspectorProvider = layoutInspectorProvider;
    this.coinAnimationProvider = coinAnimationProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.fileProvider = fileProvider;
    this.sharingProvider = sharingProvider;
    this.notifyProvider = notifyProvider;
    this.statusBarProvider = statusBarProvider;
    this.userInfoProvider = userInfoProvider;
    this.clipboardProvider = clipboardProvider;
    this.authenticationProvider = authenticationProvider;
    this.biTrackerProvider = biTrackerProvider;
    this.filePickerProvider = filePickerProvider;
    this.filePreviewProvider = filePreviewProvider;
    this.biometricAuthProvider = biometricAuthProvider;
    this.digitalSignatureProvider = digitalSignatureProvider;
    this.screenshotProvider = screenshotProvider;
  }

  /**
   * Builds a fresh builder on every call: two calls to get() run createBridge twice and return two
   * distinct Builder objects.
   */
  @Override
  public BridgeBuilder.Builder get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // firebaseId first and screenshot last, all before createBridge runs; if any provider throws,
    // nothing is assembled. Whether repeated calls hand back the same addon objects depends on how
    // each provider was bound.
    return provideBridge(module,
        firebaseIdProvider.get(),
        screenProvider.get(),
        toastProvider.get(),
        loggerProvider.get(),
        permissionsProvider.get(),
        layoutInspectorProvider.get(),
        coinAnimationProvider.get(),
        fileDownloaderProvider.get(),
        dataStoreProvider.get(),
        fileProvider.get(),
        sharingProvider.get(),
        notifyProvider.get(),
        statusBarProvider.get(),
        userInfoProvider.get(),
        clipboardProvider.get(),
        authenticationProvider.get(),
        biTrackerProvider.get(),
        filePickerProvider.get(),
        filePreviewProvider.get(),
        biometricAuthProvider.get(),
        digitalSignatureProvider.get(),
        screenshotProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no validation or caching, so each
   * call yields a new factory.
   */
  public static WebBridgeFactory create(
      WebBridgeModule2 module,
      Provider<FirebaseIdAddon> firebaseIdProvider,
      Provider<ScreenProvider> screenProvider,
      Provider<ToastPackageFactory> toastProvider,
      Provider<LoggerHost> loggerProvider,
      Provider<PermissionAddon> permissionsProvider,
      Provider<LayoutInspectorHost> layoutInspectorProvider,
      Provider<CoinAnimationPackage> coinAnimationProvider,
      Provider<FileDownloaderAddon> fileDownloaderProvider,
      Provider<DataStorePackage> dataStoreProvider,
      Provider<FileAddon> fileProvider,
      Provider<Sharing> sharingProvider,
      Provider<NotifyBridgeHost> notifyProvider,
      Provider<StatusBarProvider> statusBarProvider,
      Provider<UserInfoPackageFactory> userInfoProvider,
      Provider<ClipboardAddon> clipboardProvider,
      Provider<AuthenticationModules> authenticationProvider,
      Provider<BiTrackerAddon> biTrackerProvider,
      Provider<FilePickerPlugin> filePickerProvider,
      Provider<FilePreviewAddon> filePreviewProvider,
      Provider<BiometricAuthBridge> biometricAuthProvider,
      Provider<DigitalSignatureAddon> digitalSignatureProvider,
      Provider<ScreenshotModules> screenshotProvider) {
    // Arguments are passed by position in the constructor's order; because every provider has a
    // different type argument, swapping two of them fails to compile instead of miswiring at
    // runtime.
    return new WebBridgeFactory(module, firebaseIdProvider, screenProvider,
        toastProvider, loggerProvider, permissionsProvider, layoutInspectorProvider,
        coinAnimationProvider, fileDownloaderProvider, dataStoreProvider,
        fileProvider, sharingProvider, notifyProvider,
        statusBarProvider, userInfoProvider, clipboardProvider,
        authenticationProvider, biTrackerProvider, filePickerProvider,
        filePreviewProvider, biometricAuthProvider, digitalSignatureProvider,
        screenshotProvider);
  }

  /**
   * Works on values that are already resolved, so code that holds the addons can reach the module
   * without Providers; instance is the module whose createBridge is invoked.
   */
  public static BridgeBuilder.Builder provideBridge(WebBridgeModule2 instance,
      FirebaseIdAddon firebaseId,
      ScreenProvider screenProvider,
      ToastPackageFactory toastPackageFactory,
      LoggerHost loggerHost,
      PermissionAddon permissionAddon,
      LayoutInspectorHost layoutInspectorHost,
      CoinAnimationPackage coinAnimationPackage,
      FileDownloaderAddon fileDownloaderAddon,
      DataStorePackage dataStorePackage,
      FileAddon fileAddon,
      Sharing sharing,
      NotifyBridgeHost notify,
      StatusBarProvider statusBar,
      UserInfoPackageFactory userInfoPackageFactory,
      ClipboardAddon clipboardAddon,
      AuthenticationModules authenticationModules,
      BiTrackerAddon biTrackerAddon,
      FilePickerPlugin filePickerPlugin,
      FilePreviewAddon filePreviewAddon,
      BiometricAuthBridge biometricAuthBridge,
      DigitalSignatureAddon digitalSignatureAddon,
      ScreenshotModules screenshotModules) {
    // Forwards all 22 addons in createBridge's parameter order; the module method decides what
    // each addon contributes to the builder.
    BridgeBuilder.Builder builder = instance.createBridge(firebaseId, screenProvider,
        toastPackageFactory, loggerHost, permissionAddon, layoutInspectorHost,
        coinAnimationPackage, fileDownloaderAddon, dataStorePackage,
        fileAddon, sharing, notify, statusBar, userInfoPackageFactory, clipboardAddon,
        authenticationModules,biTrackerAddon, filePickerPlugin, filePreviewAddon,
        biometricAuthBridge, digitalSignatureAddon, screenshotModules);
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if
    // createBridge returns null, so users of the binding never receive a null builder; a non-null
    // builder is returned as the same object.
    return Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
  }
}
