/*
 * Glide target that hands a decoded bitmap to a TouchImageView reached through a weak reference
 * and logs load failures; ImageLoader.loadIntoView creates one for each load whose path is not a
 * data URI.
 */
package com.dalveren.app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.dalveren.log.LogUtil
import java.lang.ref.WeakReference

class BitmapImageTarget(image: TouchImageView) :
    CustomViewTarget<TouchImageView, Bitmap>(image) {
    /**
     * If this reference has been cleared by the time the bitmap arrives, onResourceReady drops the
     * bitmap.
     */
    val imageRef: WeakReference<TouchImageView> = WeakReference<TouchImageView>(image)

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        imageRef.get()?.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        LogUtil.error("ImageViewHelper", "Glide load failed! $errorDrawable")
    }

    override fun onResourceCleared(drawable: Drawable?) {
    }
}
