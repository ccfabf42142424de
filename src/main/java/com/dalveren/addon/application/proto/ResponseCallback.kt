package com.dalveren.addon.application.proto

import com.dalveren.addon.common.Result

/**
 * Receives the result of an asynchronous application request.
 */
interface ResponseCallback {
    fun onResponse(response: Result<ResponsePayload>)
}
