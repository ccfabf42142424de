/*
 * Supplies the SDK configuration to the base runtime. loadFromCache merges the cached user config
 * with a spec config kept in preferences, sets the sampled, VIP and config-enabled fields, decides
 * whether monitoring is enabled and applies the result; currentState reports those fields.
 * fetchFromRemote hands loading to SDKConfig on a background coroutine.
 */
package com.dalveren.apm.dem.reporter.config

import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.config.IConfigProxy
import com.dalveren.apm.base.config.UserConfigCache
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.fromJsonSafely
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.StringUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SpearImpl
class DemConfigProxy : IConfigProxy {

    companion object {
        private const val TAG = "DemConfigProxy"
    }

    private var isSampled = false

    private var isVip = false

    private var isConfigEnable = false

    /**
     * Mutates and returns user; when either config is null, user comes back unchanged.
     */
    private fun mergeConfig(user: UserConfig?, spec: SpecConfig?): UserConfig? {
        if (user != null && spec != null) {
            // The bitmask below equals enableTasks AND NOT disableTasks, e.g. enable 0b1011 with
            // disable 0b0010 gives 0b1001.
            user.forceSampled = spec.forceSampled
            // filter
            user.enableTasks = (user.enableTasks.and(user.enableTasks.and(spec.disableTasks).inv()))
            // taskConfig
            spec.taskConfig.forEach { (key, specRecord) ->
                user.taskConfig[key]?.let { record ->
                    if (specRecord.sampleRate > -1) {
                        /**
                         * A spec sampleRate of -1 or lower keeps the user's value; keys found only
                         * in the spec are skipped.
                         */
                        record.sampleRate = specRecord.sampleRateOverride
                    }
                    if (specRecord.paramsHint > -1) {
                        record.params = specRecord.paramsOverride
                    }
                    if (specRecord.startTimeHint > -1) {
                        record.startTime = specRecord.startTimeOverride
                    }
                    // debugLevel uses -2 as its bound, so -1 still overrides debugEnabled.
                    if (specRecord.debugLevel > -2) {
                        record.debugEnabled = specRecord.debugEnabled
                    }
                    // normalize runs after the overrides and before the spec modules and extras
                    // are added; putAll lets spec extras replace user ones with the same key.
                    record.normalize()
                    // append spec modules and extras
                    record.modules += specRecord.modules
                    record.extras.putAll(specRecord.extras)
                }
            }
        }
        return user
    }

    private fun loadSpecConfig(): SpecConfig? {
        val specString = SpUtils.sp.getString("sp_key_special_config", "")
        // A missing or empty stored string yields null, so mergeConfig then leaves the user config
        // as is.
        if (specString.isNullOrEmpty()) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug(TAG, "spec config string is empty")
            }
            return null
        }
        val spec = GsonProvider.gson().fromJsonSafely(specString, ConfigTypeToken().type) as SpecConfig?
        if (spec == null) {
            ApmLog.e(TAG, "spec config deserialize fail")
            return null
        }
        // Each spec record is normalized before mergeConfig reads its fields.
        spec.taskConfig.values.forEach {
            it.normalize()
        }
        return spec
    }

    override fun currentState(): String {
        val sb = StringBuilder()
        sb.append("spKeepTime:").append(SpUtils.sp.getLong("sp_key_dem_config_keep_time", -1)).append("(s)").appendLine()
        sb.append("spLastTime:")
            .append(StringUtils.formatTimestamp(SpUtils.sp.getLong("sp_key_dem_config_last_time", 0L))).appendLine()
        sb.append("spExpiration:")
            .append(StringUtils.formatTimestamp(SpUtils.sp.getLong("sp_key_dem_config_expiration", 0L))).appendLine()
        sb.append("currentSampled:").append(isSampled).appendLine()
        sb.append("currentVip:").append(isVip).appendLine()
        sb.append("currentConfigEnable:").append(isConfigEnable).appendLine()
        sb.append("currentTotalEnable:").append(ApmRuntimeState.instance.isEnabled).appendLine()
        return sb.toString()
    }

    override fun fetchFromRemote(isUserChange: Boolean) {
        // Returns at once; loading runs in a coroutine on the interactor dispatcher.
        GlobalScope.launch(ThreadDispatchers.interactor) {
            val state = ApmRuntimeState.instance
            val userId = state.params.userId
            // report before load
            if (state.isEnabled) {
                // The config in force is reported before loadConfig replaces it, and only while
                // the SDK is enabled.
                SDKConfig.instance.reportConfigChange(state.config, isUserChange, userId)
            }

            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug(TAG, "[fetch] user:$userId change:$isUserChange")
            }
            SDKConfig.instance.loadConfig(userId, isUserChange)
        }
    }

    override fun loadFromCache(): Pair<Boolean, UserConfig?> {
        return try {
            val config = UserConfigCache.load()
            val spec = loadSpecConfig()
            // merge spec config
            val cacheConfig = mergeConfig(config, spec)
            // update self field
            isSampled = SpUtils.sp.getBoolean("sp_key_dem_config_is_sampled", false)
            isVip = SpUtils.sp.getBoolean("sp_key_dem_config_is_vip", false)
            // With && binding before ||, enabled is vip OR (config AND sampled): vip false, config
            // true, sampled false gives false.
            isConfigEnable = cacheConfig?.sdkEnable ?: false
            // enable cached config (vip > config-enable and sampled)
            val enabled = isVip || isConfigEnable && isSampled
            // show logcat
            ApmLog.i(TAG, "[enable] $enabled : vip=$isVip | (config=$isConfigEnable & sample=$isSampled)")
            // if vip, enable all flags and force sampling
            cacheConfig?.let {
                if (isVip) {
                    // For VIP this runs after the merge, so every task bit but the sign bit is set
                    // regardless of spec disableTasks.
                    it.enableTasks = Long.MAX_VALUE
                    it.forceSampled = true
                    it.isVip = isVip
                }
            }
            // applyConfig receives the merged config even when it is null.
            UserConfigCache.applyConfig(cacheConfig)
            return enabled to cacheConfig
        } catch (e: Exception) {
            // Any failure yields false with no config; fields set before the failure keep their
            // new values.
            ApmLog.e(TAG, "[load] fail", e)
            false to null
        }
    }

    override fun storeToCache(config: UserConfig) {
        UserConfigCache.storeConfig(config)
    }
}
