/*
 * Holds user-level switches and per-task module configs, together with transient state that JSON
 * never carries.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

data class UserConfig(
    @SerializedName("sdk_enable") var sdkEnable: Boolean = false,
    @SerializedName("enable_tasks") var enableTasks: Long = 0L,
    @SerializedName("task_config") var taskConfig: HashMap<String, BaseModuleConfig> = hashMapOf(),
    @Transient var isVip: Boolean = false
) {
    /**
     * Declared outside the primary constructor, so the data class's copy, equals and hashCode
     * ignore it.
     */
    @SerializedName("encryption_mode")
    var encryptionMode: Int = 0

    @Transient
    val security: ConfigBundle = ConfigBundle()

    /** 1: DEM reporting on; 2: on unless [demLimited]; else off. */
    @SerializedName("dem_mode")
    var demMode: Int = 0

    @SerializedName("dem_limited")
    var demLimited: Boolean = false

    /** DEM settings filled from the preferences when the config is applied. */
    @Transient
    val demConfig: DemConfig = DemConfig()

    /** Set to watch the looper for every allowed module, whatever its extras say. */
    @Transient
    var isAllLooperEnabled: Boolean = false

    /** Version of this config on the config center. */
    @SerializedName("version")
    var version: Long = 0

    /** Set from the spec config: report whatever the sample rate says. */
    @SerializedName("force_sampled")
    var forceSampled: Boolean = false

    @SerializedName("data_config")
    var dataConfig: DataConfig = DataConfig()

    class DataConfig {
        /** When the config center last changed this config (ms). */
        @SerializedName("update_time")
        var updateTime: Long = 0
    }
}
