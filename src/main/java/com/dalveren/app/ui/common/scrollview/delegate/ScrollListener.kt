/*
 * Receives the new and the previous scroll offsets, x before y, as passed by BaseNestedScrollView.
 */
package com.dalveren.app.ui.common.scrollview.delegate

interface ScrollListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
