package com.lib.luna

import android.util.Base64
import kotlin.experimental.and
import kotlin.experimental.inv

object KeyScrambler {

    // Splits the input into 16 equal chunks; each output byte is the inverted AND of a chunk's first and last byte.
    fun scramble(bytes: ByteArray): ByteArray {
        // Output is always 16 bytes, whatever the input length.
        val ret = ByteArray(16)
        // Integer division: 100 bytes give chunks of 6 and the last 4 bytes are ignored. Fewer
        // than 16 bytes give empty slices, so slice[0] throws.
        val chunk = bytes.size / 16
        var pos = 0
        for (i in 0 until 16) {
            val slice = bytes.sliceArray(pos until pos + chunk)
            ret[i] = (slice[0] and slice[slice.size - 1]).inv()
            pos += chunk
        }
        return ret
    }

    // Builds a 16-character string taking characters alternately from the start and the end of the Base64 text.
    fun encodeInterleaved(bytes: ByteArray): String {
        val b64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        var front = 0
        var back = b64.length - 1
        val sb = StringBuilder()
        var count = 0
        // 16 input bytes encode to 24 Base64 characters, enough for 16 picks without overlap.
        while (count < 16) {
            sb.append(b64[front++])
            count++
            if (count < 16) {
                sb.append(b64[back--])
                count++
            }
        }
        return sb.toString()
    }
}
