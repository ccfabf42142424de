/*
 * Starts shake detection for the page through the injected ShakeHandler, passing the requested
 * sensitivity and a listener that forwards each shake to the page as an event. Detection is
 * stopped again whenever the module is paused or detached.
 */
package com.dalveren.app.web2.bridge.shake

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.shake.ShakeHandler
import com.dalveren.app.web.protocol.StartShakeDetectionMessage
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.protocol.shake.StartShakeDetectionRequest
import javax.inject.Inject

/**
 * The page's "startShakeDetection" call: answers error 0 when detection started (1 when not)
 * and then sends a SHAKE_EVENT on every shake until detection stops.
 */
class StartShakeModule(context: Context) :
    BridgeModule<StartShakeDetectionRequest, ApiResponse<Any>>(context, StartShakeDetectionRequest::class.java, ApiResponse::class.java as Class<ApiResponse<Any>>) {

    @Inject
    lateinit var shakeHandler: ShakeHandler

    /**
     * Injection happens during construction and needs the context to cast to ComponentProvider
     * with a WebBridgeSdkInjector component.
     */
    init {
        ((context as ComponentProvider<*>).getComponent() as WebBridgeSdkInjector).injectShakeModule(this)
    }

    override fun getModuleName(): String = "startShakeDetection"

    override fun onBridgeCalled(req: StartShakeDetectionRequest?) {
        // A null request sends no response.
        req?.let {
            if (shakeHandler.startShakeDetection(
                    StartShakeDetectionMessage(it.sensitivity),
                    object : ShakeHandler.Listener {
                        override fun shakeDetected() {
                            // When getHandler() returns null, the shake is dropped without an
                            // event.
                            getHandler()?.emitEvent(BridgeMessage.forEvent("SHAKE_EVENT", null))
                        }
                    },
                )
            ) {
                sendResponse(ApiResponse.success())
            } else {
                sendResponse(ApiResponse.failure())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class restarts detection on resume, so the page has to call
        // startShakeDetection again to keep receiving SHAKE_EVENT.
        shakeHandler.stopShakeDetection()
    }

    override fun onDetach() {
        super.onDetach()
        shakeHandler.stopShakeDetection()
    }
}
