package com.dalveren.app.appuser;

import android.content.Context;
import android.content.SharedPreferences;

import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.datastore.DataStoreAddon;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.addon.filedownloader.FileDownloaderAddon;
import com.dalveren.addon.permissions.PermissionAddon;
import com.dalveren.addon.screenshot.ScreenshotManager;
import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.screenshot.impl.ScreenshotProviderImpl;
import com.dalveren.addon.screenshot.impl.ScreenshotProviderImpl2;
import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.SocialAccountService;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActionListStore;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.ShopeeContactStore;
import com.dalveren.app.data.store.CustomerOrderCountStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.ui.permissions.AppPermissionManager;
import com.dalveren.app.data.store.PersonalizedPrefillStore;
import com.dalveren.app.data.store.ProductListStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.data.store.jobdispatcher.DataPointJobConfigStore;
import com.dalveren.app.data.store.jobdispatcher.ReactJobConfigStore;
import com.dalveren.app.data.store.order.OrderCountStore;
import com.dalveren.app.data.store.order.ReturnIdStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.network.http.api.ABTestingApi;
import com.dalveren.app.network.http.api.FeatureToggleApi;
import com.dalveren.app.network.http.api.LegacyFeatureToggleApi;
import com.dalveren.app.network.http.api.LoginStatusApi;
import com.dalveren.app.network.http.api.LogoutApi;
import com.dalveren.app.network.http.api.OtpApi;
import com.dalveren.app.network.http.api.SocialAccountApi;
import com.dalveren.app.network.processors.login.ToBLoginProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginProcessor;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.network.request.login.util.AntiRepackTagLoader;
import com.dalveren.app.network.request.login.util.AntiRepackTagSource;
import com.dalveren.app.network.request.login.util.FingerprintCacheLoader;
import com.dalveren.app.network.request.login.util.FingerprintSource;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.tracklog.TrackTrakLogger;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.LegacyFeatureToggleManager;
import com.dalveren.app.util.NetworkStateProvider;
import com.path.android.jobqueue.network.NetworkUtil;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.security.AntiRepackManager;
import com.dalveren.security.FingerPrintManager;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * The providers of one user's graph (DaggerUserComponent), called by the UserModule_*Factory
 * classes. Every user store keeps its data in a preference file of its own named after the user
 * id, so a logout or a switch of user starts the next user from empty stores.
 */
public class UserModule {
    public final UserInfo userInfo;

