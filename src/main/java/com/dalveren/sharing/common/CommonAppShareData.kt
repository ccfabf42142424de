/*
 * Holds the optional image, video and text for a share; @Keep stops shrinking from stripping or
 * renaming it.
 */
package com.dalveren.sharing.common

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage
import com.dalveren.sharing.model.ShareVideo

@Keep
data class CommonAppShareData(
    val image: ShareImage? = null,
    val video: ShareVideo? = null,
    val text: String? = null
)
