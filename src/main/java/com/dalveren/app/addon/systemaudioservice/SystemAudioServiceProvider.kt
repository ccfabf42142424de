package com.dalveren.app.addon.systemaudioservice

import android.content.Context
import android.media.AudioManager

/**
 * Reads the system audio state for the React bridge.
 */
open class SystemAudioServiceProvider {

    /**
     * The AudioManager mode (AudioManager.MODE_NORMAL, MODE_RINGTONE, MODE_IN_CALL, ...); throws
     * when the device has no audio service.
     */
    open fun getAudioMode(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: throw IllegalStateException("no audio service")
        return audioManager.mode
    }
}
