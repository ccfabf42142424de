package com.dalveren.app.web2.bridge.shake

import android.content.Context
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.shake.ShakeHandler
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.g
import com.dalveren.web.sdk.bridge.module.shake.b
import javax.inject.Inject

class ShakeStatusModule(context: Context) : b(context) {
    @Inject
    lateinit var handler: ShakeHandler

    /**
     * The context must meet the same injection contract as in StartShakeModule.
     */
    init {
        ((context as ComponentProvider).getComponent() as WebBridgeSdkInjector).injectShakeEventModule(this)
    }

    override fun j(req: Void?) {
        // The reply depends only on whether stopping returned true.
        if (handler.stopShakeDetection()) {
            q(g.d())
        } else {
            q(g.a())
        }
    }
}
