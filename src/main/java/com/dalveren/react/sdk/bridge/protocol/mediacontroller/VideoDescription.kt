package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * One video: its uri and its length.
 */
class VideoDescription(
    val uri: String? = null,
    val duration: Long = 0,
) : Jsonable()
