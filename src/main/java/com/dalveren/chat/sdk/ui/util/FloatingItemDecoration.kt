/*
 * Draws a bitmap copy of the nearest header-type item above the item at the top of the list.
 * Setting visible starts a fade on fadeAnimator, which writes paint.alpha and invalidates the list
 * so that onDrawOver runs again. Each draw scans back from the top item for a header and hides the
 * real header view while it sits at the edge. The bitmap is rebuilt only when the header position
 * changes, and the copy is pushed up when the next header reaches it. headerPosition, headerBitmap
 * and hiddenView carry state from one frame to the next.
 */
package com.dalveren.chat.sdk.ui.util

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Draws a copy of the nearest header item floating over the top of the list,
 * fading it in and out as scrolling starts and stops.
 */
class FloatingItemDecoration(private val recyclerView: RecyclerView, private val headerViewType: Int) : RecyclerView.ItemDecoration() {

    /**
     * Assigned in init through an unchecked cast so that onCreateViewHolder and onBindViewHolder
     * accept any holder.
     */
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val layoutManager: LinearLayoutManager
    private val paint = Paint()
    /**
     * Snapshot reused across frames and reallocated only when the header's size changes.
     */
    private var headerBitmap: Bitmap? = null
    /**
     * Adapter position of the header in headerBitmap; a change in it triggers a re-render.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    /**
     * Created with no values; the visible setter sets them before each start.
     */
    private val fadeAnimator = ValueAnimator.ofInt().apply {
        addUpdateListener {
            updateAlpha(it)
        }
    }
    /**
     * The real header view hidden while it sits at the top; held weakly, so this reference does
     * not keep the view alive.
     */
    private var hiddenView: WeakReference<View>? = null
    /**
     * Assigning the same value does nothing; otherwise the running fade is cancelled and a new one
     * starts from the current alpha. Fade in runs 250 ms at once; fade out runs 450 ms after a 150
     * ms delay.
     */
    var visible = false
        set(value) {
            if (field != value) {
                field = value
                fadeAnimator.cancel()
                if (value) {
                    // Starting from paint.alpha continues a reversed fade smoothly, e.g. alpha 120
                    // midway through a fade-out animates 120 to 255.
                    fadeAnimator.setIntValues(paint.alpha, 255)
                    fadeAnimator.duration = 250
                    fadeAnimator.startDelay = 0
                } else {
                    fadeAnimator.setIntValues(paint.alpha, 0)
                    fadeAnimator.duration = 450
                    fadeAnimator.startDelay = 150
                }
                fadeAnimator.start()
            }
        }

    init {
        @Suppress("UNCHECKED_CAST")
        adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            ?: throw IllegalArgumentException()
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: throw IllegalArgumentException()
        // Starts transparent, so nothing is drawn until the first fade in.
        paint.alpha = 0
    }

    private fun updateAlpha(animator: ValueAnimator) {
        paint.alpha = animator.animatedValue as Int
        recyclerView.invalidate()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // When hidden, the real header is restored at once, even while the copy is still fading
        // out.
        if (!visible) {
            hiddenView?.get()?.visibility = View.VISIBLE
            hiddenView = null
        }

        // A fully transparent copy skips the header search and all drawing.
        if (paint.alpha == 0) {
            return
        }

        // With reverseLayout the highest visible position is at the top, so the last visible item
        // is the anchor.
        val anchorPosition = if (layoutManager.reverseLayout) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            layoutManager.findFirstVisibleItemPosition()
        }

        // No laid-out view for the anchor (e.g. NO_POSITION) skips this frame.
        val anchorView = layoutManager.findViewByPosition(anchorPosition) ?: return

        val previousHeaderPosition = headerPosition
        headerPosition = RecyclerView.NO_POSITION

        // Searches toward earlier items from the anchor; e.g. anchor 7 in a normal layout checks
        // 7, 6, down to 0, and the first header wins.
        val range = if (layoutManager.reverseLayout) {
            anchorPosition.until(adapter.itemCount)
        } else {
            anchorPosition.downTo(0)
        }

