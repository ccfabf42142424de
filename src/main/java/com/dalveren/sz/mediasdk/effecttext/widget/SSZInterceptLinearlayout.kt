package com.dalveren.sz.mediasdk.effecttext.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A LinearLayout that, while forceIntercept is true, refuses every touch. Dispatch returns false
 * before the layout or any child sees the event.
 */
class SSZInterceptLinearlayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    var forceIntercept = false
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (forceIntercept) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
