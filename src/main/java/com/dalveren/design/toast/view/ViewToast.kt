/*
 * Shows a toast by inflating the request's view and adding it to the activity's content frame.
 * createView records both the frame and the view, so that dismiss can detach the view later.
 */
package com.dalveren.design.toast.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.dalveren.design.toast.ToastRequest

internal class ViewToast(
    request: ToastRequest,
    callback: (Long) -> Unit,
    private var container: ViewGroup? = null,
    private var toastView: View? = null
) : ToastView(request, callback) {

    override fun dismiss() {
        try {
            // Removes the view only when both references are set, then clears them, so a second
            // dismiss does nothing.
            container?.let { toastView?.let(it::removeView) }
            toastView = null
            container = null
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun createView(activity: Activity): View {
        val viewContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        container = viewContainer
        val view = request
            .inflatePredicate(activity, request.message, request.iconResId)
            .also {
                toastView = it
            }

        viewContainer.addView(view)
        return view
    }
}
