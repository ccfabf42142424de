/*
 * Puts a loading overlay over an activity's root container, either as a spinning wheel with a
 * message or as a linear progress bar driven by setProgress. show marks the overlay as visible
 * and, after a delay, inflates the view once, attaches it and starts it. hide resets progress and
 * hides the attached view. The hidden flag is shared state, so a hide issued during the delay
 * stops the overlay from appearing. Linear mode and the message text are set up only when the view
 * is first inflated, so setLinearProgress must come before the first display.
 */
package com.dalveren.sz.library.livechat.view.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtefen.android.appkit.thread.ThreadManager
import com.pnikosis.materialishprogress.ProgressWheel
import com.dalveren.sz.library.livechat.LiveChatIds
import com.dalveren.sz.library.livechat.LiveChatLayouts
import com.dalveren.sz.library.livechat.LiveChatStrings

class LoadingOverlay constructor(private val activity: Activity) {
    private var progressWheel: ProgressWheel? = null
    private var messageView: TextView? = null
    private var loadingView: View? = null
    private var linearProgress: Boolean = false
    private var progress: Int = 0
    private var dismissOnClick = false
    /**
     * True while nothing is shown or pending, and show and hide act only when they flip it.
     */
    private var hidden = true

    fun hide() {
        if (!hidden) {
            this.progress = 0
            hidden = true
            loadingView?.setVisibility(View.GONE)
            progressWheel?.stopSpinning()
        }
    }

    fun isLinearProgress(): Boolean {
        return this.linearProgress
    }

    fun setLinearProgress(value: Boolean) {
        this.linearProgress = value
    }

    @JvmOverloads
    fun show(message: String? = null) {
        if (hidden) {
            this.progress = 0
            hidden = false
            // shown after a short delay so that quick loads don't flash the overlay
            ThreadManager.getInstance().postDelayed({
                // Checked again after the delay, so a hide in the meantime or a finishing activity
                // skips the display entirely.
                if (!this.hidden && !activity.isFinishing()) {
                    if(loadingView == null){
                        loadingView = android.view.View.inflate (activity, LiveChatLayouts.loading, null as ViewGroup?)
                        progressWheel = loadingView?.findViewById(LiveChatIds.progressWheel) as ProgressWheel
                        messageView = loadingView?.findViewById(LiveChatIds.loadingMessage) as TextView?
                        if (this.dismissOnClick) {
                            loadingView?.setOnClickListener({ this@LoadingOverlay.hide() })
                        }

                        if (progressWheel != null) {
                            if (this.isLinearProgress()) {
                                progressWheel!!.setLinearProgress(true)
                                progressWheel!!.setInstantProgress(0.0F)
                            } else if (message != null && !message.isEmpty()) {
                                messageView?.setText(message)
                            } else {
                                messageView?.setText(LiveChatStrings.loading)
                            }
                        }
                        val view = activity.findViewById(LiveChatIds.rootContainer) as FrameLayout
                        // -1 is MATCH_PARENT, so the overlay fills the whole root container, which
                        // must be a FrameLayout with that id.
                        view.addView(loadingView, FrameLayout.LayoutParams(-1, -1))
                    }

                    loadingView!!.setVisibility(View.VISIBLE)
                    if (!this.isLinearProgress() && progressWheel != null) {
                        progressWheel!!.spin()
                    }

                }
            }, 400)
        }
    }

    fun setProgress(value: Int) {
        if (this.progressWheel != null) {
            // Progress only moves forward until hide resets it to 0. At 40, setProgress(30) keeps
            // 40, sets the wheel to 0.4 and sets the text to "40%".
            this.progress = if (this.progress < value) value else this.progress
            this.progressWheel!!.setProgress(this.progress.toFloat() / 100.0F)
            messageView!!.text = "${this.progress}%"
        }
    }
}
