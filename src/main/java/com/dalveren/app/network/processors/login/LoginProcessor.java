/*
 * Turns login replies into app state. LoginProcessor parses ResponseCommon and forwards it with
 * login method 1 to the LoginCallback supplied by the application component, or sends an errcode
 * -100 response to onError on transport failure. LoginResultHandler implements LoginCallback: it
 * checks errcode, saves the new user info, then compares user ids to choose a full per-user reset
 * or a light re-login before refreshing toggles, badges and web state. PostLoginHandler reports
 * device data, stores or clears the login token based on the originating request, registers push
 * and prepares chat requests.
 */
package com.dalveren.app.network.processors.login;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.ixtefen.reactpush.util.ErrorTagFilter;
import com.google.gson.JsonObject;
import com.path.android.jobqueue.JobManager;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.helper.LoginResponseHandler;
import com.dalveren.app.helper.PeriodActionHelper;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.http.util.HttpUtil;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.processors.extended.ToBLoginProcessor;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.SetChatLastReadRequest;
import com.dalveren.app.network.request.SetUserInfoMachineCodeRequest;
import com.dalveren.app.network.request.chat.ChatReadyRequest;
import com.dalveren.app.network.request.login.GcmRegisterRequest;
import com.dalveren.app.network.request.login.LoginRequest;
import com.dalveren.app.pushnotification.NotificationUtil;
import com.dalveren.app.sdk.SdkInitializer;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.tracking.heartbeating.HeartbeatTracker;
import com.dalveren.app.ui.auth.login.NewLoginData;
import com.dalveren.app.util.ClientRefresher;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.DeviceInfoUtil;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.web.WebRegister;
import com.dalveren.core.kyc.IKycConfigService;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.action.ChatBizID;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LoginProcessor extends BaseProcessor implements ParsedProcessor<ResponseCommon> {

    /**
     * Static, process-wide flag raised by PostLoginHandler.onSuccess; no code in this class lowers
     * it.
     */
    public static boolean loginFlowActive = false;

    @Override
    public Pair<String, ResponseCommon> parse(byte[] data) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                data.length,
                ResponseCommon.class
        );
        return new Pair<>(response.requestid, response);
    }

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        // errcode is not checked here; the request is dropped and the reply passed on with login
        // method 1 either way.
        removeRequest(response.requestid);
        getLoginCallback().onSuccess(response, 1);
    }

    @Override
    public void onFailure(String requestId) {
        ResponseCommon.Builder builder = new ResponseCommon.Builder();
        builder.errcode = -100;
        getLoginCallback().onError(builder.build());
    }

    /**
     * Fetched from the application component on every call rather than held in a field.
     */
    public final LoginCallback getLoginCallback() {
        return ShopeeApplication.get().getComponent().newLoginProcessor();
    }

    @Override
    public int getCommandId() {
        return 13;
    }

    /**
     * Applies a login reply to the shared, injected UserInfo; handleUserInfo mutates it in place
     * and onSuccess then reads it for the user-id comparison.
     */
    public static class LoginResultHandler implements LoginCallback {
        public final EventBusWrapper eventBus;
        public final LoginStore userStore;
        public final UserInfo userInfo;
        public final JobManager jobManager;
        public final NetworkStateProvider sessionManager;
        public final ShopeeApplication app;

        public LoginResultHandler(
                EventBusWrapper eventBus,
                LoginStore userStore,
                UserInfo userInfo,
                JobManager jobManager,
                NetworkStateProvider sessionManager,
                ShopeeApplication app) {
            this.eventBus = eventBus;
            this.userStore = userStore;
            this.userInfo = userInfo;
            this.jobManager = jobManager;
            this.sessionManager = sessionManager;
            this.app = app;
        }

        @Override
        public void onSuccess(ResponseCommon response, int loginMethod) {
            // needUpdateUid is cleared only when the same user logs in again; it gates the client
            // refresh, forced toggle fetches and KYC refresh below.
            boolean needUpdateUid = true;
            // A nonzero errcode has already been reported through onError by isResponseValid, so
            // this path only logs and stops.
            if (!isResponseValid(response)) {
                LogUtil.warn("LoginProcessor", "onProcess: response is invalid");
                return;
            }
            // Runs before the method-7 check, so that path also saves user info before restarting.
            UserInfo oldUserInfo = handleUserInfo(response, loginMethod);

            // Login method 7 restarts the app and returns, skipping the job manager, login events,
            // toggle syncs and web notification below.
            if (loginMethod == 7) {
                ShopeeApplication.restartApp(false);
                return;
            }

            jobManager.start();
            sessionManager.notifyListener();
            // if different user
            if (oldUserInfo.getUserId() != userInfo.getUserId()) {
                LogUtil.info("LoginProcessor", "onProcess: new user login");
                // A different user id wipes and re-creates per-user database data, rebuilds the
                // user component from the new userInfo, clears the cached home tab, suppressed
                // tags and React application, and reinitialises SDKs, all before NEW_LOGIN is
                // posted.
                AppDatabase.getInstance().resetUserData();
                AppDatabase.getInstance().initUserData();
                app.updateUserComponent(userInfo);
                app.mCachedHomeBrowseTab = null;
                ARouter.getInstance().navigation(IReactApplication.class).destroy();
                ErrorTagFilter.suppressedTags.clear();
                SdkInitializer.getInstance().reinitialize();
                app.getComponent().settingConfigStore().fetchEditConfig();
                eventBus.register("NEW_LOGIN", new NewLoginData(response.requestid));
            } else {
                // Same user id: no reset, LOGIN_SUCCESS is posted with empty data, and the
                // heartbeat starts only when IApp reports a merchant id that is neither null nor
                // empty.
                LogUtil.info("LoginProcessor", "onProcess: previous user login");
                needUpdateUid = false;
                eventBus.register("LOGIN_SUCCESS", new EventData());
                if (!TextUtils.isEmpty(ARouter.getInstance().navigation(IApp.class).getMerchantId())) {
                    HeartbeatTracker.start();
                }
            }
            // Runs after either branch with the same response and login method.
            ShopeeApplication.get().getComponent().newLoginSubProcessor().onSuccess(response, loginMethod);

            // add tob login info
            WebRegister.notifyRNAppEvent("Login", buildWebLoginParams(response.requestid, userInfo.getUserId(), ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load(ToBLoginProcessor.TOB_TOKEN_KEY)));
            HttpUtil.onUserLogin();
            if (needUpdateUid) {
                ClientRefresher.refresh();
            }

            // A fetch happens when the user changed, the named period expired, or nothing is
            // cached; the same user with a cache and an unexpired period skips it. The two toggle
            // managers use separate period keys and are decided independently.
            if (needUpdateUid || PeriodActionHelper.isPeriodExpired(ShopeeApplication.get(), "fetch_feature_toggle") || !app.getComponent().featureToggleManager().hasCachedToggles()) {
                app.getComponent().featureToggleManager().sync();
            }

            if (needUpdateUid || PeriodActionHelper.isPeriodExpired(ShopeeApplication.get(), "fetch_feature_toggle_v0") || !app.getComponent().featureToggleManagerV0().hasCachedToggles()) {
                app.getComponent().featureToggleManagerV0().fetch();
            }
            ShopeeApplication.get().getComponent().chatBadgeResyncManager().resync();

            if (needUpdateUid) {
                ARouter
                        .getInstance()
                        .navigation(IKycConfigService.class)
                        .refresh();
            }

            // React state is reset on every successful login that reaches here, same user or not.
            ARouter
                    .getInstance()
                    .navigation(IReact.class)
                    .resetState();
        }

        @Override
        public void onError(ResponseCommon responseCommon) {
            LogUtil.warn("LoginProcessor", "onError: login fail");
            ResponseCommonData responseCommonData = new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon);
            ShopeeApplication.get().getComponent().fabricClient().recordException(new Exception("LoginProcessor" + "login fail responseCommonData=" + responseCommonData));
            eventBus.register("LOGIN_FAIL", new EventData(responseCommonData));
        }

        /**
         * Returns errcode == 0. On failure it also drops the pending request and calls onError, so
         * a false result means the failure is already reported.
         */
        public final boolean isResponseValid(ResponseCommon response) {
            boolean isSuccess = response.errcode == 0;
            if (!isSuccess) {
                RequestRegistry.getInstance().removeRequest(response.requestid);
                onError(response);
            }
            return isSuccess;
        }

        /**
         * Order matters: applyLoginData runs first, then the stored user info is read before
         * fillUserInfo writes the reply into userInfo, and that earlier read is returned.
         * phone_auto_converted is a nullable Boolean, so only an explicit true sets the store
         * flag; null or false leave it untouched.
         */
        public final UserInfo handleUserInfo(ResponseCommon response, int loginMethod) {
            LoginResponseHandler.applyLoginData(response, loginMethod);
            UserInfo oldUserInfo = userStore.getUserInfo();
            DataMapper.fillUserInfo(response, userInfo, loginMethod);
            LogUtil.bindUserInfo(String.valueOf(userInfo.userId));
            userInfo.setLoginMethod(loginMethod);
            userInfo.setFbLogin(loginMethod);
            userStore.saveUserInfo(userInfo);
            if (response.phone_auto_converted != null && response.phone_auto_converted) {
                userStore.setPhoneAutoConverted(true);
            }
            return oldUserInfo;
        }
    }

    /**
     * Follow-up work for a successful login, driven by the device, setting and chat badge stores
     * held here.
     */
    public static class PostLoginHandler implements LoginSuccessListener {
        public final DeviceStore userStore;
        public final UserInfo userInfo;
        public SettingConfigStore settingConfigStore;
        public final ChatBadgeStore chatBadgeStore;
        public ClientStatsCollector syncHelper;


        public PostLoginHandler(
                UserInfo userInfo,
                DeviceStore userStore,
                LoginStore loginStore,
                SettingConfigStore settingConfigStore,
                ChatBadgeStore chatBadgeStore,
                ClientStatsCollector syncHelper,
                BizChatBadgeStore bizChatBadgeStore,
                FeatureToggleManager featureToggleManager) {
            this.userStore = userStore;
            this.userInfo = userInfo;
            this.settingConfigStore = settingConfigStore;
            this.chatBadgeStore = chatBadgeStore;
            this.syncHelper = syncHelper;
        }

        @Override
        public void onSuccess(ResponseCommon response, int loginMethod) {
            // Fills the device-info request from the device store: id, fingerprint, tamper flag
            // and value, language, and a machine code NotificationUtil resolves from the settings
            // allow flag.
            SetUserInfoMachineCodeRequest infoRequest = new SetUserInfoMachineCodeRequest();
            infoRequest.setUserInfo(userStore.getDeviceId(), userStore.getDeviceFingerprint(),
                    DeviceInfoUtil.getInstance().getDeviceInfo(),
                    userStore.isFingerprintTampered(), userStore.tamperedFingerprint(), userStore.getLanguage(), NotificationUtil.resolveMachineCode(settingConfigStore.getAllowGCM()));

            UiStatusStore uiStatusStore = ShopeeApplication.get().getComponent().uiStatusStore();
            // Written only while still 0, so later logins keep the first value; it takes
            // response.timestamp, or the current time in seconds through intOrDefault.
            if (uiStatusStore.getLoginTimestamp() == 0) {
                uiStatusStore.setLoginTimestamp(DataMapper.intOrDefault(response.timestamp, BBTimeHelper.currentTimeSeconds()));
            }
            loginFlowActive = true;
            // The originating request decides the token: method 0 clears it only for a
            // GcmRegisterRequest flagged to clear, other methods save it only for a LoginRequest
            // flagged to save, and every other case leaves it as it was.
            BaseRequest request = RequestRegistry.getInstance().removeRequest(response.requestid);
            if (loginMethod == 0) {
                if (request instanceof GcmRegisterRequest && ((GcmRegisterRequest) request).shouldClearLoginToken()) {
                    userStore.setLoginToken("");
                }
            } else {
                if (request instanceof LoginRequest) {
                    if (((LoginRequest) request).shouldSaveLoginToken()) {
                        userStore.setLoginToken(((LoginRequest) request).getLoginToken());
                    }
                }
            }

            syncHelper.onLoginSuccess();

            NotificationUtil.registerPush(settingConfigStore.getAllowGCM(), userInfo, userStore);

            // Each pair is cast to Integer and Long, so a pair holding other types throws
            // ClassCastException.
            for (Pair chat : chatBadgeStore.getChatsNeedRequestSync()) {
                SetChatLastReadRequest request1 = new SetChatLastReadRequest();
                request1.setChatLastRead((Integer) chat.first, (Long) chat.second);
            }

            ChatReadyRequest chatReadyRequest = new ChatReadyRequest();
            List<Integer> validIds = Collections.singletonList(ChatBizID.CHAT_BIZ_ID_SHOPEE_FOOD_CHAT.getValue());
            chatReadyRequest.sendWithBizIds(validIds);
            ShopeeApplication.get().getComponent().stickerManager().getStickerStore().refresh();
        }
    }

    /**
     * Gson keeps insertion order: requestId r1, userid 42, token t gives
     * {"requestid":"r1","tob_account":{"userid":42},"token":"t"}.
     */
    public static String buildWebLoginParams(String requestId, long userid, String token) {
        JsonObject tobAccount = new JsonObject();
        JsonObject tobParams = new JsonObject();
        tobParams.addProperty("requestid", requestId);
        tobAccount.addProperty("userid", userid);
        tobParams.add("tob_account", tobAccount);
        tobParams.addProperty("token", token);
        return tobParams.toString();
    }
}
