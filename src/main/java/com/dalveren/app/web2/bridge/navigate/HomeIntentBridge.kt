/*
 * Handles a jump request by getting the IHomeIntent service from ARouter and starting its intent
 * builder with the request path as data. Construction injects the navigator from the hosting
 * context's component, so the context must be a ComponentProvider with a WebBridgeSdkInjector
 * component. A null request is ignored and no response is sent.
 */
package com.dalveren.app.web2.bridge.navigate

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.app.util.ComponentProvider
import com.dalveren.core.services.IHomeIntent
import com.dalveren.navigator.Navigator
import com.dalveren.web.sdk.bridge.module.navigation.JumpBaseModule
import com.dalveren.web.sdk.bridge.protocol.navigation.JumpRequest
import javax.inject.Inject

class HomeIntentBridge(context: Context) : JumpBaseModule(context) {

    @Inject
    lateinit var navigator: Navigator

    init {
        ((context as ComponentProvider<*>).component as WebBridgeSdkInjector).injectNavigateHandler(this)
    }

    override fun onBridgeCalled(request: JumpRequest?) {
        request?.let {
            val postcard = ARouter.getInstance()
                .navigation(IHomeIntent::class.java)
            postcard.intentBuilder(context).apply {
                setData(request.path)
                start()
            }
        }
    }
}
