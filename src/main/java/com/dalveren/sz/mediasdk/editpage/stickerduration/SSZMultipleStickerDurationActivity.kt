/*
 * Provides a screen where the user sets how long each sticker shows over a looping video. The
 * selected sticker and the full list of sticker trim params are read from the launching intent and
 * handed to a view model. Three views are wired together: a top bar with close and confirm, a
 * sticker duration view that holds the stickers and the video container, and a trim frame view
 * with a range seek bar and thumbnails. Player progress moves the seek line and sets sticker
 * visibility, while seek bar drags pause playback, seek the player and update the view model's
 * ranges. Leaving either saves through the view model and returns RESULT_OK with a has_edit flag,
 * or cancels, possibly after a discard confirmation dialog.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.thread.Future
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.SSZViewModelFactory
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewVisibilityUtils
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.trim.SSZMultipleRangeSeekBaView
import com.dalveren.sz.mediasdk.trim.trimframeview.SSZMultipleTrimFrameView
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogCallbacks.ConfirmDialogListener
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.player.component.PlayButtonComponent
import com.dalveren.sz.player.component.VideoCoverComponent
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager
import com.dalveren.sz.sszplayer.listeners.PlayerListener
import java.lang.ref.WeakReference

/**
 * The nested listener classes reach the activity only through a weak reference and do nothing once
 * it has been collected; the anonymous listeners in onAfterCreate capture it directly.
 */
class SSZMultipleStickerDurationActivity : SSZBasePlayerActivity() {

    val tag = "SSZMultipleStickerDurationActivity"

    var stickerDurationView: SSZStickerDurationView? = null
    var stickerDurationTopView: SSZStickerDurationTopView? = null
    var trimFrameView: SSZMultipleTrimFrameView? = null
    /**
     * Stays 0 until onPlayerPrepared copies the duration from the view model; it is passed to
     * updateAudioWave whenever a sticker is selected.
     */
    var videoDuration: Long = 0

    /**
     * Written by onStickerSelected and applyStickerTrim; showAudioWave reads it to decide whether
     * the audio wave view may be toggled.
     */
    var selectedStickerVm: StickerVm? = null
    /**
     * Carries across one scroll gesture whether playback was running when it began, so the idle
     * state can resume it once. It starts true, so the first idle state can also start playback.
     */
    private var autoResumeVideoPlay: Boolean = true

    /**
     * Finishes at once when there is no edit data. Otherwise the order is: hand the sticker list
     * to the view model, init it with the edit data, give it the duration view's instance, then
     * let the duration view and frame view read trim info and trim video params back from the view
     * model.
     */
    override fun onPreCreate() {
        super.onPreCreate()

        if(editData== null){
            Logger.error(tag, "modelAdapter is null return!!")
            finish()
            return
        }

        // This first access runs the lazy read of all_sticker_list from the intent extras.
        viewModel.stickerDataSource = stickerTrimParamList

        editData?.let {
            viewModel.init(it)
        }

        // stickerVm is resolved lazily here, and resolving it reads the sticker list again through
        // its own lazy property.
        viewModel.setStickerDurationInstance(stickerDurationView?.stickerDurationInstance)
        stickerDurationView?.initData(stickerVm,
            viewModel.getStickerTrimInfo(stickerVm),
            stickerTrimParamList, viewModel.trimVideoParams)
        trimFrameView?.initParams(viewModel.trimVideoParams)


        // The impression is reported once per creation, after both views are initialised.
        viewModel.reportStickerDurationView()

    }

    /**
     * Resolved once, on first access, from the selecet_sticker_vm extra; a missing extra throws
     * NullPointerException and a value of another type throws ClassCastException.
     */
    private val stickerVm: StickerVm by lazy {
        val bundle = intent.extras
        val vm = (bundle?.getSerializable("selecet_sticker_vm")
                ?: throw NullPointerException("null cannot be cast to non-null type com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm")) as StickerVm

        // Prefer the matching instance from the full sticker list, if present
        if (stickerTrimParamList.isNotEmpty()) {
            // Matching uses StickerVm equality and stops at the first equal entry, so if the
            // second entry equals the deserialized sticker, that entry's instance is used; with no
            // match the deserialized object is kept.
            stickerTrimParamList.firstOrNull { it.getStickerVm() == vm }?.getStickerVm() ?: vm
        } else {
            vm
        }
    }

