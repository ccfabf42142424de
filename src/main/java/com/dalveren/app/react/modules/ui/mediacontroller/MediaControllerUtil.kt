/*
 * Shrinks a local JPEG under a byte limit by binary-searching the compression quality against an
 * in-memory buffer. It then writes the chosen quality to a fresh temp file under the cache
 * directory and reports the uri, size, quality and elapsed time.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.core.net.toFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.max

object MediaControllerUtil {

    /**
     * mkdir creates only the media_controller_cache level, so cacheDir must already exist;
     * createTempFile gives each call a unique file name.
     */
    private fun getImageTempFile(cacheDir: File): File = File(cacheDir, "media_controller_cache").apply {
        if (!exists()) {
            mkdir()
        }
    }.let {
        File.createTempFile("img_", ".jpg", it)
    }

    /**
     * 二分法压缩 JPEG 图片到最大文件大小
     *
     * @param uri 图片文件 URI
     * @param minQuality 最小压缩质量 (0-100)
     * @param maxQuality 最大压缩质量 (0-100)
     * @param maxFileSize 最大文件大小 (Byte)
     * @param cacheDir 压缩文件缓存目录
     * @return 压缩结果
     */
    @WorkerThread
    @Throws(Exception::class)
    fun compressLocalImageToFileSize(
        uri: String,
        minQuality: Int,
        maxQuality: Int,
        maxFileSize: Int,
        cacheDir: File,
    ): CompressLocalImageToFileSizeResponse {
        val startTime = System.currentTimeMillis()
        // toFile accepts only file-scheme URIs and throws for any other scheme.
        val originalFile = Uri.parse(uri).toFile()
        if (!originalFile.exists()) {
            throw FileNotFoundException("File not found: $uri")
        }
        // A file already within the limit is returned as it is, reported at quality 100, without
        // decoding.
        if (originalFile.length() <= maxFileSize) {
            return CompressLocalImageToFileSizeResponse(
                uri,
                originalFile.length(),
                100,
                System.currentTimeMillis() - startTime
            )
        }

        val bitmap = BitmapFactory.decodeFile(originalFile.path) ?: throw IllegalArgumentException("Unable to decode image: $uri")
        var low = minQuality
        var high = maxQuality
        var mid = 0
        val out = ByteArrayOutputStream()
        // Each pass leaves the buffer holding the output for the last mid tried; with min 10 and
        // max 90, 50 fits so low becomes 51, then 70 fails so high becomes 69.
        while (low <= high) {
            mid = (low + high) / 2
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, mid, out)
            if (out.size() > maxFileSize) {
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        // This is the highest quality that fit, or minQuality when none fit, in which case the
        // file can exceed maxFileSize.
        val bestQuality = max(low - 1, minQuality)

        // 最后一次尝试的质量即最终质量时，缓冲区中的数据可直接写入文件
        val recycleImmediately = mid == bestQuality
        val outputFile = getImageTempFile(cacheDir)
        val fileOutputStream = FileOutputStream(outputFile)
        // Reusing the buffer skips one more compress pass.
        if (recycleImmediately) {
            bitmap.recycle()
            fileOutputStream.use {
                out.writeTo(it)
            }
        } else {
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, bestQuality, it)
            }
            bitmap.recycle()
        }
        val resultUri = Uri.fromFile(outputFile).toString()
        val totalTime = System.currentTimeMillis() - startTime
        val size = outputFile.length()
        return CompressLocalImageToFileSizeResponse(resultUri, size, bestQuality, totalTime)
    }
}
