package com.dalveren.react.sdk.bridge.modules.app.notify

import com.google.gson.JsonObject

/**
 * Passes the app events that scripts report on to the native side.
 */
internal interface INotifyModuleProvider {
    fun notifyAppEvent(notifyType: String, notifyMessage: JsonObject)
}
