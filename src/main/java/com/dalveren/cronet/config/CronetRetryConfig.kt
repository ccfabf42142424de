/*
 * Describes retry rules as error codes, HTTP methods, a host allow list and a path block list,
 * with duration and interval defaulting to -1.
 */
package com.dalveren.cronet.config

import androidx.annotation.Keep

@Keep
data class CronetRetryConfig(
    val errorCode: List<Int> = ArrayList(),
    val methods: List<String> = ArrayList(),
    val duration: Long = -1L,
    val interval: Long = -1L,
    val canRetryTaskTimeLimit: Long = 60 * 1000L, // 1min
    val hostWhiteList: List<String> = ArrayList(),
    val pathBlackList: List<String> = ArrayList(),
) {
    /**
     * Prints the codes, methods, interval and both lists; canRetryTaskTimeLimit, 60000 ms by
     * default, is left out.
     */
    fun string(): String {
        return "${errorCode.toString()}" +
                " $methods duration:$interval $hostWhiteList $pathBlackList"
    }
}
