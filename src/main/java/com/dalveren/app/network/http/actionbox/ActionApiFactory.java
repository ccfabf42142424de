/*
 * Provider that builds a new ActionApi on every get() from whatever ApiClientConfig its injected
 * provider yields; create is a static shorthand for the constructor.
 */
package com.dalveren.app.network.http.actionbox;

import com.dalveren.okretrofit.ApiClientConfig;

import javax.inject.Provider;

public final class ActionApiFactory implements Provider {

    public final Provider<ApiClientConfig> okRetrofitProvider;

    public ActionApiFactory(Provider<ApiClientConfig> okRetrofitProvider) {
        this.okRetrofitProvider = okRetrofitProvider;
    }

    public static ActionApiFactory create(Provider<ApiClientConfig> okRetrofitProvider) {
        return new ActionApiFactory(okRetrofitProvider);
    }

    @Override
    public ActionApi get() {
        return new ActionApi(okRetrofitProvider.get());
    }
}
