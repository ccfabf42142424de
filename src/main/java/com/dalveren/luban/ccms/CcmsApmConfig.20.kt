/*
 * Describes the APM configuration tree that Gson builds from JSON, with each @SerializedName key
 * bound to one Kotlin property. The root data class holds one nested monitor object per key, and
 * each starts from its own default instance, so a key missing from the JSON leaves that default in
 * place rather than null. FocusWindowMonitor is a plain class whose settings live in body
 * properties, so it supplies its own equals, hashCode and toString over all of them. NativeMonitor
 * is a data class whose generated members cover only its constructor parameters, and both override
 * sampleRate from BaseSampleCcmsConfig.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call before overwriting only the keys present in the JSON. The generated equals and
 * hashCode compare each monitor through that monitor's own equals and hashCode, so two roots are
 * equal only when every nested monitor agrees.
 */
data class CcmsApmConfig(
    @SerializedName("instrument_monitor")
    var instrumentMonitor: InstrumentMonitor = InstrumentMonitor(),
    @SerializedName("activity_monitor")
    var activityMonitor: ActivityMonitor = ActivityMonitor(),
    @SerializedName("fragment_monitor")
    var fragmentMonitor: FragmentMonitor = FragmentMonitor(),
    @SerializedName("main_thread_monitor")
    var mainThreadMonitor: MainThreadMonitor = MainThreadMonitor(),
    @SerializedName("fd_monitor")
    var fdMonitor: FDMonitor = FDMonitor(),
    @SerializedName("liveness_monitor")
    var livenessMonitor: LivenessMonitor = LivenessMonitor(),
    @SerializedName("cpu_monitor")
    var cpuMonitor: CpuMonitor = CpuMonitor(),
    @SerializedName("io_monitor")
    var ioMonitor: IOMonitor = IOMonitor(),
    @SerializedName("heavy_matrix_monitor")
    var heavyMatrixMonitor: HeavyMatrixMonitor = HeavyMatrixMonitor(),
    @SerializedName("resource_monitor")
    var resourceMonitor: ResourceMatrixMonitor = ResourceMatrixMonitor(),
    @SerializedName("jank_monitor")
    var jankMonitor: JankMonitor = JankMonitor(),
    @SerializedName("focus_window_monitor")
    var focusWindowMonitor: FocusWindowMonitor = FocusWindowMonitor(),
    @SerializedName("perf_matrix_monitor")
    var perfMatrixMonitor: PerformanceMatrixMonitor = PerformanceMatrixMonitor(),
    @SerializedName("smart_analysis_monitor")
    var smartAnalysisMonitor: SmartAnalysisMonitor = SmartAnalysisMonitor(),
    @SerializedName("thread_traffic_monitor")
    var threadTrafficMonitor: ThreadTrafficMonitor = ThreadTrafficMonitor(),
    @SerializedName("app_monitor")
    var appMonitor: AppMonitor = AppMonitor(),
    @SerializedName("launch_monitor")
    var launchMonitor: LaunchMonitor = LaunchMonitor(),
    @SerializedName("code_quality_monitor")
    var codeQualityMonitor: CodeQualityMonitor = CodeQualityMonitor(),
    @SerializedName("javapile_monitor")
    var javaPileMonitor: JavaPileMonitor = JavaPileMonitor(),
    @SerializedName("oom_monitor")
    var oomMonitor: OOMMonitor = OOMMonitor(),
    @SerializedName("binder_monitor")
    var binderMonitor: BinderMonitor = BinderMonitor(),
    @SerializedName("anr_monitor")
    var anrMonitor: AnrMonitor = AnrMonitor(),
    @SerializedName("fps_monitor")
    var fpsMonitor: FpsMonitor = FpsMonitor(),
    @SerializedName("frame_monitor")
    var frameMonitor: FrameMonitor = FrameMonitor(),
    @SerializedName("network_monitor")
    var networkMonitor: NetworkMonitor = NetworkMonitor(),
    @SerializedName("native_monitor")
    var nativeMonitor: NativeMonitor = NativeMonitor(),
    @SerializedName("memory_monitor")
    var memoryMonitor: MemoryMonitor = MemoryMonitor()
) {
    /**
     * Focus Window 相关配置
     */
    class FocusWindowMonitor : BaseSampleCcmsConfig() {
        /**
         * Overrides the base property with its own field starting at 0; it is the first value
         * compared in equals and the seed of hashCode below.
         */
        @SerializedName("sample_rate")
        override var sampleRate = 0

        /**
         * Being lateinit, reading this before it is assigned throws
         * UninitializedPropertyAccessException. Because equals, hashCode and toString all read it,
         * and the other lateinit lists and the map below, every one of them must be set before any
         * of those calls, which in practice means the JSON must carry each such key.
         */
        @SerializedName("sample_white_list")
        lateinit var sampleWhiteList: List<String>

        //是否开启了虚拟导航栏
        @SerializedName("virtual_navigation_bar")
        var virtualNavigationBar = false

        /**
         * Count fields like this one are Int and are added straight into hashCode without
         * conversion.
         */
        @SerializedName("bind_service_times")
        var bindServiceTimes = 0

        /**
         * Long fields enter hashCode through Long.hashCode, which xors the high and low 32 bits.
         * For any value from 0 to Int.MAX_VALUE that is the value itself, so 500L adds 500 before
         * the next multiply by 31.
         */
        @SerializedName("timeout_threshold")
        var timeoutThreshold = 0L

        @SerializedName("delay_bind_time")
        var delayBindTime = 0L

        @SerializedName("opt_times")
        var optTimes = 0

        @SerializedName("back_key_times")
        var backKeyTimes = 0

        @SerializedName("input_down_times")
        var inputDownTimes = 0

        @SerializedName("activity_start_times")
        var activityStartTimes = 0

        @SerializedName("activity_resume_duration")
        var activityResumeDuration = 0L

        @SerializedName("activity_pause_duration")
        var activityPauseDuration = 0L

        /**
         * Compared with List equality, which is element by element in order, so lists holding the
         * same entries in a different order make two configs unequal.
         */
        @SerializedName("dark_mode_white_list")
        lateinit var darkModeWhiteList: List<String>

        @SerializedName("default_dark_mode")
        var defaultDarkMode = false

        @SerializedName("pause_after_focus_window")
        var pauseAfterFocusWindow = false

        @SerializedName("low_memory_threshold")
        var lowMemoryThreshold = 0L

        /**
         * Compared by content: two maps with the same key-value pairs are equal whatever order the
         * JSON object listed them in.
         */
        @SerializedName("special_model_map")
        lateinit var specialModelMap: Map<String, String>

        /**
         * Holds Int elements and, like the other lists, is compared and hashed in order, element
         * by element.
         */
        @SerializedName("os_version_white_list")
        lateinit var osVersionWhiteList: List<Int>

        @SerializedName("page_black_list")
        lateinit var pageBlackList: List<String>

        @SerializedName("note_log")
        var noteLog = false

        @SerializedName("support_p")
        var supportP = false

        @SerializedName("fix_non_launch")
        var fixNonLaunch = false

        /**
         * These non-cold values are separate fields from timeoutThreshold and delayBindTime above;
         * each is compared and hashed on its own, so changing one never alters another's
         * contribution.
         */
        @SerializedName("non_cold_timeout_threshold")
        var nonColdTimeoutThreshold = 0L

        @SerializedName("non_cold_delay_bind_time")
        var nonColdDelayBindTime = 0L

        @SerializedName("start_process_threshold")
        var startProcessThreshold = 0L

        @SerializedName("skip_live_streaming")
        var skipLiveStreaming = false

        @SerializedName("skip_special_pause")
        var skipSpecialPause = false

        @SerializedName("skip_redundant_pause")
        var skipRedundantPause = false

        @SerializedName("focus_window_threshold")
        var focusWindowThreshold = 0L

        /**
         * Checks identity first as a shortcut, then compares every body property in declaration
         * order and returns false at the first difference. It uses exactly the fields hashCode
         * uses, which keeps equal instances hashing equally. Lists and the map compare by content,
         * and an unset lateinit field on either side makes the call throw instead of returning
         * false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The is check also returns false for null and smart-casts other, so the field reads
            // below need no explicit cast.
            if (other !is FocusWindowMonitor) {
                return false
            }
            if (this.sampleRate != other.sampleRate) {
                return false
            }
            if (this.sampleWhiteList != other.sampleWhiteList) {
                return false
            }
            if (this.virtualNavigationBar != other.virtualNavigationBar) {
                return false
            }
            if (this.bindServiceTimes != other.bindServiceTimes) {
                return false
            }
            if (this.timeoutThreshold != other.timeoutThreshold) {
                return false
            }
            if (this.delayBindTime != other.delayBindTime) {
                return false
            }
            if (this.optTimes != other.optTimes) {
                return false
            }
            if (this.backKeyTimes != other.backKeyTimes) {
                return false
            }
            if (this.inputDownTimes != other.inputDownTimes) {
                return false
            }
            if (this.activityStartTimes != other.activityStartTimes) {
                return false
            }
            if (this.activityResumeDuration != other.activityResumeDuration) {
                return false
            }
            if (this.activityPauseDuration != other.activityPauseDuration) {
                return false
            }
            if (this.darkModeWhiteList != other.darkModeWhiteList) {
                return false
            }
            if (this.defaultDarkMode != other.defaultDarkMode) {
                return false
            }
            if (this.pauseAfterFocusWindow != other.pauseAfterFocusWindow) {
                return false
            }
            if (this.lowMemoryThreshold != other.lowMemoryThreshold) {
                return false
            }
            if (this.specialModelMap != other.specialModelMap) {
                return false
            }
            if (this.osVersionWhiteList != other.osVersionWhiteList) {
                return false
            }
            if (this.pageBlackList != other.pageBlackList) {
                return false
            }
            if (this.noteLog != other.noteLog) {
                return false
            }
            if (this.supportP != other.supportP) {
                return false
            }
            if (this.fixNonLaunch != other.fixNonLaunch) {
                return false
            }
            if (this.nonColdTimeoutThreshold != other.nonColdTimeoutThreshold) {
                return false
            }
            if (this.nonColdDelayBindTime != other.nonColdDelayBindTime) {
                return false
            }
            if (this.startProcessThreshold != other.startProcessThreshold) {
                return false
            }
            if (this.skipLiveStreaming != other.skipLiveStreaming) {
                return false
            }
            if (this.skipSpecialPause != other.skipSpecialPause) {
                return false
            }
            if (this.skipRedundantPause != other.skipRedundantPause) {
                return false
            }
            // The last field returns its comparison result directly, so reaching here means all
            // earlier fields matched.
            return this.focusWindowThreshold == other.focusWindowThreshold
        }

        // Booleans contribute 1 or 0 to the hash
        override fun hashCode(): Int {
            // Folds the fields in the same order equals checks them, multiplying by 31 at each
            // step; Int overflow wraps silently. For example, sampleRate 5 and an empty
            // sampleWhiteList (an empty List hashes to 1) give 31*5+1 = 156, and
            // virtualNavigationBar true then gives 31*156+1 = 4837.
            var result = sampleRate
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + (if (virtualNavigationBar) 1 else 0)
            result = 31 * result + bindServiceTimes
            result = 31 * result + timeoutThreshold.hashCode()
            result = 31 * result + delayBindTime.hashCode()
            result = 31 * result + optTimes
            result = 31 * result + backKeyTimes
            result = 31 * result + inputDownTimes
            result = 31 * result + activityStartTimes
            result = 31 * result + activityResumeDuration.hashCode()
            result = 31 * result + activityPauseDuration.hashCode()
            result = 31 * result + darkModeWhiteList.hashCode()
            result = 31 * result + (if (defaultDarkMode) 1 else 0)
            result = 31 * result + (if (pauseAfterFocusWindow) 1 else 0)
            result = 31 * result + lowMemoryThreshold.hashCode()
            // Map.hashCode sums the entry hashes, so the result does not depend on iteration
            // order, matching the order-free map comparison in equals.
            result = 31 * result + specialModelMap.hashCode()
            result = 31 * result + osVersionWhiteList.hashCode()
            result = 31 * result + pageBlackList.hashCode()
            result = 31 * result + (if (noteLog) 1 else 0)
            result = 31 * result + (if (supportP) 1 else 0)
            result = 31 * result + (if (fixNonLaunch) 1 else 0)
            result = 31 * result + nonColdTimeoutThreshold.hashCode()
            result = 31 * result + nonColdDelayBindTime.hashCode()
            result = 31 * result + startProcessThreshold.hashCode()
            result = 31 * result + (if (skipLiveStreaming) 1 else 0)
            result = 31 * result + (if (skipSpecialPause) 1 else 0)
            result = 31 * result + (if (skipRedundantPause) 1 else 0)
            result = 31 * result + focusWindowThreshold.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints each field as name=value in declaration order. Like equals and hashCode it
            // reads the lateinit fields, so logging an instance with one of them unset throws.
            return "FocusWindowMonitor(sampleRate=$sampleRate, sampleWhiteList=$sampleWhiteList, virtualNavigationBar=$virtualNavigationBar, bindServiceTimes=$bindServiceTimes, timeoutThreshold=$timeoutThreshold, delayBindTime=$delayBindTime, optTimes=$optTimes, backKeyTimes=$backKeyTimes, inputDownTimes=$inputDownTimes, activityStartTimes=$activityStartTimes, activityResumeDuration=$activityResumeDuration, activityPauseDuration=$activityPauseDuration, darkModeWhiteList=$darkModeWhiteList, defaultDarkMode=$defaultDarkMode, pauseAfterFocusWindow=$pauseAfterFocusWindow, lowMemoryThreshold=$lowMemoryThreshold, specialModelMap=$specialModelMap, osVersionWhiteList=$osVersionWhiteList, pageBlackList=$pageBlackList, noteLog=$noteLog, supportP=$supportP, fixNonLaunch=$fixNonLaunch, nonColdTimeoutThreshold=$nonColdTimeoutThreshold, nonColdDelayBindTime=$nonColdDelayBindTime, startProcessThreshold=$startProcessThreshold, skipLiveStreaming=$skipLiveStreaming, skipSpecialPause=$skipSpecialPause, skipRedundantPause=$skipRedundantPause, focusWindowThreshold=$focusWindowThreshold)"
        }
    }

    // As a data class, its equals, hashCode, toString and copy are generated from these
    // constructor parameters only. All of them have defaults, so Gson can build it through the
    // no-argument constructor and a missing key keeps its default: initNativeMonitorDelay 30000
    // (30*1000), enableMonitor32 0, empty lists, and fresh NMMetric, NMLog, NMCeiling, NMUpload
    // and MAPS instances. enableMonitor32 is an Int rather than a Boolean, so it can hold any
    // integer from the JSON.
    data class NativeMonitor(
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("init_native_monitor_delay")
        var initNativeMonitorDelay: Long = 30*1000L,
        @SerializedName("enable_monitor_32")
        var enableMonitor32: Int = 0,
        @SerializedName("so_list")
        var soList: List<String> = listOf(),
        @SerializedName("metric")
        var metric: NMMetric = NMMetric(),
        @SerializedName("log")
        var log: NMLog = NMLog(),
        @SerializedName("ceiling")
        var ceiling: NMCeiling = NMCeiling(),
        @SerializedName("upload")
        var upload: NMUpload = NMUpload(),
        @SerializedName("maps")
        var maps: MAPS = MAPS()
    ): BaseSampleCcmsConfig()

}
