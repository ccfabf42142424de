/*
 * Runs the voice-over editing screen: it plays the job's media, lets the user record narration
 * clips at the playhead, and returns the result when the screen closes. The view model must be
 * initialized from the intent extras before most other code runs, because the player config, the
 * tool panel setup and every handler read their state from it; most handlers return early when
 * `getVoiceOverEntity()` is null. Player callbacks, tool-panel events, the media-control component
 * and the trim view all share `recorder.isRecording()` to decide between idle and recording
 * behaviour. Every recording stop goes through `stopRecordingInternal`, which pauses playback and
 * attaches the new clip as an audio processor. On close, the result is either saved into
 * `EditJobManager` with `RESULT_OK` (multi-video) or posted on `EventBus`.
 */
package com.dalveren.sz.mediasdk.voiceover

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.gson.JsonObject
import com.dalveren.sz.mediasdk.ColorIds
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.databinding.MediaSdkActivityVoiceOverNewBinding
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.event.VoiceOverResult
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView
import com.dalveren.sz.mediasdk.trim.view.TrimProgressView
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogListeners.ConfirmDialogListener
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverOperationRecord
import com.dalveren.sz.mediasdk.voiceover.extension.toMediaSource
import com.dalveren.sz.mediasdk.voiceover.extension.toMediaSources
import com.dalveren.sz.mediasdk.voiceover.track.VoiceOverTrack
import com.dalveren.sz.mediasdk.voiceover.view.DataFetcher
import com.dalveren.sz.mediasdk.voiceover.view.EventListener
import com.dalveren.sz.mediasdk.voiceover.view.ItemClickListener
import com.dalveren.sz.mediasdk.voiceover.view.SSZVoiceOverToolPanel
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.player.component.MediaControlComponent
import com.dalveren.sz.player.component.VideoCoverComponent
import com.dalveren.sz.player.controller.PlayerController
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.sz.sszplayer.listeners.PlayerListener
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToLong

class SSZMediaVoiceOverActivity : SSZBasePlayerActivity() {
    /**
     * Inflated once, on first use; the same binding feeds `setContentView`, the player container,
     * `toolPanel` and the notch margin.
     */
    private val binding by lazy { MediaSdkActivityVoiceOverNewBinding.inflate(layoutInflater) }

    /**
     * Re-read from the base class on every access and may be null, so each handler copies it into
     * a local and returns early when it is missing.
     */
    private val player: SSZBusinessVideoPlayer? get() = videoPlayer

