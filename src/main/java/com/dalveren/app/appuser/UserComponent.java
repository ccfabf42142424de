/*
 * Declares one interface, marked @UserScope, through which callers get the stores, HTTP API
 * clients, add-ons, counters, interactors and message handlers it exposes. Judging by their
 * signatures, the void inject(T) methods take an object built elsewhere, such as a job, upload
 * checker or counter, and fill in its dependencies. Each no-argument method hands out one object
 * of its return type. The interface extends four others, so any holder of it can be passed
 * wherever those supertypes are expected, and each @Override method repeats a declaration that one
 * of them already makes.
 */
package com.dalveren.app.appuser;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.sticker.StickerManager;
import com.dalveren.addon.authentication.AuthenticationModules;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
import com.dalveren.addon.biometricauth.impl.store.BiometricAuthStore;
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
import com.dalveren.addon.screenshot.ScreenshotManager;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.statusbar.StatusBarProvider;
import com.dalveren.addon.toast.ToastPackageFactory;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.ApplicationComponent;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.ContactStore;
import com.dalveren.app.data.store.ChatMediaStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.data.store.bizchat.BizChatMessageStore;
import com.dalveren.app.data.store.bizchat.BizChatParticipantStore;
import com.dalveren.app.data.store.bizchat.BizChatStore;
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;
import com.dalveren.app.data.store.CrossUserStatusStore;
import com.dalveren.app.data.store.CustomerOrderCountStore;
import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.data.store.DataPointStore;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DiskStatsStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.jobdispatcher.DataPointJobConfigStore;
import com.dalveren.app.data.store.jobdispatcher.ReactJobConfigStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.order.OrderCountStore;
import com.dalveren.app.data.store.ProductListStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.BannerStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.PersonalizedPrefillStore;
import com.dalveren.app.data.store.ShopeeContactStore;
import com.dalveren.app.data.store.BlacklistStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.data.store.ChatListLoadingStore;
import com.dalveren.app.data.store.theme.ThemeStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.MessageShortcutStore;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.ChatCounter;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.manager.ChatBadgeResyncManager;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.network.http.api.BizChatApi;
import com.dalveren.app.network.http.api.BroadcastApi;
import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.app.network.http.api.ClientRefreshApi;
import com.dalveren.app.network.http.api.CoinApi;
import com.dalveren.app.network.http.api.DataPointApi;
import com.dalveren.app.network.http.api.FeatureToggleApi;
import com.dalveren.app.network.http.api.GeoApi;
import com.dalveren.app.network.http.api.LogAPI;
import com.dalveren.app.network.http.api.LoginStatusApi;
import com.dalveren.app.network.http.api.LogoutApi;
import com.dalveren.app.network.http.api.HomePageApi;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.network.http.api.OtpV4Api;
import com.dalveren.app.network.processors.extended.clientstats.ClientStatsProcessor;
import com.dalveren.app.network.request.login.util.FingerprintSource;
import com.dalveren.app.network.request.login.util.AntiRepackTagSource;
import com.dalveren.app.react.modules.app.data.AppsFlyerStore;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.tracklog.TrackTrakLogger;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ChatMediaDataInjector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.LegacyFeatureToggleManager;
import com.dalveren.app.util.file.uploaders.ImageUploadChecker;
import com.dalveren.app.util.file.uploaders.VideoUploadChecker;
import com.dalveren.app.util.friends.ContactSyncManager;
import com.dalveren.app.util.jobs.SendBizChatJob;
import com.dalveren.app.util.jobs.SendChatJob;
import com.dalveren.app.util.jobs.UploadImageJob;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.DiskBenchmarkUtil;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.navigator.Navigator;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.app.data.store.UserScopedCache;
import com.dalveren.sharing.Sharing;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Extending ApplicationComponent means every member declared there is also reachable here, even
 * where it is not repeated below. ProcessorAPI, IdListHelperAPI and OrderLogicAPI add their own
 * members in the same way. Removing any of the four supertypes breaks every caller that passes
 * this component where that type is expected.
 */
