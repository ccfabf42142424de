package com.dalveren.sz.mediasdk.event

import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData

/** What the voice-over page hands back: the recordings, and whether the video's own sound is kept. */
data class VoiceOverResult(
    val voiceoverList: List<SSZMediaVoiceoverData>,
    val keepVoice: Boolean
)
