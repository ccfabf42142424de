/*
 * Supplies React Native with the app's native modules and view managers as a ReactPackage. The
 * constructor receives shared app objects (event bus, setting store, data bridge handler, text
 * transformer, action tracker, sharing and long-ringtone store) and keeps them, to pass each into
 * the module that needs it. createNativeModules builds a fresh list on each call. It combines
 * fixed modules, module lists contributed by routed services (ARouter lookups, FeaturesProvider,
 * the debug provider) and modules added only when a feature toggle is on or a ServiceRouter lookup
 * returns a provider. createViewManagers likewise returns a new list of view managers, with
 * feature-provided managers placed among the fixed ones.
 */
package com.dalveren.app.react;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arttitude360.reactnative.rngoogleplaces.RNGooglePlacesModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.gson.JsonObject;
import com.dalveren.addon.cookies.bridge.react.RNCookieModule;
import com.dalveren.addon.cookies.impl.ForwardingCookieProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.TextTransformBridgeProvider;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.debug.DebugModuleProvider;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.network.http.util.HttpCookieUtils;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerfModule;
import com.dalveren.app.react.modules.app.LRUCache.LRUCacheModule;
import com.dalveren.app.react.modules.app.appmanager.AppManagerModule;
import com.dalveren.app.react.modules.app.bundle.BundleManagerModule;
import com.dalveren.app.react.modules.app.checker.ActivityRecreateCheckerModule;
import com.dalveren.app.react.modules.app.checker.AppInstallationCheckerModule;
import com.dalveren.app.react.modules.app.datapoint.DataPointModule;
import com.dalveren.app.react.modules.app.fileloader.FileLoaderModule;
import com.dalveren.app.react.modules.app.logging.LoggingModule;
import com.dalveren.app.react.modules.app.luna.LunaRnModule;
import com.dalveren.app.react.modules.app.networkinfo.NetworkInfoModule;
import com.dalveren.app.react.modules.app.notification.NotiRegisterModule;
import com.dalveren.app.react.modules.app.notification.NotificationsModule;
import com.dalveren.app.react.modules.app.orientation.OrientationModule;
import com.dalveren.app.react.modules.app.phone.PhoneModule;
import com.dalveren.app.react.modules.app.printer.PrinterModule;
import com.dalveren.app.react.modules.app.printer.PrinterProvider;
import com.dalveren.app.react.modules.app.qrcode.QRCodeModuleProvider;
import com.dalveren.app.react.modules.app.shake.ShakeDetectionModule;
import com.dalveren.app.react.modules.app.sms.SMSCodeListenerModule;
import com.dalveren.app.react.modules.app.zenbedex.ReactZenbeDexModule;
import com.dalveren.app.react.modules.app.tracker.BITrackerModule;
import com.dalveren.app.react.modules.app.tracker.FacebookTrackerModule;
import com.dalveren.app.react.modules.app.tracker.FirebaseTrackerModule;
import com.dalveren.app.react.modules.app.tracker.LaunchTrackerModule;
import com.dalveren.app.react.modules.app.tracker.TrackerModule;
import com.dalveren.app.react.modules.ui.actionsheet.ActionSheetModule;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerModule;
import com.dalveren.app.react.modules.ui.contactpicker.ContactPickerModule;
import com.dalveren.app.react.modules.ui.datepicker.DatePickerModule;
import com.dalveren.app.react.modules.ui.email.EmailModule;
import com.dalveren.app.react.modules.ui.iccamera.ReactIcCamera3Module;
import com.dalveren.app.react.modules.ui.imagemanager.ImageManagerModule;
import com.dalveren.app.react.modules.ui.imagepicker.ImagePickerModule;
import com.dalveren.app.react.modules.ui.location.LocationModule;
import com.dalveren.app.react.modules.ui.materialdialog.MaterialDialogModule;
import com.dalveren.app.react.modules.ui.mediabrowser.MediaBrowserModule;
import com.dalveren.app.react.modules.ui.mediacontroller.MediaControllerModule;
import com.dalveren.app.react.modules.ui.navbar.NavbarModule;
import com.dalveren.app.react.modules.ui.navigator.NavigateModule;
import com.dalveren.app.react.modules.ui.progress.ProgressModule;
import com.dalveren.app.react.modules.ui.refresh.RefreshLayoutManager;
import com.dalveren.app.react.modules.ui.share.ShareModule;
import com.dalveren.app.react.modules.ui.tab.TabModule2;
import com.dalveren.app.react.modules.ui.tip.HomeBottomBarTipModule;
import com.dalveren.app.react.modules.ui.upgradeapp.UpgradeAppModule;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModule;
import com.dalveren.app.react.view.bigimage.RNBigImageViewManager;
import com.dalveren.app.react.view.camera.RNCameraViewManager;
import com.dalveren.app.react.view.effectimage.RNEffectImageViewManager;
import com.dalveren.app.react.view.grayscale.RNGrayScaleViewManager;
import com.dalveren.app.react.view.mediabrowserview.MediaBrowserViewManager;
import com.dalveren.app.react.view.pager.RNViewPagerItemViewManager;
import com.dalveren.app.react.view.pager.RNViewPagerManager;
import com.dalveren.app.react.view.qrview.QRViewManager;
import com.dalveren.app.react.view.sketchview.SketchViewManager;
import com.dalveren.app.sdk.chat.rn.GAChatModule;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.FacebookTracker;
import com.dalveren.app.tracking.FirebaseTracker;
import com.dalveren.app.util.AppConstants;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.datapoint.module.UploadDeviceInfoProvider;
import com.dalveren.base.sz.FeaturesProvider;
import com.dalveren.core.kyc.IKycModule;
import com.dalveren.core.servicerouter.ServiceRouter;
import com.dalveren.core.services.IPrinterService;
import com.dalveren.html2image.rn.RNRenderPrinterImageModule;
import com.dalveren.livechat.addon.chat.ChatBotProvider;
import com.dalveren.livechat.addon.chat.react.LiveChatSDKModule;
import com.dalveren.livechat.addon.media.MediaProvider;
import com.dalveren.livechat.addon.media.react.RNMediaSelectModule;
import com.dalveren.log.LogUtil;
import com.dalveren.multifunctionalcamera.react.MultiFunCameraViewManager;
import com.dalveren.react.modules.videoview.VideoViewManager;
import com.dalveren.react.sdk.bridge.modules.app.data.DataBridge;
import com.dalveren.react.sdk.bridge.modules.app.deviceinfo.UploadDeviceInfoModule;
import com.dalveren.react.sdk.bridge.modules.app.event.EventSubscriberModule;
import com.dalveren.react.sdk.bridge.modules.app.event.EventSubscriberModuleProvider;
import com.dalveren.react.sdk.bridge.modules.app.qrcode.QRCodeModule;
import com.dalveren.react.sdk.bridge.modules.app.storage.MMKVAsyncStorageModule;
import com.dalveren.react.sdk.bridge.modules.ui.googlepay.GooglePayModule;
import com.dalveren.react.sdk.view.boundbox.ImageBoundBoxViewManager;
import com.dalveren.react.sdk.view.nestedscroll.RNNestedScrollCoordinatorViewManager;
import com.dalveren.react.sdk.view.scrollcoordinator.ReactScrollCoordinatorViewManager;
import com.dalveren.sharing.Sharing;
import com.dalveren.sz.endpoint.endpointservice.rn.MMSRNImgUrlManager;
import com.dalveren.sz.picuploadsdk.rn.MMCUploadSDKModule;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native calls both create methods when it builds a React instance, and registers each
 * returned module and view manager under its own name.
 */
