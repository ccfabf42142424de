package com.dalveren.app.tracking.splogger.helper

import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.dalveren.app.application.loggedInUserId
import com.dalveren.app.tracking.splogger.entity.ACRData
import com.dalveren.app.tracking.splogger.entity.BCIData
import com.dalveren.app.tracking.splogger.entity.FPTData
import com.dalveren.app.tracking.splogger.entity.WVEData
import com.dalveren.app.util.ServerConfig
import com.dalveren.splogger.SpLogger

/**
 * The app's entries in the SP logger: crashes (ACR), performance traces (FPT), web view errors
 * (WVE), network changes (BCI) and any other tagged data; and the upload of the log.
 */
object SPLoggerHelper {

    private const val TAG_CRASH = "ACR"
    private const val TAG_PERFORMANCE = "FPT"
    private const val TAG_WEB_ERROR = "WVE"
    private const val TAG_INFO = "BCI"

    @JvmStatic
    fun logData(tag: String, data: Any?) {
        SpLogger.log(tag, data)
    }

    @JvmStatic
    fun logException(ex: Throwable) {
        val userId = try {
            loggedInUserId().toString()
        } catch (e: Exception) {
            ""
        }
        logData(TAG_CRASH, ACRData(userId, Log.getStackTraceString(ex)))
    }

    @JvmStatic
    fun logPerformance(traceName: String, startTime: Long, endTime: Long) {
        logData(TAG_PERFORMANCE, FPTData(traceName, startTime, endTime))
    }

    @JvmStatic
    fun logWebError(url: String?, errorCode: Int, description: CharSequence?) {
        logData(
            TAG_WEB_ERROR,
            WVEData("web_error", url, WVEData.ErrorData(errorCode, description?.toString()))
        )
    }

    fun logPageLoadingFailed(url: String?, errorCode: Int, description: CharSequence?) {
        logData(
            TAG_WEB_ERROR,
            WVEData("page_loading_failed", url, WVEData.ErrorData(errorCode, description?.toString()))
        )
    }

    /** A connectivity broadcast: whether the device has no connection now. */
    fun logNetworkChange(intent: Intent) {
        val noConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        logData(TAG_INFO, BCIData("network_change", mapOf("action" to intent.action, "no_connectivity" to noConnection)))
    }

    /** Uploads the log now; onUploaded runs each time the logger reports an upload state. */
    @JvmStatic
    fun uploadLogs(onUploaded: () -> Unit) {
        SpLogger.upload(false, object : SpLogger.UploadCallback {
            override fun getCustomLoggerUrl(flag: Boolean): String = ServerConfig.BASE_URL + "splogger/upload"

            override fun getUserId(): Long = try {
                loggedInUserId()
            } catch (e: Exception) {
                0L
            }

            override fun getToken(): String = ""

            override fun onSpLoggerState(state: Int) {
                onUploaded()
            }

            override fun onEnvironmentChanged(environment: String?): Set<String> = emptySet()
        })
    }
}
