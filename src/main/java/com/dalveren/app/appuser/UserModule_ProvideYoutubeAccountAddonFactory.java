/*
 * Wires the application and a SocialAccountHandler into UserModule.provideYoutubeAccountAddon.
 * Construction only stores the module and two providers. The static provideYoutubeAccountAddon
 * makes the actual call and turns a null result into a NullPointerException, and get() feeds it
 * with values from both providers.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;
import com.dalveren.app.application.ShopeeApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a YoutubeAccountAddon built from the application and a
 * SocialAccountHandler. This factory keeps no instance between calls.
 */
public final class UserModule_ProvideYoutubeAccountAddonFactory implements Provider<YoutubeAccountAddon> {
    private final UserModule module;
    private final Provider<ShopeeApplication> applicationProvider;
    /**
     * Supplies the module method's second argument; get() queries it after applicationProvider, in
     * parameter order.
     */
    private final Provider<SocialAccountHandler> socialAccountRequestProvider;

    public UserModule_ProvideYoutubeAccountAddonFactory(UserModule module, Provider<ShopeeApplication> applicationProvider, Provider<SocialAccountHandler> socialAccountRequestProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.socialAccountRequestProvider = socialAccountRequestProvider;
    }

    public static UserModule_ProvideYoutubeAccountAddonFactory create(UserModule module, Provider<ShopeeApplication> applicationProvider, Provider<SocialAccountHandler> socialAccountRequestProvider) {
        return new UserModule_ProvideYoutubeAccountAddonFactory(module, applicationProvider, socialAccountRequestProvider);
    }

    /**
     * Callable without a factory when both arguments are at hand; the module's result is returned
     * as is unless it is null.
     */
    public static YoutubeAccountAddon provideYoutubeAccountAddon(UserModule module, ShopeeApplication application, SocialAccountHandler socialAccountRequest) {
        return Preconditions.checkNotNull(module.provideYoutubeAccountAddon(application, socialAccountRequest), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public YoutubeAccountAddon get() {
        return provideYoutubeAccountAddon(module, applicationProvider.get(), socialAccountRequestProvider.get());
    }
}
