package com.dalveren.app.web2.bridge.shake

import android.content.Context
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.shake.ShakeHandler
import com.dalveren.app.web.protocol.StartShakeDetectionMessage
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.g
import com.dalveren.web.sdk.bridge.protocol.shake.StartShakeDetectionRequest
import javax.inject.Inject

class StartShakeModule(context: Context) :
    com.dalveren.web.sdk.bridge.module.shake.a(context) {

    @Inject
    lateinit var handler: ShakeHandler

    /**
     * The casts throw ClassCastException unless the context is a ComponentProvider whose component
     * is a WebBridgeSdkInjector. The handler is set only by this injection.
     */
    init {
        ((context as ComponentProvider<*>).getComponent() as WebBridgeSdkInjector).injectShakeModule(this)
    }

    override fun onBridgeCalled(req: StartShakeDetectionRequest?) {
        req?.let {
            if (handler.startShakeDetection(
                    StartShakeDetectionMessage(it.sensitivity),
                    object : ShakeHandler.Listener {
                        override fun shakeDetected() {
                            // Emitted on every shake until detection is stopped. The event carries
                            // no payload.
                            c().emitEvent(BridgeMessage.forEvent("SHAKE_EVENT", null))
                        }
                    },
                )
            ) {
                q(g.d())
            } else {
                q(g.a())
            }
        }
    }

    /**
     * Both overrides run the superclass step first, then stop detection so the listener emits no
     * more events.
     */
    override fun l() {
        super.l()
        handler.stopShakeDetection()
    }

    override fun m() {
        super.m()
        handler.stopShakeDetection()
    }
}
