/*
 * Exposes a file download to React Native JavaScript. It parses the JSON params into a
 * FileDownloadRequest, checks that a URL is present, and passes the request, the current activity
 * and a promise resolver to the helper. The helper is built by the injected factory from the
 * host's context in initHelper. Validation and exception failures resolve the promise with failure
 * codes instead of rejecting it: 3 for a missing URL and 1 for anything thrown.
 */
package com.dalveren.addon.filedownloader.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.filedownloader.FileDownloaderProvider
import com.dalveren.addon.filedownloader.proto.FileDownloadRequest
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

@ReactModule(name = RNFileDownloaderModule.NAME)
class RNFileDownloaderModule(
    reactContext: ReactApplicationContext,
    private val factory: FileDownloaderProvider.FileDownloaderFactory,
) : ReactBaseModule<FileDownloaderModuleHelper>(reactContext) {

    companion object {
        const val NAME: String = "GAFileDownloader"
    }

    /**
     * Each helper wraps whatever factory.init returns for the host's context, and downloadFile
     * reaches it through the inherited helper property.
     */
    override fun initHelper(host: IReactHost): FileDownloaderModuleHelper {
        return FileDownloaderModuleHelper(factory.init(host.context))
    }

    @ReactMethod
    fun downloadFile(reactTag: Int, params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<JsonModel>>(promise)

        // A call carrying another React tag returns here, before parsing, without using the
        // resolver.
        if (!isMatchingReactTag(reactTag)) {
            return
        }

        try {
            val request = JsonModel.fromJson(params, FileDownloadRequest::class.java)

            // The safe call covers both a null parse result and a parsed request without a url, so
            // both cases end with code 3.
            if (request?.url == null) {
                resolver.resolve(
                    ApiResponse.failureWithCode(
                        3,
                        "URL is required"
                    )
                )
                return
            }

            // Throwing here, rather than resolving directly, sends a missing activity to the catch
            // block below with code 1.
            val activity = currentActivity ?: throw IllegalStateException("No current activity")
            // The resolver is handed on, so resolving the promise on this path is left to the
            // helper; nothing is called when helper is null.
            helper?.download(activity, request, resolver)

        } catch (e: Exception) {
            // Parse errors, a missing activity and exceptions thrown synchronously by download
            // resolve with code 1. The message is empty when the exception has none.
            resolver.resolve(
                ApiResponse.failureWithCode(
                    1,
                    e.message.orEmpty()
                )
            )
        }
    }

    override fun getName(): String = NAME
}