    public UserModule(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    SharedPreferences prefs(String name) {
        return ShopeeApplication.get().getSharedPreferences(name + "_" + userInfo.getUserId(), Context.MODE_PRIVATE);
    }

    public UserInfo provideLoggedInUser() {
        return userInfo;
    }

    // ---- user stores

    public UnreadStore unreadStore() {
        return new UnreadStore(prefs("unread_store"));
    }

    public UiStatusStore provideUIStatusStore() {
        return new UiStatusStore(prefs("ui_status_store"));
    }

    public CustomerOrderCountStore customerOrderCountStore() {
        return new CustomerOrderCountStore(prefs("customer_order_count_store"));
    }

    public ActionIdListStore provideActionIdListStore() {
        return new ActionIdListStore(prefs("action_id_list_store"));
    }

    public ActionListStore provideMyCustomerIdStore() {
        return new ActionListStore(prefs("my_customer_id_store"));
    }

    public ProductListStore provideProductIdListStore() {
        return new ProductListStore(prefs("product_id_list_store"));
    }

    public ReturnIdStore provideReturnIdStore() {
        return new ReturnIdStore(prefs("return_id_store"));
    }

    public OrderCountStore provideOrderCountStore() {
        return new OrderCountStore(prefs("order_count_store"));
    }

    public NotificationSettingStore provideNotificationSettingStore() {
        return new NotificationSettingStore(prefs("notification_setting_store"));
    }

    public SoundPrefStore provideNotificationSoundConfigStore() {
        return new SoundPrefStore(prefs("notification_sound_store"));
    }

    public RatingShopeeStore provideRatingShopeeStore() {
        return new RatingShopeeStore(prefs("rating_store"));
    }

    public SearchKeywordsStore provideSearchKeywordsStore() {
        return new SearchKeywordsStore(prefs("search_keywords_store"));
    }

    public PersonalizedPrefillStore provideSearchPrefillStore() {
        return new PersonalizedPrefillStore(prefs("search_prefill_store"));
    }

    public ShopeeContactStore provideShopeeContactStore() {
        return new ShopeeContactStore(prefs("contact_store"));
    }

    public DataPointJobConfigStore provideDataPointJobConfigStore(Lazy<SettingConfigStore> settingConfigStore) {
        return new DataPointJobConfigStore(prefs("data_point_job_config_store"), settingConfigStore);
    }

    public ReactJobConfigStore provideReactJobConfigStore(Lazy<SettingConfigStore> settingConfigStore) {
        return new ReactJobConfigStore(prefs("react_job_config_store"), settingConfigStore);
    }

    // ---- counters (DaggerUserComponent injects their fields)

    public FollowCounter provideFollowCounter() {
        return new FollowCounter();
    }

    public MeCounter provideMeCounter() {
        return new MeCounter();
    }

    public ActionRequiredCounter provideActionRequiredCounter() {
        return new ActionRequiredCounter();
    }

    public TrackTrakLogger provideTrackTrakLogger() {
        return new TrackTrakLogger();
    }

    // ---- HTTP APIs of the logged-in user

    public LoginStatusApi provideLoginStatusApi(ApiClientConfig apiClientConfig) {
        return apiClientConfig.create(LoginStatusApi.class);
    }

    public LogoutApi provideLogoutAPI(ApiClientConfig apiClientConfig) {
        return apiClientConfig.create(LogoutApi.class);
    }

    public FeatureToggleApi provideFeatureToggleMappingAPI(NetworkConfig.Builder networkConfigBuilder) {
        return new ApiClientConfig(networkConfigBuilder.build()).create(FeatureToggleApi.class);
    }

    public OtpApi provideOtpAPI(Retrofit retrofit) {
        return retrofit.create(OtpApi.class);
    }

    public ABTestingConfigManager provideABTestingConfigManager(ApiClientConfig apiClientConfig, UserInfo userInfo) {
        return new ABTestingConfigManager(apiClientConfig.create(ABTestingApi.class),
                new com.dalveren.app.data.store.ABTestingConfigStore(prefs("ab_testing_config_store")), userInfo);
    }

    public LegacyFeatureToggleManager provideFeatureToggleManagerV0(ApiClientConfig apiClientConfig, UserInfo userInfo) {
        return new LegacyFeatureToggleManager(apiClientConfig.create(LegacyFeatureToggleApi.class),
                new com.dalveren.app.data.store.KeyValueStore(prefs("feature_toggle_v0_store"), "feature_toggles"), userInfo);
    }

    public SocialAccountHandler provideSocialAccountRequest(EventBusWrapper dataEventBus, ApiClientConfig apiClientConfig) {
        return new SocialAccountService(dataEventBus, apiClientConfig.create(SocialAccountApi.class));
    }

    // ---- login

    public LoginCallback provideNewLoginProcessor(EventBusWrapper dataEventBus, LoginStore loginStore, UserInfo user,
                                                  JobManager jobManager, NetworkStateProvider networkUtil,
                                                  ShopeeApplication application) {
        return new LoginProcessor.LoginResultHandler(dataEventBus, loginStore, user, jobManager, networkUtil, application);
    }

    public LoginSuccessListener provideNewLoginSubProcessor(UserInfo user, DeviceStore deviceStore, LoginStore loginStore,
                                                            SettingConfigStore settingConfigStore, ChatBadgeStore badgeStore,
                                                            ClientStatsCollector clientStatsSyncManager,
                                                            BizChatBadgeStore bizChatBadgeStore,
                                                            FeatureToggleManager featureToggleManager) {
        return new LoginProcessor.PostLoginHandler(user, deviceStore, loginStore, settingConfigStore, badgeStore,
                clientStatsSyncManager, bizChatBadgeStore, featureToggleManager);
    }

    public ToBLoginProcessor provideToBLoginProcessor(EventBusWrapper dataEventBus, LoginStore loginStore, UserInfo user,
                                                      JobManager jobManager, NetworkUtil networkUtil,
                                                      ShopeeApplication application, DataStorePackage dataStoreAddon) {
        return new ToBLoginProcessor(dataEventBus, loginStore, user, jobManager, (NetworkStateProvider) networkUtil, application);
    }

    public FingerPrintManager provideFingerPrintManager() {
        return FingerPrintManager.getInstance();
    }

    public FingerprintSource provideFingerPrintInjector(FingerPrintManager fingerPrintManager, FeatureToggleManager featureToggleManager) {
        return new FingerprintCacheLoader(fingerPrintManager, featureToggleManager);
    }

    public AntiRepackTagSource provideSdkTagInjector(AntiRepackManager antiRepackManager, FeatureToggleManager featureToggleManager) {
        return new AntiRepackTagLoader(antiRepackManager, featureToggleManager);
    }

    // ---- addons

    public DataStorePackage provideDataStoreAddon() {
        return new DataStorePackage(prefs("rn_data_store"));
    }

    public PermissionAddon providePermissionAddon(LoginStore store, PermissionRequestStore permissionStore) {
        // PermissionAddon is abstract: each bridge gets the app's AppPermissionManager from the factory.
        return new PermissionAddon(context -> new AppPermissionManager(store, permissionStore)) {
        };
    }

    public FileDownloaderAddon provideFileDownloaderAddon(PermissionAddon permissionAddon) {
        return new com.dalveren.addon.filedownloader.impl.FileDownloaderImpl();
    }

    public ScreenshotManager provideScreenshotProvider(ActivityTracker activityTracker) {
        return new ScreenshotProviderImpl2(ShopeeApplication.get(), () -> activityTracker.getCurrentActivityName(), true);
    }

    public ScreenshotModules provideScreenshotAddon(ScreenshotManager provider) {
        return new ScreenshotProviderImpl(provider);
    }

    public UserInfoPackageFactory provideUserInfoAddon(LoginStore loginStore) {
        return new UserInfoPackageFactory(new UserInfoProvider(loginStore)) {
        };
    }

    public YoutubeAccountAddon provideYoutubeAccountAddon(ShopeeApplication application, SocialAccountHandler socialAccountRequest) {
        return new com.dalveren.addon.youtubeaccount.impl.YoutubeAccountImpl(application, socialAccountRequest);
    }
}
