package com.dalveren.sz.mediasdk.voiceover.view

/** What the voice-over tool panel reads from its page when it needs it: recording state and the range (ms). */
interface DataFetcher {
    fun isRecording(): Boolean

    fun getStartPosition(): Long

    fun getEndPosition(): Long
}
