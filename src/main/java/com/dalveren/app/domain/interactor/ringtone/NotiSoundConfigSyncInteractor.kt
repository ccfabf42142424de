/*
 * Keeps a local list of notification sounds and their audio files in step with a remote
 * configuration. doWork fetches the configuration when the update period has passed and the
 * feature and notification settings allow it, turns it into sound items, and passes them to
 * saveSoundList. It then checks the stored list again and re-downloads any file missing from
 * storage. saveSoundList downloads what it needs and, only once every file exists, prunes stale
 * files, stores the list and timestamp, and rebuilds the notification channel. Failures go to the
 * monitor service, and caught exceptions are logged rather than thrown.
 */
package com.dalveren.app.domain.interactor.ringtone

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.data.store.NotiSoundConfigStore
import com.dalveren.app.data.store.SoundPrefStore
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.network.http.api.NotificationSoundApi
import com.dalveren.app.network.http.data.NotificationSoundResponse
import com.dalveren.app.pushnotification.NotificationChannelManager
import com.dalveren.app.pushnotification.ShopeeNotificationSound
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil
import com.dalveren.app.util.TimeUtil
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.util.ResponseDownloader
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData

class NotiSoundConfigSyncInteractor(
    dataEventBus: EventBusWrapper,
    private val soundConfigStore: NotiSoundConfigStore,
    private val soundApi: NotificationSoundApi,
    private val timeUtil: TimeUtil,
    private val featureToggleManager: FeatureToggleManager,
    private val context: Context,
    private val userSoundConfigStore: SoundPrefStore
) :
    AbstractInteractor(dataEventBus) {

    override fun getTag(): String = "GetNotiSoundConfigInteractor"

    /**
     * Exceptions from the fetch or from saving are logged here and not passed on to the caller.
     */
    override fun doWork() {
        try {
            // All conditions are evaluated, without short-circuiting
            val shouldFetch =
                isUpdateDue() and
                    featureToggleManager.isEnabled(NotificationSoundUtil.getSoundToggleKey()) and
                    NotificationManagerCompat.from(context).areNotificationsEnabled() and
                    userSoundConfigStore.isNotificationSoundEnabled

            if (shouldFetch) {
                val response = soundApi.getRingtoneConfigurations().execute()
                val body = response.body()
                // This runs before the success check, so a missing body or null data is reported
                // here and then again through reportConfigError.
                reportBadConfigData(body)
                if (response.isSuccessful && body?.data != null) {
                    saveSoundList(body.toSoundItems())
                } else {
                    reportConfigError(response.code(), response.message())
                }
            }
            // This runs even when no fetch was due, so a sound file deleted from storage is
            // downloaded again from the URL in the stored list.
            val localSoundList = soundConfigStore.notificationSoundList
            if (!allFilesExist(localSoundList)) {
                saveSoundList(localSoundList)
            }
        } catch (e: Exception) {
            com.zalsabex.sdk.helper.ExceptionLogger.log(e)
        }
    }

    /**
     * Returns true for an empty list, since all() on no elements is true.
     */
    private fun allFilesExist(soundList: List<ShopeeNotificationSound>): Boolean =
        soundList.all { it.soundFile.exists() }

    private fun isUpdateDue(): Boolean {
        val lastTime = soundConfigStore.lastUpdateTime
        val diff = timeUtil.currentTime() - lastTime
        // A negative stored time forces an update; otherwise the gap must strictly exceed
        // UPDATE_PERIOD, so last 1000 and now 605800 gives 604800, which is not yet due.
        return lastTime < 0 || diff > UPDATE_PERIOD
    }

    private fun NotificationSoundResponse.toSoundItems(): List<ShopeeNotificationSound> {
        // The caller calls this only after checking that data is non-null, so the !! holds there;
        // the item at index 0 becomes the default sound.
        return data!!.mapIndexed { index, item ->
            ShopeeNotificationSound(
                id = item.id.toString(),
                displayNames = item.displayNames.associate { it.lang to it.displayName },
                url = item.url,
                isDefault = index == 0
            )
        }
    }

    private fun downloadAudioFile(sound: ShopeeNotificationSound) {
        // The download goes to the temp file first, so a failed download leaves the existing
        // soundFile untouched; the old file is swapped out only after downloadToFile returns a
        // file.
        val tempFile = sound.tempFile
        try {
            val response = soundApi.fetchRawUrl(sound.url).execute()
            val body = response.body()
            LogUtil.debug("FetchNotiSoundConfigInteractor", "downloadAudioFiles: $body")
            if (response.isSuccessful && body != null) {
                val file = ResponseDownloader.downloadToFile(body, tempFile.absolutePath)
                if (file == null) {
                    tempFile.delete()
                    reportSaveError()
                } else {
                    val originalFile = sound.soundFile
                    originalFile.delete()
                    tempFile.renameTo(originalFile)
                }
            } else {
                tempFile.delete()
                reportDownloadError(response.code(), response.message())
            }
        } catch (e: Exception) {
            tempFile.delete()
            com.zalsabex.sdk.helper.ExceptionLogger.log(e)
            reportDownloadError(11, e.message ?: "")
        }
    }

    /**
     * Saving is all or nothing: if any file is still missing after the downloads, nothing is
     * stored and lastUpdateTime is unchanged, so isUpdateDue stays true on the next run.
     */
    private fun saveSoundList(soundList: List<ShopeeNotificationSound>) {
        soundList.forEach {
            if (it.needsDownload()) {
                downloadAudioFile(it)
            }
        }
        if (allFilesExist(soundList)) {
            // This must come before saveNotificationSoundList, because deleteStaleFiles reads the
            // previously stored list to decide which files to drop.
            deleteStaleFiles(soundList)
            soundConfigStore.saveNotificationSoundList(soundList)
            soundConfigStore.lastUpdateTime = timeUtil.currentTime()
            updateNotificationChannelSound(soundList)
        }
    }

    private fun updateNotificationChannelSound(soundList: List<ShopeeNotificationSound>) {
        var currentSoundId = userSoundConfigStore.notificationSoundId
        if (currentSoundId !in soundList.map { it.id }) {
            // A saved choice missing from the new list falls back to the first entry, which is the
            // default sound, or to the stored value after reset when the list is empty.
            userSoundConfigStore.resetNotificationSoundId()
            currentSoundId = soundList.firstOrNull()?.id ?: userSoundConfigStore.notificationSoundId
        }

        // The channel is rebuilt only on Android O and later, where notification channels exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.recreateCustomChannel(currentSoundId)
        }
    }

    private fun deleteStaleFiles(soundList: List<ShopeeNotificationSound>) {
        val oldSoundList = soundConfigStore.notificationSoundList
        // Temp files from both lists are cleared even when there is no old list to compare.
        soundList.forEach { it.tempFile.delete() }
        oldSoundList.forEach { it.tempFile.delete() }
        if (oldSoundList.isEmpty()) return

        val staleSoundList = mutableListOf<ShopeeNotificationSound>()
        oldSoundList.forEach {
            // Membership uses the sound type's equality, so an old entry's file is deleted unless
            // an equal entry appears in the new list.
            if (it !in soundList) staleSoundList.add(it)
        }
        staleSoundList.forEach { it.soundFile.delete() }
    }

    /**
     * Returns false only when the file exists and the stored list holds an entry with the same id
     * and url, so a changed URL for the same id triggers a new download.
     */
    private fun ShopeeNotificationSound.needsDownload(): Boolean {
        if (!soundFile.exists()) {
            return true
        }
        soundConfigStore.notificationSoundList.forEach {
            if (it.id == id && it.url == url) {
                return false
            }
        }
        return true
    }

    /**
     * Each report method sends one abnormal event to the monitor service that ARouter resolves
     * from IMonitorManager.
     */
    private fun reportDownloadError(code: Int, errMsg: String) {
        ARouter.getInstance().navigation(IMonitorManager::class.java).reportAbnormal(
            AbnormalData.Builder(
                "NOTIFICATION",
                "SHORT_RIINGTONE_DOWNLOAD",
                "API",
                "FATAL"
            )
                .errorCode(code).errorMsg(errMsg).build()
        )
    }

    private fun reportBadConfigData(configResponse: NotificationSoundResponse?) {
        if (configResponse?.data == null) {
            ARouter.getInstance().navigation(IMonitorManager::class.java).reportAbnormal(
                AbnormalData.Builder(
                    "NOTIFICATION",
                    "SHORT_RIINGTONE_GET_CONFIG_BAD_DATA",
                    "API",
                    "FATAL"
                )
                    .errorCode(1).build()
            )
        }
    }

    private fun reportConfigError(code: Int, errMsg: String) {
        ARouter.getInstance().navigation(IMonitorManager::class.java).reportAbnormal(
            AbnormalData.Builder(
                "NOTIFICATION",
                "SHORT_RIINGTONE_GET_CONFIG",
                "API",
                "FATAL"
            )
                .errorCode(code).errorMsg(errMsg).build()
        )
    }

    private fun reportSaveError() {
        ARouter.getInstance().navigation(IMonitorManager::class.java).reportAbnormal(
            AbnormalData.Builder(
                "NOTIFICATION",
                "SHORT_RIINGTONE_SAVE",
                "RUNTIME",
                "FATAL"
            ).build()
        )
    }

    companion object {
        // One week, in seconds
        private const val UPDATE_PERIOD = 604800
    }
}
