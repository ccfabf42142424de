/*
 * Supplies a ToBLoginProcessor by handing seven dependencies to
 * UserModule.provideToBLoginProcessor. The constructor or create stores the module and one
 * Provider per dependency. get() pulls a value from each provider in parameter order and passes
 * them to the static provideToBLoginProcessor, which rejects a null result. Nothing is cached
 * here, so whether instances are shared depends on the providers and the module.
 */
package com.dalveren.app.appuser;

import com.path.android.jobqueue.JobManager;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.network.processors.login.ToBLoginProcessor;
import com.path.android.jobqueue.network.NetworkUtil;
import com.dalveren.app.util.EventBusWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideToBLoginProcessorFactory implements Provider<ToBLoginProcessor> {
    private final UserModule module;
    /**
     * Each of these providers is queried on every get(), so a provider that creates new objects
     * yields new ones on each call.
     */
    private final Provider<EventBusWrapper> dataEventBusProvider;
    private final Provider<LoginStore> loginStoreProvider;
    private final Provider<UserInfo> userProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<NetworkUtil> networkUtilProvider;
    private final Provider<ShopeeApplication> applicationProvider;
    private final Provider<DataStorePackage> dataStoreAddonProvider;

    public UserModule_ProvideToBLoginProcessorFactory(UserModule module, Provider<EventBusWrapper> dataEventBusProvider, Provider<LoginStore> loginStoreProvider, Provider<UserInfo> userProvider, Provider<JobManager> jobManagerProvider, Provider<NetworkUtil> networkUtilProvider, Provider<ShopeeApplication> applicationProvider, Provider<DataStorePackage> dataStoreAddonProvider) {
        this.module = module;
        this.dataEventBusProvider = dataEventBusProvider;
        this.loginStoreProvider = loginStoreProvider;
        this.userProvider = userProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.networkUtilProvider = networkUtilProvider;
        this.applicationProvider = applicationProvider;
        this.dataStoreAddonProvider = dataStoreAddonProvider;
    }

    public static UserModule_ProvideToBLoginProcessorFactory create(UserModule module, Provider<EventBusWrapper> dataEventBusProvider, Provider<LoginStore> loginStoreProvider, Provider<UserInfo> userProvider, Provider<JobManager> jobManagerProvider, Provider<NetworkUtil> networkUtilProvider, Provider<ShopeeApplication> applicationProvider, Provider<DataStorePackage> dataStoreAddonProvider) {
        return new UserModule_ProvideToBLoginProcessorFactory(module, dataEventBusProvider, loginStoreProvider, userProvider, jobManagerProvider, networkUtilProvider, applicationProvider, dataStoreAddonProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the dependencies. If the
     * module returns null, checkNotNull throws a NullPointerException with the message below, so
     * callers never receive null.
     */
    public static ToBLoginProcessor provideToBLoginProcessor(UserModule module, EventBusWrapper dataEventBus, LoginStore loginStore, UserInfo user, JobManager jobManager, NetworkUtil networkUtil, ShopeeApplication application, DataStorePackage dataStoreAddon) {
        return Preconditions.checkNotNull(module.provideToBLoginProcessor(dataEventBus, loginStore, user, jobManager, networkUtil, application, dataStoreAddon), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ToBLoginProcessor get() {
        // The provider order must match the module method's parameters: event bus, login store,
        // user, job manager, network util, application, data store addon.
        return provideToBLoginProcessor(module, dataEventBusProvider.get(), loginStoreProvider.get(), userProvider.get(), jobManagerProvider.get(), networkUtilProvider.get(), applicationProvider.get(), dataStoreAddonProvider.get());
    }
}
