package com.dalveren.sz.chatbot.provider

import android.app.Activity
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeProvider

class ActivityBridgeModules(private val activity: Activity) : BridgeProvider() {

    override fun getModules(): MutableList<BridgeModule<*, *>> =
        mutableListOf(
                ChatBubbleSendDataHandler(
                    activity.applicationContext
                )
        )

}
