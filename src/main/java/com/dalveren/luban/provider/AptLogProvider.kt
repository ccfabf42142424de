/*
 * Routes logging, log upload and non-fatal reports to the host; all calls do nothing by default.
 */
package com.dalveren.luban.provider

import androidx.annotation.Keep

import com.dalveren.luban.api.aptlog.AptLogCallback
import com.dalveren.luban.api.aptlog.AptLogTask

@Keep
interface AptLogProvider {
    /**
     * Takes a format string with varargs; enable is passed through for the host to honour.
     */
    @Keep
    fun aptLog(enable: Boolean, format: String, vararg args: Any?) { }

    @Keep
    fun uploadLog(
        task: AptLogTask,
        callback: AptLogCallback?,
    ) {}

    @Keep
    fun logNonFatal(exception: Throwable) { }
}
