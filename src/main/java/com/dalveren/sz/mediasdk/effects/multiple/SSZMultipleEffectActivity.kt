/*
 * Lets the user place transition effects on a video timeline, preview them in the player, and then
 * save or discard them. Launch extras carry the effect type, the global config and sometimes a
 * media entity. onPreCreate wires the effect picker, initializes the view model from those extras
 * and seeds the editable list from the adapter's current effects. Each add or undo changes
 * viewModel.mSelectEffectsList and then rebuilds both the timeline highlight masks and the
 * player's effect list from it, so that list is the shared state every action works on. Playback,
 * drag-seek and the control component coordinate through viewModel.mNeedStopAtEnd, which decides
 * whether reaching the end pauses or loops back. Save stores the list and returns has_edit true,
 * while back or discard returns has_edit false without storing anything.
 */
package com.dalveren.sz.mediasdk.effects.multiple

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.databinding.MediaSdkActivityEffectBinding
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.effects.EffectListUtils
import com.dalveren.sz.mediasdk.effects.SSZEffectSelectView
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectEntity
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewUtils
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.MediaDialogs
import com.dalveren.sz.mediasdk.util.FeatureFlags
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceoverMediaFrameView
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams
import com.dalveren.sz.player.business.PlayMode
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.player.component.MediaControlComponent
import com.dalveren.sz.player.component.VideoCoverComponent
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper.TimelineUtils
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.sz.sszplayer.listeners.PlayerListener
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

class SSZMultipleEffectActivity : SSZBasePlayerActivity() {
    companion object {
        private const val TAG = "SSZMultipleEffectActivity"

        /**
         * Launches the page for a result; the caller later reads the has_edit boolean that
         * saveAndFinish puts in the result intent. Unlike startForOneVideo it sends no
         * media_entity extra.
         */
        fun startForMultiVideo(
            activity: Activity,
            config: SSZMediaGlobalConfig?,
            effectType: Int
        ) {
            Logger.log(TAG, "startForMultiVideo")
            val intent = Intent(
                activity,
                SSZMultipleEffectActivity::class.java
            ).apply {
                putExtra("effect_type", effectType)
                putExtra("global_config", config)
                // The sub page name is read before launch, while the calling page is still the
                // current tracked one.
                putExtra("pre_sub_page_name", TrackUtils.getCurrentSubPageName())
            }
            activity.startActivityForResult(intent, 109)
        }

        @JvmStatic
        fun startForOneVideo(
            context: Activity,
            config: SSZMediaGlobalConfig?,
            entity: MediaEditBottomBarEntity,
            effectType: Int
        ) {
            Logger.log(TAG, "startForOneVideo")
            val intent = Intent(context, SSZMultipleEffectActivity::class.java).apply {
                // The entity is sent as a Parcelable extra, so MediaEditBottomBarEntity must
                // implement Parcelable or this cast throws ClassCastException.
                putExtra("media_entity", entity as Parcelable)
                putExtra("effect_type", effectType)
                putExtra("global_config", config)
                putExtra("pre_sub_page_name", TrackUtils.getCurrentSubPageName())
            }
            context.startActivityForResult(intent, 109)
        }
    }

