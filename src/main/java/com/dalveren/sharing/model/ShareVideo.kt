/*
 * Holds a video URL, which may be null, for a share request.
 */
package com.dalveren.sharing.model

import androidx.annotation.Keep

@Keep
data class ShareVideo(
    val videoUrl: String?,
)
