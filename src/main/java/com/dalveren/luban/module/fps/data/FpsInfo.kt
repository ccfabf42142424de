/*
 * A mutable holder for one FPS measurement: fields are set one by one, then FpsPbInfo maps them
 * into protobuf slots. Only eventType is a constructor property, so the data-class equals,
 * hashCode and copy see eventType alone. The other fields live in the body and are not compared or
 * copied. toString is overridden to give a multi-line debug dump.
 */
package com.dalveren.luban.module.fps.data

import com.dalveren.luban.api.fps.FpsBaseInfo
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig

/**
 * Defaults to 1005 unless the creator passes another event type.
 */
data class FpsInfo(val eventType: Int = 1005) : FpsBaseInfo() {
    var fromPage: String = ""
    var avgFps: Double = 0.0
    var minFps: Double = 0.0
    var maxFps: Double = 0.0
    var refreshRate: Double = 0.0
    var totalDurationScrolling: Double = 0.0
    var beyondDrop3DurationScrolling: Double = 0.0
    var totalDuration: Double = 0.0
    var beyondDrop3DurationOverall: Double = 0.0
    var pageTag: String? = null
    var scenarioTag: String = ""
    var dropFrames: String? = null
    var firstScrollTime: Double = 0.0
    var newDropScrollFrames: String? = null
    var uiStack: String? = null
    var singleScrollCount: Double = 0.0
    var eventId: MutableList<String>? = null
    /**
     * Starts as an empty string rather than null, unlike the other nullable text fields.
     */
    var singleScrollInfo: String? = ""
    var newDropFramesOverall: String? = null
    var dropFramesOverall: String? = null
    var dreVersion: String = ""

    /**
     * Leaves out firstScrollTime, dropFramesOverall, newDropFramesOverall and dreVersion, so those
     * never appear in this dump.
     */
    override fun toString(): String {
        return "\n FpsInfo(eventType=$eventType,\n" +
            " avgFps=$avgFps,\n" +
            " minFps=$minFps,\n" +
            " maxFps=$maxFps,\n" +
            " refreshRate=$refreshRate,\n" +
            " totalDurationScrolling=$totalDurationScrolling,\n" +
            " beyondDrop3DurationScrolling=$beyondDrop3DurationScrolling,\n" +
            " totalDuration=$totalDuration,\n" +
            " beyondDrop3DurationOverall=$beyondDrop3DurationOverall,\n" +
            " pageTag=$pageTag,\n" +
            " fromPage=$fromPage,\n" +
            " scenarioTag=$scenarioTag,\n" +
            " dropFrames=$dropFrames,\n" +
            " newDropScrollFrames=$newDropScrollFrames,\n" +
            " uiStack=$uiStack\n" +
            " eventIdList=$eventId\n" +
            " singleScrollingInfo=$singleScrollInfo,\n" +
            " singleScrollCount=$singleScrollCount)"
    }

    /**
     * Sampling settings come from CcmsApmConfig.uiMonitor, the same config FpsModule passes to its
     * task factory.
     */
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.uiMonitor
}
