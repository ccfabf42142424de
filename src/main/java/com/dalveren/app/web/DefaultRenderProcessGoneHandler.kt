/*
 * Recovers from a WebView whose renderer has died. onRenderProcessGone schedules a notice for the
 * user, destroys the WebView at once and claims the event. The posted task shows a dialog that
 * cannot be cancelled if the context is a live Activity, and the dialog's only button restarts the
 * splash activity with CLEAR_TOP. If the context is not an Activity, it shows a toast instead. The
 * dialog is tied to the activity lifecycle: it is dismissed on destroy, and the observer is
 * removed whenever the dialog is dismissed.
 */
package com.dalveren.app.web

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.thread.ThreadManager
import com.dalveren.app.R
import com.dalveren.app.manager.AppToastManager
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.core.services.ISplashActivity
import com.dalveren.materialdialogs.MaterialDialog
import com.dalveren.util.ActivityUtils

/**
 * Shows an alert dialog and goes back to home when the WebView render process is gone.
 */
class DefaultRenderProcessGoneHandler : RenderProcessGoneHandler {
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The context is captured here, before the view is destroyed below, because the posted
        // task uses it later.
        doWhenRenderProcessGone(view?.context)

        // The render process is gone, so the WebView can no longer be used
        view?.let {
            it.destroy()
        }

        // Return true meaning that we handled this event
        return true
    }

    private fun doWhenRenderProcessGone(context: Context?) {
        // The task runs later, after this method has already destroyed the WebView and returned
        // true.
        ThreadManager.getInstance().post(fun() {
            // show alert dialog
            if (context is Activity && !context.isFinishing) {
                (DialogHelper.showDialog(context, 0, R.string.webview_render_process_gone_message, 0,
                        R.string.button_back_to_home, object : MaterialDialog.ButtonCallback() {
                    override fun onPositive(materialDialog: MaterialDialog?) {
                        jumpToHome(context)
                    }
                })).apply {
                    // Back presses and outside taps do not close the dialog, so it waits for the
                    // home button or for the lifecycle dismissal.
                    setCancelable(false)
                    subscribeToLifecycleEvents(this, context)
                }
            } else if (context !is Activity) {
                AppToastManager.getInstance().showToast(R.string.webview_render_process_gone_toast)
            }
        })
    }

    /**
     * Subscribe to lifecycle events to dismiss the dialog if appropriate
     */
    private fun subscribeToLifecycleEvents(dialog: Dialog, context: Context) {
        // A context that is not a LifecycleOwner gets no automatic dismissal, and the dialog stays
        // until the button is used.
        if (context is LifecycleOwner) {
            // Dismiss the dialog when the owner is destroyed
            val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }

            context.getLifecycle().addObserver(lifecycleObserver)
            // The observer is removed on any kind of dismissal, whether from the button or from
            // ON_DESTROY, so the lifecycle no longer holds the dialog. This replaces any dismiss
            // listener the dialog already had.
            dialog.setOnDismissListener {
                context.getLifecycle().removeObserver(lifecycleObserver)
            }
        }
    }

    private fun jumpToHome(activity: Activity) {
        // With CLEAR_TOP, if the splash activity is already in the task, every activity above it
        // is finished.
        ActivityUtils.safeStart(activity,
                ARouter.getInstance().navigation(ISplashActivity::class.java).intentBuilder(activity)
                        .get().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
