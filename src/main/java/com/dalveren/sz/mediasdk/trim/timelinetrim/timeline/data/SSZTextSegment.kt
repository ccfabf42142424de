/*
 * Builds a segment whose type is always Text. Copying it through clone returns a plain SSZSegment
 * of that type.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data

import androidx.annotation.Keep

@Keep
class SSZTextSegment(
    id: Long, // 唯一ID
    left: Int, // 左边界
    right: Int, // 右边界
    text: String = "", // 文字
    clipStart: Int
) : SSZSegment(id, left, right, SSZSegmentType.Text, clipStart) {

}
