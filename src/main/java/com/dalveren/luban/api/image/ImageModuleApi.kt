/*
 * Exposes image monitoring: nullable listener and observer hooks, plus report for ImageData.
 */
package com.dalveren.luban.api.image

import com.bumptech.glide.load.Option
import com.dalveren.luban.common.observer.Observer

interface ImageModuleApi {
    val imageEventListener: ImageEventListener?
    val imageObserver: Observer<ImageCallback>?
    fun report(imageData: ImageData)

    companion object {
        // Memory-only Glide option defaulting to an empty string, so disk cache keys ignore it.
        @JvmField
        val GLIDE_URL: Option<String> = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.URL", ""
        )
    }
}
