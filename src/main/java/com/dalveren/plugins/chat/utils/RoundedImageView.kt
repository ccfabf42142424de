/*
 * An ImageView that clips its drawing to a rounded rectangle. init reads a shared radius and four
 * per-corner overrides from XML into cornerRadii, in the x/y pair order that addRoundRect expects.
 * onDraw builds a path from the current size and those radii before the image is drawn.
 */
package com.dalveren.plugins.chat.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import com.dalveren.plugins.chat.ChatStyleables
import kotlin.math.min

internal class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadii: FloatArray

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * Overwrites all eight entries with the same pixel radius, replacing any per-corner values
     * read from XML.
     */
    fun setRadius(@Px radius: Int) {
        fillRadii(cornerRadii, radius)
    }

    // fills the whole array with value by doubling the copied block each pass
    private fun fillRadii(array: FloatArray, value: Int) {
        // For the 8-entry array, write 1 copies one value to index 1, write 2 copies two values to
        // 2..3, and write 4 copies four values to 4..7; write 8 then ends the loop, and min keeps
        // every copy inside the array.
        val len = array.size
        array[0] = value.toFloat()
        var write = 1
        while (write < len) {
            System.arraycopy(array, 0, array, write, min(len - write, write))

            write += write
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, ChatStyleables.RoundedImageView, defStyleAttr, 0)

        // adjustViewBounds defaults to true when the attribute is absent.
        adjustViewBounds = a.getBoolean(ChatStyleables.RoundedImageView_android_adjustViewBounds, true)

        // Each corner falls back to radius, and radius falls back to 0, so radius sets all corners
        // and a corner-specific attribute overrides it.
        val defaultRadius = a.getDimension(ChatStyleables.RoundedImageView_radius, 0f)
        val tl = a.getDimension(ChatStyleables.RoundedImageView_topLeftRadius, defaultRadius)
        val tr = a.getDimension(ChatStyleables.RoundedImageView_topRightRadius, defaultRadius)
        val bl = a.getDimension(ChatStyleables.RoundedImageView_bottomLeftRadius, defaultRadius)
        val br = a.getDimension(ChatStyleables.RoundedImageView_bottomRightRadius, defaultRadius)

        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)

        // The TypedArray is recycled only after all its values have been copied out.
        a.recycle()
    }
}
