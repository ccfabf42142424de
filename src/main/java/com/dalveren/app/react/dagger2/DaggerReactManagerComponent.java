/*
 * Builds a ReactManager's dependencies from a parent UserComponent and a ReactDaggerModule, then
 * sets them on the ReactManager passed to inject. Builder collects both inputs, and the
 * constructor stores the user component and runs initialize. initialize wraps each UserComponent
 * accessor in a small Provider adapter and hands them all to the module's package-wrapper factory,
 * which DoubleCheck memoizes. inject then sets four members: that one cached package wrapper, plus
 * login, device and setting stores read fresh from the user component on every call.
 */
package com.dalveren.app.react.dagger2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.ReactManager;
import com.dalveren.app.react.ReactManager_MembersInjector;
import com.dalveren.app.react.ReactPackageWrapper;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ReactManagerComponent on top of a parent UserComponent, so every dependency except
 * the package wrapper comes from that parent's accessors. One instance serves any number of inject
 * calls, and all of them share the same package wrapper.
 */
public final class DaggerReactManagerComponent implements ReactManagerComponent {
  /**
   * Kept alongside the adapters because injectReactManager reads the login, device and setting
   * stores directly from it rather than through the Provider fields.
   */
  private final UserComponent userComponent;

  /**
   * Each Provider field from here down is assigned once in initialize and only read at the wrapper
   * factory's creation, so their declaration order has no effect; only assignment order in
   * initialize matters.
   */
  private Provider<FirebaseIdAddon> firebaseAddonProvider;

  private Provider<com.dalveren.addon.screen.ScreenProvider> deviceScreenAddOnProvider;

  private Provider<ToastPackageFactory> toastAddonProvider;

  private Provider<LoggerHost> loggerAddonProvider;

  private Provider<PermissionAddon> permissionAddonProvider;

  private Provider<LayoutInspectorHost> layoutInspectorAddonProvider;

  private Provider<CoinAnimationPackage> coinAnimationAddonProvider;

  private Provider<FileDownloaderAddon> fileDownloaderAddonProvider;

  private Provider<DataStorePackage> dataStoreAddonProvider;

  private Provider<FileAddon> fileAddonProvider;

  private Provider<FilePickerPlugin> filePickerAddonProvider;

  private Provider<FilePreviewAddon> filePreviewAddonProvider;

  /**
   * Like every adapter field, this one is not cached: each get() reaches the user component again,
   * so whether repeated calls yield one shared object depends on the user component.
   */
  private Provider<NotifyBridgeHost> notifyAddonProvider;

  private Provider<StatusBarProvider> statusBarAddonProvider;

  private Provider<UserInfoPackageFactory> userInfoAddonProvider;

  private Provider<ClipboardAddon> clipboardAddonProvider;

  /**
   * Feeds only the package-wrapper factory; the ReactManager's own loginStore member is filled
   * separately in injectReactManager by a direct userComponent.loginStore() call.
   */
  private Provider<LoginStore> loginStoreProvider;

  private Provider<BiTrackerAddon> biTrackerAddonProvider;

  private Provider<BiometricAuthBridge> biometricAuthAddonProvider;

  private Provider<DigitalSignatureAddon> digitalSignatureAddonProvider;

  private Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * As with loginStoreProvider, the factory gets this adapter while injectReactManager fetches
   * settingConfigStore() directly, so the store can be requested twice per first injection.
   */
  private Provider<SettingConfigStore> settingConfigStoreProvider;

  private Provider<DataBridgeAddon> dataBridgeHandlerProvider;

  private Provider<AegisTextTransformer> transformerProvider;

  private Provider<ScreenshotModules> screenshotAddonProvider;

  private Provider<ActionTracker> actionTrackerProvider;

  private Provider<Sharing> sharingProvider;

  private Provider<LongRingtoneNotificationStore> longRingtoneNotificationStoreProvider;

  /**
   * Memoized by DoubleCheck: the first get() runs the module factory with all adapter providers,
   * and every later get() on this component returns that same wrapper.
   */
  private Provider<ReactPackageWrapper> providesReactPackageWrapperProvider;

