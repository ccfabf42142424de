/*
 * Assembles the bridge modules offered to web pages, in two forms: createBridge fills a
 * BridgeBuilder.Builder and returns it unbuilt, while buildWebBridge chains a WebBridge.Builder
 * and returns the finished WebBridge. Both methods take addon objects from the injector and ask
 * each one for its bridge package using the module's stored Context. Both also add app-specific
 * modules constructed directly with that same Context. FeaturesProvider.INSTANCE contributes a
 * further collection of packages to each. Modules created with new are fresh on every call, so
 * sharing between bridges happens only through the Context, the injected objects and whatever the
 * addons return.
 */
package com.dalveren.app.dagger;

import android.content.Context;

import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.TransformTextHandler;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf;
import com.dalveren.app.util.AppConstants;
import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.app.web.bridge.modules.DataPointModule_;
import com.dalveren.app.web.bridge.modules.DeviceInfoModule;
import com.dalveren.app.web.bridge.modules.FacebookConnectAccountModule_;
import com.dalveren.app.web.bridge.modules.FacebookConnectStatusModule_;
import com.dalveren.app.web.bridge.modules.GetDataModule;
import com.dalveren.app.web.bridge.modules.ICCameraModule3_;
import com.dalveren.app.web.bridge.modules.ICImageModule1_;
import com.dalveren.app.web.bridge.modules.ICImageModule_;
import com.dalveren.app.web.bridge.modules.NavigateAppRLModule;
import com.dalveren.app.web.bridge.modules.PostDataModule;
import com.dalveren.app.web.bridge.modules.PutFirebaseTraceMetric;
import com.dalveren.app.web.bridge.modules.RequestAuthCodeFromCoreAuthModule;
import com.dalveren.app.web.bridge.modules.SaveMediaToDeviceAlbumModule_;
import com.dalveren.app.web.bridge.modules.SharingPanelModule_;
import com.dalveren.app.web.bridge.modules.StartFirebaseTrace;
import com.dalveren.app.web.bridge.modules.StatusBarHeightModule;
import com.dalveren.app.web.bridge.modules.StopFirebaseTrace;
import com.dalveren.app.web.bridge.modules.ZenbeDexModule_;
import com.dalveren.app.web.bridge.modules.spc.CheckPaymentStatusModule;
import com.dalveren.app.web.bridge.modules.spc.HideLoadingModule;
import com.dalveren.app.web.bridge.modules.spc.PopWebViewModuleImpl;
import com.dalveren.app.web.bridge.modules.spc.ShowLoadingModule;
import com.dalveren.app.web2.bridge.configurepage.ConfigurePageModule;
import com.dalveren.app.web2.bridge.datapoint.DataPointModule2;
import com.dalveren.app.web2.bridge.friends.AddContactModule;
import com.dalveren.app.web2.bridge.friends.GetContactListModule;
import com.dalveren.app.web2.bridge.friends.SyncContactModule;
import com.dalveren.app.web2.bridge.friends.SyncContactsAliasModule;
import com.dalveren.app.web2.bridge.google.GooglePlayServicesBridge;
import com.dalveren.app.web2.bridge.imagepicker.RecentImageBridge;
import com.dalveren.app.web2.bridge.imageuriconverter.Base64ImageConverterBridge;
import com.dalveren.app.web2.bridge.luna.LunaValueBridge;
import com.dalveren.app.web2.bridge.navigate.AppPathNavigateBridge;
import com.dalveren.app.web2.bridge.navigate.ExternalLinkBridge;
import com.dalveren.app.web2.bridge.navigate.HomeIntentBridge;
import com.dalveren.app.web2.bridge.navigate.WebPageNavigateBridge;
import com.dalveren.app.web2.bridge.otp.OtpModule;
import com.dalveren.app.web2.bridge.reminder.AddReminderModule;
import com.dalveren.app.web2.bridge.reminder.DeleteReminderModule;
import com.dalveren.app.web2.bridge.shake.StartShakeModule;
import com.dalveren.app.web2.bridge.shake.ShakeStatusModule;
import com.dalveren.app.web2.bridge.share.ShareDataModule;
import com.dalveren.app.web2.bridge.share.SharingPanelModule2;
import com.dalveren.app.util.datapoint.module.UploadDeviceInfoWebModule;
import com.dalveren.base.sz.FeaturesProvider;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.internal.BridgeBuilder;
import com.dalveren.web.sdk.bridge.internal.BridgePackage;
import com.dalveren.web.sdk.bridge.module.actionsheet.ActionSheetModule;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;
import com.dalveren.web.sdk.bridge.module.googlepay.GooglePayAvailabilityModule;
import com.dalveren.web.sdk.bridge.module.googlepay.GooglePayRequestPaymentModule;
import com.dalveren.web.sdk.bridge.module.otp.OtpBridgeModule;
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

