/*
 * Builds the launch event's payload: a LaunchInfo holding the report source and a map from
 * attribute names to AttributeValue codes. The map records which monitoring modules were sampled
 * or enabled. The shared builder reads ModuleManager's sampled tasks first and its task configs
 * second. It translates module keys such as "BLOCK" into reported names such as "Lag".
 */
package com.dalveren.luban.module.launch.data

import com.dalveren.luban.common.utils.attribute.AttributeValue
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.manager.ModuleManager

data class LaunchInfo(val eventType: Int = 1009) {

    /**
     * Stays -1 unless createInfo sets the caller's source.
     */
    var reportSource = -1

    /**
     * Empty until createInfo replaces it. Keys are reported attribute names and values are
     * AttributeValue codes.
     */
    var runningTask = mapOf<String, Int>()

    class LaunchInfoBuilder {
        // Collection runs on every call, so the map reflects module state at the moment a report
        // is made.
        fun createInfo(source: Int): LaunchInfo {
            return LaunchInfo().apply {
                this.reportSource = source
                this.runningTask = collectRunningTasks()
            }
        }

        // Maps module keys to the attribute names reported with the launch event
        fun collectRunningTasks(): Map<String, Int> {
            try {
                val runningTaskMap = mutableMapOf<String, Int>()
                val sampledTasks = ModuleManager.sampledTasks()
                val taskConfigs = ModuleManager.taskConfigs()

                // Sampled entries are matched on module key. Keys not listed here add nothing to
                // the map.
                sampledTasks.entries.forEach {
                    when (it.key) {
                        "JAVA_CRASH" -> {
                            runningTaskMap.putSampledAttribute(
                                "JavaCrash",
                                it.value.moduleSampled,
                            )
                        }

                        "NATIVE_CRASH" -> {
                            runningTaskMap.putSampledAttribute(
                                "NativeCrash",
                                it.value.moduleSampled,
                            )
                        }

                        "NON_FATAL" -> {
                            runningTaskMap.putSampledAttribute(
                                "CriticalNonfatal",
                                it.value.moduleSampled,
                            )
                        }
                        else -> {}
                    }
                }

                // Config entries always add their key, carrying the enabled flag as a code. For
                // example, an "ANR" config with enabled false still yields "ANR" mapped to
                // NOTATTRIBUTE. "NON_FATAL" appears in both loops under different names
                // ("CriticalNonfatal" and "Nonfatal"), so neither loop overwrites the other.
                taskConfigs.entries.forEach {
                    when (it.key) {
                        "ANR" -> {
                            runningTaskMap.putBoolAttribute(
                                "ANR",
                                it.value.property.enabled,
                            )
                        }
                        "BLOCK" -> {
                            runningTaskMap.putBoolAttribute(
                                "Lag",
                                it.value.property.enabled,
                            )
                        }
                        "NON_FATAL" -> {
                            runningTaskMap.putBoolAttribute(
                                "Nonfatal",
                                it.value.property.enabled,
                            )
                        }
                        "RN_CRASH2" -> {
                            runningTaskMap.putBoolAttribute(
                                "RNCrash",
                                it.value.property.enabled,
                            )
                        }
                        "DRE_ERROR" -> {
                            runningTaskMap.putBoolAttribute(
                                "DreError",
                                it.value.property.enabled,
                            )
                        }
                        else -> {}
                    }
                }

                return runningTaskMap
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any throwable, including one from ModuleManager, discards every entry already
                // collected and returns an empty map rather than a partial one.
                return emptyMap()
            }
        }

        // A true flag stores ISATTRIBUTE and a false flag stores NOTATTRIBUTE, so the key is
        // always written unless the put itself throws.
        fun MutableMap<String, Int>.putBoolAttribute(key: String, isAttribute: Boolean) {
            runCatching {
                if (isAttribute) {
                    this[key] = AttributeValue.ISATTRIBUTE.value
                } else {
                    this[key] = AttributeValue.NOTATTRIBUTE.value
                }
            }
        }

        // The code is copied only when it equals ISATTRIBUTE or NOTATTRIBUTE. Any other sampled
        // value leaves the key absent instead of storing an unknown code.
        fun MutableMap<String, Int>.putSampledAttribute(key: String, value: Int) {
            runCatching {
                if (value == AttributeValue.ISATTRIBUTE.value) {
                    this[key] = AttributeValue.ISATTRIBUTE.value
                } else if (value == AttributeValue.NOTATTRIBUTE.value) {
                    this[key] = AttributeValue.NOTATTRIBUTE.value
                }
            }
        }
    }

    companion object {
        private const val TAG = "LAUNCH_LaunchInfo"

        /**
         * A single builder instance is created on first access and shared by all callers.
         */
        val builder by LazyUtils.createLazy {
            LaunchInfoBuilder()
        }
    }
}
