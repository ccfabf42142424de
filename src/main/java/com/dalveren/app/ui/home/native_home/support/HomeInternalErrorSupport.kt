package com.dalveren.app.ui.home.native_home.support

import com.dalveren.leego.support.InternalErrorSupport
import com.dalveren.log.LogUtil

/**
 * Error support registered on the native home engine: the engine's internal errors (bad card
 * data, unknown cell types, layout failures) are written to the app log with their extras.
 */
class HomeInternalErrorSupport : InternalErrorSupport() {

    override fun onError(errorCode: Int, errorMsg: String?, extra: Map<String, Any?>?) {
        LogUtil.error(TAG, "onError: code=$errorCode, msg=$errorMsg, extra=$extra")
    }

    companion object {
        private const val TAG = "HomeInternalErrorSupport"
    }
}