public class ApplicationPackage implements ReactPackage {

    /**
     * Log tag for the exception recorded when the storage module cannot be constructed.
     */
    private static final String TAG = "ApplicationPackage";

    /**
     * Used only to build the data bridge provider, together with the transformer.
     */
    private DataBridgeAddon dataBridgeHandler;
    private AegisTextTransformer transformer;
    /**
     * Handed to the SMS code listener module.
     */
    private EventBusWrapper dataEventBus;
    /**
     * Read for the Places timeout each time native modules are created.
     */
    private SettingConfigStore settingConfigStore;
    /**
     * Handed to BITrackerModule.
     */
    private ActionTracker actionTracker;
    /**
     * Handed to ShareModule.
     */
    private Sharing sharing;
    /**
     * Handed to NotificationsModule.
     */
    private final LongRingtoneNotificationStore longRingtoneNotificationStore;

    /**
     * Only stores the collaborators; no module exists until React calls the create methods.
     */
    public ApplicationPackage(
            EventBusWrapper dataEventBus,
            SettingConfigStore settingConfigStore,
            DataBridgeAddon dataBridgeHandler,
            AegisTextTransformer transformer,
            ActionTracker actionTracker,
            Sharing sharing,
            LongRingtoneNotificationStore longRingtoneNotificationStore
    ) {
        this.dataEventBus = dataEventBus;
        this.settingConfigStore = settingConfigStore;
        this.dataBridgeHandler = dataBridgeHandler;
        this.transformer = transformer;
        this.actionTracker = actionTracker;
        this.sharing = sharing;
        this.longRingtoneNotificationStore = longRingtoneNotificationStore;
    }

