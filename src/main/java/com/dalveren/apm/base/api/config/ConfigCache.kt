/*
 * The bit each monitoring module has in the config's enable_tasks mask: a module runs only when
 * its bit is set (see ApmRuntimeState.isModuleAllowed).
 */
package com.dalveren.apm.base.api.config

object ConfigCache {

    @JvmField
    val moduleFlags: Map<String, Long> = listOf(
        "crash", "block", "fps", "okhttp", "oktcp", "url_connection", "io", "sqlite",
        "memory_ceiling", "memory_leak", "activity", "file", "storage", "thread", "vm",
        "react", "method_tracing", "startup"
    ).mapIndexed { i, name -> name to (1L shl i) }.toMap()
}
