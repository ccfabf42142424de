package com.dalveren.sz.mediasdk.flow.iview

import android.widget.FrameLayout

/** One page of the media flow: shown, hidden or released as the pager moves; hosts the player. */
interface FlowItemView {
    fun onShow()

    fun onHide()

    fun onRelease()

    fun getVideoContainer(): FrameLayout
}