        // The run label lets return@run end the scan without leaving onDrawOver.
        run {
            range.forEach {
                if (adapter.getItemViewType(it) == headerViewType) {
                    headerPosition = it
                    return@run
                }
            }
        }

        // create bitmap if a header position was found.
        if (headerPosition != RecyclerView.NO_POSITION) {
            // The anchor is itself the header and has reached the top edge, so the real view is
            // hidden and the floating copy is the only one shown.
            if (anchorPosition == headerPosition && anchorView.top <= 0) {
                // The header View is the First Visible View. Hide It.
                anchorView.visibility = View.INVISIBLE
                if (anchorView != hiddenView?.get()) {
                    // show the previous hidden anchor view if it exists.
                    hiddenView?.get()?.visibility = View.VISIBLE

                    // remember the newly hidden anchor view.
                    hiddenView = WeakReference(anchorView)
                }
            } else {
                // show the previous hidden anchor view if it exists.
                hiddenView?.get()?.let {
                    // Besides restoring visibility, the view is drawn onto this canvas at its
                    // offset so it shows in this frame.
                    it.visibility = View.VISIBLE
                    c.save()
                    c.translate(it.left.toFloat(), it.top.toFloat())
                    it.draw(c)
                    c.restore()
                }
                hiddenView = null
            }

            if (headerPosition != previousHeaderPosition) {
                // A new, unattached ViewHolder is created and bound each time the header changes.
                val header = adapter.onCreateViewHolder(recyclerView, headerViewType)
                adapter.onBindViewHolder(header, headerPosition)
                val headerView = header.itemView
                // The new view has no size until it is measured and laid out here.
                layoutHeader(headerView)
                // A null bitmap compares unequal to any size, so the first render always
                // allocates.
                if (headerBitmap?.width != headerView.width ||
                    headerBitmap?.height != headerView.height
                ) {
                    headerBitmap = Bitmap.createBitmap(
                        headerView.width,
                        headerView.height,
                        Bitmap.Config.ARGB_8888
                    )
                }
                headerBitmap?.let {
                    Canvas(it).apply {
                        // Clears pixels left by the previous header in a reused bitmap.
                        drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        headerView.draw(this)
                    }
                }
            }
        } else {
            // No header at or before the anchor: the hidden view is restored and nothing is drawn.
            hiddenView?.get()?.visibility = View.VISIBLE
            hiddenView = null
            return
        }

        headerBitmap?.let {
            // If the child at y equal to the bitmap height is another header, the copy shifts up;
            // e.g. height 60 with the next header's top at 40 gives translationY -20.
            val translationY = findChildViewAt(it.height)?.takeIf { next ->
                val position = recyclerView.getChildAdapterPosition(next)
                position != RecyclerView.NO_POSITION &&
                    adapter.getItemViewType(position) == headerViewType
            }?.let { next ->
                next.top.toFloat() - it.height
            } ?: 0F

            drawHeader(c, it, translationY)
        }
    }

    private fun drawHeader(c: Canvas, headerBitmap: Bitmap, y: Float) {
        c.save()
        c.translate(0f, y)
        // paint carries the fade alpha.
        c.drawBitmap(headerBitmap, 0f, 0f, paint)
        c.restore()
    }

    /**
     * Returns the first attached child whose top-inclusive, bottom-exclusive span contains y, or
     * null.
     */
    private fun findChildViewAt(y: Int): View? {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (child.top <= y && y < child.bottom) {
                return child
            }
        }
        return null
    }

    /**
     * Measures the header like a list child: its width is the list width less horizontal padding,
     * following its layout params, and its height is unconstrained. The itemView must have layout
     * params.
     */
    private fun layoutHeader(header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            recyclerView.width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            recyclerView.height,
            View.MeasureSpec.UNSPECIFIED
        )
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            recyclerView.paddingLeft + recyclerView.paddingRight,
            header.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            recyclerView.paddingTop + recyclerView.paddingBottom,
            header.layoutParams.height
        )
        header.measure(childWidth, childHeight)
        // Laid out at the origin because it is drawn into its own bitmap.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}
