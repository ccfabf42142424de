/*
 * Serves as the ILogin implementation that ARouter finds at path /login/impl and works as a
 * factory: each create or get method builds a new LoginProcessor or ToBLoginProcessor object,
 * handler or route from the arguments given, so callers get a fresh instance on every call. The
 * class has no fields, so its methods share no state and need no call order. Two methods send
 * network requests directly: loginWithNonce and switchMerchantWithNonce each log an info line,
 * then build and send a request only when the given string is non-empty.
 */
package com.dalveren.login.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.path.android.jobqueue.JobManager;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.apprl.routes.LoginRoute;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.extended.CommandProcessor;
import com.dalveren.app.network.processors.extended.OfflineTokenHelper;
import com.dalveren.app.network.processors.extended.ToBLoginProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginProcessor;
import com.dalveren.app.network.processors.login.LoginResultCallback;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.network.request.ToBLoginRefreshRequest;
import com.dalveren.app.network.request.ToBLoginRequest;
import com.dalveren.app.services.ILogin;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.BaseRoute;

@Route(path = "/login/impl")
public class LoginService implements ILogin {

    @Override
    public LoginCallback createLoginCallback(EventBusWrapper eventBus, LoginStore loginStore, UserInfo userInfo, JobManager jobManager, NetworkStateProvider networkStateProvider, ShopeeApplication context) {
        return new LoginProcessor.LoginResultHandler(eventBus, loginStore, userInfo, jobManager, networkStateProvider, context);
    }

    @Override
    public LoginSuccessListener createLoginSuccessListener(UserInfo userInfo, DeviceStore deviceStore, LoginStore loginStore, SettingConfigStore settingConfigStore, ChatBadgeStore chatBadgeStore, ClientStatsCollector clientStatsCollector, BizChatBadgeStore bizChatBadgeStore,
                                   FeatureToggleManager featureToggleManager) {
        // The post-login handler receives the stores and collectors only, not the event bus or job
        // manager that the result handler takes.
        return new LoginProcessor.PostLoginHandler(userInfo, deviceStore, loginStore, settingConfigStore, chatBadgeStore, clientStatsCollector, bizChatBadgeStore, featureToggleManager);
    }

    @Override
    public BaseProcessor getProcessor() {
        return new LoginProcessor();
    }

    @Override
    public LoginResultCallback createLoginResultCallback(EventBusWrapper eventBus, LoginStore loginStore, UserInfo userInfo, JobManager jobManager, NetworkStateProvider networkStateProvider,ShopeeApplication context, DataStorePackage datastorePackage) {
        // Unlike createLoginCallback, this builds the ToBLoginProcessor callback, from the same
        // six dependencies.
        return new ToBLoginProcessor.ToBLoginCallback(eventBus, loginStore, userInfo, jobManager, networkStateProvider, context);
    }

    @Override
    public void loginWithNonce(@NonNull String credential) {
        LogUtil.info("LoginServiceImpl", "sendToBLoginRequest");
        // A null or empty credential sends nothing, yet the info line above is still written, so
        // that log entry alone does not prove a request went out.
        if (!TextUtils.isEmpty(credential)) {
            ToBLoginRequest request = new ToBLoginRequest(credential);
            request.send();
        }
    }

    @Override
    public String getDataStoreKey() {
        // Exposes ToBLoginProcessor's token key constant directly.
        return ToBLoginProcessor.TOB_TOKEN_KEY;
    }

    @Override
    public CommandProcessor getCommandProcessor() {
        return new ToBLoginProcessor();
    }

    @Override
    public BaseRoute getRoute() {
        return new LoginRoute();
    }

    @Nullable
    @Override
    public String getSpcOft() {
        // May return null, as the annotation allows; the value comes straight from
        // OfflineTokenHelper.
        return OfflineTokenHelper.getOfflineToken();
    }

    @Override
    public void switchMerchantWithNonce(@NonNull String toBToken) {
        LogUtil.info("LoginServiceImpl", "sendSwitchMerchantRequest");
        // Same guard as loginWithNonce: an empty token skips the refresh request but not the log
        // line.
        if (!TextUtils.isEmpty(toBToken)) {
            ToBLoginRefreshRequest request = new ToBLoginRefreshRequest(toBToken);
            request.send();
        }
    }

    @Override
    public void init(Context context) {
    }
}
