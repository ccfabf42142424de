package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * How to resize an image: the image and thumbnail sizes and JPEG qualities, and the largest file
 * size in bytes (0 for no limit).
 */
class ImageOptionParams(
    val width: Int = 0,
    val height: Int = 0,
    val quality: Int = 100,
    val tnWidth: Int = 0,
    val tnHeight: Int = 0,
    val tnQuality: Int = 100,
    val maxSize: Long = 0,
) : Jsonable()
