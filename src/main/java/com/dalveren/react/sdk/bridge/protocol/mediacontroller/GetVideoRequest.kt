package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Pick a video: source 0 from the photo picker, any other value from the video picker.
 */
class GetVideoRequest(
    val source: Int = 0,
    val sourceParams: VideoSourceParams? = null,
) : Jsonable()