    /**
     * Read lazily from the all_sticker_list extra and throws NullPointerException when it is
     * absent. The same list instance goes to the view model, the duration view and handleSave.
     */
    private val stickerTrimParamList: ArrayList<SSZMediaStickerTrimParam> by lazy {
        val bundle = intent.extras
        (bundle?.getSerializable("all_sticker_list")
                ?: throw NullPointerException("null cannot be cast to non-null type java.util.ArrayList<com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam>{ kotlin.collections.TypeAliasesKt.ArrayList<com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam> }")) as ArrayList<SSZMediaStickerTrimParam>
    }

    /**
     * Built by the factory from the previous sub-page name and the global config, both
     * force-unwrapped, so a launch without them throws on first access. ViewModelProvider keeps
     * one instance per activity across configuration changes.
     */
    private val viewModel: SSZStickerDurationViewModel by lazy {
        ViewModelProvider(
            this, SSZViewModelFactory(
                preSubPageName ?: "", globalConfig!!
            )
        )[SSZStickerDurationViewModel::class.java]
    }

    /**
     * Sends play button clicks to onPlayToggleClicked; clicks that arrive after the activity is
     * collected are dropped.
     */
    class PlayButtonListener(instance: SSZMultipleStickerDurationActivity) : PlayButtonComponent.PlayButtonCallback {
        private val activityRef by lazy { WeakReference(instance) }
        override fun onClick(component: PlayButtonComponent?) {
            activityRef.get()?.onPlayToggleClicked()
        }
        override fun isClickIntercepted(): Boolean { return false }

    }

    /**
     * Bridges callbacks from the sticker duration view to the activity and its view model. Queries
     * return false or 0 when the activity is gone.
     */
    class StickerActionListener(instance: SSZMultipleStickerDurationActivity) : StickerActionCallback {
        private val activityRef by lazy { WeakReference(instance) }

        override fun onAddStickerView(stickerVm: StickerVm) {
            activityRef.get()?.viewModel?.onAddStickerView(stickerVm)
        }

        override fun onStickerLoadSuccess(stickerVm: StickerVm) {
            activityRef.get()?.viewModel?.onStickerLoadSuccess(stickerVm)
        }

        /**
         * A release is always reported as a single-touch event for the released sticker.
         */
        override fun onStickerReleased(stickerVm: StickerVm) {
            val activity = activityRef.get() ?: return
            val viewModel = activity.viewModel
            viewModel.handleStickerTouchEvent(false, stickerVm)
        }

        /**
         * Syncs the frame view to the newly selected sticker. Range and time text come from the
         * last selected trim info, falling back to the view model's temporary params. The player
         * seeks to that info's left time, or 0 when there is none, and is paused if it was
         * running. A TTS impression is reported only when the wave was updated and the sticker is
         * a TextEditInfo.
         */
        override fun onStickerSelected(stickerVm: StickerVm?) {
            activityRef.get()?.let { activity ->
                activity.selectedStickerVm = stickerVm

                activity.trimFrameView?.setNormalizedRange(activity.stickerDurationView?.getLastSelectStickerTrimInfo()
                    ?: activity.viewModel.tempStickerTrimParams)
                activity.trimFrameView?.updateTimeText(activity.stickerDurationView?.getLastSelectStickerTrimInfo()
                    ?: activity.viewModel.tempStickerTrimParams, false)
                activity.videoPlayer
                    ?.seekTo(activity.stickerDurationView?.getLastSelectStickerTrimInfo()?.getChooseLeftTime()
                        ?: 0)
                // Thumb redraw and frame refresh run only when playback was not already paused.
                if (activity.videoPlayer?.isPaused() != true) {
                    activity.videoPlayer?.pause()
                    activity.trimFrameView?.setNeedDrawThumb(true)
                    activity.trimFrameView?.invalidateSeekBar()
                }
                if (activity.trimFrameView?.updateAudioWave(
                        stickerVm, activity.stickerDurationView?.getLastSelectStickerTrimInfo()
                        ?: activity.viewModel.tempStickerTrimParams, activity.videoDuration) == true
                    && stickerVm is TextEditInfo) {
                    activity.viewModel.reportTextToSpeechSoundPictureImpression((stickerVm as TextEditInfo).getTtsDuration())
                }
                activity.viewModel.updateTrackInfoOnClickSticker(stickerVm)
            }

        }

