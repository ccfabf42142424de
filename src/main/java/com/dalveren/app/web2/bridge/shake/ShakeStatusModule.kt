/*
 * Lets the page stop shake detection through the shared ShakeHandler, which the app's component
 * injects when the module is built.
 */
package com.dalveren.app.web2.bridge.shake

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.shake.ShakeHandler
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import javax.inject.Inject

/**
 * The page's "stopShakeDetection" call: answers error 0 when a running detection was stopped.
 */
class ShakeStatusModule(context: Context) :
    BridgeModule<Void, ApiResponse<Any>>(context, Void::class.java, ApiResponse::class.java as Class<ApiResponse<Any>>) {
    @Inject
    lateinit var shakeHandler: ShakeHandler

    /**
     * Injection runs in the constructor, so the context must be a ComponentProvider whose
     * component is a WebBridgeSdkInjector, or the casts throw.
     */
    init {
        ((context as ComponentProvider<*>).getComponent() as WebBridgeSdkInjector).injectShakeEventModule(this)
    }

    override fun getModuleName(): String = "stopShakeDetection"

    override fun onBridgeCalled(req: Void?) {
        // The handler's boolean alone picks success or failure, since the call carries no request
        // data.
        if (shakeHandler.stopShakeDetection()) {
            sendResponse(ApiResponse.success())
        } else {
            sendResponse(ApiResponse.failure())
        }
    }
}
