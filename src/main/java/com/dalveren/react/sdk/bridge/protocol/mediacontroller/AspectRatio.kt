package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * A width to height ratio, as two whole numbers.
 */
class AspectRatio(
    val width: Int = 1,
    val height: Int = 1,
) : Jsonable()