import dagger.Module;
import dagger.Provides;

@Module
public class WebBridgeModule2 {

    /**
     * The single Context handed to every module and every addon factory call below; it is fixed at
     * construction and never replaced.
     */
    public final Context context;

    /**
     * Dagger cannot instantiate a module whose only constructor takes arguments, so this module
     * has to be created by hand and supplied to the component; the Context is stored unchecked and
     * reaches every bridge module as given.
     */
    public WebBridgeModule2(Context context) {
        this.context = context;
    }

    /**
     * Of the 22 addons, 21 are asked for a package and Sharing is passed to two modules, so every
     * parameter is used. The method returns the Builder itself rather than a built bridge, which
     * leaves producing the final bridge to whoever receives it.
     */
    @Provides
    public BridgeBuilder.Builder createBridge(FirebaseIdAddon firebaseId,
                                       ScreenProvider screenProvider,
                                       ToastPackageFactory toastPackageFactory,
                                       LoggerHost logger,
                                       PermissionAddon permissions,
                                       LayoutInspectorHost layoutInspector,
                                       CoinAnimationPackage coinAnimation,
                                       FileDownloaderAddon fileDownloader,
                                       DataStorePackage dataStorePackage,
                                       FileAddon file,
                                       Sharing sharing,
                                       NotifyBridgeHost notify,
                                       StatusBarProvider statusBar,
                                       UserInfoPackageFactory userInfoPackage,
                                       ClipboardAddon clipboard,
                                       AuthenticationModules authentication,
                                       BiTrackerAddon biTracker,
                                       FilePickerPlugin filePickerPlugin,
                                       FilePreviewAddon filePreview,
                                       BiometricAuthBridge biometricAuth,
                                       DigitalSignatureAddon digitalSignature,
                                       ScreenshotModules screenshot) {

        // A new builder per call, so entries added here never carry over between two requests for
        // this binding.
        BridgeBuilder.Builder builder = new BridgeBuilder.Builder();
        // The directly constructed modules each receive the module's Context and are new objects
        // on every call.
        builder.addModule(new ExternalLinkBridge(context));
        builder.addModule(new DataPointModule2(context));
        // The same injected Sharing instance backs both sharing modules, so they act on one shared
        // object rather than separate copies.
        builder.addModule(new ShareDataModule(context, sharing));
        builder.addModule(new SharingPanelModule2(context, sharing));
        builder.addModule(new ConfigurePageModule(context));
        builder.addModule(new WebPageNavigateBridge(context));
        builder.addModule(new HomeIntentBridge(context));
        // OtpModule is created afresh and wrapped by OtpBridgeModule, so each builder gets its own
        // pair.
        builder.addModule(new OtpBridgeModule(context, new OtpModule()));
        builder.addModule(new AppPathNavigateBridge(context));
        // Reminder and shake modules come as add/delete and start/status pairs, each built from
        // the Context alone.
        builder.addModule(new AddReminderModule(context));
        builder.addModule(new DeleteReminderModule(context));
        builder.addModule(new StartShakeModule(context));
        builder.addModule(new ShakeStatusModule(context));
        // The four contact modules are added one after another and get only the Context; none of
        // them receives an injected addon.
        builder.addModule(new GetContactListModule(context));
        builder.addModule(new SyncContactModule(context));
        builder.addModule(new SyncContactsAliasModule(context));
        builder.addModule(new AddContactModule(context));
        builder.addModule(new ActionSheetModule(context));
        // Both Google Pay modules take the same AppConstants.GOOGLE_PAYMENT_DISABLED flag, so
        // changing that one constant affects availability checks and payment requests together;
        // the request module also receives the literal 33.
        builder.addModule(new GooglePayAvailabilityModule(context, AppConstants.GOOGLE_PAYMENT_DISABLED));
        builder.addModule(new GooglePayRequestPaymentModule(context, AppConstants.GOOGLE_PAYMENT_DISABLED, 33));
        // The Play services, Luna value and Base64 image converter bridges close the directly
        // constructed list before any addon package is added.
        builder.addModule(new GooglePlayServicesBridge(context));
        builder.addModule(new LunaValueBridge(context));
        builder.addModule(new Base64ImageConverterBridge(context));
        // From here on, each addon contributes a whole package built for this Context instead of
        // single modules; the screenshot package goes first, ahead of the other addon packages.
        builder.addPackage(screenshot.getWebModules(context));
        builder.addPackage(firebaseId.createWebBridge(context));
        builder.addPackage(screenProvider.createWebModules(context));
        builder.addPackage(toastPackageFactory.getWebBridgePackage(context));
        builder.addPackage(logger.createWebBridgePackage(context));
        builder.addPackage(permissions.createWebPlugin(context));
        builder.addPackage(layoutInspector.createWebBridgePackage(context));
        builder.addPackage(coinAnimation.createWebBridgeFactory(context));
        builder.addPackage(fileDownloader.getWebBridgePackage(context));
        builder.addPackage(dataStorePackage.getWebBridgePackage(context));
        builder.addPackage(file.createWebPackage(context));
        builder.addPackage(notify.getWebBridgePackage(context));
        builder.addPackage(statusBar.createWebModules(context));
        builder.addPackage(userInfoPackage.getWebBridgePackage(context));
        builder.addPackage(clipboard.createBridgeProvider(context));
        builder.addPackage(authentication.createWebBridges(context));
        builder.addPackage(biTracker.createWebBridgeModules(context));
        builder.addPackage(filePickerPlugin.createWebBridge(context));
        builder.addPackage(filePreview.createWebBridge(context));
        builder.addPackage(biometricAuth.createWebBridgeModules(context));
        builder.addPackage(digitalSignature.getWebBridgePackage(context));
        // Feature packages come last: each BridgePackage that FeaturesProvider.INSTANCE returns
        // for this Context is added one at a time, and an empty collection adds nothing.
        for (BridgePackage furBridge : FeaturesProvider.INSTANCE.createWebBridges(context)) {
            builder.addPackage(furBridge);
        }
        // With 23 directly added modules and 21 addon packages, the builder holds 44 entries plus
        // however many packages FeaturesProvider yielded; a non-null builder is always returned,
        // which the null check in WebBridgeFactory requires.
        return builder;
    }

