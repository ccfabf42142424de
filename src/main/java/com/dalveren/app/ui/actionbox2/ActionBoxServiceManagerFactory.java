/*
 * Dependency-injection provider for ActionBoxServiceManager. Each get() builds a new manager and
 * resolves both dependencies from their providers at that moment, so no instance is cached or
 * shared here.
 */
package com.dalveren.app.ui.actionbox2;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.network.http.actionbox.ActionBoxBizService;

import javax.inject.Provider;

public final class ActionBoxServiceManagerFactory implements Provider<ActionBoxServiceManager> {
    public final Provider<ActionBoxBizService> actionBoxApiProvider;

    public final Provider<SettingConfigStore> settingConfigStoreProvider;

    public ActionBoxServiceManagerFactory(Provider<ActionBoxBizService> actionBoxApiProvider, Provider<SettingConfigStore> settingConfigStoreProvider) {
        this.actionBoxApiProvider = actionBoxApiProvider;
        this.settingConfigStoreProvider = settingConfigStoreProvider;
    }

    /**
     * Static factory that only wraps the constructor; it stores the providers and resolves nothing
     * yet.
     */
    public static ActionBoxServiceManagerFactory create(Provider<ActionBoxBizService> actionBoxApiProvider, Provider<SettingConfigStore> settingConfigStoreProvider) {
        return new ActionBoxServiceManagerFactory(actionBoxApiProvider, settingConfigStoreProvider);
    }

    @Override
    public ActionBoxServiceManager get() {
        // Both provider get() calls run on every call, so what is shared depends on how those
        // providers scope their values.
        return new ActionBoxServiceManager(this.actionBoxApiProvider.get(), this.settingConfigStoreProvider.get());
    }
}
