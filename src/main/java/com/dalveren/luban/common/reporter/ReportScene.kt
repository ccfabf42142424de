/*
 * When a report file goes out: RUNTIME for an event of this run, HISTORY for a file an earlier run
 * left in the module's cache. The value is what the report callbacks carry as their scene.
 */
package com.dalveren.luban.common.reporter

enum class ReportScene(val value: String) {
    RUNTIME("runtime"),
    HISTORY("history"),
}
