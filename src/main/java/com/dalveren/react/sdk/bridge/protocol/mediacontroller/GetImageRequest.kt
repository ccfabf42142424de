package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Pick images: source 0 from the album, any other value from the camera.
 */
class GetImageRequest(
    val source: Int = 0,
    val imageOption: ImageOptionParams? = null,
) : Jsonable()
