/*
 * Builds the crash event payload from a CrashInfo task. collectCrashInfo copies the task's fields
 * into a CrashDetail and parses each JSON string in the task's thread list into a ThreadInfo with
 * Gson. It then sets the record's user ID and event timestamp from the task and stores the detail
 * as data. Several keys are filled from task fields with other names, for example crash_id from
 * exceptionName and thread_name from deviceId. The assignments in that method are therefore the
 * only reference for what each key holds.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.crash.CrashInfo
import com.dalveren.apm.base.api.crash.ThreadInfo
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.gson.fromJsonSafely
import com.dalveren.apm.base.gson.GsonProvider

class CrashRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {

    @Transient
    var crashData: CrashDetail = CrashDetail()

    /**
     * Subclassing TypeToken captures ThreadInfo as a Type for the Gson parse below.
     */
    class CrashTraceTypeToken : TypeToken<ThreadInfo>()

    fun collectCrashInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is CrashInfo) {
            crashData.setCrashId(taskInfo.exceptionName)
            crashData.setCrashType(taskInfo.exceptionMessage)
            crashData.setStackTraceHash(taskInfo.stackTrace)
            crashData.setStackTraceName(taskInfo.fileName)
            crashData.setStackTraceMessage(taskInfo.methodName)
            crashData.setJavaStackTrace(taskInfo.className)
            crashData.setNativeStackTrace(taskInfo.processName)
            // threadInfos is read through length() and indexed access. Only String entries are
            // parsed, and any entry whose parse yields null is skipped, so threadTraces can be
            // shorter than the source list.
            val infos = taskInfo.threadInfos
            for (i in 0 until infos.length()) {
                val jsonObject = infos[i]
                if (jsonObject is String) {
                    // Results are appended to the existing list, so a second call to
                    // collectCrashInfo adds every parsed thread trace again.
                    GsonProvider.get().fromJsonSafely<ThreadInfo>(jsonObject, CrashTraceTypeToken().type)
                        ?.let { crashData.threadTraces.add(it) }
                }
            }
            // A null process is stored as an empty string.
            crashData.setProcessName(taskInfo.process ?: "")
            crashData.setThreadName(taskInfo.deviceId)
            crashData.setLogcat(taskInfo.screenName)
            crashData.setLastActivity(taskInfo.pageName)
            crashData.setAppInForeground(taskInfo.isReported)
            // The user ID comes from crashMessage when it is non-null, then the runtime user ID,
            // then "Unknown". For example, a null crashMessage with a runtime ID "u1" gives "u1".
            setUserId(taskInfo.crashMessage ?: ApmRuntimeState.params.userId ?: "Unknown")
            // Replaces the record time set by populateCommonFields with the crash's own timestamp.
            // If populateCommonFields runs afterwards, its value wins again.
            setEventTimestamp(taskInfo.timestamp)
            setData(crashData)
        }
    }

    inner class CrashDetail {

        @SerializedName("tracing_id")
        private var tracingId: String

        /**
         * Public so collectCrashInfo can add to it directly. It starts empty and serializes as an
         * empty array when no thread string parses.
         */
        @SerializedName("thread_traces")
        val threadTraces: ArrayList<ThreadInfo>

        @SerializedName("crash_id")
        private var crashId: String

        @SerializedName("crash_type")
        private var crashType: String

        @SerializedName("stack_trace_hash")
        private var stackTraceHash: String

        @SerializedName("stack_trace_name")
        private var stackTraceName: String

        @SerializedName("stack_trace_message")
        private var stackTraceMessage: String

        @SerializedName("java_stack_trace")
        private var javaStackTrace: String

        @SerializedName("native_stack_trace")
        private var nativeStackTrace: String

        @SerializedName("process_name")
        private var processName: String

        @SerializedName("thread_name")
        private var threadName: String

        @SerializedName("logcat")
        private var logcat: String

        @SerializedName("last_activity")
        private var lastActivity: String

        @SerializedName("app_in_foreground")
        private var appInForeground: Boolean

        @SerializedName("extra_info")
        private var extraInfo: String

        init {
            tracingId = ""
            crashId = ""
            threadTraces = arrayListOf()
            crashType = ""
            stackTraceHash = ""
            stackTraceMessage = ""
            stackTraceName = ""
            javaStackTrace = ""
            nativeStackTrace = ""
            processName = ""
            threadName = ""
            logcat = ""
            lastActivity = ""
            appInForeground = false
            extraInfo = ""
        }

        fun setCrashId(crashId: String) {
            this.crashId = crashId
        }

        fun setCrashType(crashType: String) {
            this.crashType = crashType
        }

        fun setStackTraceHash(stackTraceHash: String) {
            this.stackTraceHash = stackTraceHash
        }

        fun setStackTraceName(stackTraceName: String) {
            this.stackTraceName = stackTraceName
        }

        fun setStackTraceMessage(stackTraceMessage: String) {
            this.stackTraceMessage = stackTraceMessage
        }

        fun setJavaStackTrace(javaStackTrace: String) {
            this.javaStackTrace = javaStackTrace
        }

        fun setNativeStackTrace(nativeStackTrace: String) {
            this.nativeStackTrace = nativeStackTrace
        }

        fun setProcessName(processName: String) {
            this.processName = processName
        }

        fun setThreadName(threadName: String) {
            this.threadName = threadName
        }

        fun setLogcat(logcat: String) {
            this.logcat = logcat
        }

        fun setLastActivity(lastActivity: String) {
            this.lastActivity = lastActivity
        }

        fun setAppInForeground(appInForeground: Boolean) {
            this.appInForeground = appInForeground
        }
    }
}
