package com.dalveren.react.sdk.bridge.protocol.mediacontroller

import com.dalveren.navigator.Jsonable

/**
 * The latest images of the album.
 */
class GetRecentImageResponse(
    val images: List<ImageDescription>? = null,
) : Jsonable()
