/*
 * Wraps the list of TabRedDot entries that Gson reads from the JSON key reddots.
 */
package com.dalveren.app.network.http.data.reddot

import com.google.gson.annotations.SerializedName

data class TabRedDotStatusData (
    @SerializedName("reddots")
    val redDots: List<TabRedDot>
)
