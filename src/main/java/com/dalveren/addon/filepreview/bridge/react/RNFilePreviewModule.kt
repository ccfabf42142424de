/*
 * React Native module named GAFilePreview that previews a file from a JSON request. previewFile
 * parses the params into a PreviewRequest, then passes url and fileName to the PreviewHelper. The
 * helper forwards them to a FilePreviewer that initHelper built from the host activity through the
 * factory. A failed parse, a missing URL or a thrown exception resolves the promise with a failure
 * ApiResponse instead of rejecting it.
 */
package com.dalveren.addon.filepreview.bridge.react

import android.app.Activity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.filepreview.FilePreviewer
import com.dalveren.addon.filepreview.FilePreviewer.FilePreviewerFactory
import com.dalveren.addon.filepreview.proto.FilePreviewRequest
import com.dalveren.addon.filepreview.proto.PreviewRequest
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

@ReactModule(name = RNFilePreviewModule.NAME)
internal class RNFilePreviewModule(
    reactContext: ReactApplicationContext,
    private val factory: FilePreviewerFactory
) : ReactBaseModule<RNFilePreviewModule.PreviewHelper>(reactContext) {

    @ReactMethod
    fun previewFile(reactTag: Int, params: String?, promise: Promise) {
        // Only the host whose tag matches handles the call.
        if (!isMatchingReactTag(reactTag)) {
            return
        }
        val resolver = PromiseResolver<ApiResponse<Any?>>(promise)
        try {
            val request = JsonModel.fromJson(params, PreviewRequest::class.java)
            val url = request?.url
            // Either a null parse result or a request lacking a url yields this same failure
            // response.
            if (request == null || url == null) {
                resolver.resolve(ApiResponse.failureWithMessage("Request object or URL is null"))
                return
            }

            val helper = getHelper() ?: return
            helper.preview(url, request.fileName, PreviewResultCallback(resolver))
        } catch (e: Exception) {
            // Any exception here, including one from parsing, resolves with its message, or with
            // an empty string when it has none.
            resolver.resolve(ApiResponse.failureWithMessage(e.message ?: ""))
        }
    }

    /**
     * Each host gets its own previewer, created from that host's activity.
     */
    override fun initHelper(host: IReactHost): PreviewHelper? {
        val activity: Activity = host.context
        return PreviewHelper(factory.init(activity))
    }

    override fun getName(): String {
        return NAME
    }

    class PreviewHelper(private val previewer: FilePreviewer) :
        ReactBaseModuleHelper() {

        fun preview(url: String, fileName: String?, callback: FilePreviewRequest) {
            previewer.preview(url, fileName, callback)
        }
    }

    internal class PreviewResultCallback(resolver: PromiseResolver<*>) :
        FilePreviewRequest

    companion object {
        const val NAME = "GAFilePreview"
    }
}
