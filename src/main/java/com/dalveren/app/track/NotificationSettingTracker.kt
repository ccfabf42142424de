/*
 * Collects a snapshot of device and notification settings into NotiSettingInfo, serializes it with
 * Gson and sends it as one tracking action. The main method reads merchant and device facts,
 * system and channel notification state, in-app sound preferences and push option toggles. It then
 * logs the JSON it sent. The two helpers supply the GMS version and the long-ringtone channel
 * importance, and they can also be called on their own.
 */
package com.dalveren.app.track

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.gson.annotations.SerializedName
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.helper.PlayServicesChecker
import com.dalveren.app.tools.noti.NotiHelper
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.util.HuaweiUtil
import com.dalveren.app.util.MerchantUtils
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus
import com.dalveren.app.viewmodel.NotificationSettingModel
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.util.GsonUtil

object NotificationSettingTracker {

    @JvmStatic
    fun trackNotiSettingInfo(pageTracker: PageTracker?, context: Context) {
        // runCatching catches any exception thrown while reading settings or tracking, so a
        // failure drops the event without reaching the caller.
        runCatching {
            // runCatching is inline, so this return leaves trackNotiSettingInfo itself; with no
            // tracker, nothing is read or sent.
            pageTracker ?: return
            val notiInfo = NotiSettingInfo()
            val soundPrefStore: SoundPrefStore = ShopeeApplication.get().component.notificationSoundUserStore()
            val notificationSettingModel = NotificationSettingModel()

            notiInfo.is_food_merchant = MerchantUtils.hasServiceTwo()
            notiInfo.is_hms_device = HuaweiUtil.isHuaweiDevice()
            notiInfo.is_gms_device = PlayServicesChecker.isPlayServicesAvailable()
            notiInfo.is_sunmi = "sunmi".equals(Build.BRAND, true)
            notiInfo.gms_version = getGmsVersion()

            notiInfo.system_notification_toggle = NotificationSoundStatus.isNotificationEnabled()
            // The importance int is stored as text. For example, IMPORTANCE_HIGH (4) becomes "4",
            // and a missing channel gives "0".
            notiInfo.long_ringtone_notification_channel_priority = getLongRingtoneChannelImportance(context).toString()

            // Each notification category pairs a sound flag from SoundPrefStore with a push option
            // flag that NotificationSettingModel looks up by numeric id.
            notiInfo.app_push_notification_sound_toggle = soundPrefStore.isNotificationSoundEnabled
            notiInfo.app_push_notification_toggle = notificationSettingModel.isPnOptionEnabled(65L)

            notiInfo.incoming_orders_push_notification_sound_toggle = soundPrefStore.isIncomingOrderSoundEnabled
            notiInfo.incoming_orders_push_notification_toggle = notificationSettingModel.isPnOptionEnabled(30L)

            notiInfo.cancelled_order_push_notification_sound_toggle = soundPrefStore.isCancelledOrderSoundEnabled
            notiInfo.cancelled_order_push_notification_toggle = notificationSettingModel.isPnOptionEnabled(31L)

            notiInfo.increase_volume_toggle = NotiHelper.getOverwriteSound()
            notiInfo.long_ringtone_toggle = soundPrefStore.isNewOrderLongRingtoneEnabled

            // Gson writes the SerializedName keys, so the JSON field names stay fixed even if the
            // Kotlin properties are renamed.
            val jsonObject = GsonUtil.GSON.toJsonTree(notiInfo).asJsonObject
            pageTracker.trackAction("action_noti_settings_onhomepage", jsonObject)
            LogUtil.info("NotificationTracker", "trackNotiSettingInfo: jsonObject=$jsonObject")
        }
    }

    /**
     * Returns the installed Google Play services versionName, or an empty string when the package
     * lookup throws, for example when the package is not installed.
     */
    @JvmStatic
    fun getGmsVersion(): String {
        return runCatching {
            ShopeeApplication.get().packageManager.getPackageInfo("com.google.android.gms", 0).versionName
        }.getOrDefault("")
    }

    /**
     * Below API 26 there are no notification channels, so the method reports IMPORTANCE_HIGH.
     * Otherwise it matches the channel by its display name, not its id, and returns that channel's
     * importance, or 0 when no channel matches.
     */
    @JvmStatic
    fun getLongRingtoneChannelImportance(context: Context): Int {
        if (Build.VERSION.SDK_INT < 26) {
            return NotificationManagerCompat.IMPORTANCE_HIGH
        }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val longRingtoneNotificationChannel = notificationManagerCompat.notificationChannels.find { channel ->
            channel.name == "SHOPEE_FOOD_LONG_RINGTONE_VN"
        }
        return longRingtoneNotificationChannel?.importance ?: 0
    }

    /**
     * Every field has a default, so the no-argument construction above works. Values are filled in
     * afterwards through the mutable properties.
     */
    data class NotiSettingInfo constructor(
        @SerializedName("is_food_merchant") var is_food_merchant : Boolean = false,
        @SerializedName("is_hms_device") var is_hms_device : Boolean = false,
        @SerializedName("is_gms_device") var is_gms_device : Boolean = false,
        @SerializedName("is_sunmi") var is_sunmi : Boolean = false,
        @SerializedName("gms_version") var gms_version : String? = "",
        @SerializedName("system_notification_toggle") var system_notification_toggle : Boolean = false,
        @SerializedName("long_ringtone_notification_channel_priority") var long_ringtone_notification_channel_priority : String = "0",
        @SerializedName("app_push_notification_toggle") var app_push_notification_toggle : Boolean = false,
        @SerializedName("app_push_notification_sound_toggle") var app_push_notification_sound_toggle : Boolean = false,
        @SerializedName("incoming_orders_push_notification_toggle") var incoming_orders_push_notification_toggle : Boolean = false,
        @SerializedName("incoming_orders_push_notification_sound_toggle") var incoming_orders_push_notification_sound_toggle : Boolean = false,
        @SerializedName("cancelled_order_push_notification_toggle") var cancelled_order_push_notification_toggle : Boolean = false,
        @SerializedName("cancelled_order_push_notification_sound_toggle") var cancelled_order_push_notification_sound_toggle : Boolean = false,
        @SerializedName("increase_volume_toggle") var increase_volume_toggle : Boolean = false,
        @SerializedName("long_ringtone_toggle") var long_ringtone_toggle : Boolean = false
    )
}
