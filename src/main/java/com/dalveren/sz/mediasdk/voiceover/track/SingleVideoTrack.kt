package com.dalveren.sz.mediasdk.voiceover.track

import com.dalveren.sz.mediasdk.voiceover.compat.VoiceOverAudioTrack

/** Voice-over events of a single video. */
class SingleVideoTrack(entity: VoiceOverAudioTrack) : VoiceOverTrack(entity.audioId, "video")
