/*
 * Follows each launch of the app's UI and reports it once as a Launch2Info. A launch begins with
 * the process (cold when Launch2Recorder says so, else warm), or when the app comes back to the
 * foreground: warm when an activity had to be created, hot when a stopped one only restarted. It
 * ends with the first user interaction (USER), the app going to the background (BACKGROUND), the
 * config's delay time (TIMEOUT) or reportNow (its source code: 1 background, 2 timeout, 3 user,
 * 4 LCP, anything else unknown). Each activity's lifecycle, first draw and window focus times are
 * kept in an ActivityTime; activities of the config's black list are not followed. The report is
 * built from the activity in front when the launch ends.
 */
package com.dalveren.luban.module.launch2.business

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewTreeObserver
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.launch2.data.Launch2Info
import com.dalveren.luban.module.launch2.data.Launch2PbInfo
import com.dalveren.luban.module.launch2.data.Launch2Recorder
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty

class Launch2Task(property: TaskProperty) : BaseTask(property) {

    private val config = property.config as? CcmsApmConfig.Launch2Monitor ?: CcmsApmConfig.Launch2Monitor()
    private val main = Handler(Looper.getMainLooper())

    private val times = LinkedHashMap<Int, Launch2Info.ActivityTime>()
    private val stopped = HashSet<Int>()
    private var started = 0
    private var launchType = Launch2Info.LaunchType.UNKNOWN
    private var launching = false
    private var createdSinceBackground = false
    private var current: Launch2Info? = null
    private val timeout = Runnable { end(null, Launch2Info.ReportSource.TIMEOUT) }

    private fun now() = SystemClock.uptimeMillis()

    private fun followed(activity: Activity) = activity.javaClass.name !in config.activityBlackList

    private fun time(activity: Activity): Launch2Info.ActivityTime? =
        if (followed(activity)) times.getOrPut(activity.hashCode()) { Launch2Info.ActivityTime(activity) } else null

    private fun begin(type: Launch2Info.LaunchType) {
        launchType = type
        launching = true
        main.removeCallbacks(timeout)
        main.postDelayed(timeout, config.delayTime)
    }

    private fun end(activity: Activity?, source: Launch2Info.ReportSource) {
        if (!launching) return
        launching = false
        main.removeCallbacks(timeout)
        val front = activity?.let { times[it.hashCode()] } ?: times.values.lastOrNull() ?: return
        val stack = times.values.toList()
        // create throws when no LCP module is deployed once the SDK is initialized.
        val info = try {
            Launch2Info.create(front, launchType, source, stack, HashSet(stopped))
        } catch (t: RuntimeException) {
            LLog.e(TAG, t, "launch record not built")
            return
        }
        stack.forEach { info.activityInfo[it.activityInfo.id] = it.activityInfo }
        info.activityUserInteractTimestamp = front.userInteractTimestamp
        info.stack = stack.map {
            mapOf(
                "activity" to it.activityName,
                "bCreate" to it.createStartTimestamp,
                "eResume" to it.resumeEndTimestamp,
                "bStop" to it.stopStartTimestamp,
            )
        }
        current = info
        HttpReportDispatcher.report(Launch2PbInfo(info), false, ReportType.API_REPORTER)
    }

    private fun watchFirstDraw(activity: Activity, time: Launch2Info.ActivityTime) {
        val decor = activity.window?.decorView ?: return
        val observer = decor.viewTreeObserver
        val draw = object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                if (time.firstDrawTimestamp == 0L) {
                    time.firstDrawTimestamp = now()
                    Launch2Recorder.onFirstFrame()
                    main.post { decor.viewTreeObserver.removeOnDrawListener(this) }
                }
            }
        }
        observer.addOnDrawListener(draw)
        observer.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus && time.focusWindowChangeTimestamp == 0L) {
                    time.focusWindowChangeTimestamp = now()
                    main.post { decor.viewTreeObserver.removeOnWindowFocusChangeListener(this) }
                }
            }
        })
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            time(activity)?.let { it.createTimestamp = now(); it.createStartTimestamp = now() }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val time = time(activity) ?: return
            if (time.createStartTimestamp == 0L) time.createStartTimestamp = now()
            createdSinceBackground = true
        }

        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
            time(activity)?.createEndTimestamp = now()
        }

        override fun onActivityPreStarted(activity: Activity) {
            time(activity)?.startStartTimestamp = now()
        }

        override fun onActivityStarted(activity: Activity) {
            val time = time(activity)
            if (time != null && time.startStartTimestamp == 0L) time.startStartTimestamp = now()
            stopped.remove(activity.hashCode())
            if (started++ == 0 && !launching && current != null) {
                begin(if (createdSinceBackground) Launch2Info.LaunchType.WARM else Launch2Info.LaunchType.HOT)
            }
        }

        override fun onActivityPostStarted(activity: Activity) {
            time(activity)?.startEndTimestamp = now()
        }

        override fun onActivityPreResumed(activity: Activity) {
            time(activity)?.resumeStartTimestamp = now()
        }

        override fun onActivityResumed(activity: Activity) {
            val time = time(activity) ?: return
            if (time.resumeStartTimestamp == 0L) time.resumeStartTimestamp = now()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                time.resumeEndTimestamp = now()
            }
            if (time.firstDrawTimestamp == 0L) watchFirstDraw(activity, time)
        }

        override fun onActivityPostResumed(activity: Activity) {
            time(activity)?.resumeEndTimestamp = now()
        }

        override fun onActivityPaused(activity: Activity) {
            time(activity)?.let { it.pauseStartTimestamp = now(); it.pauseEndTimestamp = now() }
        }

        override fun onActivityStopped(activity: Activity) {
            time(activity)?.let { it.stopStartTimestamp = now(); it.stopEndTimestamp = now() }
            stopped.add(activity.hashCode())
            if (--started <= 0) {
                started = 0
                end(activity, Launch2Info.ReportSource.BACKGROUND)
                createdSinceBackground = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            times[activity.hashCode()]?.destroyStartTimestamp = now()
            if (!launching) {
                times.remove(activity.hashCode())
                stopped.remove(activity.hashCode())
            }
        }
    }

    override fun run() {
        val app = ContextState.application ?: return
        main.post {
            app.registerActivityLifecycleCallbacks(callbacks)
            begin(if (Launch2Recorder.isColdLaunch) Launch2Info.LaunchType.COLD else Launch2Info.LaunchType.WARM)
        }
    }

    fun launchType(): Launch2Info.LaunchType = launchType

    fun currentInfo(): Launch2Info? = current

    fun onActivityEnterAnimationComplete(activity: Activity) {
        main.post { times[activity.hashCode()]?.enterAnimationCompleteTimestamp = now() }
    }

    fun onActivityReportFullyDrawn(activity: Activity) {
        main.post { times[activity.hashCode()]?.reportFullyDrawnTimestamp = now() }
    }

    fun onUserInteract(activity: Activity) {
        val time = times[activity.hashCode()] ?: return
        if (time.userInteractTimestamp == 0L) time.userInteractTimestamp = now()
        end(activity, Launch2Info.ReportSource.USER)
    }

    fun reportNow(activity: Activity, reportSource: Int) {
        val source = when (reportSource) {
            1 -> Launch2Info.ReportSource.BACKGROUND
            2 -> Launch2Info.ReportSource.TIMEOUT
            3 -> Launch2Info.ReportSource.USER
            4 -> Launch2Info.ReportSource.LCP
            else -> Launch2Info.ReportSource.UNKNOWN
        }
        main.post { end(activity, source) }
    }

    companion object {
        private const val TAG = "LAUNCH2_Task"
    }
}
