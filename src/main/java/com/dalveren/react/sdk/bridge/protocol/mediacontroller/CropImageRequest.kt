package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Crop the image at source (a uri or a local path) to aspectRatio, then compress it to imageOption.
 */
class CropImageRequest(
    val source: String? = null,
    val aspectRatio: AspectRatio? = null,
    val imageOption: ImageOptionParams? = null,
) : Jsonable()
