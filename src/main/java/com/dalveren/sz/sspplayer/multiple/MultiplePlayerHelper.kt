/*
 * Reads the edit timeline of a multi-clip player: its media items laid one after the other, each
 * clip as long as its file.
 */
package com.dalveren.sz.sspplayer.multiple

import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils
import com.dalveren.sz.player.business.BaseBusinessVideoPlayer
import com.dalveren.sz.sspeditor.SSPEditorClip
import com.dalveren.sz.sspeditor.SSPEditorTimeRange
import com.dalveren.sz.sspeditor.SSPEditorTimeline

object MultiplePlayerHelper {

    /** The player's timeline, or null without a player or media. */
    @JvmStatic
    fun getTimeline(player: BaseBusinessVideoPlayer<*>?): SSPEditorTimeline? = TimelineUtils.buildTimeline(player)

    /** The player's video width and height, or null without a player. */
    @JvmStatic
    fun getVideoSize(player: BaseBusinessVideoPlayer<*>?): IntArray? = player?.videoSize

    object TimelineUtils {

        /**
         * One clip per media item, in seconds: a 4 s and a 6 s file give clips shown at 0..4 and
         * 4..10. A file whose length cannot be read adds a clip of length 0.
         */
        @JvmStatic
        fun buildTimeline(player: BaseBusinessVideoPlayer<*>?): SSPEditorTimeline? {
            val mediaList = player?.mediaList
            if (mediaList.isNullOrEmpty()) {
                return null
            }
            val timeline = SSPEditorTimeline()
            var start = 0.0
            for (item in mediaList) {
                val seconds = MediaDurationUtils.getDuration(item.path) / 1000.0
                timeline.addClip(
                    SSPEditorClip(item.path, SSPEditorTimeRange(0.0, seconds), SSPEditorTimeRange(start, seconds))
                )
                start += seconds
            }
            return timeline
        }

        /** Where each clip starts on the timeline, in ms and clip order: 4 s and 6 s files give [0, 4000]. */
        @JvmStatic
        fun getTimestamps(player: BaseBusinessVideoPlayer<*>?): List<Int>? {
            return buildTimeline(player)?.allClips?.map { (it.displayRange.start * 1000).toInt() }
        }
    }
}
