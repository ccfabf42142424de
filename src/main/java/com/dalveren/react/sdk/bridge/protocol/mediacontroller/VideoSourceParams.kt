package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * How many videos may be picked.
 */
class VideoSourceParams(
    val maxCount: Int = 1,
) : Jsonable()
