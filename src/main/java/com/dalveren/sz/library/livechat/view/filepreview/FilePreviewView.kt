/*
 * Frame layout that hosts a preview built by FilePreviewFactory. A LoadingOverlay is shown from
 * construction until showPreview runs. setProgress switches the overlay between a linear bar for
 * 0..99 and loading text for any other value. showPreview replaces all children with the preview
 * view, and waits until the view is attached to a window if it is not attached yet.
 */
package com.dalveren.sz.library.livechat.view.filepreview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dalveren.filepreview.FilePreviewFactory
import com.dalveren.filepreview.unsupported.UnsupportedPreviewView
import com.dalveren.sz.library.livechat.LiveChatLayouts
import com.dalveren.sz.library.livechat.LiveChatStrings
import com.dalveren.sz.library.livechat.utils.ActivityUtils
import com.dalveren.sz.library.livechat.view.base.LoadingOverlay

internal class FilePreviewView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * The cast means this view must be inflated with an Activity context; any other context throws
     * ClassCastException.
     */
    private val controller: LoadingOverlay = LoadingOverlay(context as Activity)

    init {
        inflate(context, LiveChatLayouts.view_file_preview, this)
        resetState()
    }

    fun resetState() {
        controller.setLinearProgress(false)
        controller.show()
    }


    /**
     * Hides the overlay first. If no ComponentActivity is found, nothing more happens.
     */
    fun showPreview(fileController: FilePreviewFactory, uriString: String) {
        controller.hide()
        val activity = ActivityUtils.findComponentActivity(this)
        activity?.let {
            val lifeCycle = activity.lifecycle
            val view = fileController.createPreview(activity, lifeCycle, uriString)
            if (ViewCompat.isAttachedToWindow(this)) {
                removeAllViews()
                // -1 is MATCH_PARENT in both directions, so the preview fills this layout.
                addView(view, LinearLayout.LayoutParams(-1, -1))
                if (view is UnsupportedPreviewView) {
                }
            } else {
                addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself on the first attach, so the preview is added
                        // only once.
                        removeOnAttachStateChangeListener(this)
                        removeAllViews()
                        addView(view, LinearLayout.LayoutParams(-1, -1))
                        if (view is UnsupportedPreviewView) {
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    fun setProgress(progress: Int) {
        // Values outside 0..99, such as the 100 posted on a successful response or a negative
        // value from an unknown length, show loading text. A value such as 42 shows a linear bar
        // at 42.
        if (progress < 0 || 99 < progress) {
            val isLinearProgress = controller.isLinearProgress()
            controller.setLinearProgress(false)
            // When the overlay was in linear mode it is hidden first, then shown again with the
            // loading text.
            if (isLinearProgress) controller.hide()
            controller.show(context.resources.getString(LiveChatStrings.loading))
        } else {
            controller.show()
            controller.setLinearProgress(true)
            controller.setProgress(progress)
        }
    }
}
