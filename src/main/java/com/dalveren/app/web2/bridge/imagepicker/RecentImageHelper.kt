/*
 * Finds the most recently added image in external MediaStore and returns it as two JPEG data URLs:
 * the full image scaled as requested, and a MINI_KIND thumbnail. getRecentImage reads the newest
 * row and builds a content Uri from its id. It then decodes the image through loadScaledBitmap,
 * encodes it with toBase64DataUrl and adds getThumbnailDataUrl for the same id. Each bitmap is
 * recycled right after it is encoded.
 */
package com.dalveren.app.web2.bridge.imagepicker

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.annotation.WorkerThread
import com.dalveren.app.manager.ImageProcessor
import com.dalveren.log.LogUtil
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageRequest
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageResponse

internal object RecentImageHelper {

    @JvmField
    val tag = "RecentImagePickerHelper"

    @WorkerThread
    fun getRecentImage(context: Context, request: ImageRequest?): ImageResponse? {
        LogUtil.debug(tag, "getRecentImage")

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DESCRIPTION,
            MediaStore.Images.Media.DATA
        )
        // Sorting by DATE_ADDED in descending order puts the newest image first, so only the first
        // row is read.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        try {
            val cursor: Cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, sortOrder
            ) ?: return null

            cursor.use {
                if (it.count == 0) {
                    cursor.close()
                    return null
                }

                cursor.moveToFirst()
                // _ID is required, hence the throwing lookup. WIDTH and HEIGHT come from the
                // stored metadata and act as the fallback target size.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow((MediaStore.Images.Media._ID)))
                val width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))
                val height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))

                val uri: Uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                cursor.close()

                LogUtil.debug(tag, "Image - $uri")

                // A missing request width or height becomes 0, which loadScaledBitmap treats as
                // keeping the original size on that axis.
                val image = loadScaledBitmap(
                    uri,
                    request?.width ?: 0,
                    request?.height ?: 0,
                    width,
                    height
                )

                if (image == null) {
                    return null
                }

                val base64Image = image.toBase64DataUrl(request?.quality ?: 80)
                image.recycle()

                val base64Thumbnail = getThumbnailDataUrl(context, id, request)

                return ImageResponse(base64Thumbnail, base64Image)
            }
        } catch (e: Exception) {
            LogUtil.debugFormatted(tag, "getRecentImage error: %s ", e.message)
            return null
        }
    }

    /**
     * Picks the target size one axis at a time: a positive requested value wins, and otherwise the
     * stored original is used. For example, reqWidth 600 and reqHeight 0 with a 4000x3000 original
     * gives decodeScaled 600x3000, and 0 for both gives 4000x3000. Any negative request falls
     * through to the else branch, which uses both originals.
     */
    fun loadScaledBitmap(
        uri: Uri,
        reqWidth: Int,
        reqHeight: Int,
        originalWidth: Int,
        originalHeight: Int
    ) = when {
        reqWidth > 0 && reqHeight > 0 -> {
            ImageProcessor.getInstance().decodeScaled(uri, reqWidth, reqHeight)
        }
        reqWidth > 0 && reqHeight == 0 -> {
            ImageProcessor.getInstance().decodeScaled(uri, reqWidth, originalHeight)
        }
        reqWidth == 0 && reqHeight > 0 -> {
            ImageProcessor.getInstance().decodeScaled(uri, originalWidth, reqHeight)
        }
        else -> {
            ImageProcessor.getInstance().decodeScaled(uri, originalWidth, originalHeight)
        }
    }

    fun getThumbnailDataUrl(
        context: Context,
        id: Long,
        request: ImageRequest?
    ): String {
        // The thumbnail comes from the MediaStore thumbnails API for the same image id at
        // MINI_KIND size. Its quality comes from tnQuality and defaults to 80, like the full
        // image.
        val thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
            context.contentResolver,
            id,
            MediaStore.Images.Thumbnails.MINI_KIND,
            null
        )

        val base64Thumbnail = thumbnail.toBase64DataUrl(request?.tnQuality ?: 80)
        thumbnail.recycle()
        return base64Thumbnail
    }

    /**
     * Compresses the bitmap through ImageProcessor and labels the result as image/jpeg. NO_WRAP
     * keeps the Base64 text on one line, so the data URL has no embedded newlines.
     */
    fun Bitmap.toBase64DataUrl(quality: Int): String {
        val thumbnailByteArray = ImageProcessor.getInstance().compress(this, quality)
        val base64Thumbnail =
            "data:image/jpeg;base64," + Base64.encodeToString(
                thumbnailByteArray,
                Base64.NO_WRAP
            )
        return base64Thumbnail
    }
}
