/*
 * Backs a page where the user sets how long each sticker or text overlay shows within a trimmed
 * video. The video's trim window lives in trimVideoParams, each sticker's interval lives in a
 * SSZMediaStickerTrimParam in stickerDataSource, and edits to those intervals are pushed to a
 * StickerPresenter bound to the player. Call setStickerDurationInstance before setUpPlayer so
 * bindPlayer reaches a presenter, and set stickerDataSource before init so its snapshot and
 * clamping see the stickers. UI callbacks set flags in trackStateBean during the session.
 * handleSave persists a DurationItem, then reports those flags, per-sticker durations and any
 * duration changes against the snapshot taken in init.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.Keep
import bolts.Task
import com.ixtefen.android.appkit.thread.ThreadManager
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.SSZBaseEditViewModel
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.mediautils.utils.BitmapUtils
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.IoUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.StickerType
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView.Thumb
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.trim.trimframeview.TrimFrameViewData
import com.dalveren.sz.mediasdk.trim.utils.ThumbnailLoader
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.StickerPresenter
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.duration.StickerDurationController
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontStyleManager
import com.dalveren.sz.mediasdk.util.StorageUtils
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.track.BiTrack
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * View model for the sticker duration page, layered on SSZBaseEditViewModel, which supplies jobId,
 * subPageName and globalConfig used throughout.
 */
@Keep
class SSZStickerDurationViewModel(subPageName: String, globalConfig: SSZMediaGlobalConfig) : SSZBaseEditViewModel(subPageName, globalConfig) {

    /**
     * Stays null until setStickerDurationInstance runs. Every use goes through a safe call, so
     * before that range, touch and sticker updates reach no presenter.
     */
    var crossPlatformPlayerStickerHelper: StickerPresenter? = null

    /**
     * The video's chosen window in milliseconds, taken from the adapter's startTime and endTime.
     * It is the reference for clamping sticker ranges, for normalized thumb positions and for
     * default sticker ranges.
     */
    var trimVideoParams: TrimVideoParams? = null
    /**
     * Template spanning the whole media, from 0 to the adapter's maxDuration. It is rebuilt on
     * every init.
     */
    var tempStickerTrimParams: TrimVideoParams? = null
    /**
     * One entry per sticker. Most lookups match stickerVm with ==, but getStickerPlayRange matches
     * by identity (===).
     */
    var stickerDataSource: ArrayList<SSZMediaStickerTrimParam>? = null
    var player: SSZBusinessVideoPlayer? = null
    var modelAdapter: DataAdapter? = null
    var stickerDurationAction: StickerDurationAction? = null
    var hasShootThumb = false
    val TAG = "SSZStickerDurationViewModel"
    /**
     * Interaction flags set by the touch, scroll and click callbacks and sent once by
     * reportStickerTrimAction on save.
     */
    val trackStateBean: TrackStateBean = TrackStateBean()
    /**
     * Resolved on first read and kept afterwards. It is an empty string when the job has no
     * compose entity, and it only feeds the seconds fallback in getMediaDuration.
     */
    val fromSource: String by lazy {
        EditJobManager.getInstance().getComposeEntity(jobId)?.fromSource ?: ""
    }
    val biTrack: BiTrack by lazy { BiTrackFactory.create() }
    /**
     * Passed to every biTrack report made by this class.
     */
    var pageIndex: Int = 1

    /**
     * Snapshot of each sticker's duration as a string, keyed by stickerVm.objectId. It is filled
     * by initTrack and compared with current durations in checkDurationChangeStickerReport.
     */
    private val prevStickerDurationInfoMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Replaces any earlier presenter. The new one is not bound to a player until setUpPlayer is
     * called again.
     */
    fun setStickerDurationInstance(controller: StickerDurationController?) {
        crossPlatformPlayerStickerHelper = StickerPresenter(controller)
    }

    fun setUpPlayer(player: SSZBusinessVideoPlayer?) {
        this.player = player
        crossPlatformPlayerStickerHelper?.bindPlayer(player)
    }

    /**
     * initTrack runs before genTrimVideoParams, so its fallback reads whatever trimVideoParams
     * held before this call. genTrimVideoParams must come before resetStickerTrimParams, because
     * the clamping reads the new window.
     */
    fun init(adapter: DataAdapter) {
        initTrack()
        modelAdapter = adapter
        genTrimVideoParams()
        genTempStickerTrimParams()
        resetStickerTrimParams()
    }

    /**
     * Falls back to the video's duration when a sticker has no trim params. If both are null, the
     * stored string is "null".
     */
    private fun initTrack() {
        stickerDataSource?.forEach { trimParams ->
            val duration: Long? = trimParams.trimVideoParams?.duration ?: trimVideoParams?.duration
            prevStickerDurationInfoMap[trimParams.stickerVm.objectId] = duration.toString()
        }
    }

