/*
 * Gson target for preview params: the file url and an optional file name.
 */
package com.dalveren.addon.filepreview.proto

import com.google.gson.annotations.SerializedName

internal class PreviewRequest {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("fileName")
    var fileName: String? = null
}
