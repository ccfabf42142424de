/*
 * Backs the multi-clip trim page. init copies the job's clips (and duet) into a working list, so
 * the page edits that copy and the job keeps its clips until the page saves. The timeline manager
 * shows the clips as strips; each trimmed asset writes its clip range into the working clip at the
 * asset's index and marks the page as having a trim. Playback progress scrolls the timeline while
 * the user is not scrolling it.
 */
package com.dalveren.sz.mediasdk.editpage.trim

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.SSZBaseEditViewModel
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZSingleMediaTrimEntity
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.trim.listener.TimelineTouchCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimAssetCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimTimelineCallback
import com.dalveren.sz.mediasdk.trim.timelinetrim.SSZTimeLineTrimManager
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.SSZAssetType
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZMainTrackAsset
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.player.bean.MediaDuetEntity
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class SSZTrimmerPageViewModel(subPageName: String, globalConfig: SSZMediaGlobalConfig) :
    SSZBaseEditViewModel(subPageName, globalConfig) {

    private val tag = "SSZTrimmerPageViewModel"
    private val pageName = "trimmer_edit_page"

    private val tmpMediaList = ArrayList<SSZEditPageMediaEntity>()
    private var tmpDuetEntity: MediaDuetEntity? = null
    private var editData: DataAdapter? = null
    private var player: SSZBusinessVideoPlayer? = null
    private var trimManager: SSZTimeLineTrimManager? = null
    private var timelineRoot: View? = null
    private var timeline: SSPEditorTimeline? = null
    private var trackFromSource = 0
    private var hasTrimAction = false
    private var frameScrolling = false

    /** Asset id to the index of its clip in the working list, made by genMap. */
    private val assetIndexMap = HashMap<Long, Int>()
    private var assets: List<SSZAsset> = emptyList()

    private val snapshot: SnapshotComponent by lazy { SnapshotComponent(jobId) }

    fun init(editData: DataAdapter?) {
        this.editData = editData
        val composeEntity = EditJobManager.getInstance().getComposeEntity(jobId)
        tmpMediaList.clear()
        composeEntity?.medias?.forEach { tmpMediaList.add(deepCopy(it)) }
        val duet = composeEntity?.mediaDuetEntity ?: editData?.getDuetEntity()
        tmpDuetEntity = duet?.let { deepCopy(it) }
        hasTrimAction = false
    }

    /** The timeline is laid out in the activity's content view (its track container and texts). */
    fun setUpTimeLineTrimManager(
        activity: FragmentActivity,
        timelineCallback: TrimTimelineCallback,
        assetCallback: TrimAssetCallback,
        touchCallback: TimelineTouchCallback
    ) {
        trimManager?.release()
        trimManager = SSZTimeLineTrimManager(activity, timelineCallback, assetCallback, touchCallback)
        timelineRoot = activity.findViewById(android.R.id.content)
    }

    fun setTrackFromSource(fromSource: Int) {
        trackFromSource = fromSource
    }

    fun trackTrimPageView() {
        TrackReporter.getInstance().reportPageView(businessId, pageName, TrackUtils.getPageName(jobId, subPageName), jobId)
    }

    fun getSnapshotComponent(): SnapshotComponent = snapshot

    fun getTmpMediaList(): List<SSZEditPageMediaEntity> = tmpMediaList

    fun getTmpDuetEntity(): MediaDuetEntity? = tmpDuetEntity

    fun setPlayer(player: SSZBusinessVideoPlayer?) {
        this.player = player
    }

    fun setUpRenderSize(width: Int, height: Int) {
        EditPageComposeStore.getInstance().setRenderSize(jobId, intArrayOf(width, height))
    }

    /**
     * One asset per clip of the player's timeline: the clip's part of its file, from where the
     * clip starts to where it ends.
     */
    fun setUpTimeLine(timeline: SSPEditorTimeline?) {
        this.timeline = timeline
        val clips = timeline?.allClips ?: return
        assets = clips.mapIndexed { index, clip ->
            SSZMainTrackAsset(index.toLong() + 1, clip.path, SSZAssetType.Video, clip.clipRange.end()).apply {
                clipStart = clip.clipRange.start
            }
        }
        val root = timelineRoot ?: return
        trimManager?.setUp(root, assets)
    }

    fun genMap() {
        assetIndexMap.clear()
        assets.forEachIndexed { index, asset -> assetIndexMap[asset.id] = index }
    }

    fun genDefaultThumb() {
        timeline?.let { trimManager?.loadThumbnails(it) }
    }

    /** The clip at assetIndex now plays from the asset's clip start for the asset's duration. */
    fun handleOnTrim(asset: SSZAsset, assetIndex: Int, left: Boolean) {
        val index = assetIndexMap[asset.id] ?: assetIndex
        val media = tmpMediaList.getOrNull(index) ?: return
        val start = asset.clipStart
        val end = start + (asset.trimmedDuration ?: (asset.getFixDuration() - start))
        media.singleMediaTrimEntity = SSZSingleMediaTrimEntity(start, end)
        media.isTrim = true
        hasTrimAction = true
        Logger.i(tag, "handleOnTrim index=$index left=$left range=$start..$end")
    }

    fun handleProgressUpdate(progress: Long, duration: Long) {
        if (frameScrolling || duration <= 0) {
            return
        }
        trimManager?.scrollToTime(progress / 1000.0)
    }

    fun setFrameScrolling(scrolling: Boolean) {
        frameScrolling = scrolling
    }

    fun isFrameScrolling(): Boolean = frameScrolling

    /** The timeline has come to rest once the user no longer touches it. */
    fun isFrameViewFlingFinished(): Boolean = trimManager?.isUserScrolling() != true

    fun checkHasTrimAction(): Boolean = hasTrimAction

    fun reportBackButtonClick() {
        TrackReporter.getInstance().reportClickBack(businessId, pageName, TrackUtils.getPageName(jobId, subPageName), jobId, trackFromSource.toString())
    }

    fun reportDiscard(fromSource: Int?, hasTrim: Boolean) {
        reportExit("discard", fromSource, hasTrim)
    }

    fun reportOnSave(fromSource: Int?) {
        reportExit("save", fromSource, hasTrimAction)
    }

    fun reportVideoAbandon(fromSource: Int?) {
        TrackReporter.getInstance().reportPopClick(businessId, pageName, TrackUtils.getPageName(jobId, subPageName), jobId, (fromSource ?: -1).toString(), "discard")
    }

    private fun reportExit(action: String, fromSource: Int?, hasTrim: Boolean) {
        val extra = JsonObject().apply {
            addProperty("action", action)
            addProperty("from_source", fromSource ?: -1)
            addProperty("track_from_source", trackFromSource)
            addProperty("has_trim", hasTrim)
        }
        TrackReporter.getInstance().reportPageExit(businessId, pageName, TrackUtils.getPageName(jobId, subPageName), jobId, extra.toString())
    }

    fun destroy() {
        trimManager?.release()
        trimManager = null
        timelineRoot = null
        player = null
    }

    override fun onCleared() {
        destroy()
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Serializable> deepCopy(value: T): T {
        val bytes = ByteArrayOutputStream().use { out ->
            ObjectOutputStream(out).use { it.writeObject(value) }
            out.toByteArray()
        }
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }
    }
}
