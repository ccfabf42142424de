/*
 * Base class for web-bridge modules that reply with MediaResponse. onBridgeCalled answers a null
 * request with code 1 and passes any other request to the subclass's handleRequest. Subclasses
 * reply through sendResponse and can push events with sendEvent. The companion holds state shared
 * by every module.
 */
package com.dalveren.sz.library.mediabridge.bridge

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.gson.JsonObject
import com.dalveren.livechat.addon.media.entity.MediaResponse
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import java.io.File
import java.io.FileInputStream

abstract class MediaBridgeBase<Request: Any>(private val activity: Activity, clazz: Class<Request>) :
    BridgeModule<Request, MediaResponse>(activity, clazz, MediaResponse::class.java) {

    abstract fun handleRequest(request: Request)

    override fun onBridgeCalled(request: Request?) {
        if (request == null) {
            Log.d(TAG, "onBridgeCalled ${getModuleName()} error request null")
            sendResponse(MediaResponse(1, "request null", null))
            return
        }
        Log.d(
            TAG,
            "onBridgeCalled ${getModuleName()} $request"
        )
        this.handleRequest(request)
    }

    companion object {
        const val TAG = "MediaBridge"
        /**
         * Each new bridge's init overwrites this with its own application context, so reading it
         * before any bridge has been constructed throws.
         */
        lateinit var appContext: Context
        /**
         * This flag is only stored and returned here; nothing shown checks it before handling a
         * request.
         */
        private var enabled: Boolean = false

        fun isEnabled(): Boolean {
            return enabled
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    init {
        appContext = activity.applicationContext
    }

    fun sendEvent(event: String?, data: JsonObject?) {
        // If no handler is attached, the event is not sent.
        getHandler()?.emitEvent(
            BridgeMessage.forEvent(event, data)
        )
    }

    fun encodeFileToBase64(imagePath: String): String {
        if (imagePath.isEmpty()) {
            return ""
        }
        try {
            val file = File(imagePath)
            val fis = FileInputStream(file)
            val buffer = ByteArray(file.length().toInt())
            fis.read(buffer)
            fis.close()
            // The whole file is read into one buffer sized from its length, and Base64.DEFAULT
            // output contains line breaks. Any exception, such as a missing file, returns an empty
            // string, the same result as an empty path.
            return Base64.encodeToString(buffer, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getActivity(): Activity {
        return activity
    }

    override fun sendResponse(response: MediaResponse) {
        super.sendResponse(response)
    }
}
