/*
 * Makes sure a long ringtone file exists locally and is at least the configured minimum size,
 * downloading it again when it is missing or too small. doWork resolves the target file through
 * LongRingtoneUtil, checks it, makes a blocking call through LongRingtoneApi and streams the body
 * to that file. After the download it checks the size again before creating the long ringtone
 * channel. Every failure deletes the file, creates the backup channel and sends a monitor report.
 * lastStatus is shared by all instances and records the furthest step the latest run reached.
 */
package com.dalveren.app.pushnotification.longringtone

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter
import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.pushnotification.NotificationChannelManager
import com.dalveren.app.util.AppConstants
import com.dalveren.app.util.ResponseDownloader
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData

import okhttp3.ResponseBody

/**
 * The API is passed in, so the same download logic runs with any LongRingtoneApi implementation.
 */
class FetchLongRingtoneInteractor constructor(val longRingtoneApi: LongRingtoneApi) : AbstractInteractor(null) {

    companion object {
        /**
         * Static and mutable, so each run overwrites it and it keeps only the latest run's text;
         * writes are not synchronized.
         */
        @JvmField
        var lastStatus: String = "unknown"
    }
    override fun doWork() {
        LogUtil.debug("Notification-FetchLongRingtoneInteractor", "FetchLongRingtoneInteractor onExecute")
        lastStatus = "onExecute"
        // Resolved once because the debug delete, the download target and every failure cleanup
        // all use this same path.
        val file = LongRingtoneUtil.getSoundFile()
        if (shouldDeleteForDebug()) {
            try {
                file.delete()
                deleteNotificationChannel()
            } catch (e: Throwable) {
                LogUtil.error("Notification-FetchLongRingtoneInteractor", "debug to delete :$e")
            }
            return
        } else {
            // A missing file skips the size check and goes straight to download. A file that
            // exists but is too small is reported, then falls through and is overwritten by the
            // download.
            if (LongRingtoneUtil.isFileAvailable()) {
                LogUtil.info(
                    "Notification-FetchLongRingtoneInteractor",
                    "FetchLongRingtoneInteractor: file exist"
                )
                lastStatus = "file exist"
                if (LongRingtoneUtil.isFileSizeValid()) {
                    LogUtil.info(
                        "Notification-FetchLongRingtoneInteractor",
                        "FetchLongRingtoneInteractor: size right,not need download"
                    )
                    lastStatus = "file length right"
                    return
                } else {
                    lastStatus = "file length error"
                    reportSizeTooSmall()
                }
            }
            LogUtil.info(
                "Notification-FetchLongRingtoneInteractor",
                "FetchLongRingtoneInteractor: need download file"
            )
            try {
                lastStatus = "start download"
                // execute() is synchronous, so doWork blocks its thread until the response arrives
                // or throws.
                val response = longRingtoneApi
                    .fetchRingtone(AppConstants.LONG_RINGTONE_FILE_SERVER_PATH).execute()
                val responseBody = response.body()
                // Called before the success check, so a failed HTTP response, whose body is null,
                // is reported here as empty and again below as a download error.
                reportEmptyResponse(responseBody)

                if (response.isSuccessful && responseBody != null) {
                    val uri = ResponseDownloader.downloadToFile(responseBody, file.absolutePath)
                    LogUtil.info(
                        "Notification-FetchLongRingtoneInteractor",
                        "Fetch longRingtone: $uri"
                    )
                    // The size is checked again after writing, so a truncated download is treated
                    // as a save failure even when a URI came back.
                    if (uri != null && LongRingtoneUtil.isFileSizeValid()) {
                        lastStatus = "download and save finish"
                        // Notification channels exist only from API 26, so older devices skip
                        // channel setup.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannelManager.createLongRingtoneChannel(
                                ShopeeApplication.get(),
                                ShopeeApplication.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            )
                        }
                    } else {
                        file.delete()
                        deleteNotificationChannel()
                        reportSaveError()
                        lastStatus = "download finish, save error"
                    }
                } else {
                    file.delete()
                    deleteNotificationChannel()
                    // Records the HTTP code and message, for example "download fail 404 Not
                    // Found".
                    lastStatus = "download fail " + response.code() + " " + response.message()
                    reportDownloadError(response.code(), response.message())
                }
            } catch (e: Exception) {
                file.delete()
                deleteNotificationChannel()
                ExceptionLogger.logException(e)
                reportDownloadError(1, e.toString())
                lastStatus = "download exception $e"
            } finally {
                LogUtil.info(
                    "Notification-FetchLongRingtoneInteractor",
                    "FetchLongRingtoneInteractor, Fetch longRingtone:$lastStatus"
                )
            }
        }
    }

    override fun getTag(): String {
        return "fetch_long_ringtone_interactor"
    }

    // Debug switch: when on, the downloaded ringtone is removed instead of fetched
    fun shouldDeleteForDebug(): Boolean {
        return false
    }

    /**
     * Reports only for a null body or a length of exactly 0; an unknown length (-1) is not
     * reported.
     */
    fun reportEmptyResponse(responseBody: ResponseBody?) {
        if (responseBody == null || responseBody.contentLength() == 0L) {
            // The only report sent through reportAbnormal; the others use
            // reportAbnormalImmediately.
            ARouter.getInstance().navigation(IMonitorManager::class.java)
                .reportAbnormal(
                    AbnormalData.Builder(
                        "NOTIFICATION",
                        "LONG_RINGTONE_RESP",
                        "RUNTIME",
                        "ERROR"
                    ).errorCode(1).build()
                )
        }
    }

    fun reportDownloadError(errorCode: Int, errorMsg: String) {
        ARouter.getInstance().navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "NOTIFICATION",
                    "LONG_RINGTONE_DOWNLOAD",
                    "API",
                    "FATAL"
                ).errorCode(errorCode).errorMsg(errorMsg).build()
            )
    }

    fun reportSizeTooSmall() {
        ARouter.getInstance().navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "NOTIFICATION",
                    "LONG_RINGTONE_SIZE_SMALL",
                    "API",
                    "ERROR"
                ).build()
            )
    }

    fun reportSaveError() {
        ARouter.getInstance().navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "NOTIFICATION",
                    "LONG_RINGTONE_SAVE",
                    "RUNTIME",
                    "ERROR"
                ).errorCode(1).errorMsg("file uri is null").build()
            )
    }

    /**
     * Creates the backup long ringtone channel on API 26 and up and deletes nothing itself; every
     * failure path calls it after removing the file.
     */
    fun deleteNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.createLongRingtoneBackupChannel(
                ShopeeApplication.get(),
                ShopeeApplication.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            )
        }
    }
}