    /**
     * If modelAdapter is null, the params keep their default values and only the log runs.
     */
    private fun genTempStickerTrimParams() {
        tempStickerTrimParams = TrimVideoParams()
        modelAdapter?.apply {
            tempStickerTrimParams?.run {
                width = getVideoWidth(globalConfig.jobId)
                height = getVideoHeight(globalConfig.jobId)
                // Minimum selectable length, 1000 ms.
                trimMinTime = 1000
                trimMaxTime = getMediaDuration()
                chooseLeftTime = 0L
                chooseRightTime = this@apply.getVideoDuration()
                rightRange = this@apply.getVideoDuration()
                leftRange = 0L
                jobId = tempStickerTrimParams!!.jobId
            }
        }
        Logger.i(TAG, " genTempStickerTrimParams params $tempStickerTrimParams")
    }

    /**
     * Clamps every sticker's interval into the video window and recomputes its normalized thumb
     * positions. For example, window 2000..8000 and sticker 1000..9000 become 2000..8000. Stickers
     * with no trim params are left untouched. So are stickers that start after the window's right
     * edge.
     */
    private fun resetStickerTrimParams() {
        val dataList = stickerDataSource
        if (dataList.isNullOrEmpty()) {
            Logger.i(TAG, " resetStickerTrimParamsPlayRange data source list empty return")
            return
        }
        for (param in dataList) {
            val trimParam = param.trimVideoParams ?: continue
            if (trimParam.chooseLeftTime > (trimVideoParams?.chooseRightTime ?: 0L)) {
                Logger.i(TAG, " sticker left: ${trimParam.chooseLeftTime} right: ${trimParam.chooseRightTime}")
                continue
            }
            trimParam.run {
                // Null window bounds fall back to 0L, so without trimVideoParams the right edge
                // collapses to 0.
                chooseLeftTime = max(trimVideoParams?.chooseLeftTime ?: 0L, trimParam.chooseLeftTime)
                chooseRightTime = min(trimVideoParams?.chooseRightTime ?: 0L, trimParam.chooseRightTime)
                val finalNormalizedValues = computeNormalizedVal(this)
                normalizedMinValue = finalNormalizedValues[0]
                normalizedMaxValue = finalNormalizedValues[1]
                Logger.i(TAG, " reset sticker trim info $this")

                // The drag range bounds are set to the window, so a sticker's limits follow the
                // trimmed video, not the full media.
                leftRange = trimVideoParams?.chooseLeftTime ?: 0L
                rightRange = trimVideoParams?.chooseRightTime ?: 0L
                trimMaxTime = getMediaDuration()
            }
        }
    }

    /**
     * Converts a sticker interval into fractions of the trimmer width. Example: a 1080 px screen
     * at density 3 gives 48 px padding and margins and a 24 px gap. screenWidth is 984 and
     * drawPixel is 888. A window of 0..10000 gives 0.0888 px/ms. Sticker 2000..6000 then gives
     * initLeft 177.6 and initRight 355.2 + 177.6 + 96 + 24 = 652.8, i.e. [0.180, 0.663].
     */
    private fun computeNormalizedVal(trimParam: TrimVideoParams?): DoubleArray {
        var normalizedMaxValue = 1.0
        var normalizedMinValue = 0.0
        // Returns the full span [0.0, 1.0] when either the window or the sticker params are
        // missing.
        val videoParam = trimVideoParams ?: return doubleArrayOf(normalizedMinValue, normalizedMaxValue)
        trimParam ?: return doubleArrayOf(normalizedMinValue, normalizedMaxValue)
        val duration: Long = videoParam.chooseRightTime - videoParam.chooseLeftTime
        val context = MediaSDKSupportLibrary.get().mContext
        val pendingPixel: Int = DisplayUtils.dpToPx(context, 16)
        val span8Dp: Int = DisplayUtils.dpToPx(context, 8)
        val marginPixel: Int = DisplayUtils.dpToPx(context, 16)
        // The horizontal margin is removed from both sides. The padding is removed again for
        // drawPixel, but the results are divided by screenWidth.
        val screenWidth: Int = (DisplayUtils.getScreenWidth(context) - marginPixel * 2F).toInt()
        val drawPixel = screenWidth - pendingPixel * 2
        val pxPerMs = drawPixel / duration.toDouble()
        val minLeft = max(videoParam.chooseLeftTime, trimParam.chooseLeftTime)
        val maxRight = min(videoParam.chooseRightTime, trimParam.chooseRightTime)
        val initLeft = (minLeft - videoParam.chooseLeftTime) * pxPerMs
        // The right position adds both paddings and the 8 dp gap on top of the interval's pixel
        // length, so a short interval still gets visible width.
        val initRight = (maxRight - minLeft) * pxPerMs + (initLeft + pendingPixel * 2) + span8Dp
        normalizedMinValue = initLeft / screenWidth.toDouble()
        normalizedMaxValue = initRight / screenWidth.toDouble()
        // On overflow, the left fraction shifts left by the same excess, never below 0, and the
        // right fraction is capped at 1. Example: [0.5, 1.2] becomes [0.3, 1.0]. A left fraction
        // of 0 stays 0.
        if (normalizedMaxValue > 1) {
            if (normalizedMinValue > 0) {
                normalizedMinValue = max(0.0, (normalizedMinValue) - ((normalizedMaxValue) - 1.0))
            }
            normalizedMaxValue = 1.0
        }
        return doubleArrayOf(normalizedMinValue, normalizedMaxValue)
    }

