/*
 * Records non-fatal exceptions through three sinks: an app-supplied hook, the NonFatalModuleApi
 * module, and the APT log provider. Every public report overload funnels into
 * reportExceptionInner. That method drops null exceptions and wraps each sink in its own try, so
 * one failing sink never stops the others. Critical reports must carry a non-empty issue id and
 * may carry extra key-value pairs, which filter caps before they reach the module. Protected
 * exceptions take a separate path to JavaCrashModuleApi. Both modules are resolved through
 * SpearLoader, falling back to a SpearRegistry factory.
 */
package com.dalveren.luban.api

import androidx.annotation.Keep
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.api.javacrash.JavaCrashModuleApi
import com.dalveren.luban.api.nonfatal.DefaultNonFatalModuleApi
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.lazy.createLazy

/**
 * Non Fatal Recorder
 * @method reportException(Throwable) to report Non Fatal Exception
 * @method reportCriticalException(Throwable, String, map<String, String>) to report Critical Non Fatal Exception
 */
@Keep
class NonFatalRecorderApi : BaseApi<NonFatalModuleApi>() {
    companion object {
        private const val TAG = "NonFatalRecorder"
    }

    @Keep
    fun reportException(exception: Throwable?) {
        // Reports with type DEFAULT, no extra, no message and no issue id.
        reportExceptionInner(exception, issueId = null)
    }

    @Keep
    fun reportException(exception: Throwable?, message: String?) {
        // The message reaches only the app's onReportNonFatalException hook; the module report
        // does not receive it.
        reportExceptionInner(exception, type = NonFatalModuleApi.ReportType.DEFAULT, message = message, issueId = null)
    }

    // 用于上报关键非fatal异常
    @Keep
    fun reportCriticalException(
        exception: Throwable?,
        criticalNonFatalIssueId: String,
        extra: Map<String, String> = mapOf(),
    ) {
        // Only the empty string is rejected, so a blank id such as " " passes. This exception
        // reaches the caller before any sink runs, unlike failures inside reportExceptionInner,
        // which are swallowed.
        if (criticalNonFatalIssueId.isEmpty()) {
            throw IllegalArgumentException("criticalNonFatalIssueId can not be empty!")
        }
        reportExceptionInner(
            exception,
            type = NonFatalModuleApi.ReportType.CRITICAL,
            extra,
            message = null,
            criticalNonFatalIssueId,
        )
    }

    @Keep
    fun reportCriticalException(
        exception: Throwable?,
        criticalNonFatalIssueId: String,
        extra: Map<String, String> = mapOf(),
        message: String? = null,
    ) {
        // Same check as the overload without a message; here the message is also forwarded to
        // reportExceptionInner.
        if (criticalNonFatalIssueId.isEmpty()) {
            throw IllegalArgumentException("criticalNonFatalIssueId can not be empty!")
        }
        reportExceptionInner(
            exception,
            type = NonFatalModuleApi.ReportType.CRITICAL,
            extra,
            message = message,
            criticalNonFatalIssueId,
        )
    }

