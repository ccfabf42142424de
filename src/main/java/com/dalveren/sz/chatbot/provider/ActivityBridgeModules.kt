/*
 * Gives the web bridge one module, a ChatBubbleSendDataHandler, built for the given activity.
 */
package com.dalveren.sz.chatbot.provider

import android.app.Activity
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class ActivityBridgeModules(private val activity: Activity) : WebBridgeModule() {

    /**
     * Each call builds a new list, and the handler receives the application context rather than
     * the activity itself.
     */
    override fun getModules(): MutableList<BridgeModule<*, *>> =
        mutableListOf(
                ChatBubbleSendDataHandler(
                    activity.applicationContext
                )
        )

}
