/*
 * Builds a segment whose type is always Video. Copying it through clone returns a plain SSZSegment
 * of that type.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data

import androidx.annotation.Keep

@Keep
class SSZVideoSegment(
    id: Long, // 唯一ID
    left: Int, // 左边界
    right: Int, // 右边界
    path: String, // 路径
    clipStart: Int
) : SSZSegment(id, left, right, SSZSegmentType.Video, clipStart) {

}