        /**
         * Component V2 stickers forward every touch event. Other stickers, and a null sticker,
         * forward only multi-touch events, so their single-touch events are dropped here.
         */
        override fun onStickerTouchEvent(isMultiTouch: Boolean, stickerVm: StickerVm?) {
            activityRef.get()?.let {
                if (stickerVm != null && stickerVm.isComponentV2()) {
                    it.viewModel.handleStickerTouchEvent(isMultiTouch, stickerVm)
                } else if (isMultiTouch) {
                    it.viewModel.handleStickerTouchEvent(isMultiTouch, stickerVm)
                }
            }
        }

        /** A removed sticker is no longer drawn by the player. */
        override fun onStickerRemoved(stickerVm: StickerVm) {
            activityRef.get()?.viewModel?.crossPlatformPlayerStickerHelper?.updateRange(stickerVm, 0L, 0L, true)
        }

        override fun onGeneratePathSuccess(stickerVm: StickerVm, gifFilePath: String) {
            activityRef.get()?.viewModel?.onGeneratePathSuccess(stickerVm, gifFilePath)
        }

        override fun isPlaying(): Boolean {
            activityRef.get()?.let{ return it.videoPlayer?.isPlaying() == true }
            return false
        }

        /**
         * Saves the frame view's current trim data for the sticker in the view model, then selects
         * the returned param in the duration view so both hold the same saved value.
         */
        override fun onSaveStickerStatus(stickerVm: StickerVm?) {
            activityRef.get()?.let {
                val trimParam = it.viewModel.saveStickerStatus(stickerVm, it.trimFrameView?.getTrimFrameViewData())
                it.stickerDurationView?.selectTrimParam(trimParam)
            }
        }

        /**
         * Falls back to 0 when either the activity or the frame view is unavailable;
         * getChooseRightTime does the same.
         */
        override fun getChooseLeftTime(): Long {
            activityRef.get()?.let { return it.trimFrameView?.getChooseLeftTime() ?: 0 }
            return 0
        }

        override fun getChooseRightTime(): Long {
            activityRef.get()?.let {
                return it.trimFrameView?.getChooseRightTime() ?: 0
            }
            return 0
        }

        override fun isPaused(): Boolean {
            activityRef.get()?.let { return it.videoPlayer?.isPaused() == true }
            return false
        }
    }

