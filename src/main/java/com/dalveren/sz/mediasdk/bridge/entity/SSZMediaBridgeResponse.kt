/*
 * Builds the code, message and optional JSON payload sent back across the bridge, and its factory
 * fixes the codes at 0 for success, -1 for fail and -2 for error.
 */
package com.dalveren.sz.mediasdk.bridge.entity

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class SSZMediaBridgeResponse(
        val code: Int,
        val message: String,
        val data: JsonElement? = null
) {

    companion object ResponseFactory {
        private const val DEFAULT_FAIL_MESSAGE = "fail"
        private const val DEFAULT_SUCCESS_MESSAGE = "success"
        private const val ERROR_JOB_ID_NULL = -2
        private const val FAIL = -1
        private const val SUCCESS = 0

        fun fail(element: JsonElement?): SSZMediaBridgeResponse {
            return SSZMediaBridgeResponse(FAIL, DEFAULT_FAIL_MESSAGE, element)
        }

        /**
         * With no argument the payload is null, giving code 0 and "success" only.
         */
        fun success(element: JsonElement? = null): SSZMediaBridgeResponse {
            return SSZMediaBridgeResponse(SUCCESS, DEFAULT_SUCCESS_MESSAGE, element)
        }

        /**
         * Keeps the caller's message but always uses code -2.
         */
        fun error(message: String): SSZMediaBridgeResponse {
            return SSZMediaBridgeResponse(ERROR_JOB_ID_NULL, message, null)
        }
    }
}