@UserScope
public interface UserComponent extends ApplicationComponent, ProcessorAPI, IdListHelperAPI, OrderLogicAPI {
   /**
    * Both upload checkers are constructed outside this interface, so the caller keeps its own
    * instance and passes it in. The method returns nothing, and only that instance receives the
    * dependencies.
    */
   void inject(ImageUploadChecker checker);

   void inject(VideoUploadChecker checker);

   /**
    * The three jobs are created by their callers rather than obtained from here. Their
    * dependencies therefore arrive through these calls, and must arrive before the job uses them.
    */
   void inject(SendChatJob job);

   void inject(SendBizChatJob job);

   void inject(UploadImageJob job);

   /**
    * The parameter is the nested Processor class of ClientStatsProcessor, not the processor itself.
    */
   void inject(ClientStatsProcessor.Processor handler);

   /**
    * The handler of client-stats replies, kept for the user session.
    */
   ClientStatsProcessor.Processor clientStatsProcessor();

   /**
    * The five counters can be both injected and fetched, through followCounter(),
    * activityCounter() and the accessors after them. This interface does not fix whether the
    * object an accessor returns is the one that was passed to inject.
    */
   void inject(FollowCounter counter);

   void inject(ActivityCounter counter);

   void inject(ActionRequiredCounter counter);

   void inject(MeCounter counter);

   void inject(ChatCounter counter);

   LoginStatusApi loginStatusApi();

   LogoutApi logoutAPI();

   FeatureToggleApi featureToggleMappingApi();

   @Override
   NotificationSoundApi notificationSoundApi();

   @Override
   HomePageApi nativeHomePageApi();

   CoinApi coinApi();

   @Override
   DataPointApi dataPointApi();

   @Override
   GeoApi geoApi();

   @Override
   BizChatApi bizChatApi();

   @Override
   BroadcastApi broadcastApi();

   /**
    * The accessor name and the return type differ here. Callers asking for chatApi() get a
    * ChatUnreadApi, and that type alone decides which calls are available.
    */
   @Override
   ChatUnreadApi chatApi();

   @Override
   LogAPI logAPI();

   OtpV4Api otpV4Api();

   ClientRefreshApi clientRefreshApi();

   /**
    * This return type is written out in full because no import covers it. The
    * data.store.longringtone import on the next method names a different package.
    */
   @Override
   com.dalveren.app.pushnotification.longringtone.LongRingtoneApi longRingtoneApi();

   @Override
   LongRingtoneNotificationStore longRingtoneNotificationStore();

   FollowCounter followCounter();

   UnreadStore unreadStore();

   UiStatusStore uiStatusStore();

   ActivityCounter activityCounter();

   ActionRequiredCounter actionRequiredCounter();

   /**
    * loginStore() is a supertype method repeated here. loggedInUser() on the next method returns
    * UserInfo unqualified and without an import, so that type lives in this same package.
    */
   @Override
   LoginStore loginStore();

   UserInfo loggedInUser();

   MeCounter meCounter();

   ChatCounter chatCounter();

   ChatStore chatStore();

   ChatListLoadingStore chatListLoadingStore();

   ChatMediaStore chatMediaStore();

   ChatMediaDataInjector chatMediaDataInjector();

   ChatBadgeStore chatBadgeStore();

   ChatBadgeResyncManager chatBadgeResyncManager();

   BizChatStore bizChatStore();

   BizChatMessageStore bizChatMessageStore();

   BizChatBadgeStore bizChatBadgeStore();

   BizChatParticipantStore bizChatParticipantStore();

   OrderNotiStore orderNotiStore();

   OrderCountStore orderCountStore();

   ShopeeContactStore shopeeContactStore();

   /**
    * Both accessor names end in "UserStore", but the types they return are
    * NotificationSettingStore and SoundPrefStore. These are separate from the NotiSoundConfigStore
    * returned by notiSoundConfigStore() below.
    */
   NotificationSettingStore notificationSettingUserStore();

