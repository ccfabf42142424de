/*
 * Holds an optional content URL, hashtag and quote for a Facebook link share.
 */
package com.dalveren.sharing.fb

import androidx.annotation.Keep

@Keep
data class FacebookLinkData(
    val contentUrl: String?,
    val hashTag: String?,
    val quote: String?,
)