    /**
     * 可用于做一些异常保护，并上报非Fatal异常
     */
    fun reportProtectedException(exception: Throwable?) {
        // A null exception is logged and dropped without resolving javaCrashApi.
        if (exception == null) {
            LLog.e(TAG, "reportProtectedException: exception is null")
            return
        }
        try {
            // Goes to the Java crash module rather than the non-fatal module, and nothing is
            // reported when javaCrashApi is null. Only Exception is caught, so an Error thrown
            // here reaches the caller.
            javaCrashApi?.reportProtectedException(exception)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Resolution is handed to createLazy, whose block tries SpearLoader first and then the
     * registered factory. In debug (ContextState.isDebug), a missing or wrong-typed factory makes
     * the block throw a RuntimeException. In release, any failure yields null.
     */
    private val javaCrashApi: JavaCrashModuleApi? by createLazy {
        // look up the module, falling back to its registered factory
        var result: JavaCrashModuleApi? = null
        try {
            result = SpearLoader.load(JavaCrashModuleApi::class.java)
        } catch (t: Throwable) {
            // ignore
        }
        if (result == null) {
            if (ContextState.isDebug) {
                @Suppress("UNCHECKED_CAST")
                val factory = SpearRegistry.factories()[JavaCrashModuleApi::class.java] as (() -> Any?)?
                result = factory?.invoke() as? JavaCrashModuleApi
                    ?: throw RuntimeException("get ${JavaCrashModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[JavaCrashModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? JavaCrashModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        result
    }

    private fun reportExceptionInner(
        exception: Throwable?,
        type: NonFatalModuleApi.ReportType = NonFatalModuleApi.ReportType.DEFAULT,
        extra: Map<String, String> = mapOf(),
        message: String? = null,
        issueId: String?,
    ) {
        // With null input, none of the three sinks run.
        if (exception == null) {
            LLog.e(TAG, "reportException: exception is null")
            return
        }
        // customized report
        try {
            // The app hook runs first and sees the raw message. Its failures are printed but do
            // not block the module report.
            LuBanSDK.config?.appInfoProviderExtra?.onReportNonFatalException(exception, message)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // common report
        try {
            // api() runs a fresh lookup on every report. In debug, its RuntimeException for a
            // missing module is swallowed here, so the report is lost without an error. filter may
            // also throw in debug, and that is swallowed here too.
            api()?.report(exception, type, filter(extra), issueId)
        } catch (e: Throwable) {
            // ignore
        }
        // log for apt
        try {
            // Runs last, whether or not the earlier sinks failed.
            LuBanSDK.config?.aptLogProvider?.logNonFatal(exception)
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Never returns null. When SpearLoader and the factory both yield nothing in release, a new
     * DefaultNonFatalModuleApi is built on that call.
     */
    override fun api(): NonFatalModuleApi {
        // look up the module, falling back to its registered factory
        var result: NonFatalModuleApi? = null
        try {
            result = SpearLoader.load(NonFatalModuleApi::class.java)
        } catch (t: Throwable) {
            // ignore
        }
        if (result == null) {
            if (ContextState.isDebug) {
                @Suppress("UNCHECKED_CAST")
                val factory = SpearRegistry.factories()[NonFatalModuleApi::class.java] as (() -> Any?)?
                result = factory?.invoke() as? NonFatalModuleApi
                    ?: throw RuntimeException("get ${NonFatalModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[NonFatalModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? NonFatalModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return result ?: DefaultNonFatalModuleApi()
    }

    /**
     * Keeps at most 30 entries and drops any entry whose key or value exceeds 2048 characters. For
     * example, from 35 short entries it keeps the first 30 in the source map's iteration order. An
     * entry with a 2049-character value is skipped and does not count toward the 30. Empty input
     * returns an empty map. With LuBanSDK.sDebug set, either violation throws instead.
     */
    private fun filter(map: Map<String, String>): Map<String, String> {
        val filterMap = HashMap<String, String>()
        var count = 0
        for (entry in map.entries) {
            // count grows only for accepted entries, so this fires on the first entry met after 30
            // have been kept, however many oversized ones were skipped before.
            if (count >= 30) {
                if (LuBanSDK.sDebug) {
                    throw IllegalArgumentException("the size of extra is too large, the max size is 30")
                }
                LLog.d(TAG, "filter: the size of extra is too large, ignore it")
                break
            }

            // Lengths are String.length in UTF-16 chars, and exactly 2048 is allowed.
            if (entry.key.length > 2048 || entry.value.length > 2048) {
                if (LuBanSDK.sDebug) {
                    throw IllegalArgumentException(" the ${entry.key}=${entry.value} of extra is too large, the max length is 2048")
                }
                LLog.d(TAG, "filter: ${entry.key}=${entry.value} is too large, ignore it. ")
                continue
            }
            filterMap[entry.key] = entry.value
            count++
        }
        return filterMap
    }
}
