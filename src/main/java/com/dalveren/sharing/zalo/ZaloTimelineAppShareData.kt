/*
 * Carries the single optional url for a Zalo timeline share.
 */
package com.dalveren.sharing.zalo

import androidx.annotation.Keep

@Keep
data class ZaloTimelineAppShareData(
    val url: String?
)
