package com.dalveren.app.ui.home.native_home.service

import org.json.JSONObject

/**
 * Result of one endpoint fetch: the payload, or the error that stopped it.
 */
interface EndpointCallback {
    fun onEndpointResult(payload: JSONObject?, error: Throwable?)
}
