/*
 * Decides which configuration the SDK runs with and sets ApmContext.config and ApmContext.enabled
 * from it. A config passed to setUserConfig marks the manager as preset; loadConfig then keeps
 * that config and copies only its sdkEnable flag into enabled. setUserConfig must therefore run
 * before loadConfig to take effect. Otherwise loadConfig uses the proxy's cached config, or falls
 * back to a disabled empty UserConfig. The proxy is resolved once, on first use.
 */
package com.dalveren.apm.base.config

import androidx.annotation.WorkerThread
import com.dalveren.android.spear.SpearServiceLoader
import com.dalveren.apm.base.ApmContext
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.extension.LazyExt
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.spear.SpearReflectHelper
import java.util.concurrent.Callable

object ApmConfigManager {

    // 优先使用Spear中注册的DemConfigProxy，注册失败时回退到DefaultConfigProxy
    private val configProxy: IConfigProxy by LazyExt.create {
        // Given to registerService and also called directly if the service is still absent after
        // registration, so configProxy always ends up non-null.
        val fallback = Callable<IConfigProxy> {
            DefaultConfigProxy()
        }
        var proxy: Any? = SpearServiceLoader.getService(IConfigProxy::class.java)
        if (proxy != null) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug("SpearExt", "[fetchSpear] com.dalveren.apm.dem.reporter.config.DemConfigProxy is already registered")
            }
        } else {
            // Registration is attempted only when no IConfigProxy is registered yet, and the
            // service is then looked up again.
            SpearReflectHelper.INSTANCE.registerService(IConfigProxy::class.java, "com.dalveren.apm.dem.reporter.config.DemConfigProxy", fallback)
            proxy = SpearServiceLoader.getService(IConfigProxy::class.java)
            if (proxy != null) {
                if (ApmLog.level >= ApmLogState.DEBUG.value) {
                    ApmLog.logger.debug("SpearExt", "[fetchSpear] register com.dalveren.apm.dem.reporter.config.DemConfigProxy")
                }
            } else {
                ApmLog.warn("SpearExt", "[fetchSpear] empty after register, return noop")
                proxy = fallback.call()
            }
        }
        proxy as IConfigProxy
    }

    fun refreshRemote(byUserChange: Boolean) {
        configProxy.fetchFromRemote(byUserChange)
    }

    /**
     * Set only by applyPreset and never reset.
     */
    var preset = false

    @WorkerThread
    fun loadConfig() {
        if (preset) {
            ApmLog.info("ApmConfigManager", "[load] by preset")
            // The preset config stays in ApmContext as applyPreset left it; only the enabled flag
            // is derived here.
            ApmContext.enabled = ApmContext.config.sdkEnable
            return
        }

        val (enabled, config) = configProxy.loadFromCache()
        if (config != null) {
            ApmLog.info("ApmConfigManager", "[load] by proxy")
            ApmContext.config = config
            ApmContext.enabled = enabled
        } else {
            ApmLog.info("ApmConfigManager", "[load] by default")
            // Without a cached config, the SDK runs disabled with an empty task map.
            ApmContext.config = UserConfig(false, 0L, HashMap())
            ApmContext.enabled = false
        }
    }

    fun setUserConfig(config: UserConfig) = applyPreset(config)

    internal fun applyPreset(presetConfig: UserConfig) {
        ApmContext.config = presetConfig
        preset = true
    }
}
