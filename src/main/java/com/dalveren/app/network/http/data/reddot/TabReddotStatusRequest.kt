/*
 * Request body carrying TabRedDot entries under JSON key reddots, shaped like TabRedDotStatusData.
 */
package com.dalveren.app.network.http.data.reddot

import com.google.gson.annotations.SerializedName

data class TabReddotStatusRequest(
    @SerializedName("reddots")
    val redDots: List<TabRedDot>
)
