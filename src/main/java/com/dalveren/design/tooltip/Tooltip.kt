/*
 * Drives a tooltip's lifecycle on top of a TooltipViewHolder. show finds the anchor's content
 * frame, adds the views and fades them in; dismiss fades them out, then removes them. A
 * TooltipState moves from Hidden to Showing, Visible, Hiding and back to Hidden. Because isActive
 * is true for every state before Hidden, a second show or dismiss during a transition is refused.
 * When displayDuration is positive, onShown schedules an auto-dismiss on a Handler. That dismiss
 * is cancelled by dismiss itself or when the holder reports a detach, and listener callbacks fire
 * at each step.
 */
package com.dalveren.design.tooltip

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import kotlin.jvm.JvmStatic

@Suppress("unused")
class Tooltip(
    private val config: TooltipConfig
) {

    companion object {
        @JvmStatic
        fun create(anchor: View) = TooltipBuilder(anchor)
    }

    private val viewHolder = TooltipViewHolder(context = config.anchor.context, config = config)
    private var state: TooltipState = TooltipState.Hidden

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this Tooltip, so
     * the delayed dismiss runs there.
     */
    private val handler = Handler()

    private val dismissRunnable = Runnable {
        if (state < TooltipState.Hiding)
            dismiss(animate = true) // don't allow race to trigger multiple times
    }

    init {
        // Drop the pending auto-dismiss once the tooltip is detached from the window.
        viewHolder.attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            override fun onViewDetachedFromWindow(v: View?) {
                handler.removeCallbacks(dismissRunnable)
            }
        }

        // Acts only while Visible, so clicks during a fade are ignored; the click dismisses only
        // when config.isPersistent is true.
        viewHolder.clickListener = {
            if (state == TooltipState.Visible) {
                config.listener?.onClick()
                if (config.isPersistent) {
                    dismiss(animate = true)
                }
            }
        }
    }

    /**
     * Final step of dismiss, reached directly or after the fade-out ends; the views are removed
     * before the listener hears onHidden.
     */
    private fun onHidden() {
        state = TooltipState.Hidden
        viewHolder.removeViews()
        config.listener?.onHidden()
    }

    private fun onShown() {
        state = TooltipState.Visible
        config.listener?.onShown()
        if (config.displayDuration > 0) {
            handler.postDelayed(dismissRunnable, config.displayDuration)
        }
    }

    @MainThread
    fun dismiss(animate: Boolean): Boolean {
        // False while Hiding or Hidden, so calling dismiss again during a fade-out has no effect.
        if (isActive().not()) {
            return false
        }
        state = TooltipState.Hiding
        config.listener?.onDismiss()
        handler.removeCallbacks(dismissRunnable)

        // Stops a fade still running, for example a fade-in not yet finished, before the fade-out
        // starts.
        viewHolder.cancelFade()
        if (animate) {
            viewHolder.fade(fadeIn = false) {
                onHidden()
            }
        } else {
            onHidden()

        }
        return true
    }

    /**
     * Walks up the parent chain from the anchor to the first FrameLayout with the content id;
     * returns null if the chain ends first, as it does for a detached anchor.
     */
    private fun findContentFrame(view: View?): ViewGroup? {
        var node = view
        while (node != null) {
            if (node is FrameLayout && node.id == android.R.id.content) {
                return node
            }
            node = node.parent as? View
        }
        return null
    }

    @MainThread
    fun show(animate: Boolean): Boolean {
        // don't attempt to show if:
        // - anchor is not attached to window
        // - anchor has been reparented to another view
        val parent = findContentFrame(config.anchor) ?: return false
        if (config.anchor.visibility == View.GONE
            || config.anchor.visibility == View.INVISIBLE
        ) {
            return false
        }

        // don't show if there's already an active tooltip
        if (isActive()) return false
        // Set before the holder starts waiting for layout, so isActive already blocks another show
        // during that wait.
        state = TooltipState.Showing
        viewHolder.show(parent = parent, anchor = config.anchor)
        config.listener?.onShow()

        viewHolder.cancelFade()
        if (animate) {
            viewHolder.fade(fadeIn = true) {
                onShown()
            }
        } else {
            onShown()
        }
        return true
    }

    fun isActive(): Boolean = state < TooltipState.Hidden
}
