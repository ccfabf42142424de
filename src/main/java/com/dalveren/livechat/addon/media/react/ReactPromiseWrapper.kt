/*
 * Wraps one JS promise of the media module: rejects it with a message, and sends progress events
 * to JavaScript through the device event emitter.
 */
package com.dalveren.livechat.addon.media.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import com.google.gson.JsonObject

class ReactPromiseWrapper(
    private val context: ReactApplicationContext,
    private val promise: Promise
) {

    fun reject(message: String) {
        promise.reject("MEDIA_SELECT_ERROR", message)
    }

    @Suppress("UNCHECKED_CAST")
    fun sendEvent(eventName: String, value: JsonObject) {
        val map = Gson().fromJson(value, Map::class.java) as Map<String, Any?>
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, Arguments.makeNativeMap(map))
    }
}
