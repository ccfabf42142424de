/*
 * Describes one downloadable notification sound, identified by its id, and maps it to files in the
 * notification sound directory and to a content URI. Names come from a per-locale map: one lookup
 * uses the device's locale tag and another uses "en". getSoundUri exposes the cached file to the
 * system UI as a readable content URI. Equality and hashing use only the id, so sets and maps
 * treat two sounds with the same id as one.
 */
package com.dalveren.app.pushnotification

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.manager.AppManager
import com.dalveren.log.LogUtil

import java.io.File

class ShopeeNotificationSound(
    val id: String = "",
    val displayNames: Map<String, String> = emptyMap(),
    val url: String = "",
    val isDefault: Boolean = true
) {
    /**
     * The file name joins the id and the URL's hash, so a changed URL gives a new name; id "a"
     * with a URL hash of 123 gives "a_123".
     */
    val soundFile: File
        get() = File(AppManager.getInstance().getNotificationSoundDir(), id + "_" + url.hashCode())
    /**
     * Returns null, not an empty string, when no name exists for the current locale tag; the tag
     * is read twice, once to check and once to fetch.
     */
    fun getLocalizedName(): String? {
        val deviceStore = ShopeeApplication.get().component.deviceStore()
        return if (displayNames.containsKey(deviceStore.getLocaleTag())) {
            displayNames.getValue(deviceStore.getLocaleTag())
        } else {
            null
        }
    }

    /**
     * Returns "" whenever there is no "en" entry, so callers never get null from this method.
     */
    fun getEnglishName() = if (displayNames.isEmpty() ||
        !displayNames.containsKey("en")
    ) {
        ""
    } else {
        displayNames["en"] ?: ""
    }

    fun getSoundUri(): Uri? {
        val shopeeApplication = ShopeeApplication.get()
        // The authority is the package name plus ".fileprovider"; an exception thrown here is
        // outside the try below and reaches the caller.
        val fileUri = FileProvider.getUriForFile(
            shopeeApplication,
            shopeeApplication.packageName + ".fileprovider",
            soundFile
        )
        // The read grant lets the system UI package play the file. A failed grant is only logged,
        // and the URI is still returned.
        try {
            shopeeApplication.grantUriPermission(
                "com.android.systemui",
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        LogUtil.info(
            "Notification-ShopeeNotificationSound",
            "getSound: $fileUri"
        )
        return fileUri
    }

    /**
     * Uses the same directory and naming as soundFile with a "tmp_" prefix, so each sound has its
     * own temporary file.
     */
    val tempFile: File
        get() = File(AppManager.getInstance().getNotificationSoundDir(), "tmp_" + id + "_" + url.hashCode())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class comparison, so a subclass instance is never equal to this class.
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as ShopeeNotificationSound
        return id == that.id
    }

    /**
     * Hashes the id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ShopeeNotificationSound(id=$id, displayNames=$displayNames, url=$url, isDefault=$isDefault)"
    }
}
