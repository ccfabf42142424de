/*
 * Smooth scroller that stops with the target view centered in the list instead of snapping it to
 * an edge.
 */
package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToMiddleSmoothScroller (context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Center of the box minus center of the view; a box of 0..1000 and a view of 100..300
        // gives 500 - 200 = 300. snapPreference is ignored.
        return boxStart + ((boxEnd - boxStart) / 2) - (viewStart + ((viewEnd - viewStart) / 2))
    }


}
