/*
 * Holds the text CopyInfoShare copies to the clipboard; content may be null.
 */
package com.dalveren.sharing.copyinfo

import androidx.annotation.Keep

@Keep
data class CopyInfoData(
    val content: String?
)
