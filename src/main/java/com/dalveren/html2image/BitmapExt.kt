/*
 * Bitmap helpers meant for a worker thread: one crops transparent margins, the other writes a
 * bitmap to a file. Margins are found by probing only the centre row and the centre column, and
 * the source is recycled when a cropped copy is made. The writer replaces any existing file and
 * deletes it again on failure, returning false instead of throwing.
 */
package com.dalveren.html2image

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import java.io.File
import java.io.FileOutputStream

/**
 * 去除Bitmap中的透明边界
 */
@WorkerThread
internal fun Bitmap.removeMargins(): Bitmap {
    // A pixel value of 0 is treated as transparent, and that test is used only for ARGB_8888;
    // bitmaps in any other config are returned as they are.
    if (config != Bitmap.Config.ARGB_8888) {
        return this
    }
    try {
        val centerX = width / 2
        val centerY = height / 2
        val left = (0..centerX).firstOrNull {
            getPixel(it, centerY) != 0
        } ?: 0
        val top = (0..centerY).firstOrNull {
            getPixel(centerX, it) != 0
        } ?: 0
        val right = (width - 1).downTo(centerX + 1).firstOrNull {
            getPixel(it, centerY) != 0
        } ?: (width - 1)
        val bottom = (height - 1).downTo(centerY + 1).firstOrNull {
            getPixel(centerX, it) != 0
        } ?: (height - 1)
        // Example: a 100x50 bitmap whose centre row has content from x=10 to x=89 gives left 10
        // and right 89, so the crop is 80 wide.
        if (left != 0 || top != 0 || right != width - 1 || bottom != height - 1) {
            return Bitmap.createBitmap(this, left, top, right - left + 1, bottom - top + 1).also {
                recycle()
            }
        }
        return this
    } catch (e: Exception) {
        Logger.instance.error("BitmapExt", "Bitmap removeMargins failed", e)
        return this
    }
}

/**
 * 保存Bitmap为Png图片
 */
@WorkerThread
fun Bitmap.saveBitmapAsPng(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    @androidx.annotation.IntRange(from = 0L, to = 100L) quality: Int = 100
): Boolean {
    val fileOutputStream = try {
        if (file.exists()) {
            file.deleteRecursively()
        }
        file.createNewFile()
        FileOutputStream(file, false)
    } catch (e: Exception) {
        Logger.instance.error("BitmapExt", "saveBitmapIntoPng failed", e)
        file.deleteRecursively()
        return false
    }
    return try {
        fileOutputStream.use {
            check(compress(format, quality, it)) { "Bitmap compress returned false" }
            Logger.instance.info("BitmapExt", "Write bitmap to $file successfully")
        }
        true
    } catch (e: Exception) {
        Logger.instance.error("BitmapExt", "saveBitmapIntoPng failed", e)
        file.deleteRecursively()
        false
    }
}
