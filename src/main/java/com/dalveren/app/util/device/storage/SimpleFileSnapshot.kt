/*
 * Holds one folder's path relative to the app data directory and its size in kilobytes.
 */
package com.dalveren.app.util.device.storage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimpleFileSnapshot(

    @SerializedName("path") val path: String,
    @SerializedName("size") val size: Long,

):Serializable
