package com.dalveren.app.util

import com.dalveren.app.ui.image.MediaData

/**
 * Implementations read a MediaData's tracking data and, when it applies, call back with the page
 * name, message id, sender flag and duration.
 */
interface MediaTrackingCallback {
    interface TrackingCallback {
        /**
         * Called when media tracking needs to be reported
         *
         * @param pageName Type of page where media is played (e.g., "chat_window")
         * @param messageId Media message ID
         * @param isSender True if current user is the sender
         * @param duration Duration of the media
         */
        fun onMediaTracked(pageName: String?, messageId: Long?, isSender: Boolean?, duration: Int?)
    }

    interface PositionTrackingCallback {
        /**
         * Called when media tracking with position needs to be reported
         *
         * @param pageName Type of page where media is played (e.g., "chat_window")
         * @param messageId Media message ID
         * @param isSender True if current user is the sender
         * @param duration Duration of the media
         * @param seekPosition Current playback position in seconds
         */
        fun onMediaTrackedWithPosition(
            pageName: String?,
            messageId: Long?,
            isSender: Boolean?,
            duration: Int?,
            seekPosition: Int?
        )
    }

    fun trackMedia(dataItem: MediaData, action: TrackingCallback)
    /**
     * positionMs is in milliseconds, while the callback's seekPosition is in seconds, so
     * implementations must convert it.
     */
    fun trackWithPosition(dataItem: MediaData, positionMs: Long?, action: PositionTrackingCallback)
}
