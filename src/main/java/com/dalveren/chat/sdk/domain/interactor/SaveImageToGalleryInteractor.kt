package com.dalveren.chat.sdk.domain.interactor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a bitmap as a JPEG into the device gallery (Pictures), off the main thread. The result
 * fails when the gallery refuses the insert or the write throws.
 */
class SaveImageToGalleryInteractor(private val context: Context) {

    class Params(val bitmap: Bitmap)

    suspend operator fun invoke(params: Params): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val name = "chat_" + System.currentTimeMillis() + ".jpg"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("gallery insert refused")
            val stream = resolver.openOutputStream(uri)
                ?: throw IllegalStateException("gallery entry not writable")
            stream.use {
                if (!params.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    throw IllegalStateException("bitmap not encoded")
                }
            }
            Unit
        }
    }
}
