/*
 * A Picasso target that sets a loaded bitmap on a weakly held TouchImageView, so pending loads
 * don't keep the view alive; the placeholder and failure callbacks do nothing.
 */
package com.dalveren.app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference

class WeakImageTarget(image: TouchImageView) : Target {
    @JvmField
    val imageRef = WeakReference(image)
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        imageRef.get()?.setImageBitmap(bitmap)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    override fun onBitmapFailed(errorDrawable: Drawable?) {}
}
