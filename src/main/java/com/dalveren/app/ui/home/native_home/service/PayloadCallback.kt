package com.dalveren.app.ui.home.native_home.service

import org.json.JSONObject

interface PayloadCallback {
    /**
     * errorInfo may be null; payload arrives with its raw response string.
     */
    fun onPayload(
        ids: List<String>,
        payload: JSONObject,
        response: String,
        errorInfo: List<ErrorInfo>?
    )
}