    /**
     * Registers every listener: player events, business player callbacks, frame view scroll and
     * drag callbacks, top bar buttons and sticker actions.
     */
    override fun onAfterCreate() {

        videoPlayer?.setPlayerListener(object : PlayerListener {
            override fun onPlayEvent(event: Int, bundle: Bundle?) {
                // Player event after which the sticker tooltip is refreshed
                if (event == 3916) {
                    stickerDurationView?.refreshTooltip()
                }
            }

        })

        videoPlayer?.setBusinessListener(object : BusinessPlayerListener {
            // Skipped while a trim handle is being dragged, so playback does not move the line
            // under the user's finger. Otherwise the seek line follows playback and sticker
            // visibility is set for current, converted with toInt().
            override fun onProgressUpdate(current: Long, duration: Long) {
                if (trimFrameView?.isTrimDragging()!!) return
                trimFrameView?.moveLineTo(current, false)

                stickerDurationView?.updateStickerVisibility(current.toInt(), false)
            }

            override fun onPlayerPrepared() {
                videoDuration = viewModel.getVideoDuration()
                onInitDone()
            }

            // Thumbnails are requested at most once per view model, because the flag is set after
            // the first request. Width and height fall back to 720 and 1280 when there are no trim
            // video params.
            override fun getThumbImage(startTime: Int, durationTime: Int, thumbWidth: Int) {
                if(!viewModel.hasShootThumb ) {
                    trimFrameView?.requestThumbs(MultiplePlayerHelper.getTimeline(videoPlayer),
                        startTime, durationTime, viewModel.trimVideoParams?.getWidth() ?: 720,
                        viewModel.trimVideoParams?.getHeight() ?: 1280)
                    viewModel.hasShootThumb = true
                }

            }

            // Marks the launched sticker as selected and draws its audio wave for the last
            // selected trim info, or the temporary params. A TTS impression is reported only if
            // the wave changed and the sticker is a TextEditInfo. Without a frame view nothing
            // happens.
            private fun applyStickerTrim(activity: SSZMultipleStickerDurationActivity) {
                activity.trimFrameView?.let { trimFrameView ->
                    val stickerInfo = activity.stickerDurationView?.getLastSelectStickerTrimInfo()
                        ?: activity.viewModel.tempStickerTrimParams
                    activity.selectedStickerVm = activity.stickerVm
                    val changed = trimFrameView.updateAudioWave(
                        activity.stickerVm,
                        stickerInfo,
                        activity.videoDuration,
                    )
                    if (changed && activity.stickerVm is TextEditInfo) {
                        activity.viewModel.reportTextToSpeechSoundPictureImpression((activity.stickerVm as TextEditInfo).getTtsDuration())
                    }
                }
            }

            // Builds the frame view once the player is prepared. It resizes the sticker container for the
            // current edit job, creates the sticker views and sets the video's left and right
            // range (0 when absent). It then creates the seek bar for the selected trim info,
            // styles, labels and resets it, and places the seek line at the sticker's left time.
            private fun onInitDone() {
                val stickerInfo = (stickerDurationView?.getLastSelectStickerTrimInfo()
                    ?: viewModel.tempStickerTrimParams)

                stickerDurationView?.resizeContainer(
                    EditJobManager.getInstance().getEditJob(viewModel.jobId))

                stickerDurationView?.initStickerVms()
                trimFrameView?.setRangeTime(
                    viewModel.trimVideoParams?.getLeftRange() ?: 0,
                    viewModel.trimVideoParams?.getRightRange() ?: 0
                )
                trimFrameView?.createSeekBar(stickerInfo)
                trimFrameView?.enableForegroundColor()
                trimFrameView?.setNeedBackgroundColor(false)
                trimFrameView?.setAllowLineOutSide(true)
                trimFrameView?.updateTimeText(stickerInfo, false)
                trimFrameView?.resetSeekBar()
                trimFrameView?.moveLineTo(
                    stickerDurationView?.getLastSelectStickerTrimInfo()?.getChooseLeftTime() ?: 0,
                    true)
                // Deferred through Future's post rather than run inline; the activity is passed
                // explicitly because this inside the anonymous listener means the listener.
                Future.getInstance().post(Runnable { applyStickerTrim(this@SSZMultipleStickerDurationActivity) })
            }

        })

        trimFrameView?.setMediaFrameViewListener(object : SSZMultipleTrimFrameView.MediaFrameListener {
            // Any non-idle state disables the top bar buttons, pauses the player and notes if it
            // was playing. Idle resumes playback once, when no seek bar drag is in progress, then
            // re-enables the buttons. For example, playing then state 1 sets the flag and pauses;
            // state 0 then plays and clears the flag.
            override fun onScrollStateChanged(state: Int, playStateWhenDrag: Boolean) {
                Logger.info(tag, "new State = $state  playStateWhenDrag = $playStateWhenDrag")
                // state 0: scrolling is idle
                if (state == 0) {
                    if (autoResumeVideoPlay) {
                        if (!trimFrameView?.isSeekBarDragging()!!){
                            videoPlayer?.play()
                            trimFrameView?.refreshSeekBarState()
                        }

                        // Cleared at idle even when the drag check skipped play(), so playback is
                        // not resumed by a later idle state.
                        autoResumeVideoPlay = false
                    }
                } else {
                    stickerDurationTopView?.disableButtonClick()
                    if (videoPlayer?.isPlaying() == true) {
                        autoResumeVideoPlay = true
                    }

                    videoPlayer?.pause()
                    viewModel.updateTrackInfoOnScrollStateChange(state, playStateWhenDrag)
                }
                if (state == 0) {
                    stickerDurationTopView?.enableButtonClick()
                }
                Logger.info(tag, "autoResumeVideoPlay = $autoResumeVideoPlay")
            }

            // Sticker visibility is updated right after the seek, without waiting for the next
            // progress update; with no player nothing happens.
            override fun onSeek(position: Long, isPlaying: Boolean, isFromDrag: Boolean) {
                videoPlayer?.let { player ->
                    player.seekSafely(position, false)
                    stickerDurationView?.updateStickerVisibility(position.toInt(), false)
                }
            }

            // Moving MIN or MAX marks changes as needing saving, which makes back show
            // the discard dialog. Moving LINE while playing pauses, reapplies the selected trim
            // info and reselects the sticker.
            override fun onThumbMoved(thumb: SSZMultipleRangeSeekBaView.Thumb?, playStateWhenDragging: Boolean) {
                viewModel.changeReportStatusOnRangeSeekBarValueChange(stickerDurationView?.getLastSelectSticker(),
                    thumb,
                    playStateWhenDragging)
                if (thumb == SSZMultipleRangeSeekBaView.Thumb.MIN
                    || thumb == SSZMultipleRangeSeekBaView.Thumb.MAX) {
                    stickerDurationView?.needSaveChange = true
                }
                if (thumb == SSZMultipleRangeSeekBaView.Thumb.LINE) {
                    if (videoPlayer?.isPaused() != true) {
                        videoPlayer?.pause()
                        trimFrameView?.applyParams(
                            stickerDurationView?.getLastSelectStickerTrimInfo()
                                ?: viewModel.tempStickerTrimParams)
                        stickerDurationView?.reselectLastSticker()
                    }
                }
            }

            // A MIN or MAX drag widens the selected sticker's range to the whole video, from 0 to
            // the player duration or Long.MAX_VALUE without a player, and reports a multi-touch
            // event. The last flag is false for component V2 stickers and true for others.
            override fun onThumbPressed(thumb: SSZMultipleRangeSeekBaView.Thumb?) {
                trimFrameView?.setNeedDrawThumb(true)
                trimFrameView?.setNeedShowAudioWaveView(true)
                if (thumb == SSZMultipleRangeSeekBaView.Thumb.MIN
                    || thumb == SSZMultipleRangeSeekBaView.Thumb.MAX) {
                    val isNoCombineStickerTextWave =
                        stickerDurationView?.getLastSelectSticker()?.isComponentV2() == true
                    viewModel.updateStickerRange(
                        stickerDurationView?.getLastSelectSticker(),
                        0,
                        viewModel.player?.getDuration() ?: Long.MAX_VALUE,
                        !isNoCombineStickerTextWave
                    )
                    viewModel.handleStickerTouchEvent(true, stickerDurationView?.getLastSelectSticker())
                }
            }

            // handleFrameStopTrackingTouch gets the selected sticker, the released thumb and the
            // current frame data.
            override fun onThumbReleased(thumb: SSZMultipleRangeSeekBaView.Thumb?) {
                viewModel.handleFrameStopTrackingTouch(stickerDurationView?.getLastSelectSticker(),
                    thumb, trimFrameView?.getTrimFrameViewData())
            }

            override fun onOriginPosChanged(position: Int) {}

            override fun onRangeChanged(chooseLeftTime: Long, chooseRightTime: Long) {}

            override fun shouldUpdateSelectTime(): Boolean {
                return false
            }

            // Replaces the frame view's time text with the view model's string for the selected
            // sticker; returning true marks the text as handled.
            override fun interceptTimeText(
                timeStr: String?,
                value: Long,
                fromSecond: Boolean
            ): Boolean {
                Logger.info(tag, "updateTimeText time=$timeStr ,value=$value")
                trimFrameView?.setTimeStr(viewModel.getFrameViewTimeTvStr(timeStr, value, fromSecond,
                    stickerDurationView?.getLastSelectSticker()))
                return true
            }

            // Shows the overlay limit toast, with its placeholder filled by 1, when a change comes
            // from the second range on a thumb other than LINE. Every change returns true.
            override fun interceptRangeToast(
                leftValue: Long,
                rightValue: Long,
                fromSecond: Boolean,
                isMain: Boolean,
                thumb: SSZMultipleRangeSeekBaView.Thumb?,
            ): Boolean {
                if (fromSecond && thumb != SSZMultipleRangeSeekBaView.Thumb.LINE) {
                    Toast.makeText(this@SSZMultipleStickerDurationActivity,
                        ResourceUtils.getFormattedString(R.string.media_toast_track_overlay_limit_tip_placeholder, 1),
                        Toast.LENGTH_SHORT).show()
                }
                return true
            }
        })

        stickerDurationTopView?.setTrimTopViewCallback(object : StickerDurationCallback {
            override fun onClose() {
                // Close goes through the back-press flow, so pending MIN or MAX changes bring up
                // the discard dialog instead of leaving.
                onSaveClicked()
            }

            override fun onConfirm() {
                saveAndFinish()
            }

        })

        stickerDurationView?.setListener(StickerActionListener(this))

    }

