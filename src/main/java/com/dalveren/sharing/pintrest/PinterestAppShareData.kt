/*
 * Holds the Pinterest share payload: optional description text and an image.
 */
package com.dalveren.sharing.pintrest

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage

@Keep
data class PinterestAppShareData(
    val text: String? = null,
    val image: ShareImage?,
)
