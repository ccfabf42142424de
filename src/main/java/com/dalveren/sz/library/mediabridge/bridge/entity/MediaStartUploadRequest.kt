package com.dalveren.sz.library.mediabridge.bridge.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A bridge request to upload one selected media record, with the upload biz id and its token.
 */
@Keep
class MediaStartUploadRequest(
    @SerializedName("id") val id: String = "",
    @SerializedName("bizIdForUpload") val bizIdForUpload: Int = 0,
    @SerializedName("tokenForUpload") val tokenForUpload: String = ""
)
