/*
 * Bridges a code listener to JavaScript. Scripts call startListening and stopListening to start
 * and stop one SMSCodeListener, which the module holds for its whole life. invalidate stops that
 * listener again when the bridge tears the module down.
 */
package com.dalveren.app.react.modules.app.sms

import com.dalveren.app.util.EventBusWrapper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

private const val TAG = "SMSCodeListenerModule"

/**
 * "GASMSCodeListener": while started, each one-time code heard on the bus is sent to JS as the
 * "onSMSCodeReceived" event.
 */
@ReactModule(name = SMSCodeListenerModule.NAME)
class SMSCodeListenerModule(
    context: ReactApplicationContext,
    private val dataEventBus: EventBusWrapper
) : ReactContextBaseJavaModule(context) {

    /**
     * The callback looks up the device event emitter from the context for every code, and passes
     * the code on as the event payload unchanged.
     */
    private val listener = SMSCodeListener { code ->
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("onSMSCodeReceived", code)
    }

    override fun getName() = NAME

    @ReactMethod
    fun startListening() = listener.start()

    @ReactMethod
    fun stopListening() = listener.stop()

    override fun invalidate() {
        // Stopping before super.invalidate keeps the callback from emitting into a context that is
        // being torn down.
        listener.stop()
        super.invalidate()
    }

    companion object {
        const val NAME = "GASMSCodeListener"
    }
}
