/*
 * Locates the long ringtone file, checks it against a configured minimum size, reads the user's
 * toggle and builds the URI a notification should play. The fetch interactor uses getSoundFile and
 * the two checks to decide whether to download. getSoundUri uses the size check to choose between
 * the downloaded file and a bundled raw resource.
 */
package com.dalveren.app.pushnotification.longringtone

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.manager.AppManager
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil
import com.dalveren.app.util.AppConstants
import com.dalveren.log.LogUtil

import java.io.File

object LongRingtoneUtil {
    /**
     * 根据下载的文件是否存在来判断
     */
    @JvmStatic
    fun isFileAvailable(): Boolean {
        val isAvailable: Boolean = getSoundFile().exists()
        LogUtil.info(
            "Notification-LongRingtoneUtil",
            "ShopeeFood NewOrderLongRingtone Available: $isAvailable"
        )
        return isAvailable
    }

    @JvmStatic
    fun isFileSizeValid(): Boolean {
        // Starts false, so a thrown error counts as an invalid size.
        var result = false
        try {
            val file = getSoundFile()
            val exists: Boolean = file.exists()
            LogUtil.info(
                "Notification-LongRingtoneUtil",
                "ShopeeFood NewOrderLongRingtone exist : $exists"
            )
            // A missing file counts as length 0, so it fails any positive minimum.
            val length: Long = if (exists) file.length() else 0
            LogUtil.info(
                "Notification-LongRingtoneUtil",
                "ShopeeFood NewOrderLongRingtone length : $length"
            )
            // 从config中获取的最小大小（MB）
            val minLength: Int = ShopeeApplication.get().component.settingConfigStore().longRingtoneMinSize
            LogUtil.info(
                "Notification-LongRingtoneUtil",
                "ShopeeFood NewOrderLongRingtone min size is : $minLength"
            )
            // The configured value is in megabytes; a minimum of 2 requires at least 2 * 1024 *
            // 1024 = 2,097,152 bytes, and a minimum of 0 accepts any length.
            result = length >= minLength * 1024 * 1024
            LogUtil.info(
                "Notification-LongRingtoneUtil",
                "ShopeeFood NewOrderLongRingtone length is right: $result"
            )
        } catch (error: Throwable) {
            LogUtil.info(
                "Notification-LongRingtoneUtil",
                "ShopeeFood NewOrderLongRingtone get length fail : $error"
            )
        }
        return result
    }

    @JvmStatic
    fun isToggleOn(): Boolean {
        val isToggleOn: Boolean =
            ShopeeApplication.get().component.notificationSoundUserStore().isForeverOnLongRingtoneOn
        LogUtil.info(
            "Notification-LongRingtoneUtil",
            "ShopeeFood NewOrderLongRingtone ToggleOn: $isToggleOn"
        )
        return isToggleOn
    }

    @JvmStatic
    fun getSoundUri(context: Context): Uri {
        val soundFile = getSoundFile()
        // A missing or undersized file falls back to the bundled "shopeefood_new_order_backup" raw
        // resource, and no read grant is made.
        if (!isFileSizeValid()) {
            return NotificationSoundUtil.getRawResourceUri(
                context,
                "shopeefood_new_order_backup"
            )
        }
        // Uses the same ".fileprovider" authority scheme as the other notification sounds.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            soundFile
        )
        try {
            // 允许 SystemUI 读取该声音文件
            ShopeeApplication.get().grantUriPermission("com.android.systemui", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        LogUtil.info(
            "Notification-LongRingtoneUtil",
            "ShopeeFood NewOrderLongRingtone FileUri: $uri"
        )

        return uri
    }

    @JvmStatic
    fun getSoundFile(): File {
        // The name is the decimal hash of the server path constant, possibly negative, so the path
        // is fixed for a given constant and changes whenever the constant does.
        val file = File(
            AppManager.getInstance().getLongRingtoneDir(),
            AppConstants.LONG_RINGTONE_FILE_SERVER_PATH.hashCode().toString()
        )
        LogUtil.info(
            "Notification-LongRingtoneUtil",
            "ShopeeFood NewOrderLongRingtone File: " + file.absoluteFile
        )
        return file
    }
}
