/*
 * Draws a draggable icon in its own window and moves it through the WindowManager using the params
 * given to setWindowsParams. A quick tap performs a click. A drag moves the window under the
 * finger, and on release it animates to the left or right screen edge. setWindowsParams must get
 * non-null params before any touch or updateX call, since both dereference them with !!.
 */
package com.dalveren.lib.keepalive.ui

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.lib.keepalive.KeepAliveResources
import com.dalveren.log.LogUtil
import kotlin.math.abs

@SuppressLint("ViewConstructor")
internal class SmallFloatWindowView(context: Context, private val dipScale: Float) : LinearLayout(context) {

    private var layoutParams: WindowManager.LayoutParams? = null
    private var downTime: Long = 0
    private var lastRawX: Float = 0f
    private var lastRawY: Float = 0f
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var animator: ValueAnimator? = null
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val IconWidthDp: Int = 40
    val IconHeightDp: Int = 40

    init {
        orientation = LinearLayout.VERTICAL
        val imageView = ImageView(context).apply { setBackgroundResource(KeepAliveResources.FLOAT_WIDNOW_ICON) }
        // Dp sizes are scaled to pixels and truncated, for example 40 dp at a dipScale of 2.75
        // gives 110 px.
        addView(imageView, LayoutParams((IconWidthDp * dipScale).toInt(), (IconHeightDp * dipScale).toInt()))
    }

    private fun onAnimatorUpdate(animation: ValueAnimator) {
        updateX(animation.animatedValue as Int)
    }

    internal fun cancelAnimator() {
        animator?.let {
            if (it.isRunning) it.cancel()
        }
    }

    internal val isMoveAction: Boolean
        get() {
            // A gesture counts as a drag only once the finger is farther than the system touch
            // slop from the down point on either axis.
            val frame = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
            return abs(downRawX - lastRawX) > frame || abs(downRawY - lastRawY) > frame
        }

    internal fun updateX(x: Int) {
        layoutParams!!.x = x
        // Any failure from updateViewLayout is logged instead of thrown, so a failing animation
        // frame does not crash.
        runCatching {
            windowManager.updateViewLayout(this@SmallFloatWindowView, layoutParams)
        }.onFailure {
            LogUtil.logException(TAG, it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.x
                lastRawY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                // A new touch stops a running snap animation so it does not fight the drag.
                cancelAnimator()
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                LogUtil.debug(TAG, "xMove=$lastRawX, yMove=$lastRawY")
                if (isMoveAction) {
                    // Puts the finger at the icon's horizontal centre and bottom edge, for example
                    // rawX 500 with a 120 px wide view gives x = 440.
                    layoutParams!!.x = (lastRawX - (measuredWidth / 2)).toInt()
                    layoutParams!!.y = (lastRawY - this.measuredHeight).toInt()
                    windowManager.updateViewLayout(this, layoutParams)
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap must end within 2 px of the down point on both axes and within 300 ms, so
                // a short but slow press falls through to the snap branch.
                if (abs(downRawX - event.rawX) <= 2f && abs(downRawY - event.rawY) <= 2f &&
                    System.currentTimeMillis() - downTime < 300
                ) {
                    performClick()
                } else {
                    // Snaps to the half of the screen the finger is in: with a 1080 px screen and
                    // a 120 px view, rawX 500 gives 1000 + 120 > 1080 and x = 960, while rawX 400
                    // gives 920 and x = 0.
                    val x = if (event.rawX * 2 + width > ResourceUtils.getScreenWidth()) {
                        ResourceUtils.getScreenWidth() - width
                    } else {
                        0
                    }
                    // Animates from the current x to the edge over 500 ms and moves the window on
                    // each frame through updateX.
                    animator = ValueAnimator.ofInt(layoutParams!!.x, x).also {
                        it.addUpdateListener(this::onAnimatorUpdate)
                        it.setDuration(500).start()
                    }
                }
            }
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true
    }

    fun setWindowsParams(params: WindowManager.LayoutParams?) {
        layoutParams = params
    }

    companion object {
        private const val TAG = "SmallFloatWindowView"
    }
}
