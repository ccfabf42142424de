/*
 * Holds one laid-out lyric line with its indexes and word timings; the two derived getters read
 * the first begin time and the last end time, returning 0 when the array is empty.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.sz.sspeditor.SSPEditorTextLineLayout

@Keep
open class SSZLyricLineParameter {
    var lineIndex: Int = 0
    var sentenceIndex: Int = 0
    var text: SSPEditorTextLineLayout? = null
    var wordInfoBeginTime: Array<Int> = emptyArray()
    var wordInfoEndTime: Array<Int> = emptyArray()


    var certificateId: Long = 0

    val firstWordBeginTime: Int
        get() = if (wordInfoBeginTime.isNotEmpty()) wordInfoBeginTime[0] else 0
    val endWordEndTime: Int
        get() = if (wordInfoEndTime.isNotEmpty()) wordInfoEndTime[wordInfoEndTime.size - 1] else 0

}
