/*
 * The area covered by a set of rectangles, each given as [x1, y1, x2, y2] (corners in either
 * order), where overlapping parts count once. The x axis is cut at every rectangle edge; in each
 * slice the covered y intervals are merged and their length times the slice width is added.
 */
package com.dalveren.luban.common.lcp

import kotlin.math.max
import kotlin.math.min

object AreaCalculator {

    fun combinedArea(rects: ArrayList<IntArray>): Int {
        val boxes = rects.map { intArrayOf(min(it[0], it[2]), min(it[1], it[3]), max(it[0], it[2]), max(it[1], it[3])) }
            .filter { it[2] > it[0] && it[3] > it[1] }
        val xs = boxes.flatMap { listOf(it[0], it[2]) }.distinct().sorted()
        var area = 0L
        for (i in 0 until xs.size - 1) {
            val x1 = xs[i]
            val x2 = xs[i + 1]
            val spans = boxes.filter { it[0] <= x1 && it[2] >= x2 }.map { it[1] to it[3] }.sortedBy { it.first }
            var covered = 0L
            var start = Int.MIN_VALUE
            var end = Int.MIN_VALUE
            for ((y1, y2) in spans) {
                if (y1 > end) {
                    if (end > start) covered += (end - start).toLong()
                    start = y1
                    end = y2
                } else if (y2 > end) {
                    end = y2
                }
            }
            if (end > start) covered += (end - start).toLong()
            area += covered * (x2 - x1)
        }
        return area.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }
}
