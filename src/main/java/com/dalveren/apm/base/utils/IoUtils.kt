/*
 * Stream and file helpers of the APM SDK.
 */
package com.dalveren.apm.base.utils

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object IoUtils {

    @JvmStatic
    fun readStream(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        input.copyTo(out)
        return out.toByteArray()
    }

    @JvmStatic
    fun readString(input: InputStream): String = String(readStream(input), Charsets.UTF_8)

    @JvmStatic
    fun writeFile(path: String, data: ByteArray, append: Boolean): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file, append).use { it.write(data) }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Closes quietly; null is ignored. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
