/*
 * Copies an HTTP response body into a file through AtomicFile, so the file at pathName is swapped
 * in only after the whole body is written. Returns a file Uri on success, or null for a null body
 * or any IOException.
 */
package com.dalveren.app.util

import android.net.Uri
import androidx.core.util.AtomicFile
import com.dalveren.log.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody

object ResponseDownloader {

    @JvmStatic
    fun downloadToFile(responseBody: ResponseBody?, pathName: String): Uri? {
        if (responseBody == null) {
            return null
        }
        val atomicFile = AtomicFile(File(pathName))
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Reads in chunks of 1024 * 4 = 4096 bytes.
            val fileReader = ByteArray(1024 * 4)
            inputStream = responseBody.byteStream()
            outputStream = atomicFile.startWrite()
            while (true) {
                // A result of -1 marks end of stream; otherwise only the first read bytes are
                // written.
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
            atomicFile.finishWrite(outputStream)
            return Uri.fromFile(atomicFile.baseFile)
        } catch (e: IOException) {
            LogUtil.logException("DownloadUtils", e)
            // Discards the partial write, and clearing outputStream keeps the finally block from
            // committing it.
            outputStream?.let { atomicFile.failWrite(it) }
            outputStream = null
        } finally {
            // Closes the body stream on both success and failure paths.
            inputStream?.close()
            outputStream?.let { atomicFile.finishWrite(it) }
        }
        return null
    }
}
