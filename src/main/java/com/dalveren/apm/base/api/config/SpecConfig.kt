/*
 * Holds spec-level switches and per-task module configs. These defaults are what
 * SpecConfigTypeAdapter substitutes for any field that is missing or unusable in the JSON.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

data class SpecConfig(
    @SerializedName("sdk_enable") var sdkEnable: Boolean = false,
    @SerializedName("disable_tasks") var disableTasks: Long = 0L,
    @SerializedName("config_keep_time") var configKeepTime: Long = 0L,
    @SerializedName("task_config") var taskConfig: HashMap<String, BaseModuleConfig> = hashMapOf(),
    @SerializedName("force_sampled") var forceSampled: Boolean = false
)