    /**
     * The player is handed to the view model and paused at once, so the screen opens paused at the
     * start position from getPlayerConfig.
     */
    override fun onPlayerInitialized() {
        viewModel.setUpPlayer(videoPlayer)
        videoPlayer?.pause()
    }


    /**
     * The frame view's own thumb view is hidden. Its getIvBrBtn button is shown with the play
     * icon, and getPlayerConfig later wraps that button in PlayButtonComponent.
     */
    override fun initLayout() {
        setContentView(R.layout.media_activity_sticker_duration)
        stickerDurationTopView = findViewById(R.id.top_view)
        stickerDurationView = findViewById(R.id.sticker_duration_view)
        trimFrameView = findViewById(R.id.frame_view)

        stickerDurationTopView?.setTextMode(false)
        ViewVisibilityUtils.setVisible(trimFrameView?.getThumbView(), false)
        trimFrameView?.getIvBrBtn()?.visibility = View.VISIBLE
        trimFrameView?.getIvBrBtn()?.setBackgroundResource(R.drawable.media_icon_player_play)

    }

    private var released = false
    /**
     * Every call releases the frame view and clears the ThumbnailManager cache, then returns true.
     */
    override fun releaseResources(backPressend: Boolean): Boolean {
        Logger.info(tag, " release resource")
        released = true
        trimFrameView?.release()
        ThumbnailManager.clearCache()
        return true
    }

