package com.dalveren.app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * View class to show image search hint,
 * it will be displayed for 4 seconds and then gone
 */
class ImageSearchHint @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    ImageView(context, attributeSet) {

    /**
     * hideDelayMs counts from the latest successful load, not from when the view first appeared.
     */
    private val hideDelayMs = 4000L // 4 seconds
    val hide = Runnable { visibility = View.GONE }

    var image: String? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending hide so it cannot run after the view has left the window.
        removeCallbacks(hide)
    }

    /**
     * Kept in a field because Picasso holds a Target only weakly; a local one could be collected
     * before loading ends.
     */
    val target = object : Target {
        override fun onBitmapFailed(errorDrawable: Drawable?) {
            visibility = GONE
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Any pending hide is cleared before a new one is posted, so each load restarts the
            // full 4000 ms.
            setImageBitmap(bitmap)
            visibility = VISIBLE
            // remove callbacks
            removeCallbacks(hide)
            // post delayed to run task
            postDelayed(hide, hideDelayMs)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
    }
}
