/*
 * Holds the voice-over editing state for one screen. initialize reads the bundle's multi-video
 * flag, picks the matching repository, records the starting keep-sound setting, initializes the
 * data source and builds a matching track. Most getters pass through to the repository and fall
 * back to null, zero, false or an empty list when initialize failed or release has run. undo and
 * refreshLiveData push the current voice-over list into voiceOverLiveData, and refreshLiveData
 * also pushes the keep-sound flag, which getSnapshot later writes back into the entity.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.event.VoiceOverResult
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView
import com.dalveren.sz.mediasdk.trim.view.TrimProgressView
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverBean
import com.dalveren.sz.mediasdk.voiceover.compat.MultiVideoCompat
import com.dalveren.sz.mediasdk.voiceover.compat.SingleVideoCompat
import com.dalveren.sz.mediasdk.voiceover.compat.VoiceOverAudioTrack
import com.dalveren.sz.mediasdk.voiceover.compat.VoiceOverRepository
import com.dalveren.sz.mediasdk.voiceover.extension.HighlightExtensions
import com.dalveren.sz.mediasdk.voiceover.track.MultiVideoTrack
import com.dalveren.sz.mediasdk.voiceover.track.SingleVideoTrack
import com.dalveren.sz.mediasdk.voiceover.track.VoiceOverTrack
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer

class SSZVoiceOverViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object {
        private const val TAG = "SSZVoiceOverViewModel"
    }

    /**
     * Null until initialize succeeds and again after release, so every delegating method checks it
     * before use.
     */
    private var repository: VoiceOverRepository? = null
    /**
     * Keeps the entity's keep-sound flag as it was at initialize, so resetResult can report that first
     * choice rather than later toggles.
     */
    private var initState: InitState? = null
    private var track: VoiceOverTrack? = null
    private val voiceOverLiveData = MutableLiveData<List<SSZMediaVoiceoverData>>()
    private val keepSoundLiveData = MutableLiveData<Boolean>()
    /**
     * Assigned only after a repository was created, so a failed initialize keeps the previous
     * mode.
     */
    private var isMultipleVideoFeatures = false

    /**
     * Returns false and leaves all fields untouched when the bundle is null or the chosen factory
     * returns null; on true, repository, mode, initState and track are all set.
     */
    fun initialize(bundle: Bundle?): Boolean {
        if (bundle == null) {
            Logger.info(TAG, "init bundle is null!!")
            return false
        }
        val multipleVideoFeatures = bundle.getBoolean("is_multi_video", false)
        Logger.info(TAG, "init, isMultipleVideoFeatures: $multipleVideoFeatures")
        val repository = if (multipleVideoFeatures) {
            MultiVideoCompat.create(bundle)
        } else {
            SingleVideoCompat.create(bundle)
        }
        if (repository == null) {
            Logger.info(TAG, "repository is null!!")
            return false
        }
        this.repository = repository
        isMultipleVideoFeatures = multipleVideoFeatures
        val entity = repository.entity
        // Runs after repository is assigned, so the logged start and end come from the entity
        // instead of the 0 fallback.
        Logger.info(
            TAG,
            "初始化，start: ${getStartPosition()}, end: ${getEndPosition()}"
        )
        initState = InitState(entity.isKeepVideoSound)
        repository.dataSource.init()
        track = if (multipleVideoFeatures) {
            MultiVideoTrack(entity)
        } else {
            SingleVideoTrack(entity)
        }
        return true
    }

    fun release() {
        Logger.info(TAG, "release, isMultipleVideoFeatures: $isMultipleVideoFeatures")
        repository?.release()
        repository = null
        // Thumbnail release happens only in multi-video mode, matching the mode chosen at
        // initialize.
        if (isMultipleVideoFeatures) {
            ThumbnailManager.release()
        }
    }

    /**
     * Returns null before initialize; otherwise the list is whatever dataSource.reset returns, and
     * keep-sound falls back to true when initState is missing.
     */
    fun resetResult(): VoiceOverResult? {
        val repository = repository ?: return null
        val dataSource = repository.dataSource
        val list: List<SSZMediaVoiceoverData> =
            dataSource.reset()
        return VoiceOverResult(list, initState?.isKeepVideoSound ?: true)
    }

    fun getSnapshot(): VoiceOverResult? {
        val repository = repository ?: return null
        val entity = getVoiceOverEntity() ?: return null
        // A value the user set through keepSoundLiveData takes priority over the entity's own
        // flag, and it is stored back into the entity.
        val isKeepVideoSound = keepSoundLiveData.value ?: entity.isKeepVideoSound
        entity.setKeepVideoSound(isKeepVideoSound)
        val dataSource = repository.dataSource
        val list = dataSource.snapshot
        // Copying into a new ArrayList means later changes to the data source's list do not show
        // up in the returned result.
        val result: List<SSZMediaVoiceoverData> =
            ArrayList(list)
        // If keepSoundLiveData was never set, for example before refreshLiveData runs, the result
        // reports the entity's own flag.
        val keepVideoSound = isKeepVideoSound
        return VoiceOverResult(result, keepVideoSound)
    }

    /**
     * Returns -1 both before initialize and when dataSource.undo returns -1, and the live data is
     * refreshed only for other values.
     */
    fun undo(): Long {
        val repository = repository ?: return -1L
        val dataSource = repository.dataSource
        val time = dataSource.undo()
        Logger.info(TAG, "undo, time: $time")
        if (time != -1L) {
            voiceOverLiveData.value = getVoiceOverList()
        }
        return time
    }

    fun refreshLiveData() {
        // Without an entity, the keep-sound value falls back to true, matching resetResult's
        // default.
        voiceOverLiveData.value = getVoiceOverList()
        val voiceOverEntity = getVoiceOverEntity()
        keepSoundLiveData.value = voiceOverEntity?.isKeepVideoSound ?: true
    }

    fun getVoiceOverAt(index: VoiceOverRecorder.Item): SSZMediaVoiceoverData? {
        return repository?.dataSource?.getVoiceOverAt(index)
    }

    fun getMediaList(): List<MediaItem> {
        return repository?.mediaItems ?: ArrayList()
    }

    /**
     * Start and end both become 0 when no entity exists, so the range is computed against an empty
     * span.
     */
    fun getHighlightRange(data: SSZMediaVoiceoverData): MediaTrimHighlightView.Range<Float, Float>? {
        val startTime = getStartPosition()
        val endTime = getEndPosition()
        return HighlightExtensions.toHighlightRange(data, startTime, endTime)
    }

    /**
     * 所有录音的区间
     */
    fun getHighlightRanges(voiceOverList: List<SSZMediaVoiceoverData>): List<MediaTrimHighlightView.Range<Float, Float>> {
        val startTime = getStartPosition()
        val endTime = getEndPosition()
        return HighlightExtensions.toHighlightRanges(voiceOverList, startTime, endTime)
    }

    fun getTrimView(): TrimProgressView? {
        return repository?.trackView
    }

    fun getVoiceOverAtTime(time: Long): SSZMediaVoiceoverData? {
        return repository?.dataSource?.getVoiceOverAtTime(time)
    }

    fun getVoiceOverEntity(): VoiceOverAudioTrack? {
        return repository?.entity
    }

    /**
     * Returns 0 before initialize or after release, since the entity comes from the repository.
     */
    fun getEndPosition(): Long {
        val entity = getVoiceOverEntity()
        return entity?.endTime ?: 0
    }

    fun getStartPosition(): Long {
        val entity = getVoiceOverEntity()
        return entity?.startTime ?: 0
    }

    fun getVoiceOverLiveData(): MutableLiveData<List<SSZMediaVoiceoverData>> {
        return voiceOverLiveData
    }

    fun getKeepSoundLiveData(): MutableLiveData<Boolean> {
        return keepSoundLiveData
    }

    fun getTimeline(): SSPEditorTimeline? {
        return repository?.timeline
    }

    fun getTrack(): VoiceOverTrack? {
        return track
    }

    /**
     * Returns a fresh empty list when no repository or data source exists, so callers can iterate
     * without null checks.
     */
    fun getVoiceOverList(): List<SSZMediaVoiceoverData> {
        return repository?.dataSource?.voiceOverList ?: emptyList()
    }

    fun getVoiceOverBeans(): List<VoiceOverBean> {
        return repository?.dataSource?.voiceOverBeans ?: emptyList()
    }

    fun bindPlayer(player: SSZBusinessVideoPlayer?) {
        repository?.bindPlayer(player)
    }

    fun isVoiceOverEnabled(): Boolean {
        return repository?.dataSource?.isVoiceOverEnabled ?: false
    }

    /**
     * Holds the keep-sound flag read once at initialize; it is never updated afterwards.
     */
    data class InitState(val isKeepVideoSound: Boolean)

    fun isMultipleVideoFeatures(): Boolean {
        return isMultipleVideoFeatures
    }
}