    /**
     * Inflated lazily on first access, once per activity instance; every view reference in this
     * class goes through it.
     */
    private val binding by lazy {
        MediaSdkActivityEffectBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use with a factory built from preSubPageName and the global config, falling
     * back to a default config when none is set. preSubPageName must be non-null by then or the !!
     * throws. ViewModelProvider keeps the model scoped to this activity.
     */
    private val viewModel by lazy {
        val factory = SSZViewModelFactory(preSubPageName!!, globalConfig ?: SSZMediaGlobalConfig())
        ViewModelProvider(
            this,
            factory
        ).get(SSZEffectPageViewModel::class.java)
    }

    /**
     * Set from viewModel.track only after viewModel.init succeeds, so every tracking call uses ?.
     * and does nothing before that or after a failed init.
     */
    private var track: EffectTrack? = null

    private val player: SSZBusinessVideoPlayer? get() = videoPlayer

    private val modelAdapter: DataAdapter? get() = editData

    private val jobId: String get() = getSessionId()

    // the view model's and the binding's members under the names this page uses
    private val SSZEffectPageViewModel.mSelectEffectsList get() = getMSelectEffectsList()
    private val SSZEffectPageViewModel.track get() = getTrack()
    private val SSZEffectPageViewModel.lastSavedTransitionEffectList get() = getLastSavedTransitionEffectList()
    private val SSZEffectPageViewModel.startPosition get() = getStartPosition()
    private val SSZEffectPageViewModel.endPosition get() = getEndPosition()
    private val MediaSdkActivityEffectBinding.mediaFrameView get() = voiceoverMediaFrameView
    private val MediaSdkActivityEffectBinding.topView get() = trimTopView
    private val MediaSdkActivityEffectBinding.effectPanel get() = effectView
    private val MediaSdkActivityEffectBinding.btnUndo get() = effectLinearLayout
    private val MediaSdkActivityEffectBinding.tvUndo get() = effectFirstText
    private val MediaSdkActivityEffectBinding.tvEffectTip get() = effectSecondText
    private val MediaSdkActivityEffectBinding.videoContainer get() = effectFrameLayout

    override fun getScreenName(): String {
        return "media_effect_page"
    }

    override fun shouldRefreshOnResume(): Boolean = false

    override fun initLayout() {
        Logger.log(TAG, "setupContentView")
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(R.color.media_sdk_navigation_bar_color)

        // A media job count of zero or less closes the page.
        if (SSZMediaManager.getInstance().mediaJobCount <= 0) {
            Logger.log(TAG, "finish : mediaJobCount <= 0")
            finish()
        }
    }

    override fun onPreCreate() {
        // Picks with a null entity or null model are rejected, because addTransitionEffect reads
        // transitionEffectModel.effectTime. Otherwise the tab position is kept for later
        // effectInfo reports on add and undo.
        binding.effectSelectView.setEffectActionListener(object : SSZEffectSelectView.EffectActionListener {
            override fun onEffectSelected(effectData: SSZTransitionEffectEntity?, tabPos: Int) {
                if (effectData == null || effectData.transitionEffectModel == null) {
                    Logger.log(
                        TAG,
                        "select effect fail!   entity = null or TransitionEffectModel = null"
                    )
                    return
                }
                Logger.log(TAG, "select effect")
                viewModel.lastSelectEffectPos = tabPos
                addTransitionEffect(effectData)
            }

            override fun onEffectListRefresh() {
                player?.pause()
            }
        })
        binding.effectSelectView.setEffectTrackListener(object : SSZEffectSelectView.EffectTrackListener {
            override fun onEffectShown(tabId: String, pos: Int, effectId: String) {
                track?.effectItemImpression(effectId, pos, tabId)
            }

            override fun onEffectPanelUpdate() {
                track?.tabLoadFail()
            }

            override fun onTabSelected(pos: Int, id: String) {
                track?.tabClick(pos, id)
            }

            override fun onTabExposed(pos: Int, id: String) {
                track?.tabImpression(pos, id)
            }

            override fun onTrackReady() {
                track?.tabRetry()
            }
        })
        binding.tvEffectTip.text = ResourceUtils.getString(R.string.media_sdk_effect_select_tip)

        // Any failed precondition (no extras, no modelAdapter, or view model init returning false)
        // finishes the page and stops setup, which leaves track null.
        val extras = intent.extras
        if (extras == null) {
            Logger.log(TAG, "bundle is null return!!")
            finish()
            return
        }
        if (modelAdapter == null) {
            Logger.log(TAG, "modelAdapter is null return!!")
            finish()
            return
        }
        if (!viewModel.init(extras, modelAdapter!!)) {
            Logger.log(TAG, "viewModel init fail return!!")
            finish()
            return
        }
        track = viewModel.track
        // Fallback dimensions of 720 by 1280 are passed when trim params are absent.
        binding.effectSelectView.initData(
            jobId,
            viewModel.effectType,
            viewModel.mTrimVideoParams?.width ?: 720,
            viewModel.mTrimVideoParams?.height ?: 1280
        )

        // The adapter's current effects, filtered by the trim params, are reported on entry.
        val effectsData = modelAdapter!!.getTransitionEffectList()
        val effectsDataList = EffectListUtils.getVisibleEffectList(effectsData, viewModel.mTrimVideoParams)
        track?.doEnter(effectsDataList)

        // mLastSelectEffectList keeps the adapter's list as loaded, so addTransitionEffect can
        // compare against it. mSelectEffectsList receives one SSZTransitionEffectData per loaded
        // effect and becomes the list the user edits.
        viewModel.mLastSelectEffectList = ArrayList(modelAdapter!!.getTransitionEffectList())
        run {
            val size = modelAdapter!!.getTransitionEffectList().size
            for (i in 0 until size) {
                val effectData =
                    modelAdapter!!.getTransitionEffectList()[i]
                viewModel.mSelectEffectsList.add(SSZTransitionEffectData(effectData))
            }
        }
        viewModel.calculateLastSavedEffectList()
    }

    /**
     * Starts paused at the view model's start position. The business listener drives thumbnails
     * and the progress cursor, and the player listener turns state changes into tracking and end
     * handling.
     */
    override fun onPlayerInitialized() {
        player?.pause()
        player?.seekTo(viewModel.startPosition)
        player?.setBusinessListener(object : BusinessPlayerListener {
            override fun onStartShootThumbnail(
                thumbnailWidth: Int,
                thumbnailHeight: Int,
                thumbnailClipMode: Int
            ) {
                // Multi-video jobs take thumbnails from the player's timeline here, while other
                // jobs load them from the file path in setupTrimParams.
                if (FeatureFlags.isMultiVideo(jobId)) {
                    val timeLine =
                        TimelineUtils.buildTimeline(player)
                    Logger.log(TAG, "startShootThumbnailForMultiVideo, timeline: $timeLine")
                    binding.mediaFrameView.loadTimelineThumbs(
                        timeLine,
                        thumbnailWidth,
                        thumbnailHeight
                    )
                }
            }

            override fun onProgressUpdate(
                curLeftTime: Long,
                curRightTime: Long
            ) {
                binding.mediaFrameView.setCurrentTime(curLeftTime, true)

                // This applies only while playing. Once progress reaches the end, mNeedStopAtEnd
                // chooses between looping back to startPosition and pausing with the cursor on
                // endPosition. Example: with endPosition 8000, an update at 8000 and the flag
                // false seeks to startPosition.
                if (player?.isPaused() == false && isAtEnd(curLeftTime)) {
                    if (!viewModel.mNeedStopAtEnd) {
                        player?.seekTo(viewModel.startPosition)
                        binding.mediaFrameView.setCurrentTime(viewModel.startPosition, true)
                    } else {
                        binding.mediaFrameView.setCurrentTime(viewModel.endPosition, true)
                        player?.pause()
                    }
                }
            }
        })
        player?.setPlayerListener(object : PlayerListener {
            override fun onPlayStateChanged(playState: Int) {
                // States 3 and 4 are tracked as play and pause clicks. State 5 goes to
                // handlePlaybackEnd, which applies the same stop-or-loop rule as onProgressUpdate.
                if (playState == 3) {
                    track?.videoClick("play_video")
                } else if (playState == 4) {
                    track?.videoClick("pause_video")
                }

                if (playState == 5) {
                    handlePlaybackEnd()
                }
            }
        })
    }

    /**
     * Brings the undo button, highlight masks and cursor in line with the loaded effect list
     * before any user action.
     */
    private fun initPlayback() {
        updateUndoButton()
        updateEffectMasks()
        binding.mediaFrameView.setCurrentTime(viewModel.startPosition, false)
    }

    private fun setupVoiceoverView() {
        ViewUtils.configure(binding.effectPanel, false)
        ViewUtils.configure(binding.effectSelectView, false)

        binding.mediaFrameView.setVoiceoverMediaFrameViewListener(object :
            SSZVoiceoverMediaFrameView.FrameViewListener {
            // Records whether playback was running when the drag began, so the frame view can
            // report it afterwards through shouldResumeAfterDrag.
            override fun onStartTrackingTouch() {
                Logger.log(TAG, "onStartTrackingTouch")
                if (player != null) {
                    binding.mediaFrameView.setPlayStateWhenDrag(player!!.isPaused() == false)
                    player!!.pausePlayback()
                }
            }

            override fun onSeek(progress: Long, isVideoParts: Boolean, isFromUser: Boolean) {
                // Every drag step stores its target in mLastSeekPos and previews it. It also marks
                // the page to stop at the end rather than loop.
                viewModel.mLastSeekPos = progress
                if (player != null) {
                    player!!.seekSafely(progress, false)
                }
                viewModel.mVideoProgress = progress
                viewModel.mNeedStopAtEnd = true
            }

            override fun onStopTrackingTouch() {
                Logger.log(TAG, "onStopTrackingTouch")
                if (player != null) {
                    // mLastSeekPos is still -1 when no progress change arrived during the drag, so
                    // only resuming is considered. Otherwise the player seeks to the last dragged
                    // position and resumes only when playback had been running and the target is
                    // not already the end.
                    if (viewModel.mLastSeekPos < 0) {
                        if (player!!.isPaused() == false) {
                            player!!.play()
                        }
                    } else {
                        player!!.seekTo(viewModel.mLastSeekPos)
                        if (binding.mediaFrameView.isDragging() && !IntentUtils.isPlayEnd(
                                viewModel.mLastSeekPos,
                                player
                            )
                        ) {
                            player!!.play()
                        } else {
                            player!!.pause()
                        }
                        track?.cursorSlide(viewModel.mLastSeekPos)
                    }
                }
                // Reset to the -1 sentinel so the next drag starts with no recorded position.
                viewModel.mLastSeekPos = -1
            }
        })

        binding.tvUndo.text = ResourceUtils.getString(R.string.media_sdk_effect_undo)
        // Undo removes only the most recent entry of mSelectEffectsList; with an empty list the
        // click does nothing.
        binding.btnUndo.setOnClickListener {
            Logger.log(TAG, "click undo btn")
            val index = viewModel.mSelectEffectsList.size - 1
            if (index < 0) {
                return@setOnClickListener
            }
            val effectData = viewModel.mSelectEffectsList[index]
            val curPlayPos: Long = player?.currentPosition ?: 0
            val pos = effectData.videoStartMillTime
            // The cursor returns to the removed effect's start, or to startPosition when that
            // start lies outside startPosition..endPosition. Example: with a range of 1000 to 9000
            // and an effect at 500, progress becomes 1000, which also resets the snapshot
            // component.
            if (pos < viewModel.startPosition || pos > viewModel.endPosition) {
                viewModel.mVideoProgress = viewModel.startPosition
            } else {
                viewModel.mVideoProgress = pos
            }
            viewModel.mSelectEffectsList.remove(effectData)
            updatePlayerEffects()
            updateUndoButton()
            if (viewModel.mSnapshotComponent != null && viewModel.mVideoProgress == viewModel.startPosition) {
                viewModel.mSnapshotComponent!!.reset()
            }
            seekToPosition(viewModel.mVideoProgress, curPlayPos)

            // Tracking clips the removed effect to the chosen trim range. Example: with range 1000
            // to 5000, an effect from 4000 to 6000 reports 4000 to 5000 with duration 1000. An
            // effect from 6000 to 7000 gets duration 0 and no effectInfo report. Missing trim
            // params or an empty range keep the full duration.
            if (effectData.effectEntity != null && effectData.effectEntity.transitionEffectModel != null) {
                val startTime = effectData.startMillTime
                val endTime = effectData.endMillTime
                var realStartTime = startTime
                var realEndTime = endTime
                var realDuration = -1L
                var isReported = false
                if (viewModel.mTrimVideoParams != null) {
                    val chooseLeftTime = viewModel.mTrimVideoParams!!.chooseLeftTime
                    val chooseRightTime = viewModel.mTrimVideoParams!!.chooseRightTime
                    if (chooseLeftTime < chooseRightTime) {
                        if (endTime > chooseLeftTime && startTime < chooseRightTime) {
                            realStartTime = max(startTime, chooseLeftTime)
                            realEndTime = min(endTime, chooseRightTime)
                            realDuration = realEndTime - realStartTime
                            isReported = true
                        } else {
                            // An effect starting exactly at the right edge still counts as visible
                            if (startTime == chooseRightTime) {
                                realEndTime = chooseRightTime
                                isReported = true
                            } else {
                                realEndTime = endTime
                                isReported = false
                            }
                            realStartTime = startTime
                            realDuration = 0L
                        }
                    }
                }
                // -1 means no trim clipping was applied, so the full effect length is used.
                if (realDuration == -1L) {
                    realDuration = endTime - startTime
                    isReported = true
                }
                val effectModel = effectData.effectEntity.transitionEffectModel
                track?.cancelAddEffect(effectModel.effectId, realStartTime, effectModel.effectTime, realDuration)
                // cancelAddEffect is sent on every undo, but effectInfo only for effects that
                // overlapped the range or started on its right edge.
                if (realDuration > 0L || realDuration == 0L && isReported) {
                    track?.effectInfo(
                        effectModel.effectId,
                        realStartTime,
                        realEndTime,
                        "cancel",
                        viewModel.lastSelectEffectPos,
                        effectData.effectEntity.tabId
                    )
                }
            }
        }
    }

    private fun setupTrimTopView() {
        // The title is shown and the top view is set non-editable; close routes through exitPage,
        // the same path as the back key.
        binding.topView.getTvTitle().text = ResourceUtils.getString(R.string.media_sdk_effect_title)
        binding.topView.getTvTitle().visibility = View.VISIBLE
        binding.topView.setEditMode(false)
        binding.topView.setMediaTopViewCallback(object : MediaTrimTopView.MediaTopViewCallback {
            override fun close() {
                exitPage()
            }

            // Save always stores the list and returns has_edit true; isChanged only decides
            // whether saveEffect is tracked.
            override fun onSave() {
                Logger.log(TAG, "finish : click save btn")
                player?.pause()

                val lastJsonStr = viewModel.lastSavedTransitionEffectList ?: ""
                val jsonStr =
                    EffectListUtils.getVisibleEffectList(viewModel.mSelectEffectsList, viewModel.mTrimVideoParams)
                var isChanged = true

                // When the user has operated, the save counts as a change without any comparison.
                // Otherwise the visible list is compared to the last saved text: equal strings,
                // including two empty ones, skip the tracking call, and any other difference
                // leaves isChanged true.
                if (!viewModel.hasOperated()) {
                    if (lastJsonStr.isEmpty() && jsonStr.isNotEmpty()) {
                        isChanged = true
                    } else if (lastJsonStr == jsonStr) {
                        isChanged = false
                    }
                }
                if (isChanged) {
                    track?.saveEffect(jsonStr)
                }
                saveAndFinish(true)
                // Posted after saveAndFinish, once the result intent is already set.
                EventBus.getDefault().post(TrimPageClosedEvent())
            }
        })
    }

    private fun setupTrimParams() {
        // Without trim params nothing is set up. The trim params take the first media path, and
        // the frame view gets the same choose range that the add and undo tracking clip against.
        val trimVideoParams = viewModel.mTrimVideoParams ?: return
        trimVideoParams.videoPath = viewModel.firstMediaPath
        binding.mediaFrameView.setTrimParams(
            VoiceOverTrimParams(
                trimVideoParams.videoPath,
                viewModel.firstMediaPictureType,
                viewModel.firstMediaStartTime,
                trimVideoParams.width,
                trimVideoParams.height,
                true
            )
        )
        binding.mediaFrameView.setRangeTime(trimVideoParams.chooseLeftTime, trimVideoParams.chooseRightTime)

        if (!FeatureFlags.isMultiVideo(jobId)) {
            binding.mediaFrameView.loadVideoThumbs(
                Uri.parse(trimVideoParams.videoPath),
                trimVideoParams.width,
                trimVideoParams.height,
                trimVideoParams.chooseLeftTime,
                trimVideoParams.chooseRightTime
            )
        }
    }

    override fun onNotchInfoReady(info: NotchInfo?) {
        // Moves the top bar down by the adapted top margin. The layout params are cast to
        // LinearLayout.LayoutParams, so the top view must sit in a LinearLayout.
        val notchAdaptEntity = NotchAdaptUtil.getAdaptRegion(this, info)
        val topLayoutParams = binding.topView.layoutParams as LinearLayout.LayoutParams
        topLayoutParams.topMargin = notchAdaptEntity.marginTop
        binding.topView.layoutParams = topLayoutParams
    }

    private fun addTransitionEffect(entity: SSZTransitionEffectEntity) {
        val currentPosition = player?.currentPosition ?: 0L
        // An effect is refused when the position 10 ahead already counts as the end, so nothing is
        // added in the final stretch.
        if (isAtEnd(10 + currentPosition)) {
            return
        }
        // The effect spans effectTime from the current position; for example, position 3000 and
        // effectTime 1500 give 3000 to 4500.
        val endTime = currentPosition + entity.transitionEffectModel.effectTime
        val effectData = SSZTransitionEffectData(entity, currentPosition, endTime)
        Logger.log(TAG, "SSZTransitionEffectData : $effectData")
        viewModel.mSelectEffectsList.add(effectData)
        updateUndoButton()
        updatePlayerEffects()
        // A paused player is resumed after adding, so the new effect plays.
        if (player?.isPaused() == true) {
            player?.play()
        }

        val realStartTime: Long
        val realEndTime: Long
        val realDuration: Long
        // Clipping mirrors the undo path. With range 1000 to 5000, the 3000 to 4500 effect keeps
        // 3000 to 4500 with duration 1500. Outside the range the duration is 0, and realEndTime
        // becomes chooseRightTime only when the effect starts exactly on it.
        if (viewModel.mTrimVideoParams != null) {
            val chooseLeftTime = viewModel.mTrimVideoParams!!.chooseLeftTime
            val chooseRightTime = viewModel.mTrimVideoParams!!.chooseRightTime
            if (chooseLeftTime < chooseRightTime) {
                if (endTime > chooseLeftTime && currentPosition < chooseRightTime) {
                    realStartTime = currentPosition.coerceAtLeast(chooseLeftTime)
                    realEndTime = endTime.coerceAtMost(chooseRightTime)
                    realDuration = realEndTime - realStartTime
                } else {
                    realEndTime = if (currentPosition != chooseRightTime) endTime else chooseRightTime
                    realStartTime = currentPosition
                    realDuration = 0L
                }
            } else {
                realStartTime = currentPosition
                realDuration = -1L
                realEndTime = endTime
            }
        } else {
            realStartTime = currentPosition
            realDuration = -1L
            realEndTime = endTime
        }
        Logger.log(TAG, "effect startTime = $currentPosition & endTime$endTime")
        Logger.log(TAG, "effect realStartTime = $realStartTime & realEndTIme$realEndTime")
        // -1 means no clipping, so the duration falls back to effectTime. addEffect always gets
        // the unclipped start.
        val duration = if (realDuration == -1L) endTime - currentPosition else realDuration
        track?.addEffect(
            entity.transitionEffectModel.effectId,
            currentPosition,
            entity.transitionEffectModel.effectTime,
            duration
        )

        // Report only when this effect differs from the one saved at the same index
        var needReport = false
        // The new effect sits at lastIndex and is compared with the loaded entry at the same index
        // by start time and effect id. Any missing field, or an index past the loaded list, counts
        // as different. Example: re-adding the loaded effect at index 0 with the same id and start
        // sends no effectInfo.
        val lastIndex = viewModel.mSelectEffectsList.size - 1
        if (lastIndex >= 0 && lastIndex < viewModel.mLastSelectEffectList.size) {
            val lastEffectData = viewModel.mLastSelectEffectList[lastIndex]
            if (lastEffectData.startMillTime != currentPosition || lastEffectData.effectEntity == null ||
                lastEffectData.effectEntity.transitionEffectModel == null ||
                lastEffectData.effectEntity.effectId == null ||
                lastEffectData.effectEntity.effectId != entity.effectId
            ) {
                needReport = true
            }
        } else {
            needReport = true
        }
        if (needReport) {
            track?.effectInfo(
                entity.transitionEffectModel.effectId,
                realStartTime,
                realEndTime,
                "add",
                viewModel.lastSelectEffectPos,
                entity.tabId
            )
        }
    }

    /**
     * Every edit passes through here. It flags the page to stop at the end, redraws the masks and
     * gives the player the same filtered list that the masks show.
     */
    private fun updatePlayerEffects() {
        Logger.log(TAG, "updateMask")
        viewModel.mNeedStopAtEnd = true
        val showList = updateEffectMasks()
        player?.addRenderable(viewModel.generateTransitionEffectListAbleInfo(showList, modelAdapter))
    }

    private fun updateEffectMasks(): ArrayList<SSZTransitionEffectData> {
        // getFinalEffectsList decides which entries show. Each shown entry becomes a highlight
        // whose bounds are fractions of the startPosition..endPosition span. Example: a span of 0
        // to 10000 and an effect from 2500 to 4000 give 0.25 to 0.4.
        val showList: ArrayList<SSZTransitionEffectData> = EffectListUtils.getFinalEffectsList(viewModel.mSelectEffectsList)
        binding.mediaFrameView.clearHighlights()
        val startTime = viewModel.startPosition
        val endTime = viewModel.endPosition
        for (i in showList.indices) {
            // The color is set before each addHighlight, so each range is added with its own
            // entry's mask color.
            binding.mediaFrameView.setHighlightColor(showList[i].effectEntity.transitionEffectModel.maskColor)
            val startProgress: Float =
                ((showList[i].videoStartMillTime - startTime).toFloat() / (endTime - startTime).toFloat())
            val endProgress: Float =
                ((showList[i].videoEndMillTime - startTime).toFloat() / (endTime - startTime).toFloat())
            val range = MediaTrimHighlightView.Range(startProgress, endProgress)
            binding.mediaFrameView.addHighlightRange(range)
            Logger.log(
                TAG,
                "setup Mask($i) maskColor = " + showList[i].effectEntity.transitionEffectModel.maskColor
            )
            Logger.log(TAG, "setup Mask($i) startProgress = $startProgress & endProgress = $endProgress")
        }
        return showList
    }

    private fun updateUndoButton() {
        // INVISIBLE keeps the button's layout space while it is hidden.
        binding.btnUndo.visibility = if (viewModel.mSelectEffectsList.size > 0) View.VISIBLE else View.INVISIBLE
        Logger.log(TAG, "undo btn visibility = " + binding.btnUndo.visibility)
    }

    private fun exitPage() {
        // With pending operations the user must confirm the discard; otherwise the page leaves at
        // once. Both paths end in saveAndFinish(false), which does not store the list.
        track?.clickBack()
        val hasOperated: Boolean = viewModel.hasOperated()
        Logger.log(TAG, "exit : hasOperated = $hasOperated")
        if (hasOperated) {
            showDiscardDialog()
        } else {
            saveAndFinish(false)
        }
    }

    private fun showDiscardDialog() {
        ConfirmDialog().show(
            this,
            object : MediaDialogs.ConfirmDialogListener {
                override fun onConfirm(dialog: Dialog) {
                    Logger.log(TAG, "finish : confirm discard changes")
                    saveAndFinish(false)
                }

                // Cancel keeps the page open with the edits intact.
                override fun onCancel(dialog: Dialog) {
                    Logger.log(TAG, "cancel discard changes")
                }
            })
    }

    private fun saveAndFinish(hasEdit: Boolean) {
        // hasEdit gates both storing mSelectEffectsList under jobId and the has_edit flag, while
        // the result code is RESULT_OK in both cases.
        Logger.log(TAG, "saveAndFinish")
        if (hasEdit) {
            EditPageComposeStore.getInstance().saveTransitionEffectList(jobId, viewModel.mSelectEffectsList)
        }
        val resultIntent = Intent()
        resultIntent.putExtra("has_edit", hasEdit)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun isAtEnd(progress: Long): Boolean {
        // True when the player reports the end or progress has reached endPosition, whichever
        // comes first.
        return IntentUtils.isPlayEnd(progress, player) || progress >= viewModel.endPosition
    }

    private fun handlePlaybackEnd() {
        // After playback completes, the page either pauses with the cursor on endPosition or, when
        // mNeedStopAtEnd is false, restarts from startPosition.
        Logger.log(TAG, "player need stop in the end" + viewModel.mNeedStopAtEnd)
        if (viewModel.mNeedStopAtEnd) {
            player?.pause()
            binding.mediaFrameView.setCurrentTime(viewModel.endPosition, true)
        } else {
            val startTime = viewModel.startPosition
            player?.seekTo(startTime)
            player?.play()
            binding.mediaFrameView.setCurrentTime(startTime, true)
        }
    }

    private fun seekToPosition(seekTime: Long, curTime: Long) {
        // Moves the cursor and the player to seekTime and leaves playback paused.
        binding.mediaFrameView.setCurrentTime(seekTime, false)
        player?.seekTo(seekTime)
        player?.pause()
    }

    override fun onBackPressed() {
        exitPage()
    }

    override fun isNotchAware(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup runs after super.onCreate returns; loadComplete is tracked only when track was
        // set.
        super.onCreate(savedInstanceState)
        setupTrimParams()
        setupTrimTopView()
        initPlayback()
        setupVoiceoverView()
        track?.loadComplete()
    }

    override fun onPause() {
        super.onPause()
        binding.effectSelectView.clearTracking()
    }

    override fun releaseResources(hasSaved: Boolean): Boolean {
        // Releases the frame view, the picker and the shared ThumbnailManager, then reports
        // success by returning true.
        Logger.log(TAG, "release Resource")
        binding.mediaFrameView.reset()
        binding.effectSelectView.release()
        ThumbnailManager.release()
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Notch adaptation runs each time the window gains focus, before the superclass handles
        // the change.
        Logger.log(TAG, "has Focus = $hasFocus")
        if (hasFocus) {
            NotchManager.getInstance().requestNotchInfo(this, this)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getPlayerConfig(): SSZBusinessPlayerConfig? {
        // Builds a paused, non-looping, unmuted player with cover, control and snapshot
        // components. It returns null when the adapter or the media source is missing.
        val coverComponent = VideoCoverComponent(this)
        val editDataAdapter = modelAdapter

        coverComponent.loadLocalFile(editDataAdapter?.getCoverPath())

        val mediaControlComponent = MediaControlComponent(this)
        mediaControlComponent.setControlEventListener(object : MediaControlComponent.ControlEventListener {
            override fun onSeekRequested(view: MediaControlComponent, time: Long) {
                Logger.log(TAG, "on Post Item Click")
                binding.mediaFrameView.setCurrentTime(
                    player?.currentPosition ?: 0L,
                    true
                )
                // A click that leaves the player running switches the page to looping at the end.
                if (player?.isPaused() == false) {
                    viewModel.mNeedStopAtEnd = false
                }
            }

            override fun shouldIntercept(): Boolean {
                Logger.log(TAG, "do click by self")
                // When paused within 30 of the end, a click restarts from startPosition and
                // returns true to mark it handled; otherwise false leaves the click to the
                // component.
                if (player?.isPaused() == true && isAtEnd(
                        (player?.currentPosition ?: 0L) + 30
                    )
                ) {
                    player?.seekTo(viewModel.startPosition)
                    player?.play()
                    return true
                }
                return false
            }
        })
        // A new snapshot component is stored on the view model on every call; undo later resets it
        // when the cursor returns to the start.
        viewModel.mSnapshotComponent =
            SnapshotComponent(
                "SSZMultipleEffectActivity"
            )
        var playerConfig: SSZBusinessPlayerConfig? = null
        if (editDataAdapter != null && viewModel.mSnapshotComponent !=
            null
        ) {
            viewModel.mSnapshotComponent!!.setMediaList(
                EditPageMediaUtils.getMediaInfo(
                    modelAdapter
                )
            )
            viewModel.mSnapshotComponent!!.setStartPosition(viewModel.startPosition)
            val mediaSource = viewModel.buildMediaSource(modelAdapter!!)
            if (mediaSource != null) {
                return SSZBusinessPlayerConfig.Builder()
                    .setLifecycle(lifecycle)
                    .setTag(IntentUtils.getPlayerTag(intent))
                    .setContainerView(binding.videoContainer)
                    .setRestoreStrategy(PlayMode.TRIM)
                    .setCanSeekToLimit(false)
                    .setLoopMode(false)
                    .setDataSources(mediaSource)
                    .setComponentList(
                        listOf(
                            coverComponent,
                            mediaControlComponent,
                            viewModel.mSnapshotComponent!!
                        )
                    )
                    .build()
            }
        }

        return playerConfig
    }
}