   SoundPrefStore notificationSoundUserStore();

   @Override
   NotiSoundConfigStore notiSoundConfigStore();

   /**
    * The accessor name suggests a message store, but the return type is UserScopedCache. Only that
    * type's own members are available to callers.
    */
   UserScopedCache chatSdkMessageStore();

   @Override
   Navigator navigator();

   @Override
   TimeUtil timeUtil();

   /**
    * The return type is TrackTrakLogger, under an accessor whose name does not match it. Renaming
    * either the method or the type means updating every caller.
    */
   TrackTrakLogger shopeeTrackLogger();

   @Override
   ToolTipStore toolTipStore();

   SearchKeywordsStore searchKeywordStore();

   PersonalizedPrefillStore searchPrefillStore();

   /**
    * app() returns the application subclass rather than a plain Application, so callers can reach
    * its own members without a cast.
    */
   @Override
   ShopeeApplication app();

   @Override
   EventBusWrapper dataEventBus();

   Tracker tracker();

   @Override
   RegionConfigStore regionConfigStore();

   /**
    * A finished NetworkConfig and its nested Builder are exposed side by side. A caller can take
    * the default as it is, or take the builder to assemble a different config.
    */
   @Override
   NetworkConfig defaultNetworkConfig();

   @Override
   NetworkConfig.Builder networkConfigBuilder();

   @Override
   ServerConfigManager serverManager();

   /**
    * The OkHttp client, the Retrofit instance and the ApiClientConfig from okRetrofit() are all
    * exposed directly. Code that needs raw HTTP access can use them without going through the API
    * interfaces above. ApiClientConfig is fully qualified because it is not imported.
    */
   @Override
   OkHttpClient okHttpClient();

   @Override
   com.dalveren.okretrofit.ApiClientConfig okRetrofit();

   @Override
   Retrofit retrofit();

   @Override
   RNConfigProvider rnConfigProvider();

   /**
    * JobManager comes from the imported job-queue library, and it is also declared by a supertype.
    */
   @Override
   JobManager jobManager();

   @Override
   UiEventBusHelper uiEventBus();

   @Override
   NetworkStateProvider networkUtil();

   RatingShopeeStore ratingShopeeStore();

   @Override
   SettingConfigStore settingConfigStore();

   @Override
   ShareConfigStore shareConfigStore();

   @Override
   ThemeStore themeStore();

   /**
    * This group of add-ons is repeated from supertypes. Accessor names such as deviceScreenAddOn
    * and statusBarAddon do not match the types ScreenProvider and StatusBarProvider, so go by the
    * return types.
    */
   @Override
   ToastPackageFactory toastAddon();

   @Override
   ScreenProvider deviceScreenAddOn();

   @Override
   StatusBarProvider statusBarAddon();

   @Override
   NotifyBridgeHost notifyAddon();

   ABTestingConfigManager aBTestingConfigManager();

   @Override
   DeviceStore deviceStore();

   /**
    * The name speaks of device stats, but the type is DiskStatsStore. Likewise,
    * clientStatsSyncManager() on the next method returns a ClientStatsCollector.
    */
   @Override
   DiskStatsStore deviceStatsStore();

   @Override
   ClientStatsCollector clientStatsSyncManager();

   UserInfoPackageFactory userInfoAddon();

   /**
    * Two different screenshot types are exposed, ScreenshotManager and ScreenshotModules, each
    * under its own accessor. Neither accessor returns the other's type.
    */
   ScreenshotManager screenshotProvider();

   ScreenshotModules screenshotAddon();

   @Override
   AegisTextTransformer transformer();

   @Override
   Sharing sharing();

   @Override
   FilePickerPlugin filePickerAddon();

   @Override
   DiskBenchmarkUtil diskBenchmarkUtil();

   @Override
   FileAddon fileAddon();

   @Override
   DigitalSignatureAddon digitalSignatureAddon();

   @Override
   FabricClient fabricClient();

   @Override
   LoggerHost loggerAddon();

