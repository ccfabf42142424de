/*
 * Keeps UserConfig as JSON under one preference key and reads it back. load returns null for an
 * empty or undeserializable value and otherwise calls prepare on each task config. applyConfig
 * then overlays DEM settings that are stored under separate keys. storeConfig writes synchronously
 * and leaves the running config untouched.
 */
package com.dalveren.apm.base.config

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.fromJsonSafely
import com.dalveren.apm.base.gson.toJson
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.SpUtils

object UserConfigCache {

    fun load(): UserConfig? {
        val configStr = SpUtils.sp.getString("sp_key_config", "")
        if (configStr.isNullOrEmpty()) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug("UserConfigCache", "[load] empty")
            }
            return null
        }
        val gson = GsonProvider.getGson()
        val type = object : TypeToken<UserConfig>() {}.type
        val ret = gson.fromJsonSafely(configStr, type) as UserConfig?
        if (ret == null) {
            ApmLog.error("UserConfigCache", "[load] deserialize fail")
            return null
        }
        val moduleConfigs = ret.taskConfig.values
        moduleConfigs.forEach {
            it.prepare()
        }
        return ret
    }

    fun applyConfig(config: UserConfig?) {
        config?.apply {
            demConfig.publicKeyVersion = SpUtils.sp.getString("sp_key_dem_config_public_key_version", "") ?: ""
            demConfig.publicKey = SpUtils.sp.getString("sp_key_dem_config_public_key", "") ?: ""
            // DEM is on for mode 1, and for mode 2 only while demLimited is false. Mode 2 with
            // demLimited true, or any other mode, gives false.
            demConfig.enabled = demMode == 1 || (demMode == 2 && !demLimited)
            demConfig.timeOffset = SpUtils.sp.getLong("sp_key_dem_time_offset", 0)
            TaskInfo.applyId(demConfig.id)
        }
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    fun storeConfig(config: UserConfig) {
        val data = config.toJson()
        if (data.isNullOrEmpty()) {
            ApmLog.error("UserConfigCache", "[store] serialize fail")
            return
        }
        // commit writes synchronously, which fits the WorkerThread annotation; the stored value is
        // read only by a later load.
        SpUtils.sp.putString("sp_key_config", data).commit()
        ApmLog.info("UserConfigCache", "[store] succeed, will apply when restart app")
    }
}
