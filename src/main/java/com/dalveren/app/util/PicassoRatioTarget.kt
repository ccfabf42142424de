/*
 * Picasso target that inspects the decoded bitmap. When its aspect ratio is extreme, it reloads
 * the same path through ImageLoader.loadIntoView with bounds suited to that shape; otherwise it
 * shows the bitmap as is. The view is held weakly, so a collected view ignores the result, and the
 * failure and placeholder callbacks do nothing.
 */
package com.dalveren.app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference

class PicassoRatioTarget(image: TouchImageView, private val path: String) :
    Target {
    private val imageRef: WeakReference<TouchImageView>

    init {
        imageRef = WeakReference(image)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        val image = imageRef.get()
        if (image != null) {
            // An image more than 3.5 times taller than it is wide counts as tall: 400x1500 does
            // (1500 > 1400), but 400x1400 does not. longImage applies the same test sideways.
            val tallImage =
                (bitmap.height.toFloat() > 3.5f * (bitmap.width.toFloat()))
            val longImage =
                (bitmap.width.toFloat() > 3.5f * (bitmap.height.toFloat()))
            if (tallImage) {
                val w = ResourceUtils.getScreenWidth()
                val context = image.context
                // The reload replaces the view's tag with a WeakImageTarget, so the result of the
                // second load is not ratio-checked again.
                ImageLoader.loadIntoView(context, image, path, WeakImageTarget(image), w, 0)
                Picasso.with(image.context).cancelRequest(this)
            } else if (longImage) { // landscape
                val h = ResourceUtils.getScreenHeight() / 2
                val context = image.context
                ImageLoader.loadIntoView(context, image, path, WeakImageTarget(image), 0, h)
                Picasso.with(image.context).cancelRequest(this)
            } else {
                image.setImageBitmap(bitmap)
            }
        }
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