   @Override
   DeviceInfoCollector deviceInfoCollector();

   BannerStore bannerStore();

   ActionTracker actionTracker();

   ProductListStore productListStore();

   @Override
   ActivityTracker activityTracker();

   @Override
   LifecycleDispatcher appLifeCycleManager();

   ReactJobConfigStore reactJobConfigStore();

   /**
    * Unlike its neighbours, this accessor carries a "provide" prefix. Callers must use that name
    * exactly as declared by the supertype.
    */
   @Override
   AppsFlyerStore provideAppsFlyerStore();

   DataStorePackage dataStoreAddon();

   BlacklistStore blacklistStore();

   CustomerOrderCountStore customerOrderCountStore();

   @Override
   CrossUserStatusStore crossUserStatusStore();

   @Override
   DataPointStore dataPointStore();

   @Override
   BiTrackerAddon biTrackerAddon();

   DataPointJobConfigStore dataPointJobConfigStore();

   @Override
   ForbiddenZoneStore forbiddenZoneStore();

   InstagramClient instagramClient();

   @Override
   DeviceListStore deviceListStore();

   SocialAccountHandler socialAccountRequest();

   YoutubeAccountAddon youtubeAccountAddon();

   DataBridgeAddon dataBridgeHandler();

   ContactSyncManager contactFriendManager();

   ContactStore contactFriendStore();

   /**
    * Both accessors end in "Injector", but they return the login-utility types AntiRepackTagSource
    * and FingerprintSource. Nothing here injects anything.
    */
   AntiRepackTagSource sdkTagInjector();

   FingerprintSource deviceFingerPrintInjector();

   /**
    * The biometric store and the biometric bridge are separate objects with separate accessors.
    * The authentication and permission add-ons on the methods after them follow the same pattern.
    */
   BiometricAuthStore biometricAuthStore();

   BiometricAuthBridge biometricAuthAddon();

   AuthenticationModules authenticationAddon();

   PermissionAddon permissionAddon();

   /**
    * PermissionRequestStore comes from a supertype method. It is distinct from the PermissionAddon
    * returned by permissionAddon().
    */
   @Override
   PermissionRequestStore permissionStore();

   @Override
   StickerManager stickerManager();

   @Override
   ClipboardAddon clipboardAddon();

   @Override
   CoinAnimationPackage coinAnimationAddon();

   FileDownloaderAddon fileDownloaderAddon();

   /**
    * Both interactors are written with fully qualified names because they are not imported. Moving
    * either class means updating these lines by hand.
    */
   com.dalveren.app.domain.interactor.ClearNotificationInteractor clearNotificationInteractor();

   com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor cleanTemporaryFilesInteractor();

   @Override
   MessageShortcutStore messageShortcutStore();

   /**
    * FeatureToggleManager and LegacyFeatureToggleManager are different types with separate accessors.
    * Changing one does not change what the other returns.
    */
   FeatureToggleManager featureToggleManager();

   /**
    * The "V0" accessor returns the legacy type. featureToggleMappingApi() further up returns the
    * FeatureToggleApi HTTP client, which is a third, separate type.
    */
   LegacyFeatureToggleManager featureToggleManagerV0();

   @Override
   LayoutInspectorHost layoutInspectorAddon();

   ActivityIdStore activityIdStoreStore();

   @Override
   FirebaseIdAddon firebaseAddon();

   @Override
   FilePreviewAddon filePreviewAddon();

   @Override
   BottomTabBarStore bottomTabBarStore();

   /**
    * From here to the end, most accessors return a handler type nested inside a processor class,
    * as clientStatsProcessor() does. Callers receive the nested type, not the outer processor
    * class.
    */
   com.dalveren.app.network.processors.notification.CheckoutCancelProcessor.CheckoutCancelHandler checkoutCancelProcessor();

   com.dalveren.app.network.processors.notification.CheckoutPaidProcessor.CheckoutPaidHandler checkoutPaidProcessor();

   com.dalveren.app.network.processors.notification.EmailVerifiedProcessor.EmailVerifiedHandler emailVerifiedProcessor();

