package com.dalveren.app.ui.home.native_home.service

import org.json.JSONObject

interface PayloadCallback {
    /**
     * payload is null when the request failed; errors hold one entry per id, in step with ids.
     */
    fun onPayload(
        ids: List<String>,
        payload: JSONObject?,
        response: String,
        errorInfo: List<ErrorInfo>
    )
}
