/*
 * Tracks app foreground and background from activity lifecycle callbacks and tells
 * ActivityObserver listeners when either happens. It also keeps the name of the resumed page and a
 * PageState that changes as activities start, resume, pause and stop. Page state changes go to
 * PageChangeListeners asynchronously on apmDispatcher. init must run once with the Application
 * before any events arrive.
 */
package com.dalveren.apm.base.activity

import android.app.Activity
import android.app.Application
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.thread.ThreadDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LifecycleManager : ActivityObserver {

    /**
     * CopyOnWriteArrayList lets the loops below iterate over a snapshot, even if the list changes
     * at the same time.
     */
    private val listeners = CopyOnWriteArrayList<ActivityObserver>()
    /**
     * Started activities that are not in the middle of a configuration change; zero or less means
     * the app is in the background.
     */
    private var startedCount = 0
    /**
     * Goes negative when an activity stops for a configuration change, and the next start pays it
     * back instead of raising startedCount. Example: rotating the only activity makes stop drop
     * this to -1 while startedCount stays 1, and the restart sees startedCount 1, so no background
     * or foreground event fires.
     */
    private var configChangeCount = 0
    private val initialized = AtomicBoolean(false)

    private val pageListeners = CopyOnWriteArrayList<PageChangeListener>()

    /**
     * Empty between a pause and the next resume.
     */
    private var currentPage = ""

    private var pageState = PageState.SETTLED

    fun getCurrentPage() = currentPage

    fun init(application: Application) {
        // compareAndSet makes only the first call register the callbacks; repeat calls just log.
        if (initialized.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(this)
        } else {
            if (ApmLog.levelValue >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug("LifecycleManager", "[init] already, cancel this time")
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Every start passes through TRANSITING first, so the first start of a session still shows
        // a real change to FOREGROUND.
        toState(PageState.TRANSITING)

        if (startedCount <= 0) {
            toState(PageState.FOREGROUND)
            for (listener in listeners) {
                listener.onActivityForeground(activity)
            }
        }

        if (configChangeCount < 0) {
            ++configChangeCount
        } else {
            ++startedCount
        }
    }

    // The manager raises these events itself; it does not consume them.
    override fun onActivityForeground(activity: Activity) {}

    override fun onActivityBackground(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentPage = activity.javaClass.simpleName
        toState(PageState.SETTLED)
    }

    override fun onActivityPaused(activity: Activity) {
        val pageName: String = activity.javaClass.simpleName
        currentPage = ""
        toState(PageState.TRANSITING)
    }

    override fun onActivityStopped(activity: Activity) {
        // A configuration change keeps startedCount as is, so rotation is not reported as going to
        // the background.
        if (activity.isChangingConfigurations) {
            --configChangeCount
        } else {
            --startedCount
            if (startedCount <= 0) {
                toState(PageState.BACKGROUND)
                for (l in listeners) {
                    l.onActivityBackground(activity)
                }
            }
        }
    }

    /**
     * Ignores a move to the current state. The old and new states are captured before the launch,
     * so each listener gets the pair for this change even if the state moves again before the
     * coroutine runs.
     */
    private fun toState(action: PageState) {
        if (pageState == action) {
            return
        }
        val old = pageState
        pageState = action

        GlobalScope.launch(ThreadDispatchers.apmDispatcher) {
            for (listener in pageListeners) {
                listener.onPageStateChanged(old, action)
            }
        }
    }

}
