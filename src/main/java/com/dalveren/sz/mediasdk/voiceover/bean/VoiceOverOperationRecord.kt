package com.dalveren.sz.mediasdk.voiceover.bean

/** What the user did to the video on the voice-over page, for the exit report. */
class VoiceOverOperationRecord {
    private var stopped = false
    private var played = false
    private var sliderMoved = false

    fun markStopped(stopped: Boolean) {
        this.stopped = stopped
    }

    fun markPlayed(played: Boolean) {
        this.played = played
    }

    fun markSliderMoved(moved: Boolean) {
        sliderMoved = moved
    }

    fun hasStopped(): Boolean = stopped

    fun hasPlayed(): Boolean = played

    fun hasMovedSlider(): Boolean = sliderMoved
}
