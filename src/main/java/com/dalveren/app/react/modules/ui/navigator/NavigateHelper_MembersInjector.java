/*
 * Dagger members injector for NavigateHelper that holds one Provider per injected field.
 * injectMembers assigns each field a DoubleCheck.lazy wrapper over its provider. The wrapper calls
 * the provider on its first get() and returns the same instance on later calls. create builds the
 * injector from the three providers, and the static inject methods each assign a single field
 * directly.
 */
package com.dalveren.app.react.modules.ui.navigator;

import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.redirect.AppRedirector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NavigateHelper_MembersInjector implements MembersInjector<NavigateHelper> {
    private final Provider<AppRedirector> mAppRedirectorProvider;

    private final Provider<DeepLinkHelper> mRedirectHelperProvider;

    private final Provider<Navigator> mNavigatorProvider;

    /**
     * Providers are only stored here and are not called until a Lazy's get().
     */
    public NavigateHelper_MembersInjector(Provider<AppRedirector> mAppRedirectorProvider,
            Provider<DeepLinkHelper> mRedirectHelperProvider,
            Provider<Navigator> mNavigatorProvider) {
        this.mAppRedirectorProvider = mAppRedirectorProvider;
        this.mRedirectHelperProvider = mRedirectHelperProvider;
        this.mNavigatorProvider = mNavigatorProvider;
    }

    public static MembersInjector<NavigateHelper> create(Provider<AppRedirector> mAppRedirectorProvider,
            Provider<DeepLinkHelper> mRedirectHelperProvider,
            Provider<Navigator> mNavigatorProvider) {
        return new NavigateHelper_MembersInjector(
            mAppRedirectorProvider, mRedirectHelperProvider, mNavigatorProvider);
    }

    public static void injectMAppRedirector(NavigateHelper instance, Lazy<AppRedirector> mAppRedirector) {
        instance.mAppRedirector = mAppRedirector;
    }

    public static void injectMRedirectHelper(NavigateHelper instance,
            Lazy<DeepLinkHelper> mRedirectHelper) {
        instance.mRedirectHelper = mRedirectHelper;
    }

    public static void injectMNavigator(NavigateHelper instance, Lazy<Navigator> mNavigator) {
        instance.mNavigator = mNavigator;
    }

    /**
     * Each call wraps the providers anew, so the caching applies per injected instance and field,
     * on top of whatever each provider itself returns.
     */
    @Override
    public void injectMembers(NavigateHelper instance) {
        injectMAppRedirector(instance, DoubleCheck.lazy(mAppRedirectorProvider));
        injectMRedirectHelper(instance, DoubleCheck.lazy(mRedirectHelperProvider));
        injectMNavigator(instance, DoubleCheck.lazy(mNavigatorProvider));
    }
}
