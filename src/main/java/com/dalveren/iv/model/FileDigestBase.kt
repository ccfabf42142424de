package com.dalveren.iv.model

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Base of the helpers that check downloaded files: the lower-case hex MD5 of a file's content.
 */
open class FileDigestBase {

    fun getFileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
