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

    /** Set to watch the looper for every allowed module, whatever its extras say. */
    @Transient
    var isAllLooperEnabled: Boolean = false
}
