/*
 * Answers the data-bridge method notificationRingtoneDetails with a snapshot of notification sound
 * settings: how many sound configs exist, the name of the user's selected sound, and whether
 * notification sound is enabled. The param is ignored.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.data.store.NotiSoundConfigStore
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider

private const val TAG = "NotificationRingtoneDetailsProvider"

class NotificationRingtoneDetailsProvider(
    private val notificationSoundConfigStore: NotiSoundConfigStore,
    private val notificationSoundUserStore: SoundPrefStore
) :
    DataBridgeProvider {
    override fun accept(method: String?): Boolean {
        // The match is case-sensitive because ignoreCase is false, and a null method returns
        // false.
        return method.equals("notificationRingtoneDetails", false)
    }

    override fun get(param: String?): JsonObject {
        val result = JsonObject()
        result.addProperty("ringtoneCount", notificationSoundConfigStore.soundConfigs.size)
        result.addProperty("currentRingtoneName", NotificationSoundUtil.getUserSelectedSoundName())
        result.addProperty(
            "soundToggleState",
            notificationSoundUserStore.isNotificationSoundEnabled
        )
        return result
    }
}
