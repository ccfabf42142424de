/*
 * Serves the config from local preferences through UserConfigCache and never fetches it remotely.
 * loadFromCache also applies the stored DEM settings, and it reports enabled only when a config
 * exists with sdkEnable true.
 */
package com.dalveren.apm.base.config

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.config.UserConfig

@SpearNoop
class DefaultConfigProxy : IConfigProxy {
    override fun currentState(): String {
        return "DefaultConfigProxy"
    }
    override fun fetchFromRemote(isUserChange: Boolean) {
        // NOOP
    }

    override fun loadFromCache(): Pair<Boolean, UserConfig?> {
        val config = UserConfigCache.load()
        UserConfigCache.applyConfig(config)
        return Pair(config?.sdkEnable ?: false, config)
    }

    override fun storeToCache(config: UserConfig) {
        UserConfigCache.storeConfig(config)
    }
}
