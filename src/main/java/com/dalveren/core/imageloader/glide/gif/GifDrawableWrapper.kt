/*
 * Adapts a Glide GifDrawable to the AnimatedImage contract by handing drawing, bounds, alpha,
 * color filter, visibility and animation control to it. At construction the wrapper becomes the
 * inner drawable's callback. From then on, the inner drawable's redraw and frame-scheduling
 * requests reach the host through the wrapper. The loop count starts at the GIF's intrinsic value.
 */
package com.dalveren.core.imageloader.glide.gif

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dalveren.core.imageloader.AnimatedImage

internal class GifDrawableWrapper(val gifDrawable: GifDrawable, val header: AnimatedImage.Size) :
    AnimatedImage(), Drawable.Callback {

    override fun start() {
        gifDrawable.start()
    }

    override fun stop() {
        gifDrawable.stop()
    }

    override fun isRunning(): Boolean = gifDrawable.isRunning

    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        gifDrawable.registerAnimationCallback(callback)
    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean =
        gifDrawable.unregisterAnimationCallback(callback)

    override fun clearAnimationCallbacks() {
        gifDrawable.clearAnimationCallbacks()
    }

    override fun setAlpha(alpha: Int) {
        gifDrawable.alpha = alpha
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean =
        gifDrawable.setVisible(visible, restart)

    override fun getConstantState(): ConstantState? = gifDrawable.constantState

    /**
     * Reports the wrapper, not the inner GIF, as the drawable to redraw, because the host view
     * holds only the wrapper and checks the drawable it is given.
     */
    override fun invalidateDrawable(who: Drawable) {
        callback?.invalidateDrawable(this)
    }

    override fun getIntrinsicWidth(): Int = gifDrawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = gifDrawable.intrinsicHeight

    override fun getOpacity(): Int = gifDrawable.opacity

    override fun setColorFilter(colorFilter: ColorFilter?) {
        gifDrawable.colorFilter = colorFilter
    }

    override fun draw(canvas: Canvas) {
        gifDrawable.draw(canvas)
    }

    /**
     * Made public; copies every bounds change to the inner drawable, which draws into its own
     * bounds, so without this frames would keep the inner drawable's old rectangle.
     */
    public override fun onBoundsChange(bounds: Rect) {
        gifDrawable.bounds = bounds
    }

    /**
     * Scheduling is forwarded under the wrapper's identity as well; if no callback is attached to
     * the wrapper, the request is dropped.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        callback?.scheduleDrawable(this, what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        callback?.unscheduleDrawable(this, what)
    }

    /**
     * Runs during construction, so the invalidate and schedule overrides above receive the inner
     * drawable's requests from the start.
     */
    init {
        gifDrawable.callback = this
        setLoopCount(LOOP_INTRINSIC)
        invalidateSelf()
    }

    /**
     * Maps AnimatedImage's loop constants to Glide's own, and any other value passes through as an
     * explicit count, so setLoopCount(3) asks for three loops.
     */
    fun setLoopCount(loopCount: Int) {
        gifDrawable.setLoopCount(
            when (loopCount) {
                LOOP_INFINITE -> GifDrawable.LOOP_FOREVER
                LOOP_INTRINSIC -> GifDrawable.LOOP_INTRINSIC
                else -> loopCount
            }
        )
    }
}
