package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Edit an image; source is a JSON text with the image url and the editor options.
 */
class EditImageRequest(
    val source: String? = null,
) : Jsonable()
