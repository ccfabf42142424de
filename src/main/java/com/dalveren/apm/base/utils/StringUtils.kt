/*
 * String helpers: lowercase hex encoding of bytes, a fixed-width timestamp text, joining an array
 * of strings, and an MD5 hex digest built on toHexString. Null input gives an empty string instead
 * of an exception.
 */
package com.dalveren.apm.base.utils

import com.dalveren.apm.base.log.ApmLog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date

object StringUtils {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    fun toHexString(bytes: ByteArray?): String {
        if (bytes == null || bytes.isEmpty()) {
            return ""
        }
        val md = CharArray(bytes.size * 2)
        var i = 0
        var k = 0
        while (i < bytes.size) {
            val byte0 = bytes[i]
            // The high nibble comes first, and the mask removes sign extension: byte -91 (0xA5)
            // gives 'a' then '5'.
            md[k++] = HEX_DIGITS[byte0.toInt() ushr 4 and 0xf]
            md[k++] = HEX_DIGITS[byte0.toInt() and 0xf]
            i++
        }
        return String(md)
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss.SSS" in the default time zone by writing each field's digits
     * right to left at fixed offsets. The year always takes four digits, millis three and other
     * fields two, so hour 7 becomes "07" and millis 5 becomes "005".
     */
    fun formatTimestamp(timestampMillis: Long): String {
        val date = Date(timestampMillis)
        var year = date.year + 1900
        var month = date.month + 1
        var day = date.date
        var hours = date.hours
        var minutes = date.minutes
        var seconds = date.seconds
        // Millis come from the raw timestamp, not from Date.
        var millis = (timestampMillis % 1000).toInt()
        val chars = CharArray(23)
        chars[3 + 0] = (year % 10 + '0'.code).toChar()
        chars[2 + 0] = (year / 10 % 10 + '0'.code).toChar()
        chars[1 + 0] = (year / 100 % 10 + '0'.code).toChar()
        chars[0] = (year / 1000 % 10 + '0'.code).toChar()
        chars[4] = '-'
        chars[6 + 0] = (month % 10 + '0'.code).toChar()
        chars[5 + 0] = (month / 10 % 10 + '0'.code).toChar()
        chars[7] = '-'
        chars[9 + 0] = (day % 10 + '0'.code).toChar()
        chars[8 + 0] = (day / 10 % 10 + '0'.code).toChar()
        chars[10] = ' '
        chars[12 + 0] = (hours % 10 + '0'.code).toChar()
        chars[11 + 0] = (hours / 10 % 10 + '0'.code).toChar()
        chars[13] = ':'
        chars[15 + 0] = (minutes % 10 + '0'.code).toChar()
        chars[14 + 0] = (minutes / 10 % 10 + '0'.code).toChar()
        chars[16] = ':'
        chars[18 + 0] = (seconds % 10 + '0'.code).toChar()
        chars[17 + 0] = (seconds / 10 % 10 + '0'.code).toChar()
        chars[19] = '.'
        chars[22] = (millis % 10 + '0'.code).toChar()
        chars[21] = (millis / 10 % 10 + '0'.code).toChar()
        chars[20] = (millis / 100 % 10 + '0'.code).toChar()
        return String(chars)
    }

    fun concatenate(parts: Array<out String>?): String {
        if (parts == null) return ""
        return when (parts.size) {
            0 -> ""
            // A single element is returned as it is, with no builder.
            1 -> parts.first()
            else -> StringBuilder().apply {
                parts.forEach {
                    this.append(it)
                }
            }.toString()
        }
    }

    fun md5(input: String?): String {
        var md5 = ""
        if (null != input) {
            try {
                val digest = MessageDigest.getInstance("MD5")
                // toByteArray encodes as UTF-8, and the digest becomes 32 lowercase hex
                // characters. If MD5 is unavailable, the error is logged and "" is returned.
                digest.update(input.toByteArray())
                md5 = toHexString(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                ApmLog.errorWithThrowable("StringUtil", e)
            }
        }
        return md5
    }
}
