package com.dalveren.sz.mediasdk.voiceover.view

/** The actions the voice-over tool panel asks its page for. */
interface EventListener {
    /** The record button was tapped while idle. */
    fun onStartRecording()

    /** The record button was tapped while recording. */
    fun onStopRecording()

    /** The button beside the record button (shown once clips exist) takes the last clip back. */
    fun onUndo()

    /** The keep-video-sound box changed. */
    fun onKeepVoiceToggled(checked: Boolean)
}
