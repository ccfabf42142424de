/*
 * Bundles the optional image, text and url that ZaloMessageAppShare chooses among.
 */
package com.dalveren.sharing.zalo

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage

@Keep
data class ZaloMessageAppShareData(
        val image: ShareImage?,
        val text: String?,
        val url: String?
)
