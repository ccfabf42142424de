/*
 * Creates, replaces and names the app's Android notification channels on API 26 and above, and
 * does nothing on older versions. Ids for the food, cancelled-order, long-ringtone and custom
 * channels carry a timestamp, hash or sound id, so existing channels are found by display name
 * instead. initNotificationChannels sets up the default, silent, food, cancelled-order and backup
 * long-ringtone channels and drops legacy ids; getChannelId maps an index to the id a notification
 * should use. Several entry points catch any Throwable and log it instead of throwing.
 */
package com.dalveren.app.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationChannelCompat
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.helper.HashUtil
import com.dalveren.app.pushnotification.longringtone.LongRingtoneUtil
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil
import com.dalveren.app.util.AppConstants
import com.dalveren.log.LogUtil

object NotificationChannelManager {
    /**
     * Cached cancelled-order id. It stays empty until getCancelledOrderChannelId first finds a
     * sound URI, and is then reused for the rest of the process.
     */
    private var cancelledChannelId: String = ""
    /**
     * Cached food channel id, filled on the first getFoodChannelId call and reused afterwards.
     */
    private var foodChannelId: String = ""

    /**
     * Deletes oldChannelId and creates a custom-sound channel under newChannelId. A channel's
     * sound cannot be changed after creation, so a new id is how a new sound takes effect. With a
     * null context the manager is null, and the safe calls skip both registry operations.
     */
    @JvmStatic
    fun replaceChannel(context: Context?, oldChannelId: String, newChannelId: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                notificationManager?.deleteNotificationChannel(oldChannelId)
                // delete old channel and create new channel
                createCustomChannel(context, notificationManager, newChannelId)
            }
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Deletes every channel whose display name is "Custom", whatever its id, then creates one
     * under buildRingtoneChannelId(soundId). For example, soundId "7" gives the fixed prefix
     * followed by 7. Null or empty ids are ignored.
     */
    @JvmStatic
    fun recreateCustomChannel(soundId: String?) {
        if (soundId.isNullOrEmpty()) return

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val context = ShopeeApplication.get()
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                val channelId = buildRingtoneChannelId(soundId)

                // delete original channel
                notificationManager?.notificationChannels?.forEach {
                    if (it.name == "Custom") {
                        notificationManager.deleteNotificationChannel(it.id)
                    }
                }
                createCustomChannel(context, notificationManager, channelId)
            }
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Deletes every channel whose display name equals the cancelled-order name, then creates one
     * under getCancelledOrderChannelId with the cancelled-order sound. This method has no
     * try/catch, so its errors reach the caller; initNotificationChannels catches and logs them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createCancelledOrderChannel(
        context: Context?,
        notificationManager: NotificationManager?,
    ) {
        // delete old channels with the same name
        val oldChannelId = "SHOPEE_FOOD_CANCELLED_ORDER_RINGTONE_VN"
        if (notificationManager != null) {
            notificationManager.notificationChannels?.forEach {
                if (it.name == oldChannelId) {
                    LogUtil.info(
                        "Notification-NotificationChannelManager",
                        "createChannelShopeeFoodCancelledOrderSound#delete old channel:${it.id}"
                    )
                    notificationManager.deleteNotificationChannel(it.id)
                }
            }
        }
        // needn't check file existed
        val channelId = getCancelledOrderChannelId()
        LogUtil.info(
            "Notification-NotificationChannelManager",
            "createChannelShopeeFoodCancelledOrderSound#create new channel:$channelId"
        )
        createChannel(
            notificationManager,
            channelId,
            "SHOPEE_FOOD_CANCELLED_ORDER_RINGTONE_VN",
            NotificationSoundUtil.getCancelledOrderSoundUri(context)
        )
    }

