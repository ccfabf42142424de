/*
 * What a timeline segment shows: a video clip or a text item.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data

import androidx.annotation.Keep

@Keep
enum class SSZSegmentType {
    Video,
    Text
}
