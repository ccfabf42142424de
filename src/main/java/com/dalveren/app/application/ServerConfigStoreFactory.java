package com.dalveren.app.application;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.ServerConfigStore;
import com.dalveren.app.manager.file.FileManager;
import com.dalveren.app.util.TimeUtil;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideServerConfigStore to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class ServerConfigStoreFactory implements Provider<ServerConfigStore> {
    public final AppComponent module;
    public final Provider<TimeUtil> timeUtilProvider;
    public final Provider<FileManager> fileManagerProvider;
    public final Provider<LoginStore> loginStoreProvider;

    public ServerConfigStoreFactory(AppComponent module, Provider<TimeUtil> timeUtilProvider, Provider<FileManager> fileManagerProvider, Provider<LoginStore> loginStoreProvider) {
        this.module = module;
        this.timeUtilProvider = timeUtilProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.loginStoreProvider = loginStoreProvider;
    }

    @Override
    public ServerConfigStore get() {
        return provideServerConfigStore(module, timeUtilProvider.get(), fileManagerProvider.get(), loginStoreProvider.get());
    }

    public static ServerConfigStoreFactory create(AppComponent module, Provider<TimeUtil> timeUtilProvider, Provider<FileManager> fileManagerProvider, Provider<LoginStore> loginStoreProvider) {
        return new ServerConfigStoreFactory(module, timeUtilProvider, fileManagerProvider, loginStoreProvider);
    }

    public static ServerConfigStore provideServerConfigStore(AppComponent instance, TimeUtil timeUtil, FileManager fileManager, LoginStore loginStore) {
        return Preconditions.checkNotNull(instance.provideServerConfigStore(timeUtil, fileManager, loginStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
