package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * An image and its thumbnail.
 */
class ImageData(
    val image: ImageDescription? = null,
    val thumbnail: ImageDescription? = null,
) : Jsonable()
