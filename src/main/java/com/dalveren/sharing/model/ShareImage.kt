/*
 * Names a share image by a URL, a Base64 string, or neither.
 */
package com.dalveren.sharing.model

import androidx.annotation.Keep

@Keep
data class ShareImage(
    val imageUrl: String? = null,
    val imageBase64: String? = null,
)
