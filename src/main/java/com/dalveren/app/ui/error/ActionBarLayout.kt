/*
 * Provides a LinearLayout base that adds status-bar padding to an action bar container, shows or
 * hides a back button, consumes all touches, and forwards back requests to an optional callback.
 * Subclasses must assign actionBarContainer and backButton before calling the padding or
 * visibility setters.
 */
package com.dalveren.app.ui.error

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.dalveren.app.util.theme.StatusBarStyler
import com.dalveren.app.util.theme.ThemeDimensions

open class ActionBarLayout(context: Context) : LinearLayout(context) {

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionBarContainer: ViewGroup
    lateinit var backButton: ImageButton

    /**
     * When enabled, the status-bar height is added to the container's current top padding. When
     * disabled, the top padding becomes 0, which also drops any other top padding.
     */
    fun setStatusBarPadding(enabled: Boolean) {
        if (enabled) {
            (context as? Activity)?.let { StatusBarStyler.applyStatusBarStyle(it) }
            val statusHeight = ThemeDimensions.getInstance().getStatusBarHeight(context)
            with(actionBarContainer) {
                setPadding(paddingLeft, paddingTop + statusHeight, paddingRight, paddingBottom)
            }
        } else {
            with(actionBarContainer) {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            }
        }
    }

    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onDetach() {
        // Intentionally empty.
    }

    /**
     * Returning true consumes every touch that reaches this layout, so touches do not pass through
     * to views beneath it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    fun finishActivity() {
        (context as? Activity)?.finish()
    }

    private var callback: BackCallback? = null

    fun setCallback(callback: BackCallback?) {
        this.callback = callback
    }

    fun notifyCallback() {
        callback?.onBack()
    }

    interface BackCallback {
        fun onBack()
    }
}
