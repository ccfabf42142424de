package com.dalveren.sz.mediasdk.voiceover.bean

/** One voice-over clip as the exit report lists it: where it starts and ends on the video (ms). */
data class VoiceOverBean(val startTime: Long, val endTime: Long) {
    val duration: Long get() = endTime - startTime
}
