/*
 * Stand-in for the dynamic feature delivery engine (module downloads through the app store's split
 * install service, RN bundle downloads). This build ships as one APK with no split install
 * service: a module counts as installed when it is one of the installed APK's splits, a request for
 * any other module fails with MODULE_UNAVAILABLE, and RN bundle downloads fail with
 * API_NOT_AVAILABLE. Sessions finish at once; their results are kept for status queries.
 */
package com.dalveren.addon.dynamicfeatures

import android.content.Context
import com.dalveren.addon.dynamicfeatures.proto.BundleProgressListener
import com.dalveren.addon.dynamicfeatures.proto.BundleStatusCallback
import com.dalveren.addon.dynamicfeatures.proto.CancelCallback
import com.dalveren.addon.dynamicfeatures.proto.CheckInstalledCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadListener
import com.dalveren.addon.dynamicfeatures.proto.DownloadRNBundlesCallback
import com.dalveren.addon.dynamicfeatures.proto.DownloadWithBundlesCallback
import com.dalveren.addon.dynamicfeatures.proto.InstallListener
import com.dalveren.addon.dynamicfeatures.proto.RNBundleListener
import com.dalveren.addon.dynamicfeatures.proto.StatusCallback
import com.dalveren.addon.dynamicfeatures.proto.UninstallCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DynamicFeatureManager private constructor() {

    private var context: Context? = null
    private val nextSessionId = AtomicInteger(1)
    /** Finished sessions: session id to its error code, or 0 when its modules are installed. */
    private val sessions = ConcurrentHashMap<Int, Int>()

    /** Hands the manager the application context it reads the installed splits from. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun isInstalled(moduleNames: List<String>): Boolean {
        val splits = context?.applicationInfo?.splitNames?.toSet() ?: emptySet()
        return splits.containsAll(moduleNames)
    }

    private fun newSession(moduleNames: List<String>): Int {
        val sessionId = nextSessionId.getAndIncrement()
        sessions[sessionId] = if (isInstalled(moduleNames)) 0 else MODULE_UNAVAILABLE
        return sessionId
    }

    fun checkInstalled(moduleNames: List<String>, callback: CheckInstalledCallback) {
        val sessionId = newSession(moduleNames)
        if (sessions[sessionId] == 0) {
            callback.onSuccess(sessionId)
        } else {
            callback.onError(MODULE_UNAVAILABLE, "modules not installed: $moduleNames")
        }
    }

    fun download(
        packageName: String,
        languages: List<String>,
        moduleNames: List<String>,
        callback: DownloadCallback,
        listener: DownloadListener
    ) {
        startDownload(moduleNames, callback, listener)
    }

    /** mode is the download mode of the delivery service; this build has only installed splits. */
    fun download(
        moduleNames: List<String>,
        mode: Int,
        languages: List<String>,
        callback: DownloadCallback,
        listener: DownloadListener
    ) {
        startDownload(moduleNames, callback, listener)
    }

    private fun startDownload(moduleNames: List<String>, callback: DownloadCallback, listener: DownloadListener) {
        val sessionId = newSession(moduleNames)
        if (sessions[sessionId] == 0) {
            callback.onSuccess(sessionId)
            listener.onSuccess(sessionId)
        } else {
            callback.onError(MODULE_UNAVAILABLE, "modules not available: $moduleNames")
            listener.onError(sessionId, MODULE_UNAVAILABLE)
        }
    }

    fun downloadWithBundles(
        moduleNames: List<String>,
        languages: List<String>,
        bundleNames: List<String>,
        packageName: String,
        callback: DownloadWithBundlesCallback,
        bundleSizeInfoListener: BundleProgressListener,
        bundleDownloadListener: DownloadListener,
        bundleListener: RNBundleListener
    ) {
        callback.onError(API_NOT_AVAILABLE, "RN bundle download is not available")
    }

    fun downloadRNBundles(
        bundleNames: List<String>,
        languages: List<String>,
        packageName: String,
        callback: DownloadRNBundlesCallback,
        listener: RNBundleListener
    ) {
        callback.onError(API_NOT_AVAILABLE, "RN bundle download is not available")
    }

    fun getModuleAndBundleStatus(moduleNames: List<String>, packageName: String, callback: StatusCallback) {
        callback.onError(API_NOT_AVAILABLE, "RN bundle status is not available")
    }

    fun getBundleStatus(bundleName: String, callback: BundleStatusCallback) {
        callback.onError(API_NOT_AVAILABLE, "RN bundle status is not available")
    }

    fun getSessionStatus(sessionId: Int, listener: DownloadListener) {
        when (val code = sessions[sessionId]) {
            null -> listener.onError(sessionId, SESSION_NOT_FOUND)
            0 -> listener.onSuccess(sessionId)
            else -> listener.onError(sessionId, code)
        }
    }

    /** Sessions finish when they start, so there is never one left to cancel. */
    fun cancel(sessionId: Int, callback: CancelCallback) {
        if (sessions.containsKey(sessionId)) {
            callback.onError(INVALID_REQUEST, "session $sessionId has already finished")
        } else {
            callback.onError(SESSION_NOT_FOUND, "no session $sessionId")
        }
    }

    /** Splits of the installed APK can only be removed with the app itself. */
    fun uninstall(moduleNames: List<String>, callback: UninstallCallback) {
        callback.onError(API_NOT_AVAILABLE, "module uninstall is not available")
    }

    /** Installed splits are loaded with the app, so installing only checks that they are there. */
    fun install(moduleNames: List<String>, listener: InstallListener) {
        if (isInstalled(moduleNames)) {
            listener.onInstalled(moduleNames)
        } else {
            listener.onError(MODULE_UNAVAILABLE, "modules not installed: $moduleNames")
        }
    }

    companion object {
        /** Error codes as the split install service numbers them. */
        const val MODULE_UNAVAILABLE = -2
        const val INVALID_REQUEST = -3
        const val SESSION_NOT_FOUND = -4
        const val API_NOT_AVAILABLE = -5

        private val instance = DynamicFeatureManager()

        @JvmStatic
        fun getInstance(): DynamicFeatureManager = instance
    }
}
