/*
 * Carries email subject, body and optional image; every field may be null.
 */
package com.dalveren.sharing.email

import androidx.annotation.Keep
import com.dalveren.sharing.model.ShareImage

@Keep
data class EmailShareData(
    val title: String?,
    val content: String?,
    val image: ShareImage?
)
