/*
 * convertToBase64: the image file to convert, as a file URI.
 */
package com.dalveren.app.web2.protocol

import com.google.gson.annotations.SerializedName

class ImageConverterRequest(
    @SerializedName("uri") val uri: String? = null
)
