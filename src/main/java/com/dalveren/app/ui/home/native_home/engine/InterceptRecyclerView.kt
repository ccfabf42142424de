package com.dalveren.app.ui.home.native_home.engine

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, while the engine's intercept flag is set, forwards touches landing
 * on the engine's content root view to that view instead of intercepting them.
 */
class InterceptRecyclerView(context: Context) : RecyclerView(context) {
    /** Engine holder consulted for intercept decisions. */
    lateinit var engineHolder: TangramEngineHolder

    private fun isPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        // Both sides are screen coordinates; edges count as inside, and measured size is used
        // instead of layout size.
        return x >= viewX && x <= viewX + view.measuredWidth && y >= viewY && y <= viewY + view.measuredHeight
    }

    private fun isDescendant(view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === this) return true
            parent = parent.parent
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (engineHolder.isInterceptEnabled()) {
            val contentRootView = engineHolder.getContentRootView()
            if (contentRootView != null && contentRootView.visibility == View.VISIBLE) {
                // While layout is suppressed, nothing is intercepted.
                if (isLayoutSuppressed) return false
                val x = ev.rawX
                val y = ev.rawY
                return if (isPointInView(engineHolder.getContentRootView(), x, y)) {
                    // A content root outside this list gets the event directly, in its own
                    // coordinates, and returning false leaves the gesture with the children.
                    val root = engineHolder.getContentRootView()
                    if (root != null && !isDescendant(root)) {
                        val location = IntArray(2)
                        root.getLocationOnScreen(location)
                        val copy = MotionEvent.obtain(ev)
                        copy.offsetLocation(x - ev.x - location[0], y - ev.y - location[1])
                        root.dispatchTouchEvent(copy)
                        copy.recycle()
                    }
                    false
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
