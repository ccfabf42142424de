/*
 * Supplies the React layer's top-level objects. Two of them, the React application service and the
 * bundle settings, are looked up through ARouter's service registry by interface. The third is the
 * ReactPackageWrapper that collects the native packages passed to React. Each injected dependency
 * of the package provider either creates a package or is handed to a package factory; packages
 * built directly are mixed in, and whatever FeaturesProvider reports is appended last, in one
 * fixed order.
 */
package com.dalveren.app.react.dagger2;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.airbnb.android.react.maps.MapsPackage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calendarevents.CalendarEventsPackage;
import com.devfd.RNGeocoder.RNGeocoderPackage;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.facebook.react.ReactPackage;
import com.ixtefen.library.reactshadow.ShadowReactPackage;
import com.ixtefen.rnrecyclerview.library.RnKeyboardManagerPackage;
import com.horcrux.svg.SvgPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.dalveren.addon.application.ApplicationAddon;
import com.dalveren.addon.authentication.AuthenticationModules;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.addon.clipboard.ClipboardAddon;
import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.addon.digitalsignature.DigitalSignatureAddon;
import com.dalveren.addon.dynamicfeatures.DynamicFeaturesAddon;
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
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.ReactPackageWrapper;
import com.dalveren.app.react.modules.app.appmanager.AppApplicationProvider;
import com.dalveren.app.react.modules.app.sentry.VersionSentryPackage;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.ui.auth.ForcedAuthHandler;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.base.sz.FeaturesProvider;
import com.dalveren.sharing.Sharing;
import com.dalveren.sz.mediasdk.bridge.internal.SSZMediaSDKReactPackage;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;
import iyegoroff.RNTextGradient.RNTextGradientPackage;

import java.util.Collection;

/**
 * Holds no state; each method builds or looks up its result when called.
 */
public class ReactDaggerModule {
    private static final String TAG = "ReactDaggerModule";

    /**
     * ARouter.navigation(Class) returns the registered implementation of IReactApplication. The
     * value is returned as is, and ReactDaggerModule_ProvidesReactApplicationFactory rejects null.
     */
    public IReactApplication providesReactApplication() {
        return ARouter.getInstance().navigation(IReactApplication.class);
    }

    public ReactBundleConfig providesReactConfiguration(SettingConfigStore store, LoginStore loginStore) {
        return ARouter.getInstance().navigation(IReact.class).createSettings(store, loginStore);
    }

    @ReactScope
    public ReactPackageWrapper providesReactPackageWrapper(
        FirebaseIdAddon firebaseIdAddon,
        ScreenProvider screenProvider,
        ToastPackageFactory toastPackageFactory,
        LoggerHost loggerHost,
        PermissionAddon permissionAddon,
        LayoutInspectorHost layoutInspectorHost,
        CoinAnimationPackage coinAnimationPackage,
        FileDownloaderAddon fileDownloaderAddon,
        DataStorePackage dataStorePackage,
        FileAddon fileAddon,
        FilePickerPlugin filePickerPlugin,
        FilePreviewAddon filePreviewAddon,
        NotifyBridgeHost notifyBridgeHost,
        StatusBarProvider statusBarProvider,
        UserInfoPackageFactory userInfoPackageFactory,
        ClipboardAddon clipboardAddon,
        LoginStore loginStore,
        BiTrackerAddon biTrackerAddon,
        BiometricAuthBridge biometricAuthBridge,
        DigitalSignatureAddon digitalSignatureAddon,
        EventBusWrapper eventBusWrapper,
        SettingConfigStore settingConfigStore,
        DataBridgeAddon dataBridgeAddon,
        AegisTextTransformer aegisTextTransformer,
        ScreenshotModules screenshotModules,
        ActionTracker actionTracker,
        Sharing sharing,
        LongRingtoneNotificationStore longRingtoneNotificationStore) {
        ReactPackageWrapper reactPackageWrapper = new ReactPackageWrapper();
        // ForcedAuthHandler receives the LoginInfo object that loginStore returns when this
        // provider runs; because the provider is scoped, that call happens once per wrapper.
        AuthenticationModules authenticationModules = new AuthenticationModules(new ForcedAuthHandler(loginStore.getLoginInfo()));
        // Packages reach the wrapper in exactly this order. AsyncStorage comes first, then the
        // IReact package and the screenshot package, then the directly constructed library
        // packages. The addon-created packages follow, ending with the application,
        // dynamic-features and media packages. Each addPackage is chained on the previous call's
        // result.
        reactPackageWrapper.addPackage(new AsyncStoragePackage())
            .addPackage(ARouter.getInstance().navigation(IReact.class).createPackage(eventBusWrapper, settingConfigStore, dataBridgeAddon, aegisTextTransformer, actionTracker, sharing, longRingtoneNotificationStore))
            .addPackage(screenshotModules.getReactPackage())
            .addPackage(new ShadowReactPackage())
            .addPackage(new RnKeyboardManagerPackage())
            .addPackage(new RNGeocoderPackage())
            .addPackage(new MapsPackage())
            .addPackage(new SvgPackage())
            .addPackage(new ReactNativePushNotificationPackage())
            .addPackage(new CalendarEventsPackage())
            .addPackage(new LinearGradientPackage())
            .addPackage(new RNTextGradientPackage())
            .addPackage(new LottiePackage())
            .addPackage(new RNViewShotPackage())
            .addPackage(new NetInfoPackage())
            .addPackage(new RNCWebViewPackage())
            .addPackage(new RNCViewPagerPackage())
            .addPackage(new ClipboardPackage())
            .addPackage(new CameraRollPackage())
            .addPackage(new RNCPickerPackage())
            .addPackage(new VersionSentryPackage())
            .addPackage(loggerHost.createReactPackage())
            .addPackage(firebaseIdAddon.createReactPackage())
            .addPackage(screenProvider.createReactPackage())
            .addPackage(toastPackageFactory.getReactNativePackage())
            .addPackage(permissionAddon.createReactPackage())
            .addPackage(layoutInspectorHost.createReactPackage())
            .addPackage(coinAnimationPackage.createReactPackage())
            .addPackage(fileDownloaderAddon.getReactNativePackage())
            .addPackage(dataStorePackage.getReactNativePackage())
            .addPackage(fileAddon.createReactPackage())
            .addPackage(filePickerPlugin.createReactPackage())
            .addPackage(notifyBridgeHost.getReactNativePackage())
            .addPackage(statusBarProvider.createReactPackage())
            .addPackage(userInfoPackageFactory.getReactNativePackage())
            .addPackage(clipboardAddon.createReactPackage())
            .addPackage(authenticationModules.createReactPackage())
            .addPackage(biTrackerAddon.createReactPackage())
            .addPackage(biometricAuthBridge.createReactPackage())
            .addPackage(filePreviewAddon.createReactPackage())
            .addPackage(digitalSignatureAddon.getReactPackage())
            .addPackage(new ApplicationAddon(new AppApplicationProvider()).createReactPackage())
            .addPackage(new DynamicFeaturesAddon().createReactPackage())
            .addPackage(new SSZMediaSDKReactPackage());
        // Feature-supplied packages are appended after all fixed ones; an empty collection adds
        // nothing, and a null one makes the for-each loop throw NullPointerException.
        final Collection<ReactPackage> packages = FeaturesProvider.INSTANCE.getReactPackages();
        for (ReactPackage p : packages) {
            reactPackageWrapper.addPackage(p);
        }
        // Returns the local wrapper itself, whichever object the chained addPackage calls
        // returned.
        return reactPackageWrapper;
    }
}
