/*
 * Pairs an integer event code with an optional payload of any type. The companion constants list
 * the codes, and since param has no fixed type, a reader must cast it according to eventType.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep

@Keep
open class SSZMMCRenderEvent constructor(
    var eventType: Int,
    var param: Any?
) {
    companion object {
        const val EVENT_LOADING_START = 1
        const val EVENT_LOADING_END = 2
        const val EVENT_KALAOKE_BEGIN = 3
        const val EVENT_PROGRESS_UPDATE = 4
        const val EVENT_RECORDING_STOP = 5
        const val EVENT_LYRICDRAWINFO_UPDATE = 6
        const val EVENT_KALAOKE_END = 7
        const val EVENT_SHOOTANIMATION_START = 8
        const val EVENT_SHOWTIPS = 9
        const val EVENT_SCORE_UPDATE = 10
    }
}
