/*
 * Touch listener shared by the timeline's segment strips: a tap on a strip selects its segment by
 * sending a segment-selected message with the id held in the strip's tag.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessageChannel
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZTimeLineMessageHelper

class SSZSegmentTouchListener(activity: FragmentActivity) : View.OnTouchListener {

    private var touchedView: View? = null

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val segmentId = touchedView?.tag as? Long ?: return false
            SSZMessageChannel.sendMessage(SSZTimeLineMessageHelper.packSegmentSelectedMsg(segmentId))
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchedView = v
        }
        return gestureDetector.onTouchEvent(event)
    }
}
