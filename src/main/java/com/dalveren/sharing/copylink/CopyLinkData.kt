/*
 * Holds the link CopyLinkShare copies to the clipboard; link may be null.
 */
package com.dalveren.sharing.copylink

import androidx.annotation.Keep

@Keep
data class CopyLinkData(
    val link: String?
)
