/*
 * The voice-over clips of one page: the video's clips at entry, then each recorded clip as it is
 * added. undo takes the last clip back; reset goes back to the clips at entry.
 */
package com.dalveren.sz.mediasdk.voiceover.compat

import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.voiceover.VoiceOverRecorder
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverBean

class VoiceOverDataSource(private val entity: VoiceOverAudioTrack) {
    private val initialList = ArrayList<SSZMediaVoiceoverData>()
    private val list = ArrayList<SSZMediaVoiceoverData>()

    /** The clips now, in the order they were added. */
    val voiceOverList: List<SSZMediaVoiceoverData> get() = list

    val snapshot: List<SSZMediaVoiceoverData> get() = list

    val voiceOverBeans: List<VoiceOverBean> get() = list.map { VoiceOverBean(it.startMillTime, it.endMillTime) }

    /** The clips differ from those at entry, so leaving has something to keep or drop. */
    val isVoiceOverEnabled: Boolean
        get() = list.size != initialList.size || list.indices.any { list[it] !== initialList[it] }

    fun init() {
        initialList.clear()
        initialList.addAll(entity.voiceOverList)
        list.clear()
        list.addAll(initialList)
    }

    /** Goes back to the clips at entry and gives them. */
    fun reset(): List<SSZMediaVoiceoverData> {
        list.clear()
        list.addAll(initialList)
        return ArrayList(initialList)
    }

    /** Takes the last clip back and gives its start (ms), or -1 when there is none. */
    fun undo(): Long {
        if (list.isEmpty()) {
            return -1L
        }
        return list.removeAt(list.size - 1).startMillTime
    }

    /** The clip of a finished recording, added to the clips the first time; null when nothing was recorded. */
    fun getVoiceOverAt(item: VoiceOverRecorder.Item): SSZMediaVoiceoverData? {
        val path = item.path ?: return null
        if (item.endTime <= item.startTime) {
            return null
        }
        list.firstOrNull { it.path == path }?.let { return it }
        val data = SSZMediaVoiceoverData().apply {
            this.path = path
            startMillTime = item.startTime
            endMillTime = item.endTime
        }
        list.add(data)
        return data
    }

    /** The clip covering time (ms), if any. */
    fun getVoiceOverAtTime(time: Long): SSZMediaVoiceoverData? =
        list.firstOrNull { time >= it.startMillTime && time < it.endMillTime }

    fun clear() {
        list.clear()
        initialList.clear()
    }
}
