/*
 * Local file Uri string and byte length of one picked file, with Gson field names.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker

import com.google.gson.annotations.SerializedName

internal data class FileData(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("size")
    val size: Long
)
