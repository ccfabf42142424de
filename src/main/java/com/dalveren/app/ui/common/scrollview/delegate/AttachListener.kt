package com.dalveren.app.ui.common.scrollview.delegate

/**
 * Told when the scroll view it is added to is attached to or detached from its window.
 */
interface AttachListener {
    fun onAttachedToWindow()

    fun onDetachedFromWindow()
}