    /**
     * Forces a fresh long-ringtone channel. Every channel with that display name is deleted, and a
     * new one is created whose id includes the current time. On Android, recreating a deleted id
     * brings back that channel's earlier settings, so a new id is needed for the new sound to
     * apply.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createLongRingtoneChannel(
        context: Context?,
        notificationManager: NotificationManager?,
    ) {
        try {
            val oldChannelId = "SHOPEE_FOOD_LONG_RINGTONE_VN"
            if (notificationManager != null) {
                // delete old channel
                notificationManager.notificationChannels?.forEach {
                    if (it.name == oldChannelId) {
                        LogUtil.info(
                            "Notification-NotificationChannelManager",
                            "createChannelShopeeFoodSoundLongRingtone#delete old channel:${it.id}",
                        )
                        notificationManager.deleteNotificationChannel(it.id)
                    }
                }
            }
            // needn't check file existed
            val channelId = buildLongRingtoneChannelId()
            LogUtil.info(
                "Notification-NotificationChannelManager",
                "createChannelShopeeFoodSoundLongRingtone#create new channel:$channelId",
            )
            createChannel(
                notificationManager,
                channelId,
                oldChannelId,
                NotificationSoundUtil.getLongRingtoneUri(context)
            )
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Works like createLongRingtoneChannel but never deletes. If any channel already has the
     * long-ringtone name it is kept, along with whatever settings it has, and a new channel is
     * created only when none exists.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createLongRingtoneBackupChannel(
        context: Context?,
        notificationManager: NotificationManager?,
    ) {
        LogUtil.info("Notification-NotificationChannelManager", "createChannelShopeeFoodSoundLongRingtoneBackUp#enter")
        try {
            val oldChannelId = "SHOPEE_FOOD_LONG_RINGTONE_VN"
            if (notificationManager != null) {
                // keep an existing channel
                notificationManager.notificationChannels?.forEach {
                    if (it.name == oldChannelId) {
                        LogUtil.info(
                            "Notification-NotificationChannelManager",
                            "createChannelShopeeFoodSoundLongRingtoneBackUp#old channel:${it.id}",
                        )
                        // This return leaves the whole method, not just the forEach lambda, so
                        // nothing is created.
                        return
                    }
                }
            }
            // needn't check file existed
            val channelId = buildLongRingtoneChannelId()
            LogUtil.info(
                "Notification-NotificationChannelManager",
                "createChannelShopeeFoodSoundLongRingtoneBackUp#create new channel:$channelId",
            )
            createChannel(
                notificationManager,
                channelId,
                oldChannelId,
                NotificationSoundUtil.getLongRingtoneUri(context)
            )
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Looks up the system NotificationManager itself and runs the keep-or-create long-ringtone
     * step. A null context or an API below 26 does nothing.
     */
    @JvmStatic
    fun initBackupChannel(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createLongRingtoneBackupChannel(context, notificationManager)
        }
    }

    /**
     * Each call gives a new id made of the fixed prefix, the hash code of the account constant, an
     * underscore and the current millis, so calls in different milliseconds differ.
     */
    @JvmStatic
    fun buildLongRingtoneChannelId(): String {
        return "SHOPEE_FOOD_LONG_RINGTONE_VN" + AppConstants.Account.ShopeeVN.hashCode() + '_' + System.currentTimeMillis()
    }

    /**
     * Indexes map as follows: 2 food, 3 long ringtone, 4 cancelled order, 1 the user's selected
     * sound, -1 silent, and any other value, such as 0, the default id. Index 1 with no selected
     * config builds the ringtone id with an empty suffix. Index 3 may create a channel as a side
     * effect.
     */
    @JvmStatic
    fun getChannelId(channelIndex: Int): String {
        val channelId = when (channelIndex) {
            2 -> {
                getFoodChannelId()
            }
            3 -> {
                getLongRingtoneChannelId()
            }
            4 -> {
                getCancelledOrderChannelId()
            }
            1 -> {
                val config = NotificationSoundUtil.getUserSelectedSoundConfig()
                buildRingtoneChannelId(config?.id ?: "")
            }
            -1 -> "SHOPEE_NOTIFY_SILENTLYVN"
            else -> "SHOPEE_NOTIFY_VN"
        }
        LogUtil.info("Notification-NotificationChannelManager", "Get notification channelId: $channelId")
        return channelId
    }

    /**
     * Creates the default and silent channels with fixed ids first, then the food and
     * cancelled-order channels, whose ids get cached, then the backup long-ringtone channel, and
     * finally removes legacy ids. Re-creating an existing id on Android only updates its name, so
     * running this on every start leaves the fixed channels as they are.
     */
    @JvmStatic
    fun initNotificationChannels(context: Context?, notificationManager: NotificationManager?) {
        LogUtil.info("Notification-NotificationChannelManager", "initNotificationChannel")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) return
        try {
            val defaultId = getChannelId(0)
            val defaultChannel =
                NotificationChannel(defaultId, "Default", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(defaultChannel)

            val silentChannelId = getChannelId(-1)
            val silentChannel =
                NotificationChannel(silentChannelId, "Silent", NotificationManager.IMPORTANCE_HIGH)
            // A null sound makes this channel post without sound; like the default channel it uses
            // high importance.
            silentChannel.setSound(null, null)
            notificationManager.createNotificationChannel(silentChannel)

            createFoodChannel(context, notificationManager)

            createCancelledOrderChannel(context, notificationManager)

            initBackupChannel(context)
            // remove older version notification channel
            removeOldChannel(notificationManager)
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Deletes every channel named with the food name, then creates one under getFoodChannelId with
     * the new-order sound. That id mixes in the time of its first computation in the process, so
     * each new process gets a new id and a rebuilt channel, while one process keeps a single id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createFoodChannel(
        context: Context?,
        notificationManager: NotificationManager?,
    ) {
        try {
            // delete old channel
            val oldChannelId = "SHOPEE_FOOD_VN"
            if (notificationManager != null) {
                notificationManager.notificationChannels?.forEach {
                    if (it.name == oldChannelId) {
                        notificationManager.deleteNotificationChannel(it.id)
                    }
                }
            }

            createChannel(
                notificationManager,
                getFoodChannelId(),
                oldChannelId,
                NotificationSoundUtil.getNewOrderSoundUri(context)
            )
        } catch (e: Throwable) {
            LogUtil.logException("Notification-NotificationChannelManager", e)
        }
    }

    /**
     * Custom-sound channels always carry the display name "Custom", which recreateCustomChannel
     * relies on to find and delete them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createCustomChannel(
        context: Context?,
        notificationManager: NotificationManager?,
        channelId: String
    ) {
        createChannel(
            notificationManager,
            channelId,
            "Custom",
            NotificationSoundUtil.getUserSelectedSoundUri(context)
        )
    }

    /**
     * Builds a high-importance channel whose sound plays with notification usage and sonification
     * content type. A null soundUri gives a silent channel. A null manager means the channel is
     * built but never registered.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(
        notificationManager: NotificationManager?,
        channelId: String,
        channelName: String,
        soundUri: Uri?,
    ) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(
            soundUri,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Computes the id lazily as the fixed prefix plus the MD5 hex of the new-order sound URI
     * concatenated with the current millis, then caches it in foodChannelId.
     */
    @JvmStatic
    fun getFoodChannelId(): String {
        if (!TextUtils.isEmpty(foodChannelId)) {
            return foodChannelId
        }
        foodChannelId = "SHOPEE_FOOD_VN" + HashUtil.md5Hex(
            NotificationSoundUtil.getNewOrderSoundUri(ShopeeApplication.get())
                .toString() + System.currentTimeMillis()
        )
        return foodChannelId
    }

    /**
     * Uses the same lazy scheme as getFoodChannelId, but with the cancelled-order sound URI. When
     * that URI is null nothing is cached and an empty string is returned, so the next call tries
     * again.
     */
    fun getCancelledOrderChannelId(): String {
        if (!TextUtils.isEmpty(cancelledChannelId)) {
            return cancelledChannelId
        }
        NotificationSoundUtil.getCancelledOrderSoundUri(ShopeeApplication.get())?.let {
            cancelledChannelId = "SHOPEE_FOOD_CANCELLED_ORDER_RINGTONE_VN" +
                    HashUtil.md5Hex(it.toString() + System.currentTimeMillis())
        }
        return cancelledChannelId
    }

    /**
     * Returns the id of an existing channel named with the long-ringtone name, so notifications go
     * to whatever channel the system already has. If none exists, it creates one with a fresh
     * timestamped id and returns that. On API below 26, with no manager, or on any error, it falls
     * back to the prefix plus the account hash with no timestamp.
     */
    @JvmStatic
    fun getLongRingtoneChannelId(): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val context = ShopeeApplication.get()
                val notificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                val oldChannelId = "SHOPEE_FOOD_LONG_RINGTONE_VN"
                // reuse an existing channel
                notificationManager?.notificationChannels?.forEach {
                    if (it.name == oldChannelId) {
                        LogUtil.info(
                            "Notification-NotificationChannelManager",
                            "getSoundFoodyLongRingtoneChannelId#from system:${it.id}",
                        )
                        // This non-local return exits the method from inside forEach, so the first
                        // matching channel wins.
                        return it.id
                    }
                }
                // no channel with that name yet, so create one and use its id
                if (notificationManager != null) {
                    val channelId = buildLongRingtoneChannelId()
                    LogUtil.info(
                        "Notification-NotificationChannelManager",
                        "getSoundFoodyLongRingtoneChannelId#create new channel:$channelId",
                    )
                    createChannel(
                        notificationManager,
                        channelId,
                        oldChannelId,
                        NotificationSoundUtil.getLongRingtoneUri(context)
                    )
                    return channelId
                }
            }
        } catch (e: Throwable) {
            LogUtil.error("Notification-NotificationChannelManager", "getSoundFoodyLongRingtoneChannelId:$e")
        }
        LogUtil.info("Notification-NotificationChannelManager", "getSoundFoodyLongRingtoneChannelId#from default")
        return "SHOPEE_FOOD_LONG_RINGTONE_VN" + AppConstants.Account.ShopeeVN.hashCode()
    }

    /**
     * The sound id is appended directly to the prefix with no separator.
     */
    @JvmStatic
    fun buildRingtoneChannelId(soundId: String): String {
        return "SHOPEE_NOTIFY_RINGTONE_SHOPEE_V2VN$soundId"
    }

    /**
     * Matches on display name rather than id, because the ids carry timestamps. With the
     * long-ringtone toggle on, only the long-ringtone name counts; otherwise only the food name
     * does. A null or blank name always returns false.
     */
    @JvmStatic
    fun isFoodyNewOrderChannel(channel: NotificationChannelCompat?): Boolean {
        if (channel?.name.isNullOrBlank()) {
            return false
        }
        val isOpenLongRingtone = LongRingtoneUtil.isToggleOn()
        LogUtil.info("Notification-NotificationChannelManager", "isFoodyNewOrderChannel, isOpenLongRingtone=$isOpenLongRingtone")
        return if (isOpenLongRingtone) {
            val longRingtoneChannelId = "SHOPEE_FOOD_LONG_RINGTONE_VN"
            longRingtoneChannelId.contentEquals(channel?.name)
        } else {
            val defaultChannelId = "SHOPEE_FOOD_VN"
            defaultChannelId.contentEquals(channel?.name)
        }
    }

    /**
     * Deletes two legacy ringtone ids: the plain one and the one suffixed with the selected sound
     * id.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun removeOldChannel(notificationManager: NotificationManager) {
        LogUtil.info("Notification-NotificationChannelManager", "removeOldNotificationChannel")
        notificationManager.deleteNotificationChannel("SHOPEE_NOTIFY_RINGTONE_SHOPEEVN")
        notificationManager.deleteNotificationChannel("SHOPEE_NOTIFY_RINGTONE_SHOPEEVN${NotificationSoundUtil.getUserSelectedSoundConfig()?.id}")
    }
}
