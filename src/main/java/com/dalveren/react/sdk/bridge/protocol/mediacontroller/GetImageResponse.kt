package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The images picked, each with a thumbnail.
 */
class GetImageResponse(
    val images: List<ImageData>? = null,
) : Jsonable()
