/*
 * Turns twenty-four addon providers and a WebBridgeModule2 into a WebBridge on demand. The
 * constructor, or the static create that only forwards to it, stores each provider in a final
 * field. get then calls get on every provider and hands the resulting instances, together with the
 * module, to the static provideWebBridge. That method passes them on to the module's
 * buildWebBridge and rejects a null result. Arguments are matched by position throughout, so the
 * constructor, create, provideWebBridge and buildWebBridge must keep the same sequence of types.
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
import com.dalveren.addon.permissions.PermissionAddon;
import com.dalveren.addon.screen.ScreenProvider;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf;
import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link WebBridge} through {@link WebBridgeModule2}.
 */
public final class WebBridgeFactory2
    implements Provider
{

    /**
     * Does the actual construction through buildWebBridge; it is held directly rather than through
     * a provider, so the same module instance serves every get call.
     */
    public final WebBridgeModule2 webBridgeModule;
    /**
     * Field names do not all follow their types: appManager holds the AegisTextTransformer
     * provider, which arrives as provider2 and is the third dependency passed to buildWebBridge.
     */
    public final Provider<AegisTextTransformer> appManager;
    /**
     * Fields are declared alphabetically, while constructor parameters follow buildWebBridge
     * order, so reordering these declarations changes nothing but reordering parameters changes
     * which provider feeds which argument.
     */
    public final Provider<AuthenticationModules> authenticationAddon;
    public final Provider<BiTrackerAddon> biTrackerAddon;
    public final Provider<BiometricAuthBridge> biometricAuthAddon;
    public final Provider<ClipboardAddon> clipboardAddon;
    public final Provider<CoinAnimationPackage> coinAnimationAddon;
    public final Provider<DataBridgeAddon> dataBridge;
    public final Provider<DataStorePackage> dataStoreAddon;
    public final Provider<DigitalSignatureAddon> digitalSignatureAddon;
    public final Provider<FileAddon> fileAddon;
    public final Provider<FileDownloaderAddon> fileDownloaderAddon;
    public final Provider<FilePickerPlugin> filePickerAddon;
    public final Provider<FilePreviewAddon> filePreviewAddon;
    public final Provider<FirebaseIdAddon> firebaseIdAddon;
    public final Provider<FirebasePerf> firebasePerf;
    public final Provider<LayoutInspectorHost> layoutInspectorAddon;
    public final Provider<LoggerHost> loggerAddon;
    public final Provider<PermissionAddon> permissionsAddon;
    public final Provider<ScreenProvider> screenAddon;
    public final Provider<ScreenshotModules> screenshotAddon;
    public final Provider<Sharing> sharing;
    public final Provider<StatusBarProvider> statusBarAddon;
    public final Provider<ToastPackageFactory> toastAddon;
    public final Provider<UserInfoPackageFactory> userInfoAddon;

    /**
     * Only stores the providers and calls none of them, so no addon is created here; nothing is
     * checked for null, so a null provider fails only later, when get calls it.
     */
    public WebBridgeFactory2(WebBridgeModule2 webbridgemodule2, Provider<FirebasePerf> provider, Provider<DataBridgeAddon> provider1, Provider<AegisTextTransformer> provider2, Provider<FirebaseIdAddon> provider3, Provider<ScreenProvider> provider4, Provider<ToastPackageFactory> provider5, 
            Provider<LoggerHost> provider6, Provider<PermissionAddon> provider7, Provider<LayoutInspectorHost> provider8, Provider<CoinAnimationPackage> provider9, Provider<FileDownloaderAddon> provider10, 
            Provider<DataStorePackage> provider11, Provider<FileAddon> provider12, Provider<Sharing> provider13, Provider<StatusBarProvider> provider14, Provider<UserInfoPackageFactory> provider15, 
            Provider<ClipboardAddon> provider16, Provider<AuthenticationModules> provider17, Provider<BiTrackerAddon> provider18, Provider<FilePickerPlugin> provider19, 
            Provider<FilePreviewAddon> provider20, Provider<BiometricAuthBridge> provider21, Provider<DigitalSignatureAddon> provider22, Provider<ScreenshotModules> provider23)
    {
        // Each positional parameter maps to one named field: provider becomes firebasePerf and
        // provider23 becomes screenshotAddon, the first and last dependencies handed to
        // buildWebBridge.
        webBridgeModule = webbridgemodule2;
        firebasePerf = provider;
        dataBridge = provider1;
        appManager = provider2;
        firebaseIdAddon = provider3;
        screenAddon = provider4;
        toastAddon = provider5;
        loggerAddon = provider6;
        permissionsAddon = provider7;
        layoutInspectorAddon = provider8;
        coinAnimationAddon = provider9;
        fileDownloaderAddon = provider10;
        dataStoreAddon = provider11;
        fileAddon = provider12;
        sharing = provider13;
        statusBarAddon = provider14;
        userInfoAddon = provider15;
        clipboardAddon = provider16;
        authenticationAddon = provider17;
        biTrackerAddon = provider18;
        filePickerAddon = provider19;
        filePreviewAddon = provider20;
        biometricAuthAddon = provider21;
        digitalSignatureAddon = provider22;
        screenshotAddon = provider23;
    }

    /**
     * Static entry point with exactly the constructor's parameter list; it adds no logic, so a
     * caller can obtain the factory without using new.
     */
    public static WebBridgeFactory2 create(WebBridgeModule2 webbridgemodule2, Provider<FirebasePerf> provider, Provider<DataBridgeAddon> provider1, Provider<AegisTextTransformer> provider2, Provider<FirebaseIdAddon> provider3, Provider<ScreenProvider> provider4, Provider<ToastPackageFactory> provider5, 
            Provider<LoggerHost> provider6, Provider<PermissionAddon> provider7, Provider<LayoutInspectorHost> provider8, Provider<CoinAnimationPackage> provider9, Provider<FileDownloaderAddon> provider10, 
            Provider<DataStorePackage> provider11, Provider<FileAddon> provider12, Provider<Sharing> provider13, Provider<StatusBarProvider> provider14, Provider<UserInfoPackageFactory> provider15, 
            Provider<ClipboardAddon> provider16, Provider<AuthenticationModules> provider17, Provider<BiTrackerAddon> provider18, Provider<FilePickerPlugin> provider19, 
            Provider<FilePreviewAddon> provider20, Provider<BiometricAuthBridge> provider21, Provider<DigitalSignatureAddon> provider22, Provider<ScreenshotModules> provider23)
    {
        return new WebBridgeFactory2(webbridgemodule2, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23);
    }

    /**
     * Takes already resolved instances instead of providers, so a WebBridge can be built without a
     * factory instance; get is its only caller in this code.
     */
    public static WebBridge provideWebBridge(WebBridgeModule2 webbridgemodule2, FirebasePerf firebaseperf, DataBridgeAddon databridgeaddon, AegisTextTransformer aegistexttransformer, FirebaseIdAddon firebaseidaddon, ScreenProvider screenprovider, ToastPackageFactory toastpackagefactory, LoggerHost loggerhost, 
            PermissionAddon permissionaddon, LayoutInspectorHost layoutinspectorhost, CoinAnimationPackage coinanimationpackage, FileDownloaderAddon filedownloaderaddon, DataStorePackage datastorepackage, FileAddon fileaddon, Sharing sharing1, StatusBarProvider statusbarprovider, UserInfoPackageFactory userinfopackagefactory, 
            ClipboardAddon clipboardaddon, AuthenticationModules authenticationmodules, BiTrackerAddon bitrackeraddon, FilePickerPlugin filepickerplugin, FilePreviewAddon filepreviewaddon, BiometricAuthBridge biometricauthbridge, DigitalSignatureAddon digitalsignatureaddon, ScreenshotModules screenshotmodules)
    {
        // checkNotNull returns the built bridge unchanged, or throws a NullPointerException with
        // this message when buildWebBridge returns null, so a value returned from here is never
        // null.
        return Preconditions.checkNotNull(webbridgemodule2.buildWebBridge(firebaseperf, databridgeaddon, aegistexttransformer, firebaseidaddon, screenprovider, toastpackagefactory, loggerhost, permissionaddon, layoutinspectorhost, coinanimationpackage, filedownloaderaddon, datastorepackage, fileaddon, sharing1, statusbarprovider, userinfopackagefactory, clipboardaddon, authenticationmodules, bitrackeraddon, filepickerplugin, filepreviewaddon, biometricauthbridge, digitalsignatureaddon, screenshotmodules), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in buildWebBridge
     * order, firebasePerf first and screenshotAddon last; if one throws, the later ones are not
     * called and no bridge is built.
     */
    @Override
    public WebBridge get()
    {
        // Every call fetches all twenty-four dependencies again and calls buildWebBridge again;
        // whether any instance is reused between calls depends on the providers and the module,
        // not on this factory.
        return provideWebBridge(webBridgeModule, firebasePerf.get(), dataBridge.get(), appManager.get(), firebaseIdAddon.get(), screenAddon.get(), toastAddon.get(), loggerAddon.get(), permissionsAddon.get(), layoutInspectorAddon.get(), coinAnimationAddon.get(), fileDownloaderAddon.get(), dataStoreAddon.get(), fileAddon.get(), sharing.get(), statusBarAddon.get(), userInfoAddon.get(), clipboardAddon.get(), authenticationAddon.get(), biTrackerAddon.get(), filePickerAddon.get(), filePreviewAddon.get(), biometricAuthAddon.get(), digitalSignatureAddon.get(), screenshotAddon.get());
    }
}
