/*
 * Saves one photo string in the image_search_photo preferences under the key photo, so each call
 * replaces the previous value.
 */
package com.dalveren.app.camera

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil

/**
 * The image search hint
 */
object ImageSearchPhotoPrefs {
    private const val prefName = "image_search_photo"
    private const val photoKey = "photo"

    fun storePhoto(photo: String) {
        LogUtil.debug(
            "ImageSearchPhoto",
            "mage_search image search hint this " + photo + " will be ignored from search hint"
        )
        // commit() writes synchronously on the calling thread.
        ShopeeApplication.getPref(prefName).edit().putString(photoKey, photo).commit()
    }
}
