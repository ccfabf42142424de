/*
 * Converts between timeline time (seconds) and strip pixels at a scale given in pixels per second.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils

import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZSegment
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZVideoSegment
import kotlin.math.roundToInt

object SSZTimelineUtils {

    /** 1.5 s at 100 px/s is 150 px. */
    fun time2Width(time: Double, scale: Float): Int {
        return (time * scale).roundToInt()
    }

    /**
     * The assets laid one after the other as strips: each as wide as its duration and starting
     * its thumbnails clipStart seconds into the source.
     */
    fun buildSegments(assets: List<SSZAsset>, scale: Float): List<SSZSegment> {
        var left = 0
        return assets.map { asset ->
            val width = time2Width(asset.getDuration(), scale)
            SSZVideoSegment(asset.id, left, left + width, "", time2Width(asset.clipStart, scale)).also { left += width }
        }
    }
}
