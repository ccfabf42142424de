/*
 * Releases a nullable MediaPlayer: it does nothing on null and logs any failure instead of
 * throwing.
 */
package com.dalveren.app.ext

import android.media.MediaPlayer
import com.dalveren.log.LogUtil

fun MediaPlayer?.releaseSafely() {
    if (this != null) {
        try {
            this.release()
        } catch (e: Exception) {
            LogUtil.logException("MediaPlayer", e)
        }
    }
}
