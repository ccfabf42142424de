package com.dalveren.chat.sdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap

/**
 * Loads images into the chat views. The default implementation below uses Glide.
 */
interface ImageLoader {

    fun load(context: Context, request: ImageRequest)

    /**
     * What to load and how: built by chaining the setters on a target view.
     */
    class ImageRequest(val target: ImageView) {
        var url: String? = null
            private set
        var width: Int = 0
            private set
        var height: Int = 0
            private set
        var scaleType: ImageScaleType = ImageScaleType.CENTER_CROP
            private set
        var transform: Transformation<Bitmap>? = null
            private set
        var placeholder: Drawable? = null
            private set

        fun url(url: String?) = apply { this.url = url }
        fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun scaleType(type: ImageScaleType) = apply { this.scaleType = type }
        fun imageScaleType(type: ImageScaleType) = scaleType(type)
        fun transform(transform: Transformation<Bitmap>?) = apply { this.transform = transform }
        fun placeholder(drawable: Drawable?) = apply { this.placeholder = drawable }
    }

    /**
     * Glide-backed loader, used unless the host app sets another one on ChatSdk.
     */
    class GlideImageLoader : ImageLoader {
        override fun load(context: Context, request: ImageRequest) {
            var builder = Glide.with(context).load(request.url)
            builder = when (request.scaleType) {
                ImageScaleType.CENTER_CROP -> builder.centerCrop()
                ImageScaleType.CENTER_INSIDE -> builder.centerInside()
                ImageScaleType.FIT_CENTER -> builder.fitCenter()
            }
            request.transform?.let { builder = builder.transform(it) }
            request.placeholder?.let { builder = builder.placeholder(it) }
            if (request.width > 0 && request.height > 0) {
                builder = builder.override(request.width, request.height)
            }
            builder.into(request.target)
        }
    }
}
