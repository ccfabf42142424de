/*
 * RecyclerView that, while keyboardShown is set, raises the CHAT_SDK_ON_HIDE_CHAT_PANEL event on
 * the UI bus at the start of each touch gesture.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Set by the owner when the keyboard shows or hides; this view never changes it.
     */
    var keyboardShown = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (keyboardShown && ev.action == MotionEvent.ACTION_DOWN) {
            com.ixtefen.android.appkit.eventbus.EventBus.post(
                "CHAT_SDK_ON_HIDE_CHAT_PANEL",
                com.ixtefen.android.appkit.eventbus.EventData(),
                com.ixtefen.android.appkit.eventbus.EventBus.BusType.UI_BUS
            )
        }
        // The event never consumes the touch, so scrolling and child clicks behave as usual.
        return super.onInterceptTouchEvent(ev)
    }
}
