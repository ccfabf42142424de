/*
 * convertToBase64 answer: the image as a data URL.
 */
package com.dalveren.app.web2.protocol

import com.dalveren.navigator.JsonModel
import com.google.gson.annotations.SerializedName

class ImageConverterResponse(
    @SerializedName("base64") val base64: String
) : JsonModel()
