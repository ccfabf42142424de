/*
 * An image view that limits its own measured size: on each measure pass the width and height asked
 * for are cut down to the last measured size and to pixelWidth and pixelHeight, keeping the
 * parent's spec modes.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.ranges.coerceAtMost

class SSZMediaGifImageViewV2(context: Context) : AppCompatImageView(context) {

    /**
     * Upper bounds in pixels used by onMeasure; they should be set before layout, since while they
     * stay 0 each spec size passed on is 0.
     */
    var pixelWidth = 0
    var pixelHeight = 0
    private var views: MutableMap<Int, View> = mutableMapOf()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Never measure larger than the previous measurement or the configured pixel size
        val heightSizeNew = MeasureSpec.getSize(heightMeasureSpec).let { if (measuredHeight > 0) it.coerceAtMost(measuredHeight) else it };
        val widthSizeNew = MeasureSpec.getSize(widthMeasureSpec).let { if (measuredWidth > 0) it.coerceAtMost(measuredWidth) else it };

        // Example: spec height 800, last measured 600 and pixelHeight 400 give a spec of 400 with
        // the parent's mode unchanged.
        val heightNew = MeasureSpec.makeMeasureSpec(heightSizeNew.coerceAtMost(pixelHeight),
                MeasureSpec.getMode(heightMeasureSpec))
        val widthNew = MeasureSpec.makeMeasureSpec(widthSizeNew.coerceAtMost(pixelWidth),
                MeasureSpec.getMode(widthMeasureSpec))
        super.onMeasure(widthNew, heightNew)
    }
}
