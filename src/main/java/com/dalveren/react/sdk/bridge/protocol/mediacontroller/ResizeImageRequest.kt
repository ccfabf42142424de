package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Resize the image at uri as options say.
 */
class ResizeImageRequest(
    val uri: String? = null,
    val options: ImageOptionParams? = null,
) : Jsonable()