    // className: com.dalveren.app.react.ApplicationPackage
    @Override
    @NonNull
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module objects on every call, so a recreated React context never
        // shares module instances with an earlier one.
        List<NativeModule> nativeModules = new ArrayList<>();
        // From here down to the upgrade module, each module needs only the React context.
        nativeModules.add(new NavigateModule(reactContext));
        nativeModules.add(new NetworkInfoModule(reactContext));
        nativeModules.add(new MaterialDialogModule(reactContext));
        nativeModules.add(new EmailModule(reactContext));
        nativeModules.add(new TrackerModule(reactContext));
        nativeModules.add(new AppManagerModule(reactContext));
        nativeModules.add(new NavbarModule(reactContext));
        // Any cookie read through this module first marks cookies as requested in HttpCookieUtils,
        // then returns what the default provider gives.
        nativeModules.add(new RNCookieModule(reactContext, new ForwardingCookieProvider(reactContext) {
            @Override
            public JsonObject getCookies(String s) {
                HttpCookieUtils.setCookieRequested(true);
                return super.getCookies(s);
            }
        }));
        nativeModules.add(new ActionSheetModule(reactContext));
        nativeModules.add(new DatePickerModule(reactContext));
        nativeModules.add(new ContactPickerModule(reactContext));
        nativeModules.add(new PhoneModule(reactContext));
        nativeModules.add(new ProgressModule(reactContext));
        nativeModules.add(new ImagePickerModule(reactContext));
        nativeModules.add(new FileLoaderModule(reactContext));
        nativeModules.add(new MediaBrowserModule(reactContext));
        // The share module works through the Sharing instance given to the constructor.
        nativeModules.add(new ShareModule(reactContext, sharing));
        nativeModules.add(new VideoPlayerModule(reactContext));
        nativeModules.add(new LocationModule(reactContext));
        nativeModules.add(new LoggingModule(reactContext));
        // The notification registration module is built from the context alone, separately from
        // NotificationsModule further down.
        nativeModules.add(new NotiRegisterModule(reactContext));
        nativeModules.add(new TabModule2(reactContext));
        nativeModules.add(new BundleManagerModule(reactContext));
        nativeModules.add(new ReactZenbeDexModule(reactContext));
        nativeModules.add(new AppInstallationCheckerModule(reactContext));
        nativeModules.add(new ReactIcCamera3Module(reactContext));
        nativeModules.add(new ContactManagerModule(reactContext));
        nativeModules.add(new UpgradeAppModule(reactContext));
        // The KYC service is found through ARouter by its interface and contributes its own list
        // of modules, which is added in the order it returns them.
        nativeModules.addAll(
                ARouter.getInstance()
                        .navigation(IKycModule.class)
                        .createNativeModules(reactContext));
        // The data bridge works through a provider that combines the data bridge handler, the text
        // transformer and the context.
        nativeModules.add(new DataBridge(reactContext,
                new TextTransformBridgeProvider(dataBridgeHandler, transformer, reactContext)));
        // SMS codes are delivered through the event bus passed to the constructor.
        nativeModules.add(new SMSCodeListenerModule(reactContext, dataEventBus));
        nativeModules.add(new ShakeDetectionModule(reactContext));
        nativeModules.add(new DataPointModule(reactContext));
        // The device-info upload module gets its data from a provider built on the same context.
        nativeModules.add(new UploadDeviceInfoModule(reactContext, new UploadDeviceInfoProvider(reactContext)));
        // The Google Pay module gets the environment from AppConstants and the fixed value 33 as
        // written.
        nativeModules.add(new GooglePayModule(reactContext, AppConstants.GOOGLE_PAY_ENVIRONMENT, 33));
        nativeModules.add(new LRUCacheModule(reactContext));
        // A new FirebasePerf wrapper is made for each call and wrapped by its module.
        nativeModules.add(new FirebasePerfModule(reactContext, new FirebasePerf()));
        // Action tracking from the React side goes through the shared action tracker.
        nativeModules.add(new BITrackerModule(reactContext, actionTracker));
        // The Firebase and Facebook trackers are created from the React context on each call and
        // wrapped by their modules.
        nativeModules.add(new FirebaseTrackerModule(reactContext, FirebaseTracker.create(reactContext)));
        nativeModules.add(new FacebookTrackerModule(reactContext, FacebookTracker.create(reactContext)));

        nativeModules.add(new MediaControllerModule(reactContext));
        nativeModules.add(new LunaRnModule(reactContext));
        // The QR code module works through a provider built on the same context.
        nativeModules.add(new QRCodeModule(reactContext, new QRCodeModuleProvider(reactContext)));