    /**
     * Built directly by the factory's `create` rather than fetched from a `ViewModelProvider`
     * store, so this activity instance holds the only reference, cached by `lazy`.
     */
    private val viewModel: SSZVoiceOverViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(SSZVoiceOverViewModel::class.java)
    }

    private val recorder: VoiceOverRecorder by lazy { VoiceOverRecorder(this) }

    override fun getScreenName() = "voiceover_edit_page"

    override fun isNotchAware(): Boolean = false

    private var track: VoiceOverTrack? = null

    /**
     * Holds -1 when no drag seek is pending; `onSeek` stores the dragged position and
     * `onStopTrackingTouch` uses it and then resets it.
     */
    private var seekPosition = -1L

    /**
     * Builds a new config on every read and takes its media list and start position from the view
     * model, so it is only valid after `viewModel.initialize` has succeeded.
     */
    override fun getPlayerConfig(): SSZBusinessPlayerConfig =
        SSZBusinessPlayerConfig.Builder().apply {
            setContainerView(binding.frameLayout)
            setLifecycle(lifecycle)
            setLoopMode(false)
            setComponentList(buildPlayerControllers())
            setDataSources(viewModel.getMediaList())
            setStartPosition(viewModel.getStartPosition())
            setCanSeekToLimit(false)
            setHiddenCrossPlatformSticker(false)
        }.build()

    private val toolPanel: SSZVoiceOverToolPanel
        get() = binding.voiceOverToolPanel

    /**
     * If any check in `checkArgsAndInit` fails, it calls `finish()`, but the observers registered
     * here are already attached.
     */
    override fun shouldRefreshOnResume(): Boolean = false

    override fun initLayout() {
        setContentView(binding.root)
        window.navigationBarColor = resources.getColor(ColorIds.NAVIGATION_BAR)
        observeLiveData()
        checkArgsAndInit()
    }

    private fun initView() {
        initTrimTopView()
        initVoiceOverToolPanel()
    }

    /**
     * `bindPlayer` runs before `setupPlayer` and `initView`. `refreshLiveData` is called only
     * after the panel is wired, so whatever it emits reaches observers that update a configured
     * panel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bindPlayer(player)
        setupPlayer()
        initView()
        viewModel.refreshLiveData()
        track = viewModel.getTrack()
        track?.reportEnter()
    }

    private fun observeLiveData() {
        viewModel.getVoiceOverLiveData().observe(this) { onVoiceOverListChanged(it) }
        viewModel.getKeepSoundLiveData().observe(this) { onKeepVoiceChanged(it) }
    }

    /**
     * Three guards, in order: no media jobs, no extras, or a failed view-model init. Each one logs
     * and finishes. The recorder is bound only when all three pass. `startForMultiVideo` adds
     * extras only through `putExtra`, and that still makes `intent.extras` non-null.
     */
    private fun checkArgsAndInit() {
        if (SSZMediaManager.getInstance().mediaJobCount <= 0) {
            Logger.info(TAG, "mediaJobCount <= 0 return!!")
            finish()
            return
        }

        val bundle = intent.extras
        if (bundle == null) {
            Logger.info(TAG, "bundle is null return!!")
            finish()
            return
        }

        if (!viewModel.initialize(bundle)) {
            Logger.info(TAG, "viewModel init fail return!!")
            finish()
            return
        }

        initRecorder()
    }

    private fun initRecorder() {
        // Without an entity there is no audio id to bind, so the recorder gets neither a track nor
        // a volume listener.
        val voiceOverEntity = viewModel.getVoiceOverEntity() ?: return
        recorder.bindTrack(voiceOverEntity.audioId)
        recorder.setVolumeListener { setPanelVolume(it) }
    }

    private fun onVoiceOverListChanged(list: List<SSZMediaVoiceoverData>) {
        // The play button appears only when at least one clip exists and no recording is in
        // progress; the clips are shown as highlight ranges.
        toolPanel.setPlayButtonVisible(list.isNotEmpty() && !recorder.isRecording())
        toolPanel.setVoiceOverList(viewModel.getHighlightRanges(list))
    }

    /**
     * 改变视频/配乐音量
     * @param check true - 按配置音量播放（无配置时视频为 100%）
     *              false - 视频 0%，配乐 0%
     */
    private fun onKeepVoiceChanged(check: Boolean) {
        // When checked, the video track plays at the entity volume, or 1.0 if there is no entity;
        // when unchecked, it plays at 0. The BGM track is changed only if a stitch entity with a
        // non-empty `stitchId` exists. Example: check true with volume 0.6 sets both tracks to
        // 0.6.
        Logger.info(TAG, "keepVoiceToggle  value:$check")
        toolPanel.setCheckBoxState(check = check)
        val voiceOverEntity = viewModel.getVoiceOverEntity()
        val player = player
        player?.setFloatOption("TRACK_VIDEO", if (check) (voiceOverEntity?.volume ?: 1.0f) else 0.0f)

        if (voiceOverEntity != null) {
            val stitchEntity = voiceOverEntity.stitchEntity
            if (stitchEntity != null && !StringUtils.isEmpty(stitchEntity.stitchId)) {
                player?.setFloatOption("TRACK_BGM", if (check) voiceOverEntity.volume else 0.0f)
            }
        }
    }

    private fun initVoiceOverToolPanel() {
        val panel = toolPanel
        // Returns before any listener is attached when the entity is missing, so the panel then
        // receives no events from this activity.
        val voiceOverEntity = viewModel.getVoiceOverEntity() ?: return
        panel.setCheckBoxState(voiceOverEntity.isKeepSoundChecked, voiceOverEntity.isBgmChecked)

        panel.setup(viewModel)

        panel.setEventListener(object : EventListener {
            override fun onKeepVoiceToggled(checked: Boolean) {
                Logger.info(TAG, "updateKeepVoiceState  checked:$checked")
                // The keep-sound toggle changes nothing directly; it writes to the LiveData, whose
                // observer `onKeepVoiceChanged` applies the volumes.
                viewModel.getKeepSoundLiveData().value = checked
            }

            override fun onUndo() {
                // Undo is refused while recording. A negative position from `viewModel.undo()`
                // means nothing was undone.
                val player = player ?: return
                if (recorder.isRecording()) {
                    Logger.info(TAG, "undo. is in recording state. return!")
                    return
                }
                val previewPosition = viewModel.undo()
                if (previewPosition < 0) {
                    Logger.info(TAG, "undo  failure  return!")
                    return
                }

                player.pause()
                player.seekTo(previewPosition)
                // Replaces every audio processor with the view model's current list, so the undone
                // clip stops playing back.
                player.setAudioProcessors(viewModel.getVoiceOverList().toMediaSources())
                toolPanel.onProgressUpdate(previewPosition, false, isEndOfVideo(previewPosition))
            }

            override fun onStopRecording() {
                val player = player ?: return
                Logger.info(TAG, "notifyStopRecording, currentPosition:${player.currentPosition}")
                stopRecordingInternal(player.currentPosition)
            }

            override fun onStartRecording() {
                val player = player ?: return
                // A start request that arrives during a seek is dropped, because the playhead
                // position is not settled yet.
                if (player.isBuffering) {
                    Logger.info(TAG, "player isSeeking return")
                    return
                }
                val currentPosition: Long = player.currentPosition
                val currentPositionUs: Long = player.currentPosition * 1000
                Logger.debug(
                    TAG,
                    "notifyRecording, currentPosition: $currentPosition, " +
                            "currentPositionUs: $currentPositionUs, duration: ${player.duration}",
                )
                if (!canEnableRecord(currentPositionUs)) {
                    Logger.debug(TAG, "notifyRecording currentPosition is not allowed to record!")
                    return
                }
                // Uses the microsecond position rounded to milliseconds, the same rounding
                // `canEnableRecord` uses. Example: 1234567 µs becomes 1234.567 ms, which rounds to
                // 1235.
                val progress: Long = (currentPositionUs / 1000.0).roundToLong()
                Logger.debug(TAG, "notifyRecording, use progress[$progress] to start record")
                // Looping is turned on before the recorder starts and turned back off if the start
                // fails, so a failed attempt leaves the player as it was.
                player.setLooping(true)
                if (!recorder.startRecording(progress)) {
                    Logger.info(TAG, "notifyRecording startRecorder fail  return!")
                    player.setLooping(false)
                    return
                }
                toolPanel.showRecordingState(createPanelPosition())
                player.setLooping(true)
                player.play()
            }
        })

        panel.setItemClickListener(object : ItemClickListener {
            override fun onRecordClick(view: View) {
                // Tracking clicks are reported only when an entity exists; the click itself is
                // handled elsewhere.
                viewModel.getVoiceOverEntity()?.let { track?.reportRecordClick(view.isEnabled) }
            }

            override fun onTrimClick(view: View) {
                viewModel.getVoiceOverEntity()?.let { track?.reportTrimClick() }
            }

            override fun onCheckboxClick(checkBox: AppCompatCheckBox) {
                viewModel.getVoiceOverEntity()?.let { track?.reportKeepVoiceClick(checkBox.isChecked) }
            }
        })

        panel.setFrameViewListener(object : SSZVoiceoverMediaFrameView.FrameViewListener {
            override fun onSeek(progress: Long, fromUser: Boolean, isScrolling: Boolean) {
                val player = player ?: return
                // Stores the dragged position so `onStopTrackingTouch` can seek to it and decide
                // whether to resume playback.
                seekPosition = progress
                player.seekSafely(progress, false)
                // The panel controls reflect whether the dragged position lies inside an existing
                // clip and whether it is at the end.
                toolPanel.updateControls(null != getHitData(progress), isEndOfVideo(progress))
            }

            override fun onStopTrackingTouch() {
                val player = player ?: return
                // 拖动前为播放状态：跳到拖动位置后继续播放，若已到末尾则回到开头
                if (toolPanel.playStateWhenDrag && seekPosition >= 0) {
                    player.seekTo(seekPosition)
                    if (IntentUtils.isPlayEnd(seekPosition, player)) {
                        val previewPosition = viewModel.getStartPosition()
                        // 当播放至末尾时，移到最开始然后暂停。
                        player.seekTo(previewPosition)
                        toolPanel.onProgressUpdate(previewPosition, null != getHitData(previewPosition), false)
                        player.pause()
                    } else {
                        player.play()
                    }
                } else {
                    Logger.info(TAG, "onStopTrackingTouch, player.isHandledPaused: ${player.isPaused}")
                    // 当暂停拖动前播放状态为暂停时, 更新后继续暂停
                    if (player.isPaused) {
                        player.pause()
                    } else {
                        player.play()
                    }
                }
                // Cleared after every drag, so a later drag that never calls `onSeek` does not
                // reuse an old position.
                seekPosition = -1L
            }

            override fun onStartTrackingTouch() {
                // 拖动时立即暂停
                val player = player ?: return
                // 保存当前播放暂停状态
                toolPanel.playStateWhenDrag = !player.isPaused
                player.pausePlayback() // 暂停播放
                // 信息上报
                operationRecord.markSliderMoved(true)
            }
        })

        panel.setDataFetcher(object : DataFetcher {
            // The panel pulls the recording state and the allowed range from here when it needs
            // them, rather than having them pushed.
            override fun isRecording(): Boolean {
                return recorder.isRecording()
            }

            override fun getEndPosition(): Long {
                return viewModel.getEndPosition()
            }

            override fun getStartPosition(): Long {
                return viewModel.getStartPosition()
            }
        })

        val initialPosition = viewModel.getStartPosition()
        // The first panel update uses the start position, with the end flag set to false.
        panel.onProgressUpdate(initialPosition, getHitData(initialPosition) != null, false)
    }

    /**
     * Shared by the stop button, play completion, hitting an existing clip or the end, the
     * lifecycle pause, back, save and a seek while paused. It pauses and stops looping first. It
     * then looks up the record at `progress`, maps it to clip data, highlights it and adds it as
     * an audio processor. If no clip is found, only the idle state is shown.
     */
    private fun stopRecordingInternal(progress: Long) {
        Logger.debug(TAG, "stopRecordingInternal, progress: $progress")
        player?.pause()
        player?.setLooping(false)
        val record = recorder.findRecordAt(progress)
        val voiceOver = viewModel.getVoiceOverAt(record)
        if (voiceOver != null) {
            viewModel.getHighlightRange(voiceOver)?.let { toolPanel.setTrimHighlight(it) }
            player?.addAudioProcessor(voiceOver.toMediaSource())
        }
        toolPanel.showIdleState(buildToolPanelState())
    }

    /**
     * `reachedEnd` is true whenever the position is at or past the view model's end; otherwise
     * `IntentUtils` decides. Example: end 10000 and position 10000 gives true without asking the
     * player. A null player counts as position 0.
     */
    private fun buildToolPanelState(): SSZVoiceOverToolPanel.IdleState {
        val voiceOverList: List<SSZMediaVoiceoverData> = viewModel.getVoiceOverList()
        val listEmpty: Boolean = voiceOverList.isEmpty()
        val recording: Boolean = recorder.isRecording()
        val player = player
        val position = player?.currentPosition ?: 0L
        val reachedEnd = if (position < viewModel.getEndPosition()) {
            IntentUtils.isPlayEnd(position, player)
        } else {
            true
        }
        return SSZVoiceOverToolPanel.IdleState(listEmpty, recording, reachedEnd)
    }

    private fun createPanelPosition(): SSZVoiceOverToolPanel.RecordingState {
        // A missing player reports position 0.
        return SSZVoiceOverToolPanel.RecordingState(player?.currentPosition ?: 0L)
    }

    /**
     * 检查当前是否允许录制声音
     * 已有数据的区域、视频末尾或录音器未就绪时不可录制
     * @return true - 允许录制
     * false - 不允许
     */
    private fun canEnableRecord(progressUs: Long): Boolean {
        val progress: Long = (progressUs / 1000.0).roundToLong() // 四舍五入换算为毫秒
        Logger.debug(TAG, "enableRecord, progressUs: $progressUs, computed progress: $progress")
        // The checks run in this order: existing clip, end of video, recorder readiness. The first
        // one that fails makes the result false.
        val hitData = getHitData(progress)
        if (hitData != null) {
            Logger.warn(TAG, "enableRecord return false because has hitData: $hitData, progress: $progress")
            return false
        }
        if (isEndOfVideo(progress)) {
            Logger.warn(TAG, "enableRecord return false because isEndOfVideo, progress: $progress")
            return false
        }
        if (!recorder.isReadyToRecord()) {
            Logger.warn(TAG, "enableRecord return false because is NOT readyToRecord, progress: $progress")
            return false
        }
        return true
    }

    /**
     * 判断当前播放是否在末尾
     * @param progress
     * @return true - 末尾；false - 非末尾
     */
    private fun isEndOfVideo(progress: Long): Boolean {
        // Counts as the end either at the player's end or at or past the view model's end
        // position. Example: end position 8000 and progress 8000 gives true even if the media runs
        // longer.
        return IntentUtils.isPlayEnd(progress, player) || progress >= viewModel.getEndPosition()
    }

    /**
     * Collects the stopped, played and slider-moved flags that `reportAndRelease` sends in the
     * exit report.
     */
    private val operationRecord = VoiceOverOperationRecord()

    /**
     * `reportAndRelease` can be reached from `onPause` while finishing and again from `onDestroy`;
     * this flag lets only the first call run.
     */
    private var isReleased = false

    /**
     * Releases the recorder, frames and view model before reporting, so the resources are freed
     * even when there is no entity and the report is skipped. `moved_focus_frame` is always sent
     * as false.
     */
    private fun reportAndRelease() {
        if (isReleased) return // 避免重复执行
        isReleased = true

        recorder.release()
        toolPanel.clearFrames()
        viewModel.release()

        if (viewModel.getVoiceOverEntity() == null) {
            return
        }
        val obj = JsonObject()
        obj.addProperty("stopped_video", operationRecord.hasStopped())
        obj.addProperty("played_video", operationRecord.hasPlayed())
        obj.addProperty("moved_focus_frame", false)
        obj.addProperty("moved_slider", operationRecord.hasMovedSlider())
        track?.reportExit(viewModel.getVoiceOverBeans(), obj)
    }

    private fun setupPlayer() {
        // Without an entity the player gets no listeners at all.
        if (viewModel.getVoiceOverEntity() == null) return

        player?.setLooping(false)
        player?.setPlayerListener(object : PlayerListener {
            // Completion during recording is handled as a stop at the end position. Otherwise,
            // playback pauses and seeks back to the start position.
            override fun onPlayStateChanged(state: Int) {
                // 5: 播放完成
                if (state == 5) {
                    Logger.debug(
                        TAG, "onPlayStateChange  onCompleted, isRecording:" +
                                "${recorder.isRecording()}, currentPosition: " +
                                "${player?.currentPosition}, duration: ${player?.duration}, " +
                                "getEndPosition: ${viewModel.getEndPosition()}",
                    )
                    // 播放停止但不是因为 recording 引起的
                    if (!recorder.isRecording()) {
                        player?.pause()
                        val previewPosition = viewModel.getStartPosition()
                        player?.seekTo(previewPosition)
                        toolPanel.onProgressUpdate(
                            previewPosition,
                            null != getHitData(previewPosition),
                            false,
                        )
                    } else {
                        // 播放至末尾也可能是 recording 引起的
                        stopRecordingInternal(viewModel.getEndPosition())
                        // Marked as covered and at the end, because the clip just recorded reaches
                        // the end position.
                        toolPanel.onProgressUpdate(viewModel.getEndPosition(), true, true)
                    }
                }
            }
        })

        player?.setBusinessListener(object : BusinessPlayerListener {
            override fun onProgressUpdate(currentPosition: Long, duration: Long) {
                // The panel is updated on every tick. A recording is stopped automatically once
                // the playhead enters an existing clip or reaches the end, and only when
                // `hasPlayerMedia()` is false.
                val player = player ?: return

                val hitData = getHitData(currentPosition)
                val isEnd = isEndOfVideo(currentPosition)
                toolPanel.onProgressUpdate(currentPosition, hitData != null, isEnd)

                if (!player.hasPlayerMedia() && recorder.isRecording()) {
                    // 录制时进度条走到已有数据的区域或末端，停止录音
                    if (hitData != null || isEnd) {
                        Logger.debug(
                            TAG, "onProgressUpdate stopRecording progress: $currentPosition" +
                                    ", currentPosition: ${player.currentPosition}, duration: $duration" +
                                    ", getEndPosition: ${viewModel.getEndPosition()}, hitData: $hitData" +
                                    ", isEnd: $isEnd",
                        )
                        stopRecordingInternal(currentPosition)
                    }
                }
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                // Thumbnails are captured only in multi-video mode, using the resolved video size.
                if (viewModel.isMultipleVideoFeatures()) {
                    toolPanel.startThumbnailShoot(viewModel, videoWidth, videoHeight)
                }
            }

            override fun onLifecycleEvent(event: Lifecycle.Event?) {
                val player = player ?: return
                // 页面 onPause 的时候，停止录音
                if (event == Lifecycle.Event.ON_PAUSE && recorder.isRecording()) {
                    stopRecordingInternal(player.currentPosition)
                }
            }
        })
        // Setup ends paused, so the page opens without playing.
        player?.pause()
    }

    /**
     * Returns the clip covering the given millisecond position; null means that spot is free to
     * record.
     */
    private fun getHitData(progress: Long): SSZMediaVoiceoverData? {
        return viewModel.getVoiceOverAtTime(progress)
    }

    private fun setPanelVolume(volume: Float) {
        toolPanel.setRecordProgress(volume)
    }

    /**
     * Works on a null player by passing a null id on to `IntentUtils.hasMedia`.
     */
    private fun SSZBusinessVideoPlayer?.hasPlayerMedia(): Boolean {
        return IntentUtils.hasMedia(this?.playerId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens here unless `onPause` already did it while finishing.
        reportAndRelease()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here, as soon as the page is finishing, comes before `onDestroy`; `isReleased`
        // stops the second call.
        if (isFinishing) reportAndRelease()
    }

    /**
     * `super` is not called, so back never finishes the page on its own; every exit goes through
     * `saveAndFinish`.
     */
    override fun onBackPressed() {
        handleBackAction()
    }

    /**
     * An active recording is stopped first, so its clip is attached before anything is saved. If
     * voice-over is enabled, the user is asked to confirm; otherwise the page finishes with
     * `resetResult()`. The top bar's close button goes through this same method.
     */
    private fun handleBackAction() {
        viewModel.getVoiceOverEntity()?.let { track?.reportBack() }
        if (recorder.isRecording()) {
            stopRecordingInternal(player?.currentPosition ?: 0L)
        }
        if (viewModel.isVoiceOverEnabled()) {
            player?.pause()
            showSaveDialog()
        } else {
            saveAndFinish(viewModel.resetResult())
        }
    }

    private fun showSaveDialog() {
        // Confirm saves `resetResult()` and finishes. Cancel only reports the event and the user
        // stays on the page.
        ConfirmDialog().show(
            this,
            object : ConfirmDialogListener {
                override fun onConfirm(dialog: Dialog) {
                    viewModel.getVoiceOverEntity()?.let { track?.reportSaveConfirm("video") }
                    val voiceOverResult = viewModel.resetResult()
                    saveAndFinish(voiceOverResult)
                }

                override fun onCancel(dialog: Dialog) {
                    viewModel.getVoiceOverEntity()?.let { track?.reportSaveCancel("video") }
                }
            },
        )
        viewModel.getVoiceOverEntity()?.let { track?.reportSaveShow("video") }
    }

    /**
     * A null result finishes the page without setting a result or posting an event. In multi-video
     * mode the data is saved under `jobId` and `RESULT_OK` is returned with `has_edit`. Otherwise
     * the result is posted on `EventBus`.
     */
    private fun saveAndFinish(result: VoiceOverResult?) {
        Logger.info(TAG, "saveAndFinish, isMultipleVideoFeatures: ${viewModel.isMultipleVideoFeatures()}, result: $result")
        result?.let {
            if (viewModel.isMultipleVideoFeatures()) {
                EditJobManager.getInstance().saveVoiceoverData(
                    getSessionId(),
                    it.voiceoverList,
                    it.keepVoice,
                )
                val intent = Intent()
                intent.putExtra("has_edit", true)
                setResult(Activity.RESULT_OK, intent)
            } else {
                EventBus.getDefault().post(it)
            }
        }
        finish()
    }

    override fun onNotchInfoReady(notchInfo: NotchInfo?) {
        val region = NotchAdaptUtil.getAdaptRegion(this, notchInfo)
        // The cast requires the top view's parent to be a `LinearLayout`.
        val params = binding.trimTopView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = region.marginTop
        binding.trimTopView.layoutParams = params
    }

    private fun buildPlayerControllers(): List<PlayerController> {
        // A cover component is created only when the entity has a cover path. `listOfNotNull`
        // later drops it, and the trim view, when they are absent.
        val videoCoverComponent = viewModel.getVoiceOverEntity()?.coverPath?.let { path ->
            VideoCoverComponent(this).also { it.loadLocalFile(path) }
        }
        val mediaControlComponent = MediaControlComponent(this).also { component ->
            component.setControlEventListener(object : MediaControlComponent.ControlEventListener {
                override fun onSeekRequested(component: MediaControlComponent, progress: Long) {
                    val player = player ?: return

                    // A seek while paused stops any active recording at the requested progress, or
                    // else refreshes the idle state. The stopped or played flag is recorded for
                    // the exit report.
                    if (player.isPaused) {
                        if (recorder.isRecording()) {
                            stopRecordingInternal(progress)
                        } else {
                            toolPanel.showIdleState(buildToolPanelState())
                        }
                        operationRecord.markStopped(true)
                    } else {
                        operationRecord.markPlayed(true)
                    }
                    // The panel is refreshed from the player's actual position, which can differ
                    // from the requested progress.
                    val position = player.currentPosition
                    toolPanel.onProgressUpdate(
                        position,
                        getHitData(position) != null,
                        isEndOfVideo(position),
                    )
                }

                override fun shouldIntercept(): Boolean {
                    val player = player ?: return false
                    // In multi-video mode, 25 is added to the position before the end check.
                    // Example: position 9980 plus 25 gives 10005, which counts as the end when the
                    // end position is 10000.
                    val progressOffset = if (viewModel.isMultipleVideoFeatures()) 25 else 0
                    val isEnd = isEndOfVideo(player.currentPosition + progressOffset)
                    Logger.debug(
                        TAG, "doClickBySelf, isEndOfVideo: $isEnd, currentPosition: " +
                                "${player.currentPosition}, duration: ${player.duration}, " +
                                "progressOffset: $progressOffset",
                    )
                    // A tap while paused at the end restarts from the start position and returns
                    // true, so the component's own handling does not run.
                    if (player.isPaused && isEnd) {
                        player.seekTo(viewModel.getStartPosition())
                        player.play()
                        return true
                    }
                    return false
                }
            })
        }

        val trimView = viewModel.getTrimView()
        trimView?.setProgressListener(object : TrimProgressView.ProgressListener {
            override fun onProgressChanged(progress: Long) {
                // Trim-view progress always passes false for the end flag.
                toolPanel.onProgressUpdate(progress, isRecording = null != getHitData(progress), showPlay = false)
            }

            override fun shouldInterruptProgressUpdate(): Boolean {
                val player = player ?: return false
                Logger.info(
                    TAG,
                    "interruptProgressUpdate isDragging:${toolPanel.isDragging()}, " +
                            "isHandlePaused:${player.isPaused}, isRecording:${recorder.isRecording()}",
                )
                // Trim-view updates are suppressed while the panel is being dragged, while paused,
                // or while recording.
                return toolPanel.isDragging() || player.isPaused || recorder.isRecording()
            }

            override fun onDragStarted(progress: Long) {
                player?.pause()
            }
        })
        return listOfNotNull(
            videoCoverComponent,
            mediaControlComponent,
            trimView,
        )
    }

    /**
     * The title is shown and trim mode is turned off. Close behaves like back and also sends the
     * click tracking event.
     */
    private fun initTrimTopView() {
        val topView = binding.trimTopView
        topView.tvTitle.text = ResourceUtils.getString(StringRes.VOICEOVER_TITLE)
        topView.tvTitle.visibility = View.VISIBLE
        topView.setEditMode(false)
        topView.setMediaTopViewCallback(object : MediaTrimTopView.MediaTopViewCallback {
            override fun close() {
                Logger.info(TAG, "close click")
                handleBackAction()
                viewModel.getVoiceOverEntity()?.let { track?.clickBack() }
            }

            override fun onSave() {
                Logger.info(TAG, "onSave click")
                // Recording is stopped before `getSnapshot()` is read, so the snapshot reflects
                // the state after the last clip is attached. Save uses the snapshot, whereas back
                // and the dialog use `resetResult()`.
                if (recorder.isRecording()) {
                    stopRecordingInternal(player?.currentPosition ?: 0L)
                }
                val voiceOverResult = viewModel.getSnapshot()
                viewModel.getVoiceOverEntity()?.let { track?.reportSave() }
                EventBus.getDefault().post(TrimPageClosedEvent())
                saveAndFinish(voiceOverResult)
            }
        })
    }

    companion object {
        private const val TAG = "SSZMediaVoiceOverActivity"

        /**
         * The entity travels in a bundle under `media_entity`. The position defaults to 0 when the
         * entity is null, and the multi-video flag is false.
         */
        fun startForOneVideo(
            context: Activity,
            config: SSZMediaGlobalConfig?,
            entity: MediaEditBottomBarEntity?,
        ) {
            Logger.info(TAG, "startForOneVideo")
            val intent = Intent(context, SSZMediaVoiceOverActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putSerializable("media_entity", entity)
                }
                putExtras(bundle)
                putExtra("KEY_POSITION", entity?.position ?: 0)
                putExtra("global_config", config)
                putExtra("is_multi_video", false)
            }
            context.startActivityForResult(intent, 108)
        }

        /**
         * No entity or position is passed; only the config and the multi-video flag are.
         */
        fun startForMultiVideo(activity: Activity, config: SSZMediaGlobalConfig?) {
            Logger.info(TAG, "startForMultiVideo")
            val intent = Intent(activity, SSZMediaVoiceOverActivity::class.java).apply {
                putExtra("global_config", config)
                putExtra("is_multi_video", true)
            }
            activity.startActivityForResult(intent, 108)
        }
    }
}
