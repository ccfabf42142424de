/*
 * Holds six providers; get draws one value from each, constructs the helper from the first four
 * and then sets the tracker and login store through SecondaryFieldInjector, so construction always
 * finishes before those two fields are filled. The static create method and the constructor are
 * interchangeable ways to build the factory.
 */
package com.dalveren.app.util;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.tracking.ActionTracker;

import javax.inject.Provider;

/**
 * Builds a new DeepLinkHelper on every get call. Whether the dependencies are shared is decided
 * by the six injected providers.
 */
public final class ComponentProviderFactory implements Provider {
    /**
     * The first four providers feed the DeepLinkHelper constructor; the tracker and login store
     * providers below are used only for field injection after construction.
     */
    public final Provider<UserInfo> userInfoProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<SettingConfigStore> settingConfigStoreProvider;
    /**
     * A different Navigator type from the one above; the two are told apart only by their package.
     */
    public final Provider<com.dalveren.navigator.Navigator> routerNavigatorProvider;
    public final Provider<ActionTracker> actionTrackerProvider;
    public final Provider<LoginStore> loginStoreProvider;

    /**
     * Only stores the providers without calling them, so no dependency is created until get runs.
     */
    public ComponentProviderFactory(Provider<UserInfo> provider, Provider<Navigator> provider2, Provider<SettingConfigStore> provider3, Provider<com.dalveren.navigator.Navigator> provider4, Provider<ActionTracker> provider5, Provider<LoginStore> provider6) {
        this.userInfoProvider = provider;
        this.navigatorProvider = provider2;
        this.settingConfigStoreProvider = provider3;
        this.routerNavigatorProvider = provider4;
        this.actionTrackerProvider = provider5;
        this.loginStoreProvider = provider6;
    }

    /**
     * Gives the same result as the constructor; the argument order must match the field order
     * above.
     */
    public static ComponentProviderFactory create(Provider<UserInfo> provider, Provider<Navigator> provider2, Provider<SettingConfigStore> provider3, Provider<com.dalveren.navigator.Navigator> provider4, Provider<ActionTracker> provider5, Provider<LoginStore> provider6) {
        return new ComponentProviderFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * This does not set tracker or store; only get does. The app Navigator comes before the
     * com.dalveren.navigator one, and swapping them would not compile.
     */
    public static DeepLinkHelper newInstance(UserInfo userInfo, Navigator navigator, SettingConfigStore settingConfigStore, com.dalveren.navigator.Navigator navigator2) {
        return new DeepLinkHelper(userInfo, navigator, settingConfigStore, navigator2);
    }

    @Override // javax.inject.Provider
    public DeepLinkHelper get() {
        // Each provider is called once per get, in the order the constructor arguments are listed.
        DeepLinkHelper newInstance = newInstance(this.userInfoProvider.get(), this.navigatorProvider.get(), this.settingConfigStoreProvider.get(), this.routerNavigatorProvider.get());
        // Injection happens after construction, so DeepLinkHelper's constructor cannot yet see
        // tracker or store; the tracker is set before the login store.
        SecondaryFieldInjector.injectActionTracker(newInstance, this.actionTrackerProvider.get());
        SecondaryFieldInjector.injectLoginStore(newInstance, this.loginStoreProvider.get());
        return newInstance;
    }
}
