/*
 * Scroll view that passes its own scroll changes and its window attach and detach callbacks to two
 * private listener lists. It installs its own OnScrollChangeListener in init, so a listener set
 * from outside with setOnScrollChangeListener replaces it and stops this dispatch.
 */
package com.dalveren.app.ui.common.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.dalveren.app.ui.common.scrollview.delegate.AttachListener
import com.dalveren.app.ui.common.scrollview.delegate.ScrollListener
import java.util.LinkedList

class BaseNestedScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
  private val scrollListeners = LinkedList<ScrollListener>()

  private val attachListeners = LinkedList<AttachListener>()

  private val scrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
    dispatchScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
  }

  init {
    setOnScrollChangeListener(scrollChangeListener)
  }

  private fun dispatchScrollChanged(
    v: NestedScrollView?,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    // Only the positions are passed on; the view argument is dropped.
    scrollListeners.forEach { it.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    attachListeners.forEach { it.onAttachedToWindow() }
  }

  override fun onDetachedFromWindow() {
    // Listeners hear about detach before the superclass detaches, mirroring attach, which notifies
    // them only after super has run.
    attachListeners.forEach { it.onDetachedFromWindow() }
    super.onDetachedFromWindow()
  }
}
