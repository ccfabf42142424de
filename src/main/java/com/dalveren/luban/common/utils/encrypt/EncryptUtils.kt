/*
 * Hashing for ids: md5 gives the lowercase hex MD5 of the text's UTF-8 bytes.
 */
package com.dalveren.luban.common.utils.encrypt

import java.security.MessageDigest

object EncryptUtils {

    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
