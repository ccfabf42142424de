package com.dalveren.app.ui.home.native_home.engine

import androidx.recyclerview.widget.RecyclerView

class EngineHolderScrollListener : RecyclerView.OnScrollListener() {
    /** Engine holder whose intercept flag follows the scroll state. */
    lateinit var engineHolder: TangramEngineHolder

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Interception is on only during settling; dragging or idle turns it off.
        engineHolder.setInterceptEnabled(newState == RecyclerView.SCROLL_STATE_SETTLING)
    }
}