   com.dalveren.app.network.processors.notification.NewActivityRefreshProcessor.NewActivityRefreshHandler newActivityProcessor();

   com.dalveren.app.network.processors.login.LogoutProcessor.LogoutHandler logoutProcessor();

   /**
    * This method returns the nested type ToBLogoutProcessor from ToBLogoutCommandProcessor. In
    * that type, the nested name ends in "Processor" rather than "Handler".
    */
   com.dalveren.app.network.processors.extended.ToBLogoutCommandProcessor.ToBLogoutProcessor toBLogoutProcessor();

   com.dalveren.app.network.processors.notification.ChatMultiMarkReadProcessor.ChatMultiMarkReadHandler chatMultiMarkReadProcessor();

   /**
    * These three accessors use a "get" prefix while their neighbours do not. Callers must match
    * each name exactly.
    */
   com.dalveren.app.network.processors.UserBriefProcessor.UserBriefHandler getUserBriefProcessor();

   com.dalveren.app.network.processors.HotHashTagProcessor.HotHashTagHandler getHotHashTagProcessor();

   com.dalveren.app.network.processors.MinAppVersionProcessor.MinAppVersionHandler getMinAppProcessor();

   com.dalveren.app.network.processors.notification.BalanceUpdateProcessor.BalanceUpdateHandler getBalanceUpdateProcessor();

   com.dalveren.app.network.processors.CustomerOrdersProcessor.CustomerOrdersHandler customerOrdersProcessor();

   com.dalveren.app.network.processors.CancelCheckoutProcessor.CancelCheckoutHandler cancelCheckoutProcess();

   com.dalveren.app.network.processors.ExtractedHashTagProcessor.ExtractedHashTagHandler extractedHashTagProcessor();

   com.dalveren.app.network.processors.notification.PromotionCodeProcessor.PromotionCodeHandler promotionCodeProcessor();

   com.dalveren.app.network.processors.notification.ReturnUpdateProcessor.ReturnUpdateHandler returnUpdateProcessor();

   com.dalveren.app.network.processors.notification.ActionSystemMessageProcessor.ActionSystemMessageHandler actionSystemMessageProcessor();

   /**
    * The web processors each return a nested type called Processor. Because every one shares that
    * simple name, they are written fully qualified, so two of them can never be confused in this
    * file.
    */
   com.dalveren.app.web.processor.WebUpdateUserInfoProcessor.Processor webUpdateUserInfoProcessor();

   com.dalveren.app.web.processor.WebUpdateMyShopInfoProcessor.Processor webUpdateMyShopInfoProcessor();

   com.dalveren.app.web.processor.WebFabSectionProcessor.Processor webFabSectionProcessor();

   com.dalveren.app.web.processor.WebDidFinishToBLoginProcessor.Processor webDidFinishToBLoginProcessor();

   com.dalveren.app.web.processor.WebSwitchMerchantProcessor.Processor webSwitchMerchantProcessor();

   com.dalveren.app.web.processor.WebBAStatusChangedProcessor.Processor webBAStatusChangedProcessor();

   com.dalveren.app.web.processor.WebCreateNewCheckoutProcessor.Processor webCreateNewCheckoutProcessor();

   /**
    * This accessor lacks the "Processor" suffix its neighbours have, but it returns the same kind
    * of nested Processor type.
    */
   com.dalveren.app.web.processor.WebFollowUserUpdateProcessor.Processor webFollowUserUpdate();

   com.dalveren.app.web.processor.WebOnAddressSetProcessor.Processor webOnAddressSetProcessor();

   com.dalveren.app.web.processor.WebOnArchiveReturnProcessor.Processor webOnArchiveReturnProcessor();

   com.dalveren.app.web.processor.WebPassDataItemShippingProcessor.Processor webPassDataItemShippingProcessor();

   com.dalveren.app.web.processor.WebSplitCheckoutProcessor.Processor webSplitCheckoutProcessor();

