/*
 * Builds and holds one launch-timing record: the companion's create binds a fresh instance to
 * Launch2Recorder, flushes the recorder, copies the finishing activity's lifecycle timestamps in,
 * and then derives the launch type, report source, launch start, end and duration, and whether LCP
 * is force-enabled. ActivityTime collects per-activity lifecycle timestamps and is the input to
 * create. The stack of ActivityTime entries is read only for warm launches. Timing fields default
 * to 0, and the duration code treats 0 as "not recorded". The extra-sample decision is a lazy
 * value in the companion, so every instance shares it.
 */
package com.dalveren.luban.module.launch2.data

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.dalveren.luban.api.launch2.Launch2BaseInfo
import com.dalveren.luban.api.lcp.LcpModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.lazy.createLazy
import com.dalveren.luban.module.manager.ModuleManager

/**
 * Two instances are equal exactly when their eventType matches, and the hash code is eventType
 * itself, so all default-built records (eventType 1024) compare equal in sets and maps.
 */
data class Launch2Info(
    val eventType: Int = 1024,
) : Launch2BaseInfo() {
    var index = 0
    var isRecover = false
    /**
     * Numeric code set by create: 1 cold, 2 hot, 3 warm, 0 unknown; -1 means create never assigned
     * it.
     */
    var launchType = -1
    var reportTimestamp: Long = 0
    var firstFrameTimestamp: Long = 0
    var activityUserInteractTimestamp: Long = 0
    /**
     * Numeric code set by create: 1 background, 2 timeout, 3 user, 4 LCP, 0 unknown.
     */
    var reportSource = 0
    var debugInfo: Map<String, Any?>? = null

    var appCreateStartTimestamp: Long = 0 // Application onCreate 开始时间
    var appCreateEndTimestamp: Long = 0 // Application onCreate 结束时间

    var appAttachStartTimestamp: Long = 0 // Application attachBaseContext 开始时间
    var appAttachEndTimestamp: Long = 0 // Application attachBaseContext 结束时间

    var appFirstFrameTimestamp: Long = 0
    var appNewTimestamp: Long = 0

    var appLaunchStartTimestamp: Long = 0L
    var appLaunchEndTimestamp: Long = 0L
    /**
     * Holds end minus start, or -1 when the end is not positive, or -2 when only the start is not
     * positive.
     */
    var appLaunchTimeDuration: Long = 0L

    // CCMS 中的采样配置
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.launch2Monitor

    // 是否要额外上报一份数据
    override fun isExtraSample(): Boolean = extraSampled

    /**
     * Wall-clock time minus uptime gives an estimate of the wall-clock moment the device booted,
     * taken once when the instance is constructed. Adding an uptime-based value such as
     * reportTimestamp to it gives that event's wall-clock time.
     */
    val systemBootTime: Long = System.currentTimeMillis() - SystemClock.uptimeMillis()

    var processStartTimestamp: Long = 0

    var attachBaseRealStartTimestamp: Long = 0

    // Activity onCreate onStart onResume onWindow onDraw 时间
    var activityOnCreateTimestamp: Long = 0

    var activityOnCreateEndTimestamp: Long = 0

    var activityOnStartTimestamp: Long = 0

    var activityOnStartEndTimestamp: Long = 0

    var activityOnResumeTimestamp: Long = 0

    var activityOnResumeEndTimestamp: Long = 0

    var firstOnFocusWindowChangeTime: Long = 0

    var firstFrameTimestampExt: Long = 0

    var firstOnFocusWindowChangeTimeExt: Long = 0

    var firstPageId: String = ""

    var eventId: String = ""

    var appProcessInfo: AppProcessInfo = AppProcessInfo()

    var processId: String = ""

    var extraInfo1: Launch2Recorder.ExtraInfo? = null
    var extraInfo2: Launch2Recorder.ExtraInfo? = null

    /**
     * Insertion-ordered map keyed by an Int id, so entries keep the order in which they were
     * added.
     */
    var activityInfo: LinkedHashMap<Int, PageInfo> = mutableMapOf<Int, PageInfo>() as LinkedHashMap<Int, PageInfo>

    var extraForceUploadInfo: Launch2Recorder.ExtraInfo? = null

    var stack: List<Map<String, Any>> = ArrayList()

    var businessId = ""

    var endpoint = ""

    var lcpRunning: Boolean = false

    companion object {
        const val TAG = "LAUNCH2_LaunchInfo"

        /**
         * Order matters: bind and flush run before applyActivityTimes, and the launch start is
         * computed after it, because the hot and warm branches read activityOnStartTimestamp and
         * activityOnCreateTimestamp, which applyActivityTimes has just copied. This call can throw
         * the RuntimeException raised in the LCP lookup below.
         */
        fun create(
            activityTime: ActivityTime,
            launchType: LaunchType,
            reportSource: ReportSource,
            stack: List<ActivityTime>,
            stoppedActivities: HashSet<Int>,
        ): Launch2Info {
            return Launch2Info().apply {
                Launch2Recorder.bind(this)

                Launch2Recorder.flush()

                applyActivityTimes(activityTime, this)

                this.launchType = when (launchType) {
                    LaunchType.COLD -> 1
                    LaunchType.HOT -> 2
                    LaunchType.WARM -> 3
                    LaunchType.UNKNOWN -> 0
                }
                this.reportSource = when (reportSource) {
                    ReportSource.BACKGROUND -> 1
                    ReportSource.TIMEOUT -> 2
                    ReportSource.USER -> 3
                    ReportSource.LCP -> 4
                    ReportSource.UNKNOWN -> 0
                }

                // The launch counts as ended when the reporting activity's onResume returns.
                appLaunchEndTimestamp = activityTime.resumeEndTimestamp

                // Cold uses whatever appNewTimestamp holds after bind and flush. Hot uses the
                // activity's onStart start. Unknown yields 0, which the duration step turns into
                // -2.
                appLaunchStartTimestamp = when (launchType) {
                    LaunchType.COLD -> appNewTimestamp
                    LaunchType.HOT -> activityOnStartTimestamp
                    LaunchType.WARM -> {
                        // Warm takes the first usable timestamp in stack order, not the smallest
                        // one. Example: end 500, first stack entry stopped with start 100,
                        // startEnd 110, resume 120 and resumeEnd 130. Its create times are
                        // skipped, and 100 is chosen. If every value is 0 or at least 500, the
                        // result falls back to activityOnCreateTimestamp.
                        stack.flatMap {
                            buildList {
                                if (!stoppedActivities.contains(it.activityInfo.id)) {
                                    // 可能为 0
                                    add(it.createStartTimestamp)
                                    // 可能为 0
                                    add(it.createEndTimestamp)
                                }
                                // 可能为 0
                                add(it.startStartTimestamp)
                                // 可能为 0
                                add(it.startEndTimestamp)
                                // 可能为 0
                                add(it.resumeStartTimestamp)
                                // 可能为 0
                                add(it.resumeEndTimestamp)
                            }
                        }.filter { it > 0 && it < appLaunchEndTimestamp }.firstOrNull() ?: activityOnCreateTimestamp
                    }
                    LaunchType.UNKNOWN -> 0
                }

                firstPageId = activityTime.activityInfo.pageId

                // The end is checked first, so when both values are 0 the result is -1. Example:
                // end 1500, start 1000, giving 500.
                appLaunchTimeDuration = when {
                    appLaunchEndTimestamp <= 0 -> -1L
                    appLaunchStartTimestamp <= 0 -> -2L
                    else -> appLaunchEndTimestamp - appLaunchStartTimestamp
                }

                reportTimestamp = SystemClock.uptimeMillis()

                @Suppress("TooGenericExceptionCaught")
                lcpRunning = ModuleManager.getAllModules().containsKey("LCP") || kotlin.run {
                    // Any Throwable from the loader is swallowed, so the code moves on to the
                    // factory lookup.
                    val spear = try {
                        SpearLoader.load(LcpModuleApi::class.java)
                    } catch (e: Throwable) {
                        null
                    }

                    // 直接加载不到时，再通过已注册的工厂构建
                    spear
                        ?: if (ContextState.isInitialized) {
                            // Once ContextState is initialized, a missing factory or a result that
                            // is not an LcpModuleApi throws, and nothing in create catches it.
                            SpearRegistry.factories[LcpModuleApi::class.java]?.invoke() as? LcpModuleApi
                                ?: throw RuntimeException(
                                    "get ${LcpModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector",
                                )
                        } else {
                            @Suppress("TooGenericExceptionCaught")
                            try {
                                // Before initialization the factory lookup is best-effort: any
                                // failure becomes null, and the flag becomes false.
                                SpearRegistry.factories[LcpModuleApi::class.java]?.invoke() as? LcpModuleApi
                            } catch (e: Throwable) {
                                null
                            }
                        }
                }?.isForceEnableLcp() == true
            }
        }

        /**
         * Copies the create, start and resume begin and end times, the first-draw time, the
         * focus-change time and their Ext variants one-for-one from the given record. Pause, stop,
         * destroy, fully-drawn and user-interaction times are not copied.
         */
        private fun applyActivityTimes(
            activityOnStop: ActivityTime,
            launch2Info: Launch2Info,
        ) {
            launch2Info.firstFrameTimestamp = activityOnStop.firstDrawTimestamp

            launch2Info.activityOnCreateTimestamp = activityOnStop.createStartTimestamp
            launch2Info.activityOnCreateEndTimestamp = activityOnStop.createEndTimestamp

            launch2Info.activityOnStartTimestamp = activityOnStop.startStartTimestamp
            launch2Info.activityOnStartEndTimestamp = activityOnStop.startEndTimestamp

            launch2Info.activityOnResumeTimestamp = activityOnStop.resumeStartTimestamp
            launch2Info.activityOnResumeEndTimestamp = activityOnStop.resumeEndTimestamp

            launch2Info.firstOnFocusWindowChangeTime = activityOnStop.focusWindowChangeTimestamp

            launch2Info.firstFrameTimestampExt = activityOnStop.firstDrawExtTimestamp
            launch2Info.firstOnFocusWindowChangeTimeExt = activityOnStop.focusWindowChangeExtTimestamp
        }

        fun isExtraSample(): Boolean = extraSampled

        /**
         * Computed once per process on first access and shared by all instances through
         * isExtraSample.
         */
        private val extraSampled: Boolean by createLazy {
            // Sampling is decided only when the LAUNCH2 module is registered; otherwise the value
            // is always false.
            if (ModuleManager.getModule("LAUNCH2") != null) {
                val extraSampleRate =
                    CcmsApmConfig.launch2Monitor?.extraSampleRate ?: 0
                // The log goes through the LLog delegate when one exists. Otherwise it goes to
                // android Log unless LLog reports logging disabled.
                if (LLog.hasLogDelegate()) {
                    LLog.d(TAG, "launch2 extraSampleRate: $extraSampleRate")
                } else if (!LLog.isLogDisabled()) {
                    Log.d(TAG, "launch2 extraSampleRate: $extraSampleRate")
                }
                Reporter.isSampled(extraSampleRate)
            } else {
                if (LLog.hasLogDelegate()) {
                    LLog.d(TAG, "launch2 task not sample")
                } else if (!LLog.isLogDisabled()) {
                    Log.d(TAG, "launch2 task not sample")
                }
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Launch2Info) return false
        return eventType == other.eventType
    }

    override fun hashCode(): Int {
        return eventType
    }

    /**
     * Collects one activity's lifecycle timestamps, which are serialized under the short names in
     * the annotations. The activity itself is not kept: only its hash, its string form and its
     * resolved page info, all captured at construction.
     */
    class ActivityTime(activity: Activity) {
        /***
         * 作用：获取 Activity开始耗时
         */
        @SerializedName("createActivity")
        var createTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onCreate 开始耗时
         */
        @SerializedName("bCreate")
        var createStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onCreate 结束耗时
         */
        @SerializedName("eCreate")
        var createEndTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onStart 开始耗时
         */
        @SerializedName("bStart")
        var startStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onStart 结束耗时
         */
        @SerializedName("eStart")
        var startEndTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onResume 开始耗时
         */
        @SerializedName("bResume")
        var resumeStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onResume 结束耗时
         */
        @SerializedName("eResume")
        var resumeEndTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onPause 开始耗时
         */
        @SerializedName("bPause")
        var pauseStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onPause 结束耗时
         */
        @SerializedName("ePause")
        var pauseEndTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onStop 开始耗时
         */
        @SerializedName("bStop")
        var stopStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onStop 结束耗时
         */
        @SerializedName("eStop")
        var stopEndTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onDestroy 开始耗时
         */
        @SerializedName("bDestroy")
        var destroyStartTimestamp: Long = 0

        /***
         * 作用：获取 Activity 首帧绘制时间
         */
        @SerializedName("firstDraw")
        var firstDrawTimestamp: Long = 0

        /***
         * 作用：获取 Activity.reportFullyDrawn 耗时
         */
        @SerializedName("reportFullyDrawn")
        var reportFullyDrawnTimestamp: Long = 0

        /***
         * 作用：获取 Activity.onEnterAnimationComplete 耗时
         */
        @SerializedName("enterAnimationComplete")
        var enterAnimationCompleteTimestamp: Long = 0

        /***
         * 作用：获取 Activity 用户交互时间
         */
        @SerializedName("userInteract")
        var userInteractTimestamp: Long = 0

        /**
         * 作用：获取 Activity 窗口焦点变化的时间戳
         */
        @SerializedName("onFocusWindowChange")
        var focusWindowChangeTimestamp: Long = 0

        @SerializedName("firstDrawExt")
        var firstDrawExtTimestamp: Long = 0

        @SerializedName("onFocusWindowChangeExt")
        var focusWindowChangeExtTimestamp: Long = 0

        /**
         * Marked transient, so Gson leaves it out of the JSON. It is the only value equals
         * compares.
         */
        @Transient
        val activityHash: Int = activity.hashCode()

        @Transient
        val activityName: String = activity.toString()

        /**
         * Resolved once at construction, and serialized under "activity".
         */
        @SerializedName("activity")
        val activityInfo: PageInfo = ActivityPageResolver.resolve(activity)

        /**
         * Two records are equal when they were built from activities with the same hashCode, so
         * records for the same activity instance match whatever their timestamps are.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActivityTime

            return activityHash == other.activityHash
        }
    }

    /**
     * The declaration order here does not match the numeric codes that create writes, where WARM
     * is 3 and HOT is 2, so reordering these constants does not change the reported values.
     */
    enum class LaunchType {
        COLD,
        WARM,
        HOT,
        UNKNOWN,
    }

    enum class ReportSource {
        BACKGROUND,
        TIMEOUT,
        USER,
        LCP,
        UNKNOWN,
    }

    /**
     * Prints only eventType, so logs do not show the timing fields.
     */
    override fun toString(): String {
        return "Launch2Info(eventType=$eventType)"
    }
}
