package com.dalveren.addon.dynamicfeatures.proto

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference

/**
 * A JavaScript event named by a bridge request: onEvent emits it with the given parameters through
 * the React context that the dynamic features module attached.
 */
class JsEvent(val eventName: String) {

    fun onEvent(param: Map<String, Any?>) {
        val context = reactContext?.get() ?: return
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, Arguments.makeNativeMap(param))
    }

    companion object {
        private var reactContext: WeakReference<ReactContext>? = null

        @JvmStatic
        fun attach(context: ReactContext) {
            reactContext = WeakReference(context)
        }
    }
}
