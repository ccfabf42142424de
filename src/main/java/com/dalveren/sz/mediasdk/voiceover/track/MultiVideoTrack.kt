package com.dalveren.sz.mediasdk.voiceover.track

import com.dalveren.sz.mediasdk.voiceover.compat.VoiceOverAudioTrack

/** Voice-over events of a multi-video job. */
class MultiVideoTrack(entity: VoiceOverAudioTrack) : VoiceOverTrack(entity.audioId, "multi_video")
