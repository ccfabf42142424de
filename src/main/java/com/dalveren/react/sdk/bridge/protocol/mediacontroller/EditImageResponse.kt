package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The edited image and its thumbnail.
 */
class EditImageResponse(
    val data: ImageData? = null,
) : Jsonable()
