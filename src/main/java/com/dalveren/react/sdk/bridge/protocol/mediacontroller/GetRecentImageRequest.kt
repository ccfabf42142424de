package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * Ask for the latest images of the album.
 */
class GetRecentImageRequest(
    val count: Int = 1,
) : Jsonable()
