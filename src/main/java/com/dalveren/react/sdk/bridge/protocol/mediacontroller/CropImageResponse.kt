package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The cropped image and its thumbnail.
 */
class CropImageResponse(
    val data: ImageData? = null,
) : Jsonable()