        RNGooglePlacesModule mRNGooglePlacesModule = new RNGooglePlacesModule(reactContext);
        // The timeout is read from the setting store when the module is created, so a later change
        // in the store reaches only modules built afterwards.
        mRNGooglePlacesModule.setTimeoutPeriod(settingConfigStore.getGooglePlacesTimeoutPeriod());
        nativeModules.add(mRNGooglePlacesModule);

        // The async storage module is added only while this feature toggle is on, and the toggle
        // is read once per call.
        if (ShopeeApplication.get().getComponent().featureToggleManager()
                .isEnabled("4fab07bed9e77580a4580cb38ce17675b82a2a69865c89b81ef2687c4152ed80")) {
            // Any Throwable from construction, errors included, is logged and that module is
            // skipped, so the rest of the list is still built.
            try {
                nativeModules.add(new MMKVAsyncStorageModule(reactContext));
            } catch (Throwable throwable) {
                LogUtil.logException(TAG, throwable);
            }
        }

        // Feature modules from FeaturesProvider are added between the storage module and the
        // notification module.
        nativeModules.addAll(FeaturesProvider.INSTANCE.provideReactModules(reactContext));
        // The notification module gets the long-ringtone store passed to the constructor.
        nativeModules.add(new NotificationsModule(longRingtoneNotificationStore, reactContext));
        // Printing uses three modules: the app's printer module with its provider, an image
        // renderer for printing, and a module created by the IPrinterService found through
        // ARouter.
        nativeModules.add(new PrinterModule(reactContext, new PrinterProvider(reactContext)));
        nativeModules.add(new RNRenderPrinterImageModule(reactContext));
        nativeModules.add(ARouter.getInstance().navigation(IPrinterService.class).createPrinterModule(reactContext));

        // The only module here built without the React context.
        nativeModules.add(new ActivityRecreateCheckerModule());
        nativeModules.add(new OrientationModule(reactContext));
        // add image manager
        nativeModules.add(new ImageManagerModule(reactContext));
        // debug modules
        List<NativeModule> nativeModulesFromDebug = DebugModuleProvider.createNativeModules(reactContext);
        // The debug provider may return null, and then nothing is added.
        if (nativeModulesFromDebug != null) {
            nativeModules.addAll(nativeModulesFromDebug);
        }

        nativeModules.add(new MMCUploadSDKModule(reactContext));

        nativeModules.add(new MMSRNImgUrlManager(reactContext));

        nativeModules.add(new HomeBottomBarTipModule(reactContext));
        nativeModules.add(new LaunchTrackerModule(reactContext));
        nativeModules.add(new GAChatModule(reactContext));
        // The event subscriber module works through its provider built on the context.
        nativeModules.add(new EventSubscriberModule(reactContext, new EventSubscriberModuleProvider(reactContext)));
        // The live chat modules serve through the providers the live chat registers with
        // ServiceRouter; without one, that module is left out.
        ChatBotProvider chatBotProvider = ServiceRouter.get(ChatBotProvider.class);
        if (chatBotProvider != null) {
            nativeModules.add(new LiveChatSDKModule(reactContext, chatBotProvider));
        }
        MediaProvider mediaProvider = ServiceRouter.get(MediaProvider.class);
        if (mediaProvider != null) {
            nativeModules.add(new RNMediaSelectModule(reactContext, mediaProvider));
        }

        // The list is returned in insertion order; no entries are removed or de-duplicated.
        return nativeModules;
    }

    // className: com.dalveren.app.react.ApplicationPackage
    @Override
    @NonNull
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new list on every call. The fixed view managers take no arguments; only the
        // FeaturesProvider call receives the React context.
        List<ViewManager> modules = new ArrayList<>();
        modules.add(new VideoViewManager());
        modules.add(new RNViewPagerManager());
        modules.add(new RNViewPagerItemViewManager());
        modules.add(new RNBigImageViewManager());
        modules.add(new RNGrayScaleViewManager());
        modules.add(new RNEffectImageViewManager());
        modules.add(new QRViewManager());
        modules.add(new SketchViewManager());
        modules.add(new MediaBrowserViewManager());
        modules.add(new ReactScrollCoordinatorViewManager());
        modules.add(new MultiFunCameraViewManager());
        modules.add(new ImageBoundBoxViewManager());
        // Feature-provided managers are added among the fixed ones, after the bound-box view
        // manager.
        modules.addAll(FeaturesProvider.INSTANCE.createViewManagers(reactContext));
        modules.add(new RNNestedScrollCoordinatorViewManager());
        modules.add(new RNCameraViewManager());
        modules.add(new RefreshLayoutManager());
        // This returns the list of fixed managers together with whatever the features provider
        // added.
        return modules;
    }
}
