/*
 * Carries an image URI with an optional target width and height, both null when no usable size is
 * given.
 */
package com.dalveren.app.ui.home.native_home

import android.net.Uri
import com.dalveren.leego.util.Size

data class ImageRequest(
    val uri: Uri,
    val width: Int? = null,
    val height: Int? = null
) {
    override fun toString(): String {
        return "ImageRequest(uri=$uri, width=$width, height=$height)"
    }

    companion object {
        fun create(uri: Uri, maxSize: Size?): ImageRequest {
            // Both sides must be positive, e.g. a 300x0 or null size gives a request with no
            // dimensions.
            return if ((maxSize?.width ?: 0) > 0 && (maxSize?.height ?: 0) > 0) {
                ImageRequest(uri, maxSize!!.width, maxSize.height)
            } else {
                ImageRequest(uri)
            }
        }
    }
}
