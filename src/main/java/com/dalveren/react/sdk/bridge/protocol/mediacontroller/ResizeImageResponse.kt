package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The resized image and its thumbnail.
 */
class ResizeImageResponse(
    val data: ImageData? = null,
) : Jsonable()