   com.dalveren.app.web.processor.WebCancelOrderProcessor.Processor webCancelOrderProcessor();

   com.dalveren.app.web.processor.WebReturnUpdateProcessor.Processor webReturnUpdateProcessor();

   com.dalveren.app.web.processor.WebUpdateUserAddressProcessor.Processor webUpdateUserAddressProcessor();

   /**
    * The React processors follow the same pattern, each returning its class's nested Processor.
    * The accessor names add or drop a "react" prefix independently of the package.
    */
   com.dalveren.app.react.processor.GetStoreInfoProcessor.Processor storeInfoProcessor();

   com.dalveren.app.react.processor.HomeFloatingBannerWillCloseProcessor.Processor reactHomeFloatingBannerWillCloseProcessor();

   com.dalveren.app.react.processor.HomeFloatingBannerWillShowProcessor.Processor reactHomeFloatingBannerWillShowProcessor();

   com.dalveren.app.react.processor.ReactHomePageRecyclerViewMountProcessor.Processor reactHomePageRecyclerViewMountProcessor();

   com.dalveren.app.react.processor.ReactMeFeedsPageUpdateProcessor.Processor reactMeFeedsPageUpdateProcessor();

   com.dalveren.app.react.processor.ReactPageDidMountProcessor.Processor reactPageDidMountProcessor();

   com.dalveren.app.react.processor.UpgradeAppProcessor.Processor reactUpgradeAppProcessor();

   /**
    * Unlike the surrounding handlers, this accessor returns the outer ToBLoginProcessor class
    * itself, not a nested handler.
    */
   com.dalveren.app.network.processors.login.ToBLoginProcessor toBLoginProcessor();

   com.dalveren.app.network.processors.notification.offer.OfferChangedProcessor.OfferChangedHandler offerChangedProcessor();

   com.dalveren.app.network.processors.ConnectedProcessor.ConnectedHandler connectedProcessor();

   com.dalveren.app.network.processors.DelItemCommentProcessor.DelItemCommentHandler delItemCommentProcessor();

   com.dalveren.app.network.processors.ItemBatchProcessor.ItemBatchHandler getItemBatchProcessor();

   com.dalveren.app.network.processors.MyCustomerProcessor.MyCustomerHandler myCustomerProcessor();

   /**
    * The "new" prefix on these accessors does not by itself mean a fresh instance on each call.
    * This interface does not show whether objects are created or reused.
    */
   com.dalveren.app.network.processors.BindAccountProcessor.BindAccountHandler newBindAccountProcessor();

   com.dalveren.app.network.processors.CheckUserBlockedProcessor.CheckUserBlockedHandler newCheckUserBlockedProcessor();

   com.dalveren.app.network.processors.GetActivityListProcessor.GetActivityListHandler newGetActivityListProcessor();

   com.dalveren.app.network.processors.GetAttributeModelProcessor.GetAttributeModelHandler newGetAttributeModelProcessor();

   com.dalveren.app.network.processors.GetRecentItemsProcessor.GetRecentItemsHandler newGetRecentItemsProcessor();

   com.dalveren.app.network.processors.ResetPasswordProcessor.ResetPasswordHandler newResetPasswordProcess();

   com.dalveren.app.network.processors.search.SearchUserProcessor.SearchUserHandler newSearchUserProcessor();

   com.dalveren.app.network.processors.SetUserInfoProcessor.SetUserInfoHandler newSetUserInfoProcessor();

   com.dalveren.app.network.processors.RemoveActivityProcessor.RemoveActivityHandler removeActivityProcessor();

   com.dalveren.app.network.processors.notification.ActionRequiredDeletedProcessor.ActionRequiredDeletedHandler actionRequiredDeletedProcessor();

   /**
    * The last two accessors return interactors, one for chat and one for conversations, each fully
    * qualified like the earlier interactors.
    */
   com.dalveren.app.domain.interactor.SdkChatInteractor sdkChatInteractor();

   com.dalveren.app.domain.interactor.SdkConversationInteractor sdkConversationInteractor();
}