  /**
   * Private, so instances come only from Builder.build(), which guarantees both arguments are
   * non-null by the time they arrive here.
   */
  private DaggerReactManagerComponent(ReactDaggerModule reactDaggerModuleParam,
      UserComponent userComponentParam) {
    this.userComponent = userComponentParam;
    // Must run before any inject call, because injectReactManager dereferences
    // providesReactPackageWrapperProvider, which stays null until initialize assigns it.
    initialize(reactDaggerModuleParam, userComponentParam);

  }

  /**
   * Starts a fresh Builder; nothing is shared between builders or the components they produce.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every adapter first and builds the wrapper provider last, because the factory receives
   * the adapters' current field values; moving the final assignment up would pass null providers
   * into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ReactDaggerModule reactDaggerModuleParam,
      final UserComponent userComponentParam) {
    // Every adapter built here wraps the same userComponentParam, so all dependencies resolve
    // against one user component for this component's lifetime.
    this.firebaseAddonProvider = new com_dalveren_app_appuser_UserComponent_firebaseAddon(userComponentParam);
    this.deviceScreenAddOnProvider = new com_dalveren_app_appuser_UserComponent_deviceScreenAddOn(userComponentParam);
    this.toastAddonProvider = new com_dalveren_app_appuser_UserComponent_toastAddon(userComponentParam);
    this.loggerAddonProvider = new com_dalveren_app_appuser_UserComponent_loggerAddon(userComponentParam);
    this.permissionAddonProvider = new com_dalveren_app_appuser_UserComponent_permissionAddon(userComponentParam);
    this.layoutInspectorAddonProvider = new com_dalveren_app_appuser_UserComponent_layoutInspectorAddon(userComponentParam);
    this.coinAnimationAddonProvider = new com_dalveren_app_appuser_UserComponent_coinAnimationAddon(userComponentParam);
    this.fileDownloaderAddonProvider = new com_dalveren_app_appuser_UserComponent_fileDownloaderAddon(userComponentParam);
    this.dataStoreAddonProvider = new com_dalveren_app_appuser_UserComponent_dataStoreAddon(userComponentParam);
    this.fileAddonProvider = new com_dalveren_app_appuser_UserComponent_fileAddon(userComponentParam);
    this.filePickerAddonProvider = new com_dalveren_app_appuser_UserComponent_filePickerAddon(userComponentParam);
    this.filePreviewAddonProvider = new com_dalveren_app_appuser_UserComponent_filePreviewAddon(userComponentParam);
    this.notifyAddonProvider = new com_dalveren_app_appuser_UserComponent_notifyAddon(userComponentParam);
    this.statusBarAddonProvider = new com_dalveren_app_appuser_UserComponent_statusBarAddon(userComponentParam);
    this.userInfoAddonProvider = new com_dalveren_app_appuser_UserComponent_userInfoAddon(userComponentParam);
    this.clipboardAddonProvider = new com_dalveren_app_appuser_UserComponent_clipboardAddon(userComponentParam);
    this.loginStoreProvider = new com_dalveren_app_appuser_UserComponent_loginStore(userComponentParam);
    this.biTrackerAddonProvider = new com_dalveren_app_appuser_UserComponent_biTrackerAddon(userComponentParam);
    this.biometricAuthAddonProvider = new com_dalveren_app_appuser_UserComponent_biometricAuthAddon(userComponentParam);
    this.digitalSignatureAddonProvider = new com_dalveren_app_appuser_UserComponent_digitalSignatureAddon(userComponentParam);
    this.dataEventBusProvider = new com_dalveren_app_appuser_UserComponent_dataEventBus(userComponentParam);
    this.settingConfigStoreProvider = new com_dalveren_app_appuser_UserComponent_settingConfigStore(userComponentParam);
    this.dataBridgeHandlerProvider = new com_dalveren_app_appuser_UserComponent_dataBridgeHandler(userComponentParam);
    this.transformerProvider = new com_dalveren_app_appuser_UserComponent_transformer(userComponentParam);
    this.screenshotAddonProvider = new com_dalveren_app_appuser_UserComponent_screenshotAddon(userComponentParam);
    this.actionTrackerProvider = new com_dalveren_app_appuser_UserComponent_actionTracker(userComponentParam);
    this.sharingProvider = new com_dalveren_app_appuser_UserComponent_sharing(userComponentParam);
    this.longRingtoneNotificationStoreProvider = new com_dalveren_app_appuser_UserComponent_longRingtoneNotificationStore(userComponentParam);
    // DoubleCheck.provider caches the factory's result with thread-safe double-checked locking, so
    // two threads injecting at once still receive one wrapper. The argument order must match the
    // factory's create signature exactly, since many parameters differ only by type.
    this.providesReactPackageWrapperProvider = DoubleCheck.provider(ReactDaggerModule_ProvidesReactPackageWrapperFactory.create(reactDaggerModuleParam, firebaseAddonProvider, deviceScreenAddOnProvider, toastAddonProvider, loggerAddonProvider, permissionAddonProvider, layoutInspectorAddonProvider, coinAnimationAddonProvider, fileDownloaderAddonProvider, dataStoreAddonProvider, fileAddonProvider, filePickerAddonProvider, filePreviewAddonProvider, notifyAddonProvider, statusBarAddonProvider, userInfoAddonProvider, clipboardAddonProvider, loginStoreProvider, biTrackerAddonProvider, biometricAuthAddonProvider, digitalSignatureAddonProvider, dataEventBusProvider, settingConfigStoreProvider, dataBridgeHandlerProvider, transformerProvider, screenshotAddonProvider, actionTrackerProvider, sharingProvider, longRingtoneNotificationStoreProvider));
  }

  /**
   * Fills the given instance in place and returns that same object; the annotation lets inject
   * ignore the return value without a warning.
   */
  @CanIgnoreReturnValue
  private ReactManager injectReactManager(ReactManager instance) {
    // The first call here triggers the module factory, which may in turn call get() on any
    // adapter; a null from the user component then surfaces as a NullPointerException from that
    // adapter.
    ReactManager_MembersInjector.injectPackageWrapper(instance, providesReactPackageWrapperProvider.get());
    // Read straight from the user component on each injection rather than memoized, so two
    // injected ReactManagers share a store only if the user component returns the same one.
    ReactManager_MembersInjector.injectLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // deviceStore has no adapter in initialize; it is needed only by ReactManager itself, not by
    // the package-wrapper factory, so it is fetched only here.
    ReactManager_MembersInjector.injectDeviceStore(instance, Preconditions.checkNotNull(userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method"));
    // A null return throws NullPointerException with the given message, after the package wrapper
    // and the two stores above have already been set on the instance.
    ReactManager_MembersInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Public entry point for ReactManagerComponent; all work is delegated so the instance is updated
   * in place and nothing is returned to the caller.
   */
  @Override
  public void inject(ReactManager reactHelper) {
    injectReactManager(reactHelper);
  }

  /**
   * Collects the two inputs before construction; both setters reject null at once, and build()
   * applies the default and required-input checks.
   */
  public static final class Builder {
    /**
     * Optional: left null unless the setter is called, in which case build() substitutes a new
     * ReactDaggerModule.
     */
    private ReactDaggerModule reactDaggerModule;

    /**
     * Required: build() fails if this is still null, because every adapter and store lookup
     * depends on it.
     */
    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Calling this twice keeps the last module; a null argument throws NullPointerException here
     * instead of falling back to the default.
     */
    public Builder reactDaggerModule(ReactDaggerModule reactDaggerModule) {
      this.reactDaggerModule = Preconditions.checkNotNull(reactDaggerModule);
      return this;
    }

    /**
     * Like the module setter, the last call wins and null is refused immediately, so build() can
     * only see null if this was never called.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }

    /**
     * Every call creates a new component with its own DoubleCheck cache, so wrappers are shared
     * only among injections made through one built component.
     */
    public ReactManagerComponent build() {
      // The default module is stored back on the builder, so a second build() reuses that same
      // module object rather than creating another.
      if (reactDaggerModule == null) {
        this.reactDaggerModule = new ReactDaggerModule();
      }
      // Throws IllegalStateException naming UserComponent when the setter was never called, before
      // any component state is created.
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new DaggerReactManagerComponent(reactDaggerModule, userComponent);
    }
  }

  /**
   * Adapts userComponent.deviceScreenAddOn() to a Provider for the package-wrapper factory; the
   * fully qualified type distinguishes it from the imported names.
   */
  public static class com_dalveren_app_appuser_UserComponent_deviceScreenAddOn implements Provider<com.dalveren.addon.screen.ScreenProvider> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_deviceScreenAddOn(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public com.dalveren.addon.screen.ScreenProvider get() {
      // Called again on every get(), with no caching here; a null result throws
      // NullPointerException carrying the non-@Nullable message.
      return Preconditions.checkNotNull(userComponent.deviceScreenAddOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lets the factory pull the toast factory lazily, so the user component is asked only when the
   * wrapper is first built.
   */
  public static class com_dalveren_app_appuser_UserComponent_toastAddon implements Provider<ToastPackageFactory> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_toastAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ToastPackageFactory get() {
      return Preconditions.checkNotNull(userComponent.toastAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passes the logger host through on demand; the constructor stores the user component without
   * checking it, relying on Builder having refused null.
   */
  public static class com_dalveren_app_appuser_UserComponent_loggerAddon implements Provider<LoggerHost> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_loggerAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoggerHost get() {
      return Preconditions.checkNotNull(userComponent.loggerAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the permission addon; like the other adapters it holds no state besides the shared
   * user component.
   */
  public static class com_dalveren_app_appuser_UserComponent_permissionAddon implements Provider<PermissionAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_permissionAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionAddon get() {
      return Preconditions.checkNotNull(userComponent.permissionAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards layoutInspectorAddon(); no instance is kept, so each get() reflects whatever the user
   * component returns at that moment.
   */
  public static class com_dalveren_app_appuser_UserComponent_layoutInspectorAddon implements Provider<LayoutInspectorHost> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_layoutInspectorAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LayoutInspectorHost get() {
      return Preconditions.checkNotNull(userComponent.layoutInspectorAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the coin animation package to the wrapper factory through the shared user component.
   */
  public static class com_dalveren_app_appuser_UserComponent_coinAnimationAddon implements Provider<CoinAnimationPackage> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_coinAnimationAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public CoinAnimationPackage get() {
      return Preconditions.checkNotNull(userComponent.coinAnimationAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards fileDownloaderAddon(), failing with NullPointerException rather than handing null to
   * the factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_fileDownloaderAddon implements Provider<FileDownloaderAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_fileDownloaderAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FileDownloaderAddon get() {
      return Preconditions.checkNotNull(userComponent.fileDownloaderAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resolves the data store package from the user component each time get() is called.
   */
  public static class com_dalveren_app_appuser_UserComponent_dataStoreAddon implements Provider<DataStorePackage> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_dataStoreAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public DataStorePackage get() {
      return Preconditions.checkNotNull(userComponent.dataStoreAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the file addon; a separate adapter from filePicker and filePreview even though all
   * three read the same user component.
   */
  public static class com_dalveren_app_appuser_UserComponent_fileAddon implements Provider<FileAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_fileAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FileAddon get() {
      return Preconditions.checkNotNull(userComponent.fileAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards filePickerAddon(), which returns FilePickerPlugin rather than a type named Addon.
   */
  public static class com_dalveren_app_appuser_UserComponent_filePickerAddon implements Provider<FilePickerPlugin> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_filePickerAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FilePickerPlugin get() {
      return Preconditions.checkNotNull(userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the file preview addon to the factory on demand.
   */
  public static class com_dalveren_app_appuser_UserComponent_filePreviewAddon implements Provider<FilePreviewAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_filePreviewAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FilePreviewAddon get() {
      return Preconditions.checkNotNull(userComponent.filePreviewAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts notifyAddon(), whose return type is NotifyBridgeHost.
   */
  public static class com_dalveren_app_appuser_UserComponent_notifyAddon implements Provider<NotifyBridgeHost> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_notifyAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public NotifyBridgeHost get() {
      return Preconditions.checkNotNull(userComponent.notifyAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards statusBarAddon() with the same null check as every sibling adapter.
   */
  public static class com_dalveren_app_appuser_UserComponent_statusBarAddon implements Provider<StatusBarProvider> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_statusBarAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public StatusBarProvider get() {
      return Preconditions.checkNotNull(userComponent.statusBarAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the user info package factory, read lazily from the user component.
   */
  public static class com_dalveren_app_appuser_UserComponent_userInfoAddon implements Provider<UserInfoPackageFactory> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_userInfoAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserInfoPackageFactory get() {
      return Preconditions.checkNotNull(userComponent.userInfoAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards clipboardAddon() to the package-wrapper factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_clipboardAddon implements Provider<ClipboardAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_clipboardAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ClipboardAddon get() {
      return Preconditions.checkNotNull(userComponent.clipboardAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as a factory input; ReactManager's own login store comes from the direct call in
   * injectReactManager, not from this adapter.
   */
  public static class com_dalveren_app_appuser_UserComponent_loginStore implements Provider<LoginStore> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_loginStore(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the BiTrackerAddon through the shared user component.
   */
  public static class com_dalveren_app_appuser_UserComponent_biTrackerAddon implements Provider<BiTrackerAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_biTrackerAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public BiTrackerAddon get() {
      return Preconditions.checkNotNull(userComponent.biTrackerAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards biometricAuthAddon(), typed as BiometricAuthBridge.
   */
  public static class com_dalveren_app_appuser_UserComponent_biometricAuthAddon implements Provider<BiometricAuthBridge> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_biometricAuthAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public BiometricAuthBridge get() {
      return Preconditions.checkNotNull(userComponent.biometricAuthAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the digital signature addon to the factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_digitalSignatureAddon implements Provider<DigitalSignatureAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_digitalSignatureAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public DigitalSignatureAddon get() {
      return Preconditions.checkNotNull(userComponent.digitalSignatureAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts dataEventBus(), typed as EventBusWrapper, for the factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_dataEventBus implements Provider<EventBusWrapper> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_dataEventBus(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Factory-side counterpart of the direct settingConfigStore() lookup done during injection.
   */
  public static class com_dalveren_app_appuser_UserComponent_settingConfigStore implements Provider<SettingConfigStore> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_settingConfigStore(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dataBridgeHandler(), typed as DataBridgeAddon from the web SDK bridge package.
   */
  public static class com_dalveren_app_appuser_UserComponent_dataBridgeHandler implements Provider<DataBridgeAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_dataBridgeHandler(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public DataBridgeAddon get() {
      return Preconditions.checkNotNull(userComponent.dataBridgeHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AegisTextTransformer returned by transformer().
   */
  public static class com_dalveren_app_appuser_UserComponent_transformer implements Provider<AegisTextTransformer> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_transformer(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public AegisTextTransformer get() {
      return Preconditions.checkNotNull(userComponent.transformer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards screenshotAddon(), typed as ScreenshotModules.
   */
  public static class com_dalveren_app_appuser_UserComponent_screenshotAddon implements Provider<ScreenshotModules> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_screenshotAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ScreenshotModules get() {
      return Preconditions.checkNotNull(userComponent.screenshotAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ActionTracker to the package-wrapper factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_actionTracker implements Provider<ActionTracker> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_actionTracker(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ActionTracker get() {
      return Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards sharing() to the package-wrapper factory.
   */
  public static class com_dalveren_app_appuser_UserComponent_sharing implements Provider<Sharing> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_sharing(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Sharing get() {
      return Preconditions.checkNotNull(userComponent.sharing(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the long ringtone notification store, the last argument passed to the factory's
   * create call.
   */
  public static class com_dalveren_app_appuser_UserComponent_longRingtoneNotificationStore implements Provider<LongRingtoneNotificationStore> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_longRingtoneNotificationStore(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LongRingtoneNotificationStore get() {
      return Preconditions.checkNotNull(userComponent.longRingtoneNotificationStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Declared last but assigned first in initialize and passed first to the factory; declaration
   * order among these adapters has no effect.
   */
  public static class com_dalveren_app_appuser_UserComponent_firebaseAddon implements Provider<FirebaseIdAddon> {
    private final UserComponent userComponent;

    public com_dalveren_app_appuser_UserComponent_firebaseAddon(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FirebaseIdAddon get() {
      // Like each sibling adapter, this turns a null from the user component into a
      // NullPointerException at get() time.
      return Preconditions.checkNotNull(userComponent.firebaseAddon(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
