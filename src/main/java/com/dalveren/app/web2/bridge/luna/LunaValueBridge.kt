/*
 * Maps the raw JSON request through LunaResponseMapper.toResponse on a background executor. It
 * completes the captured callback with success, or with a plain error if the mapping throws.
 */
package com.dalveren.app.web2.bridge.luna

import android.content.Context
import com.google.gson.JsonObject
import com.dalveren.app.util.luna.LunaResponse
import com.dalveren.app.util.luna.LunaResponseMapper
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import org.androidannotations.api.BackgroundExecutor

class LunaValueBridge(ctx: Context) :
    BridgeModule<JsonObject, DataResponse<LunaResponse>>(
            ctx,
            JsonObject::class.java,
            DataResponse::class.java as Class<DataResponse<LunaResponse>>
        ) {

    override fun getModuleName(): String = "getLunaManagerValue"

    override fun onBridgeCalled(request: JsonObject) {
        val callback = getCallback()
        // The callback is captured before the task is queued. If it is null, the mapping is
        // skipped and nothing is sent.
        BackgroundExecutor.execute {
            callback?.let {
                try {
                    it.complete(DataResponse.success(LunaResponseMapper.toResponse(request)))
                } catch (e: Exception) {
                    callback.complete(DataResponse.error())
                }
            }
        }
    }
}
