/*
 * Acts as a view group for the timeline that leaves measuring and drawing to ViewGroup. It
 * positions no children, and the inherited measure sizes only the container itself.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Time Line Container
 */
class SSZTimeLineContainer : ViewGroup {

    /**
     * The chained constructors allow building from code or XML inflation, all ending in the
     * three-argument super call.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are not laid out here
    }

    /**
     * ViewGroup skips onDraw unless setWillNotDraw(false) was called, so this runs only then.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
