/*
 * Tracks one React page's visibility and reports it to JavaScript as device events carrying the
 * page's reactTag. Lifecycle callbacks for the hosting activity, plus the creation of other
 * activities, feed onResume, onPause, onStart and onStop. These move a state machine from CREATED
 * through PRE_READY to READY, and then between hidden states. READY needs both a component mount
 * and a resume, in either order. Delayed main-thread tasks turn pauses and starts into
 * partial-visibility events, and stops, resumes and partial events clear pending tasks. Activity
 * results are stored and sent when the page is next unhidden.
 */
package com.dalveren.react.sdk.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManager.ReactInstanceEventListener
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.google.gson.JsonObject
import com.dalveren.navigator.ActivityNavigator
import com.dalveren.navigator.NavigationJson
import com.dalveren.react.sdk.activity.ReactTransparentActivity
import com.dalveren.react.sdk.activity.TransparentProxyActivity
import java.lang.ref.WeakReference

internal class ReactPageEventListener constructor(
    context: Context,
    private val isTab: Boolean,
    manager: ReactInstanceManager
) : ActivityEventListener {

    /**
     * Declaration order matters: onPageUnhidden compares with greater than READY, so
     * PARTIALLY_HIDDEN and COMPLETELY_HIDDEN count as hidden.
     */
    private enum class ReactPageState {
        CREATED, PRE_READY, READY, PARTIALLY_HIDDEN, COMPLETELY_HIDDEN
    }

    private inner class Callbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val a = this@ReactPageEventListener.activity.get()
            // Another activity is opening over the tracked one: a transparent one leaves the page
            // partly visible, and any other hides it fully.
            if (a != null && a != activity) {
                if (activity is ReactTransparentActivity ||
                    activity is TransparentProxyActivity
                ) {
                    onPagePartiallyHidden()
                } else {
                    onStop()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            val a = this@ReactPageEventListener.activity.get()
            if (a != null && a == activity) {
                (a.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
                onDestroy()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val a = this@ReactPageEventListener.activity.get()
            // Tab pages ignore resume and start from the activity, but pause and stop still apply.
            if (!isTab && a != null && a == activity) {
                onResume()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val a = this@ReactPageEventListener.activity.get()
            if (a != null && a == activity) {
                onPause()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            val a = this@ReactPageEventListener.activity.get()
            if (!isTab && a != null && a == activity) {
                onStart()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val a = this@ReactPageEventListener.activity.get()
            if (a != null && a == activity) {
                onStop()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    private var reactContext: ReactContext? = null
    private var emitter: RCTDeviceEventEmitter? = null
    private var reactTag: Int = 0
    /**
     * Default payload sent with events until onComponentDidMount supplies the real tag.
     */
    private var reactTagData: String = "{\"reactTag\": 0}"
    private var result: String? = null
    private var pageDidMount: Boolean = false
    private var pageHidden: Boolean = false
    private var pageState: ReactPageState = ReactPageState.CREATED
    /**
     * A weak reference keeps the listener from holding the activity alive. A non-Activity context
     * leaves it empty and registers no callbacks.
     */
    private val activity: WeakReference<Activity?> = when (context) {
        is Activity -> WeakReference(context)
        else -> WeakReference(null)
    }
    private val handler = Handler(Looper.getMainLooper())

    init {
        if (context is Activity) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(Callbacks())
        }
        // If React is not running yet, wiring waits for initialization. Until then emitter is null
        // and emits are skipped.
        val c = manager.currentReactContext
        if (c != null) {
            setReactContext(c)
        } else {
            manager.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext?) {
                    context?.let { setReactContext(it) }
                }
            })
        }
    }

    fun onComponentDidMount(reactTag: Int) {
        this.reactTag = reactTag
        val data = JsonObject().apply {
            addProperty("reactTag", reactTag)
        }
        reactTagData = data.toString()
        pageDidMount = true
        // Example: resume first (CREATED to PRE_READY), then mount here emits pageBecameReady and
        // goes READY. Mounting first only reaches PRE_READY, leaving readiness to onResume.
        when (pageState) {
            ReactPageState.CREATED -> pageState = ReactPageState.PRE_READY
            ReactPageState.PRE_READY -> if (!pageHidden) {
                emitter?.emit("pageBecameReady", reactTagData)
                pageState = ReactPageState.READY
                onPageUnhidden()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun onDestroy() {
        reactContext?.removeActivityEventListener(this)
    }

    fun onPause() {
        pageHidden = true

        // A pause counts as partial hiding only if no stop or resume cancels it within 800 ms.
        handler.postDelayed({ onPagePartiallyHidden() }, PARTIALLY_HIDDEN_DELAY)
    }

    fun onResume() {
        // Cancels pending partial tasks, so a quick pause then resume emits nothing.
        handler.removeCallbacksAndMessages(null)
        when (pageState) {
            ReactPageState.CREATED -> {
                pageState = ReactPageState.PRE_READY
            }
            ReactPageState.PRE_READY -> if (pageDidMount) {
                pageState = ReactPageState.READY
                emitter?.emit("pageBecameReady", reactTagData)
                onPageUnhidden()
            }
            ReactPageState.READY -> {
                // do nothing
            }
            else -> if (pageHidden) {
                onPageUnhidden()
                pageState = ReactPageState.READY
            }
        }
    }

    fun onStart() {
        // Scheduled like a pause. After the delay an event is emitted only if the page is still
        // COMPLETELY_HIDDEN.
        handler.postDelayed({ onPagePartiallyShown() }, PARTIALLY_HIDDEN_DELAY)
    }

    fun onStop() {
        pageHidden = true
        handler.removeCallbacksAndMessages(null)
        when (pageState) {
            ReactPageState.PARTIALLY_HIDDEN,
            ReactPageState.READY -> {
                pageState = ReactPageState.COMPLETELY_HIDDEN
                emitter?.emit("pageBecameHidden", reactTagData)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onPageUnhidden() {
        pageHidden = false

        // True only when coming back from a hidden state. Both paths to a first READY set the
        // state before calling here, so they skip this event.
        if (pageState > ReactPageState.READY) {
            emitter?.emit("pageBecameUnhidden", reactTagData)
        }

        // activityForResult
        val r = result
        // A stored activity result is sent once and then cleared. A result equal to
        // NavigationJson.EMPTY is not sent.
        if (r != null && !NavigationJson.EMPTY.equals(r)) {
            val json = JsonObject().apply {
                addProperty("reactTag", reactTag)
                addProperty("data", result)
            }
            emitter?.emit("pageReceivedData", json.toString())
            result = null
        }
    }

    private fun onPagePartiallyHidden() {
        handler.removeCallbacksAndMessages(null)
        // Only a READY page can become partially hidden. The transparent-activity branch in
        // Callbacks also ends here.
        if (pageState == ReactPageState.READY) {
            pageState = ReactPageState.PARTIALLY_HIDDEN
            emitter?.emit("pageBecamePartiallyHidden", reactTagData)
        }
    }

    private fun onPagePartiallyShown() {
        handler.removeCallbacksAndMessages(null)
        if (pageState == ReactPageState.COMPLETELY_HIDDEN) {
            emitter?.emit("pageBecamePartiallyHidden", reactTagData)
        }
    }

    private fun setReactContext(context: ReactContext) {
        reactContext = context
        // Registering here lets onActivityResult capture results, and onDestroy removes the
        // registration.
        context.addActivityEventListener(this)
        emitter = context.getJSModule<RCTDeviceEventEmitter>(RCTDeviceEventEmitter::class.java)
    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // If parsing throws, the assignment is skipped and any earlier result stays stored.
        if (data != null) {
            try {
                result = ActivityNavigator(data).getResult()?.toString()
            } catch (ex: Exception) {
                // Ignore
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    companion object {
        /**
         * Delay in milliseconds shared by the partial-hidden and partial-shown checks.
         */
        private const val PARTIALLY_HIDDEN_DELAY = 800L
    }
}
