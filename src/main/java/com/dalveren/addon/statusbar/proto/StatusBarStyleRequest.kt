/*
 * Gson model that carries a style number under the JSON key style, default 0.
 */
package com.dalveren.addon.statusbar.proto

import com.google.gson.annotations.SerializedName

data class StatusBarStyleRequest(
    @SerializedName("style")
    var style: Int = 0,
)
