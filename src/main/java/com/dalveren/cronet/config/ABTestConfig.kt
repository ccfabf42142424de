/*
 * Holds experiment switches for the network stack, each defaulting to false or null when the field
 * is absent. @Keep preserves the class and its members under code shrinking, and string() renders
 * the flags as labelled values for logging.
 */
package com.dalveren.cronet.config

import androidx.annotation.Keep

@Keep
data class ABTestConfig(
    val memoryUse: Boolean = false,
    val retryUnsendRequest: Boolean = false,
    val networkThreadPriority: Int? = null,
    // v2 retry unsend request
    val retryUnsendRequestV2: Boolean = false,
    // prewarm url
    val prewarmUrl: Boolean = false,
    val enableExponentialBackoffBlacklist: Boolean = false,
    /** enable zstd  compression. */
    val enabledZstdSupport: Boolean = false,
    val cronetBufferUploadProvider: Boolean = false
) {
    /**
     * Concatenates fixed labels with each field's value; with all defaults it begins
     * "memoryUse:false retryUnsendRequest:false networkThreadPriority:null".
     */
    fun string(): String {
        return "memoryUse:${memoryUse} " +
                "retryUnsendRequest:${retryUnsendRequest} " +
                "networkThreadPriority:${networkThreadPriority} " +
                "retryUnsendRequestV2:${retryUnsendRequestV2} " +
                "prewarmurl:${prewarmUrl} " +
                "enableExponentialBackoffBlacklist: ${enableExponentialBackoffBlacklist}" +
                "enabledZstdSupport: $enabledZstdSupport" +
                "cronetBufferUploadProvider: $cronetBufferUploadProvider"
    }
}