    /**
     * Provides the {@link WebBridge}.
     */
    @Provides
    public WebBridge buildWebBridge(FirebasePerf firebasePerf,
                             DataBridgeAddon dataBridgeAddon,
                             AegisTextTransformer aegisTextTransformer,
                             FirebaseIdAddon firebaseId,
                             ScreenProvider screenProvider,
                             ToastPackageFactory toastPackageFactory,
                             LoggerHost logger,
                             PermissionAddon permissions,
                             LayoutInspectorHost layoutInspector,
                             CoinAnimationPackage coinAnimation,
                             FileDownloaderAddon fileDownloader,
                             DataStorePackage dataStorePackage,
                             FileAddon file,
                             Sharing sharing,
                             StatusBarProvider statusBar,
                             UserInfoPackageFactory userInfoPackage,
                             ClipboardAddon clipboard,
                             AuthenticationModules authentication,
                             BiTrackerAddon biTracker,
                             FilePickerPlugin filePickerPlugin,
                             FilePreviewAddon filePreview,
                             BiometricAuthBridge biometricAuth,
                             DigitalSignatureAddon digitalSignature,
                             ScreenshotModules screenshot) {

        // Builds the finished bridge in one chain that mixes instances obtained through the
        // classes' static getInstance_ with the Context, modules created with new, and addon
        // packages, then calls build(). The three Firebase trace modules share one FirebasePerf,
        // and GetDataModule and PostDataModule share one DataBridgeAddon. The screenshot and
        // feature packages sit between single modules, with feature packages added as one
        // collection through addPackages. The file preview package precedes file picker here, the
        // reverse of createBridge. Modules this method shares with createBridge are separate
        // instances, since each method constructs its own.
        WebBridge webBridge = new WebBridge.Builder()
                .addModule(ICImageModule_.getInstance_(context))
                .addModule(ICImageModule1_.getInstance_(context))
                .addModule(ICCameraModule3_.getInstance_(context))
                .addModule(FacebookConnectStatusModule_.getInstance_(context))
                .addModule(FacebookConnectAccountModule_.getInstance_(context))
                .addModule(SharingPanelModule_.getInstance_(context))
                .addModule(DataPointModule_.getInstance_(context))
                .addModule(new AddReminderModule(context))
                .addModule(new DeleteReminderModule(context))
                .addModule(new RequestAuthCodeFromCoreAuthModule(context))
                .addModule(new StartShakeModule(context))
                .addModule(new ShakeStatusModule(context))
                .addModule(ZenbeDexModule_.getInstance_(context))
                .addModule(new StartFirebaseTrace(context, firebasePerf))
                .addModule(new StopFirebaseTrace(context, firebasePerf))
                .addModule(new PutFirebaseTraceMetric(context, firebasePerf))
                .addModule(new GetDataModule(context, dataBridgeAddon))
                .addModule(new PostDataModule(context, dataBridgeAddon))
                .addModule(SaveMediaToDeviceAlbumModule_.getInstance_(context))
                .addModule(new DeviceInfoModule(context))
                .addPackage(screenshot.getWebModules(context))
                .addModule(new NavigateAppRLModule(context))
                .addModule(new OtpBridgeModule(context, new OtpModule()))
                .addModule(new ExternalLinkBridge(context))
                .addModule(new TransformTextHandler(context, aegisTextTransformer))
                .addModule(new UploadDeviceInfoWebModule(context))
                .addModule(new ShareDataModule(context, sharing))
                .addModule(new RecentImageBridge(context))
                .addModule(new AppPathNavigateBridge(context))
                .addPackages(FeaturesProvider.INSTANCE.createWebBridges(context))
                .addModule(new GetContactListModule(context))
                .addModule(new SyncContactModule(context))
                .addModule(new SyncContactsAliasModule(context))
                .addModule(new AddContactModule(context))
                .addModule(new ActionSheetModule(context))
                .addModule(new GooglePayAvailabilityModule(context, AppConstants.GOOGLE_PAYMENT_DISABLED))
                .addModule(new GooglePayRequestPaymentModule(context, AppConstants.GOOGLE_PAYMENT_DISABLED, 33))
                .addModule(new GooglePlayServicesBridge(context))
                .addModule(new LunaValueBridge(context))
                .addModule(new Base64ImageConverterBridge(context))
                .addModule(new StatusBarHeightModule(context))
                .addPackage(firebaseId.createWebBridge(context))
                .addPackage(screenProvider.createWebModules(context))
                .addPackage(toastPackageFactory.getWebBridgePackage(context))
                .addPackage(logger.createWebBridgePackage(context))
                .addPackage(permissions.createWebPlugin(context))
                .addPackage(layoutInspector.createWebBridgePackage(context))
                .addPackage(coinAnimation.createWebBridgeFactory(context))
                .addPackage(fileDownloader.getWebBridgePackage(context))
                .addPackage(dataStorePackage.getWebBridgePackage(context))
                .addPackage(file.createWebPackage(context))
                .addPackage(statusBar.createWebModules(context))
                .addPackage(userInfoPackage.getWebBridgePackage(context))
                .addPackage(clipboard.createBridgeProvider(context))
                .addPackage(authentication.createWebBridges(context))
                .addPackage(biTracker.createWebBridgeModules(context))
                .addPackage(filePreview.createWebBridge(context))
                .addPackage(filePickerPlugin.createWebBridge(context))
                .addPackage(biometricAuth.createWebBridgeModules(context))
                .addPackage(digitalSignature.getWebBridgePackage(context))
                .addModule(new CheckPaymentStatusModule(context))
                .addModule(new ShowLoadingModule(context))
                .addModule(new HideLoadingModule(context))
                .addModule(new PopWebViewModuleImpl(context))
                .build();

        // Returns the built WebBridge. Its parameter list adds FirebasePerf, DataBridgeAddon and
        // AegisTextTransformer for the trace, data and text-transform modules and has no
        // NotifyBridgeHost, so no notify package is registered on this path.
        return webBridge;
    }
}
