/*
 * Models a timeline span with integer left and right bounds, a segment type and a clip start on
 * the source axis.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data

import androidx.annotation.Keep

@Keep
open class SSZSegment(
    val id: Long, // 唯一ID
    var left: Int, // 左边界
    var right: Int, // 右边界
    val type: SSZSegmentType,
    val clipStart: Int // 在原始轴上的裁剪位置
) {

    /**
     * Keeps the same id and always returns a base SSZSegment, even for subclasses.
     */
    fun clone(): SSZSegment {
        return SSZSegment(
            id, left, right, type, clipStart
        )
    }

    operator fun contains(pos: Int): Boolean {
        // Both ends count, so [10, 20] contains 10 and 20, and getWidth returns 10.
        return left <= pos && pos <= right
    }

    val width: Int
        get() = right - left

    override fun toString(): String {
        return "{id=$id, [$left, $right], type=${type}}"
    }

}
