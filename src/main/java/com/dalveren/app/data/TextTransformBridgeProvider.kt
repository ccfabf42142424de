/*
 * Serves data bridge requests from the React layer. For a get, DataProviderIntercept gets the
 * first chance to answer, and the base provider handles it otherwise. Text transform requests go
 * to AegisTextTransformer on a background thread, and the result comes back through the promise as
 * a success or an error response.
 */
package com.dalveren.app.data

import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.JsonObject
import com.dalveren.app.manager.AegisTextTransformer
import com.dalveren.app.mitra.provider.DataProviderIntercept
import com.dalveren.react.sdk.bridge.modules.app.data.DataBridgeProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.TextTransformData
import com.dalveren.react.sdk.bridge.protocol.TextTransformResponse
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest
import org.androidannotations.api.BackgroundExecutor

class TextTransformBridgeProvider(
    handler: DataBridgeAddon,
    private val transformer: AegisTextTransformer,
    private val reactContext: ReactApplicationContext
) : DataBridgeProvider(handler) {

    override fun get(data: DataBridgeRequest, promise: PromiseResolver<JsonObject>) {
        if (DataProviderIntercept.handleRequest(reactContext, data, promise)) return

        super.get(data, promise)
    }

    /**
     * A null request is ignored. Otherwise the work leaves the calling thread, and the promise is
     * resolved later from the background task.
     */
    override fun transformText(data: TextTransformData?, promise: PromiseResolver<DataResponse<TextTransformResponse>>?) {
        data?.let {
            BackgroundExecutor.execute { handleTransformText(it, promise) }
        }
    }

    /**
     * A null transformer result resolves with error code 1 instead of rejecting, so the caller
     * still receives a DataResponse.
     */
    private fun handleTransformText(data: TextTransformData, promise: PromiseResolver<DataResponse<TextTransformResponse>>?) {
        val result = transformer.transform(data.text, data.method)
        if (result != null) {
            promise?.resolve(DataResponse.success(TextTransformResponse(result, "1")))
        } else {
            promise?.resolve(DataResponse.error(1, "Parameters are invalid"))
        }
    }
}
