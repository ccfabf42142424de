package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * One image: its uri, its size in pixels and, when known, its size in bytes.
 */
class ImageDescription @JvmOverloads constructor(
    val uri: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val size: Int = 0,
) : Jsonable()