    /**
     * Reports a save click after the back-press flow, whether that flow finished the activity or
     * showed the dialog.
     */
    private fun onSaveClicked() {
        isBackHandled()
        viewModel.reportStickerDurationClickSave()
    }

    /**
     * With pending changes, shows the discard dialog and reports its impression without finishing.
     * Otherwise it finishes with RESULT_CANCELED and sends the trim, duration-save and change
     * reports. It always returns true, so the back event is consumed.
     */
    override fun isBackHandled(): Boolean {
        Logger.info(tag, " sticker duration back key pressed ")
        if (stickerDurationView?.needSaveChange == true) {
            showDiscardChangesDialog()
            viewModel.reportStickerDurationDiscardChangesPopupImpression()
        } else {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
            viewModel.reportStickerTrimAction()
            viewModel.mediaEditDurationActionMediaDurationSave()
            viewModel.checkDurationChangeStickerReport()

        }
        return true
    }

    /**
     * Branches on the paused state at click time. When paused, it shows the wave, thumb and time
     * text for the selected sticker and reselects it. When playing, it saves the current trim
     * first, hides the wave and thumb, shows the all-stickers label and clears the selection.
     */
    private fun onPlayToggleClicked() {
        viewModel.updateTrackInfoOnPostItemClick()
        if (videoPlayer?.isPaused() == true) {
            Logger.info("StickerDurationView", "item click, player state : ${"pause"}")
            videoPlayer?.pause()
            showAudioWave(true)
            trimFrameView?.setNeedDrawThumb(true)
            trimFrameView?.invalidateSeekBar()
            stickerDurationView?.getLastSelectStickerTrimInfo()?.let {
                trimFrameView?.updateTimeText(
                    it,
                    false,
                )
            }
            stickerDurationView?.reselectLastSticker()
        } else {
            Logger.info(tag, "item click, player state : ${"play"}")
            showAudioWave(false)
            trimFrameView?.setNeedDrawThumb(false)
            // Saving comes before clearSelection, so the frame view's edits for the selected
            // sticker are stored before the selection is dropped.
            val trimInfo = viewModel.saveStickerStatus(
                stickerDurationView?.getLastSelectSticker(),
                trimFrameView?.getTrimFrameViewData())

            stickerDurationView?.selectTrimParam(trimInfo)
            trimFrameView?.getTvTime()?.text = ResourceUtils.getString(R.string.select_all_sticker_duration)
            stickerDurationView?.clearSelection()
            viewModel.handleStickerTouchEvent(false, stickerDurationView?.getLastSelectSticker())
        }
    }

