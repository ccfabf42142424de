/*
 * Builds the notification-related payloads for device data points. The two stores are fetched once
 * from the application component when an instance is made. Each create method then reads the
 * notification permission, the user's sound preference and the sound status afresh through
 * NotificationSoundStatus. createDataContent wraps a new Notification together with device
 * identifiers and the timestamp and trigger source from ContentInfo. createTrackerContent wraps
 * the same three values in a NotificationDetail.
 */
package com.dalveren.app.util.datapoint.notification

import android.util.Base64
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DeviceStore
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.network.http.data.datapoint.p1.DataContent
import com.dalveren.app.network.http.data.datapoint.p1.Notification
import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.util.datapoint.base.common.ContentInfo
import com.dalveren.datapoint.model.detail.NotificationDetail

class NotificationDataCollector {
    val notificationSoundUserStore: SoundPrefStore
    val deviceStore: DeviceStore

    init {
        // The application component is read during construction, so ShopeeApplication must already
        // be set up before an instance is created.
        val component = ShopeeApplication.get().component
        notificationSoundUserStore = component.notificationSoundUserStore()
        deviceStore = component.deviceStore()
    }

    fun createNotification(): Notification {
        val isNotificationEnabled = NotificationSoundStatus.isNotificationEnabled()
        val isSoundEnabled = NotificationSoundStatus.isSoundEnabled(notificationSoundUserStore)
        val soundStatus = NotificationSoundStatus.getSoundStatus()
        return Notification(isSoundEnabled, soundStatus, isNotificationEnabled)
    }

     fun createDataContent(contentInfo: ContentInfo): DataContent {
        val notification = createNotification()
        return DataContent(
            deviceId = deviceStore.getDeviceId(),
            trackerTimestamp = contentInfo.timeNow,
            advertisingId = deviceStore.advertisingId,
            fingerprint = Base64.encodeToString(
                deviceStore.fingerprint.toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            ),
            formatVersion = 1,
            appVersion = AppManagerHelper.getAppVersion(),
            uid = deviceStore.clientId,
            requestSource = contentInfo.triggerSource,
            notification = notification
        )
    }

   fun createTrackerContent(): TrackerContent {
        val isNotificationEnabled = NotificationSoundStatus.isNotificationEnabled()
        val soundStatus = NotificationSoundStatus.getSoundStatus()
        val isSoundEnabled = NotificationSoundStatus.isSoundEnabled(notificationSoundUserStore)
        return TrackerContent(
            notification = NotificationDetail(
                isNotificationEnabled,
                soundStatus,
                isSoundEnabled
            )
        )
    }
}
