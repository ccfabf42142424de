/*
 * Tracks whether one React Native page is ready, partly hidden, fully hidden or visible again, and
 * sends the matching event with the page's react tag to JS through the device event emitter.
 * Lifecycle callbacks registered on the application keep only the events of the page's own
 * activity and pass them to onPause, onResume, onStart and onStop, while onComponentDidMount
 * reports that the JS component has mounted. The state in pageState, together with the
 * pageDidMount and pageHidden flags, decides which event fires. A main-thread handler delays
 * partial-hide events, and data from an activity result is held until the page is next unhidden.
 */
package com.dalveren.app.react.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.google.gson.JsonObject
import com.dalveren.app.react.protocol.PopData
import com.dalveren.app.services.react.IReact
import com.dalveren.app.web.WebRegister
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.activity.ProxyActivity
import java.lang.ref.WeakReference

/**
 * Page lifecycle event types.
 */
private const val EVENT_PAGE_BECAME_READY = "pageBecameReady"

private const val EVENT_PAGE_BECAME_HIDDEN = "pageBecameHidden"

private const val EVENT_PAGE_BECAME_PARTIALLY_HIDDEN = "pageBecamePartiallyHidden"

private const val EVENT_PAGE_BECAME_UNHIDDEN = "pageBecameUnhidden"

private const val EVENT_PAGE_RECEIVED_DATA = "pageReceivedData"


// Page lifecycle monitor that emits page lifecycle events to JS

