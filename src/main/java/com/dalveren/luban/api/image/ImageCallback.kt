/*
 * A callback registered through ImageApi that is told of each image record as it is reported.
 */
package com.dalveren.luban.api.image

interface ImageCallback {
    fun onImage(imageData: ImageData)
}
