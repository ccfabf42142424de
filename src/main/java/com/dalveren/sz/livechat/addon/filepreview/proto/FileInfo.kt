/*
 * Gson model for a file's URL and file name. Both fields stay null until they are set.
 */
package com.dalveren.sz.livechat.addon.filepreview.proto

import com.google.gson.annotations.SerializedName

class FileInfo {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("fileName")
    var fileName: String? = null
}
