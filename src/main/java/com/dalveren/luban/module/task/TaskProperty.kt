/*
 * What a task is built with: its name (the key ModuleManager keeps it under), whether the toggle
 * enables it, its remote config section and the sample rate read from that section (a config that
 * carries no rate is always sampled).
 */
package com.dalveren.luban.module.task

import com.dalveren.luban.ccms.ISampleCcmsConfig

data class TaskProperty(
    val name: String,
    val enabled: Boolean,
    val config: Any?,
) {
    val sampleRate: Int
        get() = (config as? ISampleCcmsConfig)?.sampleRate ?: 100
}
