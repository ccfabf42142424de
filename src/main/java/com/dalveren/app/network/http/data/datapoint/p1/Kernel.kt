/*
 * Holds the kernel architecture, the name and two version strings. Each is mapped by
 * @SerializedName to the same-named JSON key and defaults to an empty string.
 */
package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

data class Kernel(
    @SerializedName("architect")
    val architect: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("version2")
    val version2: String = ""
)
