/*
 * Streams an HTTP response body into a file through AtomicFile, so the file either gets the whole
 * download or keeps its old content. It returns a file Uri, or null when the body is missing or an
 * I/O error occurs.
 */
package com.dalveren.sz.livechat.addon.util

import android.net.Uri
import android.util.Log
import androidx.core.util.AtomicFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

object DownloadUtils {
    @JvmStatic
    fun downloadToFile(body: ResponseBody?, path: String): Uri? {
        if (body == null) return null
        val atomicFile = AtomicFile(File(path))
        var input: InputStream? = null
        var os: FileOutputStream? = null
        try {
            input = body.byteStream()
            // Copies in 4096-byte chunks until read returns -1.
            val buff = ByteArray(1024 * 4)
            os = atomicFile.startWrite()
            while (true) {
                val readSize = input.read(buff)
                if (readSize == -1) break
                os.write(buff, 0, readSize)
            }

            atomicFile.finishWrite(os)
            // committed; nothing left to discard
            os = null
            return Uri.fromFile(atomicFile.baseFile)
        } catch (e: IOException) {
            Log.e("DownloadUtils", "download error", e)
            return null
        } finally {
            input?.close()
            // os is still set only when writing began but finishWrite was not reached; failWrite
            // then discards the partial write.
            if (os != null)
                atomicFile.failWrite(os)
        }
    }
}
