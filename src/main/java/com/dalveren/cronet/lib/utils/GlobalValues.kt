package com.dalveren.cronet.lib.utils

/**
 * Process-wide state of the Cronet layer reported with each request's metrics.
 */
object GlobalValues {
    /** Whether the engine-level settings were applied after the engine was built. */
    @JvmField
    @Volatile
    var INIT_ADVNACED: Boolean = false
}
