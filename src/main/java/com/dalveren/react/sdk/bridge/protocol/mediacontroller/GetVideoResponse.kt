package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The videos picked, each with a thumbnail.
 */
class GetVideoResponse(
    val videos: List<VideoData>? = null,
) : Jsonable()