    /**
     * The window runs from the adapter's startTime to endTime. leftRange is pinned to 0, while
     * rightRange equals endTime.
     */
    private fun genTrimVideoParams() {
        trimVideoParams = TrimVideoParams()
        modelAdapter?.apply {
            val startTime: Long = getChooseLeftTime()
            val endTime: Long = getChooseRightTime()
            trimVideoParams?.run {
                width = getVideoWidth(globalConfig.jobId)
                height = getVideoHeight(globalConfig.jobId)
                trimMinTime = 1000
                trimMaxTime = getMediaDuration()
                chooseLeftTime = startTime
                chooseRightTime = endTime
                rightRange = endTime
                leftRange = 0L
                jobId = trimVideoParams!!.jobId
            }
        }
        Logger.i(TAG, " trimVideoParams $trimVideoParams")
    }

    /**
     * Returns milliseconds from the compose entity. Without one, it scales the seconds value
     * looked up by fromSource and jobId, truncating, e.g. 12.5 s gives 12500.
     */
    fun getMediaDuration(): Long {
        val composeEntity = EditJobManager.getInstance().getComposeEntity(jobId)
        return if (composeEntity == null) {
            val srcDuration = JobIdUtils.getDurationSeconds(fromSource, jobId)
            (srcDuration * 1000).toLong()
        } else {
            composeEntity.videoMillisecondDuration
        }
    }

    /**
     * Returns an empty list when the job has no compose entity or the entity has no media.
     */
    fun getDataSource(): List<SSZEditPageMediaEntity> {
        val medias = EditJobManager.getInstance().getComposeEntity(jobId)?.medias
        return medias ?: emptyList()
    }

    /**
     * Scales the player's timeline duration by 1000 and truncates. Returns 0 when no timeline is
     * available for the player.
     */
    fun getVideoDuration(): Long {
        val timeline = MultiplePlayerHelper.getTimeline(player) ?: return 0L
        return (timeline.duration() * 1000).toLong()
    }

    /**
     * Once the snapshot is written, generatePath posts onGeneratePathSuccess through
     * ThreadManager.
     */
    fun onStickerLoadSuccess(vm: StickerVm) {
        Task.callInBackground {
            generatePath(vm)
        }
    }

    /**
     * Returns the time of the released thumb: left edge, right edge or playhead line. Any other
     * thumb, or null input, gives 0.
     */
    private fun getFrameViewPosByPressThumb(touchThumb: Thumb?, trimFrameViewData: TrimFrameViewData?): Long {
        var position = 0L
        if (trimFrameViewData == null || touchThumb == null) return position
        when (touchThumb) {
            Thumb.MIN -> position = trimFrameViewData.leftTime
            Thumb.MAX -> position = trimFrameViewData.rightTime
            Thumb.LINE -> position = trimFrameViewData.linePosition
            else -> {
            }
        }
        return position
    }

    /**
     * Commits the sticker's range, then seeks to the released thumb's time. The hide flag is true
     * unless the sticker is component V2, including when no sticker is given. A null map gives
     * range 0..0.
     */
    fun handleFrameStopTrackingTouch(curStickerVm: StickerVm?, touchThumb: Thumb?, map: TrimFrameViewData?) {
        val pos = getFrameViewPosByPressThumb(touchThumb, map)
        updateStickerRange(curStickerVm, map?.leftTime ?: 0L, map?.rightTime ?: 0L, !(curStickerVm != null && curStickerVm.isComponentV2()))
        player?.seekSafely(pos, true)
    }

    /**
     * Open-interval overlap test between the sticker and the video window. Endpoints that only
     * touch count as outside, e.g. window 2000..8000 and sticker 8000..9000 give false. A sticker
     * without trim params is treated as 0..maxDuration.
     */
    private fun checkStickerInVideo(data: SSZMediaStickerTrimParam?): Boolean {
        var isInVideo = true
        val videoDuration = modelAdapter?.getVideoDuration() ?: 0L
        var stickerStartTime = 0L
        var stickerEndTime = videoDuration

        val videoStartTime = modelAdapter?.getChooseLeftTime() ?: 0L
        val videoEndTime = modelAdapter?.getChooseRightTime() ?: 0L

        if (data != null && data.trimVideoParams != null) {
            stickerStartTime = data.trimVideoParams.chooseLeftTime
            stickerEndTime = data.trimVideoParams.chooseRightTime
        }

        Logger.i(TAG, " checkStickerInVideo videoStartTime:$videoStartTime videoEndTime:$videoEndTime stickerStartTime:$stickerStartTime stickerEndTime:$stickerEndTime")

        if (videoStartTime < stickerEndTime && videoEndTime > stickerStartTime) {
            isInVideo = true
        } else {
            isInVideo = false
        }

        Logger.i(TAG, " checkStickerInVideo sticker in video = $isInVideo")
        return isInVideo
    }

