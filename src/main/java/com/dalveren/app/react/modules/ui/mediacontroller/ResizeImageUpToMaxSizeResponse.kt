/*
 * Carries the single resized image from the resize-up-to-max-size operation, as a bridge response
 * that can be serialised to JSON.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import com.dalveren.navigator.Jsonable
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageDescription

data class ResizeImageUpToMaxSizeResponse(
    val image: ImageDescription
) : Jsonable()
