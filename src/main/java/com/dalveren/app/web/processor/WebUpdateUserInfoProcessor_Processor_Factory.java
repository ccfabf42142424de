/*
 * Builds WebUpdateUserInfoProcessor.Processor objects for javax.inject-style injection. The
 * injector calls create once with two providers, and each get then pulls a UserInfo and a
 * LoginStore from them and passes both to newInstance. Code that already holds both values can
 * call newInstance directly without any providers.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;

import javax.inject.Provider;

public final class WebUpdateUserInfoProcessor_Processor_Factory implements Provider<WebUpdateUserInfoProcessor.Processor> {
    private final Provider<LoginStore> loginStoreProvider;
    private final Provider<UserInfo> userInfoProvider;

    /**
     * Takes the UserInfo provider first and the LoginStore provider second, which is the reverse
     * of the field declaration order.
     */
    public WebUpdateUserInfoProcessor_Processor_Factory(Provider<UserInfo> provider, Provider<LoginStore> provider2) {
        this.userInfoProvider = provider;
        this.loginStoreProvider = provider2;
    }

    public static WebUpdateUserInfoProcessor_Processor_Factory create(Provider<UserInfo> provider, Provider<LoginStore> provider2) {
        return new WebUpdateUserInfoProcessor_Processor_Factory(provider, provider2);
    }

    public static WebUpdateUserInfoProcessor.Processor newInstance(UserInfo userInfo, LoginStore loginStore) {
        return new WebUpdateUserInfoProcessor.Processor(userInfo, loginStore);
    }

    @Override
    public WebUpdateUserInfoProcessor.Processor get() {
        // Both providers are asked on every call, so whether Processors share a UserInfo or
        // LoginStore depends on how those providers scope their values.
        return newInstance(this.userInfoProvider.get(), this.loginStoreProvider.get());
    }
}
