package com.dalveren.app.pushnotification.notificationui.group

import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.NotiSoundConfigStore
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.pushnotification.ShopeeNotificationSound
import com.dalveren.app.pushnotification.longringtone.LongRingtoneUtil

/**
 * The notification sounds: the bundled raw ones of Shopee Food, and the one the user picked out of
 * the server's list (the stores are handed in once the user is known).
 */
object NotificationSoundUtil {

    private const val CONFIG_VERSION_TOGGLE = "notification_sound_config_v2"
    private const val SOUND_TOGGLE = "notification_sound_sync"
    private const val RAW_NEW_ORDER = "shopeefood_new_order"
    private const val RAW_CANCELLED_ORDER = "shopeefood_cancelled_order"

    private var configStore: NotiSoundConfigStore? = null
    private var userStore: SoundPrefStore? = null

    @JvmStatic
    fun setStores(configStore: NotiSoundConfigStore?, userStore: SoundPrefStore?) {
        this.configStore = configStore
        this.userStore = userStore
    }

    @JvmStatic
    fun getConfigVersion(): String = CONFIG_VERSION_TOGGLE

    @JvmStatic
    fun getSoundToggleKey(): String = SOUND_TOGGLE

    /** The given context, or the application when none is given. */
    private fun appContext(context: Context?): Context = context ?: ShopeeApplication.get()

    @JvmStatic
    fun getRawResourceUri(context: Context, name: String): Uri =
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/" + name)

    @JvmStatic
    fun getNewOrderSoundUri(context: Context?): Uri = getRawResourceUri(appContext(context), RAW_NEW_ORDER)

    @JvmStatic
    fun getCancelledOrderSoundUri(context: Context?): Uri? = getRawResourceUri(appContext(context), RAW_CANCELLED_ORDER)

    @JvmStatic
    fun getLongRingtoneUri(context: Context?): Uri = LongRingtoneUtil.getSoundUri(appContext(context))

    /** The sound whose id the user store holds, if the server list still has it. */
    @JvmStatic
    fun getUserSelectedSoundConfig(): ShopeeNotificationSound? {
        val id = userStore?.notificationSoundId ?: return null
        return configStore?.notificationSoundList?.firstOrNull { it.id == id }
    }

    @JvmStatic
    fun getUserSelectedSoundName(): String? = getUserSelectedSoundConfig()?.getLocalizedName()

    @JvmStatic
    fun getEnSoundDisplayName(): String = getUserSelectedSoundConfig()?.getEnglishName() ?: ""

    /** The picked sound's file once it is downloaded; null otherwise. */
    @JvmStatic
    fun getUserSelectedSoundUri(context: Context?): Uri? {
        val sound = getUserSelectedSoundConfig() ?: return null
        return if (sound.soundFile.exists()) sound.getSoundUri() else null
    }

    /** True when the ringer plays sounds (neither silent nor vibrate). */
    @JvmStatic
    fun isSystemSoundEnabled(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return true
        return audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }
}
