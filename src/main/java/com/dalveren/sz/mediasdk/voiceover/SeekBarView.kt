/*
 * Shows a thin vertical thumb bitmap that the user drags sideways across the view, and maps its
 * position to a progress fraction between 0 and 1. A touch-down within 32 px of the thumb starts a
 * drag, reported through onDragStart. Each move clamps the thumb inside the padded track, redraws
 * it and reports the new fraction through onProgressChanged. Up or cancel ends the drag with
 * onDragEnd. Outside a drag, callers move the thumb with setProgress, which uses the inverse
 * mapping in progressToX.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

class SeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * X of the most recent down event, which isDownInsideThumb compares with the thumb's current
     * rectangle.
     */
    private var downMotionX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Replaced in init by a copy scaled to 2 dp by 38 dp.
     */
    private var bitmap: Bitmap = BitmapFactory.decodeResource(resources, DrawableRes.seekBarThumb)

    /**
     * Overwritten in init with the scaled bitmap width, and used from then on as the thumb width
     * in all position math.
     */
    private var thumbWidth: Int = DisplayUtils.dpToPx(context, 2.0f)
    /**
     * Where the thumb is drawn: touch moves and setProgress set left/right, and onSizeChanged sets
     * the height.
     */
    private val seekBarDstRectF = RectF()
    private val srcRect: Rect
    private var progress = 0f
    private var dragX = 0f

    /**
     * Placeholder id until the first down event stores the real pointer id.
     */
    private var activePointerId: Int = 255

    private var isDragSeeking = false

    /**
     * Only stored and returned here; touch handling never reads it.
     */
    private var playStateWhenDrag: Boolean = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, srcRect, seekBarDstRectF, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.info(TAG, "onSizeChanged, w = $w, h = $h, oldW = $oldw, oldh = $oldh")
        // Each resize puts the thumb back at x = 0 until the next setProgress or drag.
        seekBarDstRectF.apply {
            set(0f, 0f, thumbWidth.toFloat(), h.toFloat())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        if (event.pointerCount > 1) {
            return super.onTouchEvent(event)
        }

        // Returning false leaves the gesture unconsumed, so a disabled bar gets no further events
        // in it.
        if (!isEnabled) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                isPressed = true

                // Moves only count when the down landed near the thumb; other moves just redraw.
                if (isDragSeeking) {
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    val x = try {
                        event.getX(pointerIndex)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0f
                    }

                    // Clamp to the track: with width 300, padding 10/10 and thumb 6, x stays
                    // within 10..284.
                    var indexX = x
                    if (indexX < paddingLeft) {
                        indexX = paddingLeft.toFloat()
                    } else if (indexX > (width - paddingRight - thumbWidth)) {
                        indexX = (width - paddingRight - thumbWidth).toFloat()
                    }
                    dragX = indexX
                    seekBarDstRectF.left = indexX
                    seekBarDstRectF.right = indexX + thumbWidth
                    // Same example: x = 147 gives (147 - 10) / 274 = 0.5, the inverse of
                    // progressToX.
                    val curProgress =
                        (indexX - paddingLeft) / (width - paddingLeft - paddingRight - thumbWidth)
                    seekBarChangeListener?.onProgressChanged(curProgress)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(event.pointerCount - 1)
                downMotionX = event.getX(event.findPointerIndex(activePointerId))
                dragX = downMotionX
                isPressed = true
                // Tested against where the thumb was before this touch, so a tap far from the
                // thumb starts no drag.
                isDragSeeking = isDownInsideThumb()
                Logger.info(TAG, "touchDown, isDragSeeking = $isDragSeeking, downMotionX = $downMotionX, seekBarDstRectF = $seekBarDstRectF")
                if (isDragSeeking) {
                    seekBarChangeListener?.onDragStart()
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.pointerCount - 1
                downMotionX = event.getX(index)
                dragX = downMotionX
                activePointerId = event.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                if (event.getPointerId(pointerId) == activePointerId) {
                    downMotionX = event.getX(1)
                    activePointerId = event.getPointerId(1)
                }
            }
            // Cancel and up both end a drag, and onDragEnd fires only if onDragStart fired on the
            // down.
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                if (isDragSeeking) {
                    Logger.info(TAG, "drag cancel")
                    isDragSeeking = false
                    seekBarChangeListener?.onDragEnd()
                }
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (isDragSeeking) {
                    Logger.info(TAG, "drag up")
                    isDragSeeking = false
                    seekBarChangeListener?.onDragEnd()
                }
            }
        }
        // Returning true consumes the gesture, so later MOVE and UP events keep arriving here.
        invalidate()
        return true
    }

    fun isDragSeeking(): Boolean {
        return isDragSeeking
    }

    fun getPlayStateWhenDrag(): Boolean {
        return playStateWhenDrag
    }

    /**
     * 32 px slack on each side: a thumb at 100..106 accepts downs from 68 to 138.
     */
    fun isDownInsideThumb(): Boolean {
        return downMotionX in (seekBarDstRectF.left - 32f).rangeTo(seekBarDstRectF.right + 32f)
    }

    /**
     * With width 300, padding 10/10 and thumb 6: progress 0.5 gives 10 + 0.5 * 274 = 147.
     */
    fun progressToX(progress: Float): Float {
        return paddingLeft + progress * (width - paddingLeft - paddingRight - thumbWidth)
    }

    /**
     * Uses postInvalidate, so it may be called off the UI thread; the result depends on width, so
     * it gives 0-based positions before layout.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        seekBarDstRectF.left = progressToX(progress)
        seekBarDstRectF.right = seekBarDstRectF.left + thumbWidth
        postInvalidate()
    }

    /**
     * Callback order is onDragStart on a qualifying down, onProgressChanged on each move, then
     * onDragEnd on up or cancel.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(progress: Float)

        fun onDragStart()

        fun onDragEnd()
    }

    fun reset() {

    }

    private var seekBarChangeListener: OnSeekBarChangeListener? = null

    fun setOnSeekBarChangeListener(seekBarChangeListener: OnSeekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener
    }

    fun setPlayStateWhenDrag(playStateWhenDrag: Boolean) {
        this.playStateWhenDrag = playStateWhenDrag
    }

    /**
     * On Android Q and later, force-dark is turned off so the system doesn't recolor the thumb
     * bitmap.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }

        val bitmapWidth = DisplayUtils.dpToPx(context, 2)
        val bitmapHeight = DisplayUtils.dpToPx(context, 38)
        val matrix = Matrix()
        val scaleWidth: Float = bitmapWidth * 1.0f / bitmap.width
        val scaleHeight: Float = bitmapHeight * 1.0f / bitmap.height
        // Scales the decoded resource to exactly 2 dp by 38 dp in pixels, whatever its native
        // size.
        matrix.postScale(scaleWidth, scaleHeight)
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // Source rectangle spans the full height of the scaled bitmap.
        srcRect = Rect(0, 0, thumbWidth, bitmap.height)
        thumbWidth = bitmapWidth
    }

    companion object {
        val TAG: String = SeekBarView::class.java.name
    }
}
