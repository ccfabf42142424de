/*
 * Mutable crash record; the TaskInfo parent fixes taskName to "crash" and stamps recordTime when
 * the object is built.
 */
package com.dalveren.apm.base.api.crash

import com.dalveren.apm.base.api.info.TaskInfo
import org.json.JSONArray

class CrashInfo : TaskInfo("crash") {
    var timestamp: Long = 0
    var isReported = false

    /**
     * Unlike the other text fields, this one is nullable and starts null.
     */
    var crashMessage: String? = null
    var exceptionName = ""
    var exceptionMessage = ""
    var stackTrace = ""

    var fileName = ""
    var methodName = ""
    var className = ""

    var processName = ""

    var threadInfos = JSONArray()
    var deviceId = ""
    var screenName = ""
    var pageName = ""
    var versionName = ""
}
