package com.dalveren.app.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.extended.CommandProcessor;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.network.processors.login.LoginResultCallback;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.navigator.routing.BaseRoute;

/**
 * ARouter provider; AppService resolves it with navigation(ILogin.class).
 */
public interface ILogin extends IProvider {

    /**
     * Takes the same arguments as createLoginCallback plus a DataStorePackage.
     */
    LoginResultCallback createLoginResultCallback(EventBusWrapper eventBusWrapper, LoginStore loginStore, UserInfo userInfo, JobManager jobManager, NetworkStateProvider networkStateProvider, ShopeeApplication application, DataStorePackage datastorePackage);

    LoginCallback createLoginCallback(EventBusWrapper eventBusWrapper, LoginStore loginStore, UserInfo userInfo, JobManager jobManager, NetworkStateProvider networkStateProvider, ShopeeApplication application);
    LoginSuccessListener createLoginSuccessListener(UserInfo userInfo, DeviceStore deviceStore, LoginStore loginStore, SettingConfigStore settingConfigStore, ChatBadgeStore chatBadgeStore, ClientStatsCollector clientStatsCollector, BizChatBadgeStore bizChatBadgeStore, FeatureToggleManager featureToggleManager);

    CommandProcessor getCommandProcessor();
    BaseRoute getRoute();

    BaseProcessor getProcessor();

    /**
     * Key under which the data store keeps the ToB login token: AppService.getBuildType reads it,
     * ToBLogoutRequest sends it and logout clears it.
     */
    String getDataStoreKey();
    /**
     * The offline token (SPC-B-OFT). May return null, so callers must check before use.
     */
    @Nullable
    String getSpcOft();
    /**
     * Both require a non-null argument: a ToB login with the web page's nonce, and a merchant
     * switch (login refresh) with it.
     */
    void loginWithNonce(@NonNull String nonce);
    void switchMerchantWithNonce(@NonNull String nonce);
}
