/*
 * Holds the JS frame metrics gathered for one React Native page as mutable fields that are filled
 * in after construction. Only eventType is fixed at creation, and it defaults to 1023. extraConfig
 * ties each instance to the rnlagMonitor sampling config and re-reads it on every access. equals
 * and hashCode use eventType alone, so records with different metrics still count as equal in sets
 * and maps. toString prints the fields one per line for debugging.
 */
package com.dalveren.luban.module.rnlag.data

import com.dalveren.luban.api.rnlag.RNLagInfoBase
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig

data class RNLagInfo(val eventType: Int = 1023):RNLagInfoBase() {
    /**
     * Null until set, whereas fromPage starts as an empty string.
     */
    var pageId: String? = null
    var fromPage: String = ""
    //total frame >= 4 的计数器
    var total4PlusFrameStutters: Long = 0
    var jsMaxFps = 0.0
    var jsMinFps = 0.0
    var jsAvgFps = 0.0
    /**
     * Scrolling durations are Long values, while the overall figures below are Doubles that the
     * report turns into strings.
     */
    var totalDurationScrolling: Long = 0
    var beyondDrop3DurationScrolling: Long = 0
    //滑动结束的总时长
    var totalDuration: Double = 0.0
    //总的scrolling的时长除totalDurationScrolling的比值， 近似为JS的页面质量
    var beyondDrop3DurationOverall: Double = 0.0
    var dreVersion: String = ""
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.rnlagMonitor
    /**
     * Preformatted text that is passed through unchanged as a report dimension.
     */
    var dropFrames: String ? = null
    var dropFramesOverall:String? = null
    var refreshRate = 0
    var uiStack:String ? = null
    var firstScrollTime:Double = 0.0

    //Data class重写equal方法时忽略Baseinfo
    override fun equals(other: Any?): Boolean {
        // Only eventType is compared, so every metric field is ignored as well; for example, two
        // default instances with eventType 1023 are equal whatever their fps values.
        if (this === other) return true
        if (other !is RNLagInfo) return false
        return eventType == other.eventType
    }

    /**
     * Returns eventType itself, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        return eventType
    }

    /**
     * dreVersion and firstScrollTime are not printed.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RNLagInfo(").appendLine()
            .append("\t").append(" eventType=").append(eventType).append(", ").appendLine()
            .append("\t").append(" pageId=").append(pageId).append(", ").appendLine()
            .append("\t").append(" fromPage=").append(fromPage).append(", ").appendLine()
            .append("\t").append(" total4PlusFrameStutters=").append(total4PlusFrameStutters).append(", ").appendLine()
            .append("\t").append(" jsMaxFps=").append(jsMaxFps).append(", ").appendLine()
            .append("\t").append(" jsMinFps=").append(jsMinFps).append(", ").appendLine()
            .append("\t").append(" jsAvgFps=").append(jsAvgFps).append(", ").appendLine()
            .append("\t").append(" totalDurationScrolling=").append(totalDurationScrolling).appendLine()
            .append("\t").append(" beyondDrop3DurationScrolling=").append(beyondDrop3DurationScrolling).appendLine()
            .append("\t").append(" totalDuration=").append(totalDuration).appendLine()
            .append("\t").append(" beyondDrop3DurationOverall=").append(beyondDrop3DurationOverall).appendLine()
            .append("\t").append(" dropFrames=").append(dropFrames).appendLine()
            .append("\t").append(" dropFramesOverall=").append(dropFramesOverall).appendLine()
            .append("\t").append(" refreshRate=").append(refreshRate).appendLine()
            .append("\t").append(" uiStack=").append(uiStack).append(" ").appendLine()
            .append(")")
        return sb.toString()
    }
}
