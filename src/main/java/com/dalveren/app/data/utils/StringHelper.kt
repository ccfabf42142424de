package com.dalveren.app.data.utils

import android.util.Base64
import androidx.annotation.WorkerThread

/**
 * Holds string helpers: a null-aware equality test, and a picker that takes characters from both
 * ends of Base64 text.
 */
object StringHelper {
    /**
     * Returns true when both are null or both are equal non-null strings. A null against a
     * non-null is false.
     */
    @JvmStatic
    fun equalsNullSafe(a: String?, b: String?) = a == null && b == null ||
        a != null && a == b

    // Alternately takes characters from the start and the end of the Base64 string
    @WorkerThread
    fun interleaveEncoded(arr: ByteArray, interleaveCount: Int): String {
        val stringData = Base64.encodeToString(arr, Base64.NO_WRAP)
        var lastIndex = stringData.length - 1
        var currentIndex = 0
        var counter = 0
        val stringBuilder = StringBuilder()

        while (counter < interleaveCount) {
            stringBuilder.append(stringData[currentIndex])
            counter += 1
            if (counter >= interleaveCount) {
                break
            }
            stringBuilder.append(stringData[lastIndex])
            counter += 1
            lastIndex--
            currentIndex++
        }
        return stringBuilder.toString()
    }
}