    /**
     * Returns the overlap length of the sticker and the window, in milliseconds. For example,
     * window 2000..8000 and sticker 1000..5000 give 5000 - 2000 = 3000. When there is no overlap,
     * it returns 0.
     */
    private fun getStickerDuration(dataSource: SSZMediaStickerTrimParam?): Long {
        var isInVideo = false
        val videoDuration = modelAdapter?.getVideoDuration() ?: 0L
        var stickerDuration = videoDuration

        val videoStartTime = modelAdapter?.getChooseLeftTime() ?: 0L
        val videoEndTime = modelAdapter?.getChooseRightTime() ?: 0L
        var duration: Long = videoEndTime - videoStartTime
        var stickerStartTime = 0L
        var stickerEndTime = videoDuration

        if (dataSource != null && dataSource.trimVideoParams != null) {
            stickerStartTime = dataSource.trimVideoParams.chooseLeftTime
            stickerEndTime = dataSource.trimVideoParams.chooseRightTime
        }

        Logger.i(TAG, "getStickerIsInVideo: videoStartTime = $videoStartTime")
        Logger.i(TAG, "getStickerIsInVideo: videoEndTime = $videoEndTime")
        Logger.i(TAG, "getStickerIsInVideo: stickerStartTime = $stickerStartTime")
        Logger.i(TAG, "getStickerIsInVideo: stickerEndTime = $stickerEndTime")
        Logger.i(TAG, "getStickerIsInVideo: duration = $duration")

        if (videoStartTime < stickerEndTime && videoEndTime > stickerStartTime) {
            isInVideo = true
            val startTime = Math.max(stickerStartTime, videoStartTime)
            val endTime = Math.min(stickerEndTime, videoEndTime)
            duration = endTime - startTime
        } else {
            Logger.i(TAG, "getStickerIsInVideo: sticker or text has abnormal time ")
        }

        stickerDuration = if (isInVideo) {
            duration
        } else {
            0
        }
        Logger.i(TAG, "duration = $stickerDuration")
        return stickerDuration
    }

    /**
     * Returns the first entry whose stickerVm equals the argument, or null when the list is empty
     * or nothing matches.
     */
    fun getStickerInfo(curStickerVm: StickerVm?): SSZMediaStickerTrimParam? {
        if (curStickerVm == null) return null
        val dataList = stickerDataSource
        if (dataList.isNullOrEmpty()) return null
        return dataList.firstOrNull { it.stickerVm == curStickerVm }
    }

