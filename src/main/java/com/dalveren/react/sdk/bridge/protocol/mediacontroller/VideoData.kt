package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * A video and its thumbnail image.
 */
class VideoData(
    val video: VideoDescription? = null,
    val thumbnail: ImageDescription? = null,
) : Jsonable()
