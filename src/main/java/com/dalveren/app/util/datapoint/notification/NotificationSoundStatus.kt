/*
 * Reports the current notification state for data collection. This covers whether the system
 * allows the app's notifications, whether the user turned notification sound on, and a sound
 * status string built from a feature toggle, the user preference and the stored sound configs.
 */
package com.dalveren.app.util.datapoint.notification

import androidx.core.app.NotificationManagerCompat
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil

object NotificationSoundStatus {
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(ShopeeApplication.getApplication()).areNotificationsEnabled()
    }

    @JvmStatic
    fun isSoundEnabled(notificationSoundUserStore: SoundPrefStore): Boolean {
        return notificationSoundUserStore.isNotificationSoundEnabled
    }

    @JvmStatic
    fun getSoundStatus(): String {
        val shopeeApplication = ShopeeApplication.get()
        val component = shopeeApplication.component
        val featureToggleManager = component.featureToggleManager()
        val notificationSoundUserStore = component.notificationSoundUserStore()
        val notiSoundConfigStore = component.notiSoundConfigStore()
        // The checks run in order and the first one that fails names the status. For example, with
        // the toggle on and user sound on but no sound configs stored, the result is NOT_READY.
        // The English display name of the sound is returned only when all three checks pass.
        return if (!featureToggleManager.isEnabled(NotificationSoundUtil.getConfigVersion())) {
            "FEATURE_TOGGLE_OFF"
        } else if (!notificationSoundUserStore.isNotificationSoundEnabled) {
            "DISABLED_BY_USER"
        } else if (notiSoundConfigStore.getSoundConfigs().isEmpty()) {
            "NOT_READY"
        } else {
            NotificationSoundUtil.getEnSoundDisplayName()
        }
    }
}