    /**
     * Renders the sticker view to a PNG under the job directory, using a random dash-free UUID
     * name. Any exception is printed and the success callback is not posted. The stream is closed
     * in every case.
     */
    fun generatePath(stickerVm: StickerVm) {
        val stickerView: View = stickerVm.stickerView
        var outputStream: FileOutputStream? = null
        try {
            val outputFile = File(StorageUtils.getJobDir(stickerView.context, jobId), "${UUID.randomUUID().toString().replace("-", "")}_mask.png")
            val path = outputFile.path
            // Passing false opens the file for overwrite, not append.
            outputStream = FileOutputStream(File(path), false)
            val bitmap = BitmapUtils.getViewBitmap(stickerView)
            if (bitmap != null) {
                Logger.i(TAG, " generatePath build drawing cache success save to file")
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                // The bitmap is recycled right after compressing, so it must not be reused.
                BitmapUtils.recycle(bitmap)
            }
            // The callback is posted through ThreadManager, not run in place, so sticker updates
            // happen after this method returns.
            ThreadManager.getInstance().post {
                onGeneratePathSuccess(stickerVm, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            IoUtils.closeQuietly(outputStream)
        }
    }

    /**
     * Only text stickers are pushed here. The range is [0, -1] when the sticker has no trim
     * params.
     */
    fun onAddStickerView(vm: StickerVm) {
        if (vm is TextEditInfo) {
            val range = getStickerPlayRange(vm)
            val leftTime = range[0]
            val rightTime = range[1]
            crossPlatformPlayerStickerHelper?.apply {
                updateTextSticker(vm, leftTime, rightTime, false)
            }
        }
    }


    /**
     * GIF stickers get the newly written snapshot. Component V2 image stickers use their
     * coverCachePath, other image stickers use the snapshot, and any other type is ignored.
     */
    fun onGeneratePathSuccess(curStickerVm: StickerVm?, path: String?) {
        curStickerVm ?: return
        val range = getStickerPlayRange(curStickerVm)
        val leftTime = range[0]
        val rightTime = range[1]

        if (curStickerVm is GifStickerVm) {
            crossPlatformPlayerStickerHelper?.apply {
                updateGifSticker(curStickerVm, path, leftTime, rightTime)
            }
        } else if (curStickerVm is ImageStickerVm) {
            crossPlatformPlayerStickerHelper?.apply {
                updateImageSticker(curStickerVm, if (curStickerVm.isComponentV2()) curStickerVm.coverCachePath else path, leftTime, rightTime)
            }
        }
    }

    /**
     * Forwards the touch state to the presenter, always passing true as the third argument.
     */
    fun handleStickerTouchEvent(isInTouch: Boolean, curStickerVm: StickerVm?) {
        if (player?.isPaused == true) {
            player?.pausePlayback()
        }
        crossPlatformPlayerStickerHelper?.apply {
            handleTouchEvent(isInTouch, curStickerVm, true)
        }
    }

    /**
     * Order matters: the open sticker's frame state is captured first, missing ranges are filled,
     * and the change check runs before saveDurationItem. Otherwise the check would compare the
     * data with the copy just stored. Scale is undone before persisting, and reporting comes last.
     */
    fun handleSave(
        curStickerVm: StickerVm?,
        curStickerFrameViewData: TrimFrameViewData?,
        stickerDataSourceList: ArrayList<SSZMediaStickerTrimParam>,
        needCheckStickerChanged: Boolean?,
        stickerVms: MutableList<StickerVm>?,
        scale: Float?
    ): Boolean {
        saveStickerStatus(curStickerVm, curStickerFrameViewData)
        saveAllStickerStatus(stickerDataSourceList)
        val isStickerChanged = checkStickerHasChange(needCheckStickerChanged ?: false)
        reductionStickerScale(stickerVms, scale)
        val data = DurationItem("", stickerDataSourceList, stickerVms)
        EditJobManager.getInstance().saveDurationItem(jobId, data)
        reportStickerDurationSave()
        return isStickerChanged
    }

    /**
     * Divides each sticker's scale by the factor, e.g. a scale of 1.5 with factor 0.5 becomes 3.0.
     * Nothing changes for a null or empty list, or for a null, zero or negative factor.
     */
    fun reductionStickerScale(stickerVms: MutableList<StickerVm>?, scale: Float?) {
        if (stickerVms.isNullOrEmpty()) return
        if (scale == null || scale <= 0) return
        stickerVms.forEachIndexed { _, stickerVm ->
            stickerVm.scale /= scale
        }
    }

    /**
     * Returns true at once when the caller says the views changed. Otherwise it compares
     * stickerDataSource, not the list handed to handleSave, with the stored DurationItem by index.
     * A different count, a null-versus-present pair or a different left or right time counts as a
     * change. When nothing was stored before, the result is false.
     */
    fun checkStickerHasChange(needCheckStickerChanged: Boolean): Boolean {
        var isStickerChanged = false
        if (needCheckStickerChanged) {
            Logger.i(TAG, " checkStickerHasChange sticker view has change return true")
            return true
        }
        val originData = EditJobManager.getInstance().getDurationItem(jobId)
        val originalStickerParams = originData?.stickerTrimParams
        if (!originalStickerParams.isNullOrEmpty()) {
            val srcParams = stickerDataSource
            if (srcParams.isNullOrEmpty()) {
                Logger.i(TAG, " cur sticker data list empty return false")
                return false
            }

            if (originalStickerParams.size != srcParams.size) {
                return true
            }

            for (index in originalStickerParams.indices) {
                val originData = originalStickerParams[index]
                val originTrim = originData.trimVideoParams
                val curTrim = srcParams[index].trimVideoParams
                if (originTrim == null && curTrim == null) {
                    continue
                }
                if (originTrim == null || curTrim == null) {
                    Logger.i(TAG, " origin trim null and cur trim !null ||---")
                    isStickerChanged = true
                    break
                }
                if (originTrim.chooseLeftTime != curTrim.chooseLeftTime ||
                    originTrim.chooseRightTime != curTrim.chooseRightTime
                ) {
                    Logger.i(TAG, " trim info time not same return true")
                    isStickerChanged = true
                    break
                }
            }
            Logger.i(TAG, " checkStickerHasChange ret = $isStickerChanged")
        } else {
            Logger.i(TAG, " origin duration data empty return false")
        }
        return isStickerChanged
    }

    /**
     * Copies the trimmer's state for the open sticker into its trim params, creating them if
     * absent. Returns null for a null sticker. When there is no frame data or no matching entry,
     * it returns the entry unchanged.
     */
    fun saveStickerStatus(curStickerVm: StickerVm?, curStickerFrameViewData: TrimFrameViewData?): SSZMediaStickerTrimParam? {
        curStickerVm ?: return null
        val stickerInfo = getStickerInfo(curStickerVm)
        if (curStickerFrameViewData == null || stickerInfo == null) return stickerInfo
        (stickerInfo.trimVideoParams ?: TrimVideoParams().also { stickerInfo.trimVideoParams = it })
            .run {
                normalizedMinValue = curStickerFrameViewData.normalizedMinValue
                normalizedMaxValue = curStickerFrameViewData.normalizedMaxValue
                chooseLeftTime = curStickerFrameViewData.leftTime
                chooseRightTime = curStickerFrameViewData.rightTime
                // The drag bounds are set to the chosen times, so the saved range is also its own
                // limit.
                leftRange = chooseLeftTime
                rightRange = chooseRightTime
                scrollX = curStickerFrameViewData.scrollX
                scrollPosition = curStickerFrameViewData.scrollPosition
                offset = curStickerFrameViewData.offset
                // Restores the same minimum length and media-wide maximum that the init path sets.
                trimMinTime = 1000
                trimMaxTime = getMediaDuration()
            }
        return stickerInfo
    }

    /**
     * True when either the scroll position or the offset is non-zero.
     */
    fun needScrollTrimFrame(trimParam: TrimVideoParams?): Boolean {
        trimParam ?: return false
        return trimParam.scrollPosition != 0 || trimParam.offset != 0
    }

    /**
     * Gives every sticker without trim params a default interval. For example, window 2000..8000
     * yields choose 0..6000, the window's length, and ranges 2000..8000. Entries that already have
     * params are untouched, and nothing happens when the window is unset.
     */
    fun saveAllStickerStatus(stickerDataSourceList: ArrayList<SSZMediaStickerTrimParam>) {
        val videoParams = trimVideoParams
        if (stickerDataSourceList.isNotEmpty() && videoParams != null) {
            stickerDataSourceList.forEach { item ->
                if (item.trimVideoParams == null) {
                    item.trimVideoParams = TrimVideoParams()
                    item.trimVideoParams.run {
                        chooseLeftTime = 0L
                        chooseRightTime = videoParams.chooseRightTime - videoParams.chooseLeftTime
                        leftRange = videoParams.chooseLeftTime
                        rightRange = videoParams.chooseRightTime
                    }
                }
            }
        }
    }

    /**
     * The value is in milliseconds. From 61000 upwards, timeStr is passed through with the time
     * format. Below that, the value is shown in seconds with one decimal place. A value under 1000
     * on the left thumb is instead shown as ThumbnailLoader.formatTime(0, 1000).
     */
    fun getFrameViewTimeTvStr(timeStr: String?, value: Long, isLeft: Boolean, curStickerVm: StickerVm?): String {
        if (value >= 61 * 1000) {
            return ResourceUtils.getString(getFrameViewTimeTvFmtStr(false, curStickerVm), timeStr)
        }
        val timeFormat = DecimalFormat("#0.0")
        // value / 10 is Long division before conversion, e.g. 4567 becomes 456.0, which divided by
        // 100 formats as "4.6".
        val ceil: Double = ceil((value / 10).toDouble())

        val maxDurationS = timeFormat.format(ceil / 100)
        Logger.i(TAG, "updateTimeText time=$timeStr ,value=$value")

        if (value < 1000 && isLeft) {
            val str = ThumbnailLoader.formatTime(0, 1000)
            return ResourceUtils.getString(getFrameViewTimeTvFmtStr(true, curStickerVm), str)
        }
        return ResourceUtils.getString(getFrameViewTimeTvFmtStr(true, curStickerVm), maxDurationS)
    }

    /**
     * Chooses the format resource. Text stickers use the text resources and everything else uses
     * the sticker ones. The flag selects the seconds form when true and the time form when false.
     * A null sticker always gets the sticker seconds form.
     */
    private fun getFrameViewTimeTvFmtStr(isLeft: Boolean, curStickerVm: StickerVm?): Int {
        return if (curStickerVm != null) {
            if (StickerType.Text.code == curStickerVm.type) {
                if (isLeft) {
                    StringRes.textDurationSeconds
                } else {
                    StringRes.textDurationTime
                }
            } else {
                if (isLeft) {
                    StringRes.stickerDurationSeconds
                } else {
                    StringRes.stickerDurationTime
                }
            }
        } else {
            StringRes.stickerDurationSeconds
        }
    }

    fun handleOnClickSticker(vm: StickerVm) {
        // No action on sticker click.
    }

    /**
     * The presenter is updated even for a null sticker. After that, only the first compressed
     * render entity holding this sticker has its text info range pushed to the player.
     */
    fun updateStickerRange(stickerVm: StickerVm?, startTime: Long, endTime: Long, hide: Boolean) {
        Logger.i(TAG, " updateStickerRange leftTime= $startTime rightTime= $endTime hidden= $hide")
        crossPlatformPlayerStickerHelper?.updateRange(stickerVm, startTime, endTime, hide)
        stickerVm ?: return
        val mediaRenderEntity = modelAdapter?.getRenderEntity() ?: return
        val compressEntity = mediaRenderEntity.stickerCompressEntityList ?: return
        for (entity in compressEntity) {
            if (entity.stickerVm == stickerVm) {
                this.player?.updateTextInfoState(EditPageMediaUtils.toRange(entity, startTime, endTime))
                break
            }
        }
    }

    /**
     * Marks stoppedVideo when the player is playing or absent. The argument is not read.
     */
    fun updateTrackInfoOnClickSticker(stickerVm: StickerVm?) {
        if (player?.isPaused != true) {
            trackStateBean.stoppedVideo = true
        }
    }

    /**
     * Returns [left, right] of the first entry holding this exact instance with trim params. The
     * fallback [0, -1] is used when there is none.
     */
    fun getStickerPlayRange(stickerVm: StickerVm): LongArray {
        val stickerParams = stickerDataSource
        if (stickerParams.isNullOrEmpty()) {
            return longArrayOf(0, -1)
        }
        val filter = stickerParams.filter { it.stickerVm === stickerVm && it.trimVideoParams != null }
        if (filter.isEmpty()) {
            return longArrayOf(0, -1)
        }
        val paramsVideoParams = filter.first().trimVideoParams
        return longArrayOf(paramsVideoParams.chooseLeftTime, paramsVideoParams.chooseRightTime)
    }

    /**
     * Dragging either edge thumb sets adjustedTrimmer and marks moveThumb on every matching
     * sticker, creating its trim params if needed. Dragging the line sets movedSlider, plus
     * stoppedVideo when the player is absent or not paused.
     */
    fun changeReportStatusOnRangeSeekBarValueChange(stickerVm: StickerVm?, touchThumb: Thumb?, isStopped: Boolean) {
        if (touchThumb == Thumb.MIN
            || touchThumb == Thumb.MAX
        ) {
            trackStateBean.adjustedTrimmer = true
            val dataList = stickerDataSource
            if (!dataList.isNullOrEmpty()) {
                for (item in dataList) {
                    if (item != null && item.stickerVm != null && item.stickerVm == stickerVm) {
                        (item.trimVideoParams ?: TrimVideoParams().also { item.trimVideoParams = it }).isMoveThumb = true
                    }
                }
            }
        } else if (touchThumb == Thumb.LINE) {
            trackStateBean.movedSlider = true
        }
        if (touchThumb == Thumb.LINE) {
            if (player == null || player?.isPaused != true) {
                trackStateBean.stoppedVideo = true
            }
        }
    }

    /**
     * Sets focusFrameMoved on the first call. Later calls change nothing, and neither argument is
     * read.
     */
    fun updateTrackInfoOnScrollStateChange(newState: Int, isFocusFrameMove: Boolean) {
        if (!trackStateBean.focusFrameMoved) {
            trackStateBean.focusFrameMoved = true
        }
    }

    /**
     * A paused player sets stoppedVideo. Anything else, including a null player, sets playedVideo.
     */
    fun updateTrackInfoOnPostItemClick() {
        val player = this.player
        if (player?.isPaused == true) {
            trackStateBean.stoppedVideo = true
        } else {
            trackStateBean.playedVideo = true
        }
    }

    /**
     * Matches with ==, like getStickerInfo, and returns null when nothing matches or the entry has
     * no params.
     */
    fun getStickerTrimInfo(stickerVm: StickerVm?): TrimVideoParams? {
        if (stickerVm == null) return null
        return stickerDataSource?.find { it.stickerVm == stickerVm }?.trimVideoParams
    }

    /**
     * Sends one report per sticker. Text stickers fill textContent and others fill
     * overlaysContent, so the other object is sent empty. The duration is the overlap with the
     * video window, or 0 when the sticker lies outside it.
     */
    fun mediaEditDurationActionMediaDurationSave() {
        modelAdapter ?: return
        val dataSource = stickerDataSource
        if (dataSource.isNullOrEmpty()) {
            return
        }

        for (item in dataSource) {
            val stickerVm = item.stickerVm
            val textContent = JsonObject()
            val overlaysContent = JsonObject()

            val isInVideo = checkStickerInVideo(item)
            val stickerDuration = if (isInVideo) {
                getStickerDuration(item)
            } else 0L

            if (stickerVm.type == StickerType.Text.code && stickerVm is TextEditInfo) {

                textContent.addProperty("text_content", stickerVm.text)

                var moveTime = stickerVm.moveTime
                textContent.addProperty("move_time", moveTime)

                var rotateTime = stickerVm.rotateTime
                textContent.addProperty("rotate_time", rotateTime)

                var resizeTime = stickerVm.resizeTime
                textContent.addProperty("resize_time", resizeTime)

                textContent.addProperty("duration", stickerDuration)

                var accumulate = stickerVm.accumulate
                textContent.addProperty("text_accumulate", accumulate)

                textContent.addProperty("in_video", isInVideo)
            } else {

                var id = stickerVm.id
                overlaysContent.addProperty("sticker_id", id)
                var moveTime = stickerVm.moveTime
                overlaysContent.addProperty("move_time", moveTime)
                var rotateTime = stickerVm.rotateTime
                overlaysContent.addProperty("rotate_time", rotateTime)
                var resizeTime = stickerVm.resizeTime
                overlaysContent.addProperty("resize_time", resizeTime)
                overlaysContent.addProperty("duration", stickerDuration)
                var accumulate = stickerVm.accumulate
                overlaysContent.addProperty("sticker_accumulate", accumulate)
                overlaysContent.addProperty("in_video", isInVideo)
            }
            biTrack.reportStickerDuration(jobId, textContent, "video", pageIndex, overlaysContent)
        }
    }

    /**
     * Reports each sticker whose current duration string differs from the init snapshot, or which
     * was not in it. Nothing is reported when either the snapshot or the current list is empty.
     */
    fun checkDurationChangeStickerReport() {
        if (prevStickerDurationInfoMap.isEmpty()) {
            return
        }
        val curDataList = stickerDataSource
        if (curDataList.isNullOrEmpty()) {
            return
        }

        // Compare against the durations recorded in initTrack off the calling thread
        Task.callInBackground {
            stickerDataSource!!.forEach { param ->
                val id = param.stickerVm.objectId
                // Compared as strings to match how initTrack stored them.
                val duration = param.trimVideoParams.duration.toString()
                val stickerVm = param.stickerVm
                val trimParams = param.trimVideoParams

                if (!prevStickerDurationInfoMap.containsKey(id) || prevStickerDurationInfoMap[id] != duration) {
                    reportDurationChange(stickerVm, trimParams)
                }
            }
        }
    }

    /**
     * Text-type stickers take the text report path, which casts them to TextEditInfo. Everything
     * else takes the generic sticker path.
     */
    private fun reportDurationChange(vm: StickerVm, param: TrimVideoParams) {
        if (vm.type == StickerType.Text.code) {
            reportTextStickerDurationChange(vm, param)
        } else {
            reportStickerDurationChange(vm, param)
        }
    }

    /**
     * The left and right times are truncated to Int for the report.
     */
    private fun reportStickerDurationChange(vm: StickerVm, param: TrimVideoParams) {
        TrackReporter.getInstance().reportDurationChange(
            JobIdUtils.getBusinessId(jobId),
            "duration_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            1,
            vm.id,
            param.chooseLeftTime.toInt(),
            param.chooseRightTime.toInt(),
            "edit"
        )
    }

    /**
     * The cast requires a TextEditInfo and is reached only for Text-type stickers. The reported
     * TTS duration is the sticker's own value. It is replaced by the original video duration when
     * left time plus TTS duration exceeds that, e.g. 8000 + 3000 > 10000 reports 10000.
     */
    private fun reportTextStickerDurationChange(vm: StickerVm, param: TrimVideoParams) {
        val composeEntity = EditJobManager.getInstance().getComposeEntity(jobId)

        val textVm = vm as TextEditInfo
        val color = ColorParser.toHexString(textVm.fontColorId)
        TrackReporter.getInstance().apply {

            var validTtsDuration = textVm.ttsDuration
            if (param.chooseLeftTime < 0) {
                validTtsDuration = textVm.ttsDuration
            } else if (composeEntity != null && textVm.ttsDuration + param.chooseLeftTime > composeEntity.videoMillisecondOriginalDuration) {
                validTtsDuration = composeEntity.videoMillisecondOriginalDuration
            }

            reportTextDurationChange(
                JobIdUtils.getBusinessId(jobId),
                "duration_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                vm.accumulate,
                textVm.textSize,
                color,
                textVm.text,
                1,
                param.chooseLeftTime,
                param.chooseRightTime,
                "edit",
                FontStyleManager.getFontName(textVm.fontId),
                if (TtsHelper.hasTts(textVm.tts)) {
                    // Sends 1 when the text carries TTS, otherwise 0.
                    0x1
                } else {
                    0
                },
                validTtsDuration.toInt(),
                TtsHelper.getTtsText(textVm.tts)
            )
        }
    }

    /**
     * The TTS id is truncated to Int for the report.
     */
    fun reportTextToSpeechSoundPictureImpression(ttsId: Long) {
        TrackReporter.getInstance().reportTtsImpression(
            JobIdUtils.getBusinessId(jobId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            ttsId.toInt()
        )
    }

    /**
     * Runs the per-sticker duration reports, then the change reports, the interaction flags and
     * finally the save click.
     */
    fun reportStickerDurationSave() {
        mediaEditDurationActionMediaDurationSave()
        checkDurationChangeStickerReport()
        reportStickerTrimAction()
        reportStickerDurationClickSave()
    }

    /**
     * Text stickers contribute their text and other stickers their id. Two empty arrays are still
     * reported when there are no stickers.
     */
    fun reportStickerDurationView() {
        Logger.i(TAG, " reportStickerDurationView mediaType = video")
        val stickerIds = JsonArray()
        val textContents = JsonArray()

        val dataList = stickerDataSource
        if (!dataList.isNullOrEmpty()) {
            for (item in dataList) {
                val sticker = item.stickerVm
                if (sticker.type == StickerType.Text.code && sticker is TextEditInfo) {
                    textContents.add(sticker.text)
                } else {
                    stickerIds.add(sticker.id)
                }
            }
        }
        biTrack.reportStickerView(jobId, "video", pageIndex, stickerIds, textContents, true)
    }

    /**
     * This and the other discard-popup reports are skipped before init has set the adapter.
     */
    fun reportStickerDurationDiscardChangesPopupClickConfirm() {
        modelAdapter ?: return
        biTrack.reportDiscardConfirm(jobId, "video", pageIndex)
    }

    fun reportStickerDurationDiscardChangesPopupImpression() {
        modelAdapter ?: return
        biTrack.reportDiscardImpression(jobId, "video", pageIndex)
    }

    fun reportStickerDurationDiscardChangesPopupClickCancel() {
        modelAdapter ?: return
        biTrack.reportDiscardCancel(jobId, "video", pageIndex)
    }

    /**
     * Sends the flags gathered over the whole session. They are never reset in this class.
     */
    fun reportStickerTrimAction() {
        val content = JsonObject().apply {
            addProperty("stopped_video", trackStateBean.stoppedVideo)
            addProperty("played_video", trackStateBean.playedVideo)
            addProperty("adjusted_trimmer", trackStateBean.adjustedTrimmer)
            addProperty("moved_focus_frame", trackStateBean.focusFrameMoved)
            addProperty("moved_slider", trackStateBean.movedSlider)
        }

        biTrack.reportTrimAction(jobId, content, pageIndex)
    }

    /**
     * Like the discard reports, this is skipped when no adapter is set.
     */
    fun reportStickerDurationClickSave() {
        modelAdapter ?: return
        biTrack.reportSaveClick(jobId, "video", pageIndex)
    }
}
