/*
 * Image view that still reports presses while disabled: each touch-down on a disabled view calls
 * the listener set through setOnDisableClickListener before normal touch handling runs. Ordinary
 * click listeners are untouched, so the enabled view behaves like AppCompatImageView.
 */
package com.dalveren.sz.mediasdk.voiceover.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class TrackableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // callback for disable click
    private var disableClickListener: OnClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN counts, so one press fires the callback once rather than on every move
        // or release.
        if (!isEnabled && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // click on disable
            disableClickListener?.onClick(this)
        }
        // Still delegated so the base view handles the event as usual; a disabled clickable view
        // consumes it without performing a click.
        return super.onTouchEvent(event)
    }

    fun setOnDisableClickListener(listener: OnClickListener?) {
        disableClickListener = listener
    }
}
