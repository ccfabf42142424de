/*
 * The LCP sequence of one window: the moments (ms since the window opened) at which the largest
 * painted content grew, and the last of them as the LCP time.
 */
package com.dalveren.luban.module.lcp.business.sequence

import com.dalveren.luban.api.lcp.SequenceDebugInfo

class LcpSequence(val windowIndex: Int) {
    val times = ArrayList<Long>()
    var largestArea = 0
    var lcpTime = 0L

    fun add(time: Long, area: Int) {
        largestArea = area
        lcpTime = time
        times.add(time)
    }
}

fun LcpSequence.toDebugInfo(): SequenceDebugInfo = SequenceDebugInfo(ArrayList(times), lcpTime)
