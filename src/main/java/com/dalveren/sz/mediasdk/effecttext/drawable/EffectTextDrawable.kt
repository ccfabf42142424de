/*
 * The background of an effect text: draws each background config's image inside the bounds, in
 * list order (later ones on top). Sizes and margins are in dp. Width/height mode 1 fills the
 * bounds less the margins, 2 keeps the image's own size, any other uses the configured width or
 * height. Nine-patch images stretch only their div ranges, the rest keeps its scaled size.
 */
package com.dalveren.sz.mediasdk.effecttext.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerBgConfig
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextNinePatchDiv

class EffectTextDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private var layers: List<Pair<EffectTextInnerBgConfig, Bitmap>> = emptyList()
    private val density = Resources.getSystem().displayMetrics.density
    private val container = Rect()
    private val target = Rect()
    private val src = Rect()
    private val dst = Rect()

    fun setBgConfigs(configs: List<EffectTextInnerBgConfig>?) {
        layers = configs.orEmpty().mapNotNull { config ->
            EffectTextDrawableUtils.loadBitmap(config.bgFilePath)?.let { config to it }
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        for ((config, bitmap) in layers) {
            val scale = if (config.pixelRatio > 0) density / config.pixelRatio else 1f
            container.set(
                bounds.left + dp(config.marginStart), bounds.top + dp(config.marginTop),
                bounds.right - dp(config.marginEnd), bounds.bottom - dp(config.marginBottom)
            )
            if (container.width() <= 0 || container.height() <= 0) continue
            val w = size(config.widthDimenMode, container.width(), bitmap.width * scale, config.width)
            val h = size(config.heightDimenMode, container.height(), bitmap.height * scale, config.height)
            Gravity.apply(if (config.gravity == 0) Gravity.CENTER else config.gravity, w, h, container, target)
            val info = config.ninePatchInfo
            if (config.isNinePatch && info != null) {
                drawNinePatch(canvas, bitmap, scale, info.divX.orEmpty(), info.divY.orEmpty())
            } else {
                canvas.drawBitmap(bitmap, null, target, paint)
            }
        }
    }

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    private fun size(mode: Int, fill: Int, own: Float, fixed: Int): Int = when (mode) {
        1 -> fill
        2 -> own.toInt()
        else -> dp(fixed)
    }

    private fun drawNinePatch(canvas: Canvas, bitmap: Bitmap, scale: Float, divX: List<EffectTextNinePatchDiv>, divY: List<EffectTextNinePatchDiv>) {
        val xs = segments(bitmap.width, divX, target.width(), scale)
        val ys = segments(bitmap.height, divY, target.height(), scale)
        for (y in ys) {
            for (x in xs) {
                src.set(x[0], y[0], x[1], y[1])
                dst.set(target.left + x[2], target.top + y[2], target.left + x[3], target.top + y[3])
                if (!src.isEmpty && !dst.isEmpty) canvas.drawBitmap(bitmap, src, dst, paint)
            }
        }
    }

    /**
     * Cuts one axis into fixed and stretched pieces: each is {srcStart, srcEnd, dstStart, dstEnd}.
     * Fixed pieces keep their scaled length; stretched ones share what is left by source length.
     */
    private fun segments(length: Int, divs: List<EffectTextNinePatchDiv>, dstLength: Int, scale: Float): List<IntArray> {
        val pieces = ArrayList<Triple<Int, Int, Boolean>>()
        var pos = 0
        for (div in divs.sortedBy { it.start }) {
            val start = div.start.coerceIn(pos, length)
            val end = div.end.coerceIn(start, length)
            if (start > pos) pieces.add(Triple(pos, start, false))
            if (end > start) pieces.add(Triple(start, end, true))
            pos = end
        }
        if (pos < length) pieces.add(Triple(pos, length, divs.isEmpty()))
        val fixed = pieces.filter { !it.third }.sumOf { ((it.second - it.first) * scale).toInt() }
        val stretchSrc = pieces.filter { it.third }.sumOf { it.second - it.first }
        val free = (dstLength - fixed).coerceAtLeast(0)
        val result = ArrayList<IntArray>()
        var out = 0
        for ((s, e, stretch) in pieces) {
            val len = if (stretch) {
                if (stretchSrc > 0) free * (e - s) / stretchSrc else 0
            } else {
                ((e - s) * scale).toInt()
            }
            result.add(intArrayOf(s, e, out, out + len))
            out += len
        }
        return result
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
