/*
 * Keeps a FIFO queue of toast requests and shows them one at a time over whichever activity the
 * tracker reports as current. enqueue adds a request and posts showNext to the handler. showNext
 * drops stale or expired heads, builds a dialog or root-content view and marks the state SHOWING;
 * the view's completion callback later removes the head and posts showNext again. Lifecycle
 * callbacks registered by init keep the tracker updated, dismiss the view when its activity stops,
 * and reset the state and retry when another activity starts or resumes.
 */
package com.dalveren.design.toast

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveren.design.common.LayoutIds
import com.dalveren.design.common.ViewIds
import com.dalveren.design.toast.view.DialogToastView
import com.dalveren.design.toast.view.ToastView
import com.dalveren.design.toast.view.ViewToast
import java.util.LinkedList
import java.util.Queue

object ToastManager {

    private val activityTracker = ActivityTracker()
    /**
     * The head is the request currently shown or next to show; it leaves the queue only when its
     * duration completes or showNext finds it stale.
     */
    private val toastRequestQueue: Queue<ToastRequest> by lazy { LinkedList<ToastRequest>() }
    /**
     * Handler() binds to the looper of the thread that first reads this property, so that first
     * read must happen on a looper thread such as the main thread.
     */
    internal val handler: Handler by lazy { Handler() }

    private var currentView: ToastView? = null
    /**
     * SHOWING blocks showNext; it is cleared on duration completion and when an activity starts or
     * resumes.
     */
    private var currentState = ToastState.NOT_SHOWING
    /**
     * Used when a request carries no view type of its own; set by init.
     */
    private var defaultViewType: ToastViewType = ToastViewType.DIALOG

    private fun showNext() {
        if (currentState == ToastState.SHOWING || toastRequestQueue.isEmpty()) {
            return
        }

        // The previous view is torn down before the head is examined, so at most one toast view is
        // tracked.
        currentView?.dismiss()
        currentView = null

        val nextToastRequest = toastRequestQueue.peek()
        // a toast request has been displayed for half its duration, do not show anymore
        if (!(nextToastRequest.isDisplayable && !nextToastRequest.isExpired)) {
            toastRequestQueue.remove()
            // Posting instead of recursing drains a run of stale requests one message at a time
            // without growing the stack.
            handler.post(this::showNext)
            return
        }

        val toastView = when (nextToastRequest.toastViewType ?: defaultViewType) {
            ToastViewType.ROOT_CONTENT -> ViewToast(
                request = nextToastRequest,
                callback = {
                    onToastDurationComplete(it)
                }
            )
            ToastViewType.DIALOG -> DialogToastView(
                nextToastRequest,
                {
                    onToastDurationComplete(it)
                }
            )
        }

        // With no current activity nothing changes; the head stays queued until a lifecycle
        // callback or enqueue posts showNext again.
        getCurrentActivity()?.let {
            val toastDisplayed = toastView.show(it)
            // If the view refuses to show, the state stays NOT_SHOWING and the head remains
            // queued, to be retried on the next enqueue or activity change.
            if (!toastDisplayed) {
                return
            }
            currentView = toastView
            currentState = ToastState.SHOWING
        }
    }

    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityTracker.onActivityCreated(activity, savedInstanceState)
            }

            override fun onActivityStarted(activity: Activity) {
                activityTracker.onActivityStarted(activity)
                Log.d("ToastManager", "onActivityStarted: $activity")
                // A newly started activity always gets a fresh attempt, even if a toast was still
                // marked as showing over the previous one.
                currentState = ToastState.NOT_SHOWING
                handler.post(this@ToastManager::showNext)
            }

            override fun onActivityResumed(activity: Activity) {
                Log.d("ToastManager", "onActivityResumed: $activity")
                // Resuming the activity that is already current is ignored, so returning to the
                // same screen does not restart the queue.
                if (getCurrentActivity() == activity) {
                    return
                }
                activityTracker.onResumed(activity)
                currentState = ToastState.NOT_SHOWING
                handler.post(this@ToastManager::showNext)
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d("ToastManager", "onActivityStopped: $activity")
                // Only the view shown over the stopping activity is dismissed; the state is not
                // reset here, so the head waits for the next start or resume.
                if (getCurrentActivity() == activity) {
                    currentView?.dismiss()
                    currentView = null
                }

                activityTracker.onActivityStopped(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                activityTracker.onPaused(activity)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle?
            ) {
                activityTracker.onActivitySaveInstanceState(activity, outState)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityTracker.onActivityDestroyed(activity)
            }
        }
    }

    fun getCurrentActivity(): Activity? =
        activityTracker.getCurrentActivity()

    @SuppressLint("ObsoleteSdkInt")
    @JvmOverloads
    fun init(
        application: Application,
        viewType: ToastViewType = ToastViewType.DIALOG
    ) {
        // Lifecycle callbacks exist only from API 14; below that the tracker receives no events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
        defaultViewType = viewType
    }

    // call in UI thread only
    fun clearQueue() {
        toastRequestQueue.clear()
    }

    // call in UI thread only
    internal fun enqueue(toastRequest: ToastRequest) {
        toastRequestQueue.add(toastRequest)
        handler.post { showNext() }
    }

    // drops the finished request if it is still the head of the queue, then shows the next one
    private fun onToastDurationComplete(startTimeMillis: Long) {
        if (toastRequestQueue.isEmpty()) {
            return
        }

        // The callback passes the start time of the request it showed; a mismatch means the head
        // is a different request, so a late callback from a dismissed view changes nothing.
        if (toastRequestQueue.peek().startTimeMillis != startTimeMillis) {
            return
        }
        // Unlike showNext, the view is only dropped from tracking here, not dismissed.
        currentView = null
        toastRequestQueue.remove()

        currentState = ToastState.NOT_SHOWING
        handler.post(this::showNext)
    }

    @SuppressLint("InflateParams")
    internal fun inflate(
        activity: Activity,
        message: String,
        iconResId: Int?
    ): View {
        // Inflated without a parent, so the returned view is detached and can be handed to a
        // platform toast or a toast view.
        val view = activity.layoutInflater.inflate(LayoutIds.toastLayout, null)

        view.findViewById<ImageView>(ViewIds.iconView).apply {
            // With no icon resource the icon view is removed from layout, leaving only the text.
            visibility = if (iconResId == null) View.GONE else View.VISIBLE
            iconResId?.let { setImageResource(it) }
        }

        view.findViewById<TextView>(ViewIds.textView).apply {
            text = message
        }

        return view
    }
}
