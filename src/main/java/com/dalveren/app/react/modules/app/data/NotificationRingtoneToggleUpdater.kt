/*
 * Handles the data-bridge update setNotificationSoundToggle by writing the toggleState boolean
 * from the JSON param into SoundPrefStore. The status field reports whether a write happened.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.web.WebRegister
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeUpdater

private const val TAG = "NotificationRingtoneToggleUpdater"

class NotificationRingtoneToggleUpdater(private val notificationSoundUserStore: SoundPrefStore) :
    DataBridgeUpdater {
    override fun accept(method: String?): Boolean {
        return "setNotificationSoundToggle" == method
    }

    override fun update(param: String?): JsonObject {
        var validityStatus = 0
        val jsonObject = WebRegister.GSON.fromJson(param, JsonObject::class.java)
        // A missing toggleState key yields null through the safe call, which leaves status at 0
        // and the store untouched.
        val notificationSoundToggleState = jsonObject.get("toggleState")?.asBoolean
        // Status 1 only when the request carried a toggle state
        if (notificationSoundToggleState != null) {
            validityStatus = 1
            notificationSoundUserStore.setNotificationSoundEnabled(notificationSoundToggleState)
        }
        // For example, {"toggleState":true} stores true and returns {"status":1}.
        return JsonObject().apply {
            addProperty("status", validityStatus)
        }
    }
}