class ReactPageEventListener(
    context: Context,
    private val isTab: Boolean,
    manager: ReactInstanceManager
) : ActivityEventListener {
    /**
     * Held weakly so this listener does not keep the activity alive; once it is collected, get()
     * returns null and every callback below does nothing.
     */
    private val activity: WeakReference<Activity?>

    /**
     * Stays null until a React context exists, so any event emitted before then is dropped by the
     * safe calls.
     */
    private var emitter: RCTDeviceEventEmitter? = null

    private var reactTag: Int = 0
    /**
     * JSON payload sent with every lifecycle event; it carries tag 0 until onComponentDidMount
     * replaces it with the real tag.
     */
    private var reactTagData: String = "{\"reactTag\": 0}"

    private var pageState: ReactPageState = ReactPageState.CREATED
    private var pageDidMount: Boolean = false
    /**
     * Set by onPause and onStop and cleared in onPageUnhidden; it blocks onComponentDidMount from
     * reporting ready while the page is not in front.
     */
    private var pageHidden: Boolean = false
    /**
     * Popped data waiting to be delivered to JS on the next unhide.
     */
    private var result: String? = null
    private val handler = Handler(Looper.getMainLooper())

    init {
        activity = if (context is Activity) {
            WeakReference(context)
        } else {
            WeakReference(null)
        }
        // Only an Activity context gets lifecycle callbacks; with any other context the weak
        // reference is empty and the callbacks never match.
        if (context is Activity) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(Callbacks())
        }

        val reactContext = manager.currentReactContext
        if (null != reactContext) {
            setReactContext(reactContext)
        } else {
            // Without a current context, emitter setup waits until the manager reports that a
            // context has been created.
            manager.addReactInstanceEventListener { r ->
                r?.let {
                    setReactContext(it)
                }
            }
        }
    }

    /**
     * Cancels any pending delayed task first, then moves only a READY page to PARTIALLY_HIDDEN, so
     * it fires at most once per ready period.
     */
    private fun onPagePartiallyHidden() {
        handler.removeCallbacksAndMessages(null)
        if (pageState == ReactPageState.READY) {
            pageState = ReactPageState.PARTIALLY_HIDDEN
            emitter?.emit(EVENT_PAGE_BECAME_PARTIALLY_HIDDEN, reactTagData)
        }
    }

    private fun onPagePartiallyShown() {
        handler.removeCallbacksAndMessages(null)
        if (pageState == ReactPageState.COMPLETELY_HIDDEN) {
            emitter?.emit(EVENT_PAGE_BECAME_PARTIALLY_HIDDEN, reactTagData)
        }
    }

    private fun onPageUnhidden() {
        pageHidden = false
        // Relies on enum order: only PARTIALLY_HIDDEN and COMPLETELY_HIDDEN come after READY, so a
        // page that has just become ready gets no unhidden event.
        if (pageState > ReactPageState.READY) {
            emitter?.emit(EVENT_PAGE_BECAME_UNHIDDEN, reactTagData)
        }

        // Delivers pending data as {"reactTag": n, "data": ...} and clears it so it is sent once.
        val data = result
        if (data != null) {
            LogUtil.debug(TAG, "onPageUnhidden:result=$data")

            val obj = JsonObject()
            obj.addProperty("reactTag", reactTag)
            obj.addProperty("data", data)
            emitter?.emit(EVENT_PAGE_RECEIVED_DATA, obj.toString())
            result = null
        }
    }

    private fun setReactContext(context: ReactContext) {
        // Registering here is what routes onActivityResult to this listener.
        context.addActivityEventListener(this)

        val jsModule = context.getJSModule(RCTDeviceEventEmitter::class.java)
        emitter = jsModule
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Reads the "popData" extra and keeps only its data field for delivery when the page is
        // unhidden.
        val jsonData = data?.getStringExtra("popData")
        data?.let {
            try {
                result = WebRegister.GSON.fromJson(jsonData, PopData::class.java).data
            } catch (ex: Exception) {
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    fun onComponentDidMount(reactTag: Int) {
        this.reactTag = reactTag
        val obj = JsonObject()
        obj.addProperty("reactTag", reactTag)
        val data = obj.toString()
        reactTagData = data

        pageDidMount = true

        // Ready needs both mount and resume: whichever comes first only moves CREATED to
        // PRE_READY, and the second emits ready. Here mount completes it only if the page is not
        // hidden.
        if (pageState == ReactPageState.CREATED) {
            pageState = ReactPageState.PRE_READY
        } else if (pageState == ReactPageState.PRE_READY && !pageHidden) {
            emitter?.emit(EVENT_PAGE_BECAME_READY, data)
            pageState = ReactPageState.READY
            onPageUnhidden()
        }
    }

    fun onPause() {
        // If the page returns within the 800 ms delay, onResume or onStop removes this task and no
        // partially hidden event is sent.
        pageHidden = true
        // delayed so that a quick resume or stop can cancel the partially hidden event
        handler.postDelayed(Runnable {
            onPagePartiallyHidden()
        }, PARTIALLY_HIDDEN_DELAY)
    }

    fun onResume() {
        // Drops the pending partial-hide task from onPause as well as any pending onStart task.
        handler.removeCallbacksAndMessages(null)
        when (pageState) {
            ReactPageState.CREATED -> {
                pageState = ReactPageState.PRE_READY
            }

            // Resume completes readiness only if the component has already mounted; otherwise
            // onComponentDidMount finishes it later.
            ReactPageState.PRE_READY -> {
                if (pageDidMount) {
                    pageState = ReactPageState.READY
                    emitter?.emit(EVENT_PAGE_BECAME_READY, reactTagData)
                    onPageUnhidden()
                }
            }

            ReactPageState.READY -> {
                // already ready, nothing to do
            }

            else -> {
                // onPageUnhidden runs before the state is reset to READY, because it checks for a
                // state past READY to send the unhidden event.
                if (pageHidden) {
                    onPageUnhidden()
                    pageState = ReactPageState.READY
                }
            }
        }
    }

    fun onStart() {
        // Runs onPagePartiallyShown after the same delay unless a pause, resume or stop removes it
        // first.
        handler.postDelayed(Runnable {
            onPagePartiallyShown()
        }, PARTIALLY_HIDDEN_DELAY)
    }

    fun onStop() {
        pageHidden = true
        handler.removeCallbacksAndMessages(null)

        // Only a page that was ready or partly hidden reports hidden, so a second stop sends
        // nothing.
        if (pageState == ReactPageState.PARTIALLY_HIDDEN || pageState == ReactPageState.READY) {
            pageState = ReactPageState.COMPLETELY_HIDDEN
            emitter?.emit(EVENT_PAGE_BECAME_HIDDEN, reactTagData)
        }
    }

    inner class Callbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val target = this@ReactPageEventListener.activity.get()
            // another activity was created on top of this page
            if (target != null && target != activity) {
                // Another activity opened over this page: a ProxyActivity whose plugin activity
                // passes isValidProps counts as a partial hide, and any other activity counts as a
                // full stop.
                if (activity is ProxyActivity) {
                    val valid = ARouter.getInstance().navigation(IReact::class.java)
                        .isValidProps(activity.pluginActivity)
                    if (valid) {
                        onPagePartiallyHidden()
                    } else {
                        onStop()
                    }
                } else {
                    onStop()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            val target = this@ReactPageEventListener.activity.get()
            // Unregisters these callbacks when the page's own activity is destroyed.
            if (target != null && target == activity) {
                val application = target.applicationContext as Application
                application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val target = this@ReactPageEventListener.activity.get()
            if (target != null && target == activity) {
                onPause()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val target = this@ReactPageEventListener.activity.get()
            // For tab pages, resume and start of the activity are not passed on; pause and stop
            // still are.
            if (!isTab) {
                if (target != null && target == activity) {
                    onResume()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {
            val target = this@ReactPageEventListener.activity.get()
            if (!isTab) {
                if (target != null && target == activity) {
                    onStart()
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            val target = this@ReactPageEventListener.activity.get()
            if (target != null && target == activity) {
                onStop()
            }
        }
    }

    /**
     * Order matters: onPageUnhidden compares states with >, relying on this declaration order.
     */
    enum class ReactPageState {
        CREATED,
        PRE_READY,
        READY,
        PARTIALLY_HIDDEN,
        COMPLETELY_HIDDEN
    }


    companion object {
        private const val TAG = "ReactPageEventListener"

        // the delay duration to notify hidden event
        // if the react page becomes visible within 800ms duration,
        // the page hidden event is not notified
        private const val PARTIALLY_HIDDEN_DELAY = 800L
    }
}
