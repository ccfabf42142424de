/*
 * The state of the APM config at one moment, reported by the config_monitor module so the
 * server sees which config each device runs with.
 */
package com.dalveren.apm.base.api.configmonitor

import com.dalveren.apm.base.api.info.TaskInfo

class ConfigMonitorInfo : TaskInfo("config_monitor") {
    var userId: String = "Unknown"
    var platform: String = "android"
    /** 1 while the SDK is enabled, else 0. */
    var status: Long = 0
    var vip: Long = 0
    /** Mask of the modules started, of those enabled by the config, of those installed. */
    var invokeTasks: Long = 0
    var enableTasks: Long = 0
    var installTasks: Long = 0
    /** The config in use, as JSON. */
    var usedConfig: String = ""
    /** A ConfigMonitorExtraInfo as JSON. */
    var extraInfo: String = ""
    /** Config version and start time of the reported config, and 1/0 flags for enabled and changed. */
    var matchedVersion: Long = 0
    var configVersion: Long = 0
    var startTime: Long = 0
    var enabled: Long = 0
    var changed: Long = 0
    var configJson: String = ""
}
