/*
 * Takes the first decoded image for a TouchImageView and uses its aspect ratio to choose between
 * two paths. It either shows the bitmap directly or reloads the same path through
 * ImageBinder.loadImage, this time with an ImageLoadingTarget and a different size bound. A very
 * tall or very wide image is therefore loaded twice.
 */
package com.dalveren.sz.library.livechat.view.fullscreen.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.dalveren.sz.livechat.addon.util.DimensionUtils
import java.lang.ref.WeakReference

class BitmapImageTarget(view: TouchImageView, val imagePath: String) : CustomViewTarget<TouchImageView, Drawable>(view) {
    val viewRef = WeakReference(view)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Only BitmapDrawable results are handled. Any other drawable, or a view already collected
        // from viewRef, leaves the view unchanged.
        if (resource is BitmapDrawable) {
            val bitmap = resource.bitmap
            viewRef.get()?.let { view ->
                val isTall = bitmap.height > bitmap.width * 3.5f
                val isWide = bitmap.width > bitmap.height * 3.5f

                when {
                    isTall -> {
                        val width = DimensionUtils.getScreenWidth()
                        ImageBinder.loadImage(
                            view.context, view, imagePath, ImageLoadingTarget(view), width, 0
                        )
                    }
                    isWide -> {
                        val height = DimensionUtils.getScreenHeight() / 2
                        ImageBinder.loadImage(
                            view.context, view, imagePath, ImageLoadingTarget(view), 0, height
                        )
                    }
                    else -> {
                        view.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