    /**
     * handleSave gets the selected sticker, the frame data, the full list and the duration view's
     * change state and scale; its boolean result is returned as the has_edit extra with RESULT_OK.
     */
    private fun saveAndFinish() {
        val hasEdited = viewModel.handleSave(stickerDurationView?.getLastSelectSticker(),
            trimFrameView?.getTrimFrameViewData(),
            stickerTrimParamList,
            stickerDurationView?.needSaveChange,
            stickerDurationView?.getHasChangedStickers()?.toMutableList(),
            stickerDurationView?.getStickerScale()
        )
        val resultIntent = Intent()
        resultIntent.putExtra("has_edit", hasEdited)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Only toggles the wave for a selected TextEditInfo whose TTS TtsHelper reports as set; for
     * any other sticker the wave view stays as it is.
     */
    private fun showAudioWave(show: Boolean) {
        if (selectedStickerVm is TextEditInfo &&
            TtsHelper.hasTts((selectedStickerVm as TextEditInfo).getTts())) {
            trimFrameView?.setNeedShowAudioWaveView(show)
        }
    }

    /**
     * Confirm discards: it finishes with RESULT_CANCELED and sends the same reports as a plain
     * back, plus the confirm click. Cancel only reports and stays on the screen.
     */
    private fun showDiscardChangesDialog() {
        val dialog = ConfirmDialog()
        dialog.show(
            this,
            object : ConfirmDialogListener {
                override fun onConfirm(dialog: Dialog) {
                    setResult(Activity.RESULT_CANCELED, null)
                    finish()
                    viewModel.reportStickerTrimAction()
                    viewModel.reportStickerDurationDiscardChangesPopupClickConfirm()
                    viewModel.mediaEditDurationActionMediaDurationSave()
                    viewModel.checkDurationChangeStickerReport()
                }

                override fun onCancel(dialog: Dialog) {
                    viewModel.reportStickerDurationDiscardChangesPopupClickCancel()
                }
            },
        )
    }

    /**
     * Moves the top bar below the notch region's top margin. The top view must be present with
     * LinearLayout.LayoutParams, or the cast throws.
     */
    override fun onNotchInfoReady(notchInfo: NotchInfo?) {
        val mRegion = NotchAdaptUtil.getAdaptRegion(this, notchInfo)
        val topLyParams = stickerDurationTopView?.layoutParams as LinearLayout.LayoutParams
        topLyParams.topMargin = mRegion.getMarginTop()
        stickerDurationTopView?.layoutParams = topLyParams
    }

    override fun shouldRefreshOnResume(): Boolean {
        return false
    }

    /**
     * trimFrameView must already be bound, since it is force-unwrapped for the play button.
     * Playback loops, sticker rendering in the player is off, and start is the selected sticker's
     * left time or 0. The video goes into the duration view's container when it provides one.
     */
    override fun getPlayerConfig(): SSZBusinessPlayerConfig {
        val componentList = arrayListOf(
            VideoCoverComponent(this),
            PlayButtonComponent(trimFrameView!!.getIvBrBtn()).apply {
                setCallback(PlayButtonListener(this@SSZMultipleStickerDurationActivity))
            }
        )
        return SSZBusinessPlayerConfig.Builder()
            .setLifecycle(getLifecycle())
            .setCanSeekToLimit(false)
            .setLoopMode(true)
            .setComponentList(componentList)
            .setStickerEnable(false)
            .setDataSources(DataSourceUtils.toDataSources(viewModel.getDataSource()))
            .setStartPosition(stickerDurationView?.getLastSelectStickerTrimInfo()?.getChooseLeftTime()
                ?: 0)
            .apply {
                stickerDurationView?.getVideoContainerView()?.let { setContainerView(it) }
            }
            .build()
    }

    companion object {

        /**
         * Puts the config, sub-page name, selected sticker and full list into extras. The
         * selecet_sticker_vm and all_sticker_list keys match the lazy readers above. The activity
         * is started for result; callers get RESULT_OK with has_edit or RESULT_CANCELED.
         */
        fun start(activity: Activity, config: SSZMediaGlobalConfig?, preSubPageName: String?,
                  selectStickerVm: StickerVm, stickerDataSouceList: ArrayList<SSZMediaStickerTrimParam>) {
            val intent = Intent(activity, SSZMultipleStickerDurationActivity::class.java)
            val bundle =Bundle()
            bundle.putString("pre_sub_page_name", preSubPageName)
            bundle.putParcelable("global_config", config)
            bundle.putSerializable("selecet_sticker_vm", selectStickerVm)
            bundle.putSerializable("all_sticker_list", stickerDataSouceList)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 107)
        }
    }

}
