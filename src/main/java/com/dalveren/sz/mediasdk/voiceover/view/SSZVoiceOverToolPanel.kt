/*
 * Builds the voice-over tool panel: a record button, an undo button (recordingPlay), an optional voice checkbox, an
 * action label and a sound timeline (soundView) that shows thumbnails and highlighted recorded
 * ranges. Taps go out to two optional listeners: EventListener receives the requested action and
 * ItemClickListener receives the clicked view. The host pushes state back in through setup,
 * onProgressUpdate, showIdleState and showRecordingState. The start and end positions used for
 * progress ratios come from the DataFetcher, and without one, recording is treated as inactive.
 * setup returns silently when the view model lacks its entity or trim params, so it should run
 * once they exist.
 */
package com.dalveren.sz.mediasdk.voiceover.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.databinding.MediaSdkVoiceOverToolPanelBinding
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewVisibilityUtils
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceOverViewModel
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceoverMediaFrameView

class SSZVoiceOverToolPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "SSZVoiceOverToolPanel"

        /**
         * Indices into labels, so their order must match the order of the strings there.
         */
        private const val TEXT_ACTION_START = 0
        private const val TEXT_ACTION_UPDATE = 1
        private const val TEXT_ACTION_COMPLETE = 2

        /**
         * Milliseconds cut from the end of the thumbnail range in setupForOneVideo.
         */
        private const val THUMBNAILS_INTERVAL = 500L
    }

    /**
     * Inflated lazily into this panel on first access, which the init block triggers through
     * initViews.
     */
    private val binding by lazy {
        MediaSdkVoiceOverToolPanelBinding.inflate(LayoutInflater.from(context), this)
    }

    private var dataFetcher: DataFetcher? = null

    private var eventListener: EventListener? = null

    private var itemClickListener: ItemClickListener? = null

    /**
     * Resolved once when the panel is built; updateActionText picks one by index.
     */
    private val labels = arrayOf(
        ResourceUtils.getString(StringRes.string_voice_over_start),
        ResourceUtils.getString(StringRes.string_voice_over_continue),
        ResourceUtils.getString(StringRes.string_voice_over_complete),
    )

    /**
     * Runs after binding and labels are set up, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    init {
        initViews()
        bindListeners()
    }

    fun setDataFetcher(fetcher: DataFetcher) {
        dataFetcher = fetcher
    }

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun initViews() {
        with(binding){
            checkGoogleVoice.text = ResourceUtils.getString(StringRes.string_azure_google_label)
            ViewVisibilityUtils.setVisible(soundView, false)
        }
    }

    fun bindListeners() {
        with(binding) {
            // selected while recording: a click stops it, otherwise it starts one
            previewView.setOnClickListener { v ->
                if (!previewView.isSelected) {
                    // previewView stays unselected until showRecordingState selects it, so the
                    // first tap requests a start.
                    eventListener?.onStartRecording()
                } else {
                    eventListener?.onStopRecording()
                }
                // The item listener hears every tap, whichever action was requested.
                itemClickListener?.onRecordClick(v)
            }

            // While previewView is disabled, which updateControls does during recording or
            // trimming, taps still reach the item listener but no record event is sent.
            previewView.setOnDisableClickListener { v ->
                itemClickListener?.onRecordClick(v)
            }

            recordingPlay.setOnClickListener { v ->
                eventListener?.onUndo()
                itemClickListener?.onTrimClick(v)
            }

            // Also fires when setCheckBoxState changes the checked state, not only on user taps.
            checkGoogleVoice.setOnCheckedChangeListener { _, isChecked ->
                eventListener?.onKeepVoiceToggled(isChecked)
            }

            checkGoogleVoice.setOnClickListener { v ->
                itemClickListener?.onCheckboxClick(v as AppCompatCheckBox)
            }
        }
    }

    fun updateControls(isRecording: Boolean, isTrimming: Boolean) {
        // Enabled only when neither recording nor trimming.
        binding.previewView.isEnabled = !isRecording && !isTrimming
        // isTrimming is passed as the showPlay argument, so trimming shows the start label.
        updateActionText(isRecording, isTrimming)
    }

    /**
     * Defaults read the current state, so a call that omits an argument leaves that part
     * unchanged.
     */
    fun setCheckBoxState(show: Boolean = binding.checkGoogleVoice.isVisible,
                         check: Boolean = binding.checkGoogleVoice.isChecked) {
        binding.checkGoogleVoice.visibility = if (show) VISIBLE else GONE
        binding.checkGoogleVoice.isChecked = check
    }

    fun updateActionText(isRecording: Boolean, showPlay: Boolean) {
        // showPlay takes priority over isRecording: (true, true) gives the start label, (true,
        // false) the continue label, and (false, false) the complete label.
        val state = if (showPlay) TEXT_ACTION_START else if (isRecording) TEXT_ACTION_UPDATE else TEXT_ACTION_COMPLETE
        binding.actionView.text = labels[state]
    }

    fun setFrameViewListener(listener: SSZVoiceoverMediaFrameView.VoiceoverMediaFrameViewListener) {
        binding.soundView.setVoiceoverMediaFrameViewListener(listener)
    }

    // --- Timeline & Thumbnails ---

    fun setup(viewModel: SSZVoiceOverViewModel) {
        Logger.log(TAG, "setup, isMultipleVideoFeatures: ${viewModel.isMultipleVideoFeatures()}")
        // The multi-video path only sets the range, while the single-video path also loads frame
        // thumbnails from the video path; timeline thumbnails come through startThumbnailShoot.
        when {
            viewModel.isMultipleVideoFeatures() -> setupForMultiVideo(viewModel)
            else -> setupForOneVideo(viewModel)
        }
    }

    private fun setupForMultiVideo(viewModel: SSZVoiceOverViewModel) {
        with(binding) {
            // Returns without touching soundView when the entity or its trim params are missing.
            val voiceOverEntity = viewModel.getVoiceOverEntity() ?: return
            val voiceOverParams = voiceOverEntity.getTrimParams() ?: return
            soundView.setTrimParams(voiceOverParams)
            soundView.setRangeTime(
                viewModel.getStartPosition(),
                viewModel.getEndPosition()
            )
        }
    }


    private fun setupForOneVideo(viewModel: SSZVoiceOverViewModel) {
        with(binding) {
            val voiceOverEntity = viewModel.getVoiceOverEntity() ?: return
            val voiceOverParams = voiceOverEntity.getTrimParams() ?: return
            val currentPath = voiceOverParams.getVideoPath()

            soundView.setTrimParams(voiceOverParams)

            val startTime = viewModel.getStartPosition()
            val endTime = viewModel.getEndPosition()
            // Checks whether nine thumbnails would be at most 500 ms apart. With start 0 and end
            // 4000, 4000 / 9 is 444, so the full range is kept. With end 9000, 1000 exceeds 500,
            // so thumbnails stop at 8500.
            val isOneSecond = (endTime - startTime) / 9 <= THUMBNAILS_INTERVAL
            val thumbnailEndTime = endTime - if (isOneSecond) 0L else THUMBNAILS_INTERVAL

            soundView.setRangeTime(startTime, endTime)
            soundView.loadVideoThumbs(
                Uri.parse(currentPath),
                voiceOverParams.getVideoWidth(),
                voiceOverParams.getVideoHeight(),
                startTime,
                thumbnailEndTime
            )
        }
    }

    /**
     * TimeLine Thumbnails
     */
    fun startThumbnailShoot(viewModel: SSZVoiceOverViewModel, renderWidth: Int, renderHeight: Int) {
        // Uses the view model's timeline and the given render size.
        val timeline = viewModel.getTimeline()
        Logger.log(TAG, "startShootThumbnailForMultiVideo, timeline: $timeline, renderWidth: $renderWidth, renderHeight: $renderHeight")
        binding.soundView.loadTimelineThumbs(timeline, renderWidth, renderHeight)
    }

    fun setPlayButtonVisible(visible: Boolean) {
        binding.recordingPlay.visibility = if (visible) VISIBLE else GONE
    }

    var playStateWhenDrag: Boolean
        get() = binding.soundView.isDragging()
        set(playWhenDrag) {
            binding.soundView.setPlayStateWhenDrag(playWhenDrag)
        }

    fun isDragging(): Boolean {
        return binding.soundView.isPlaying()
    }

    fun setVoiceOverList(dataList: List<MediaTrimHighlightView.Range<Float, Float>>) {
        with(binding.soundView) {
            // Clearing first means the list replaces the current highlights instead of adding to
            // them.
            clearHighlights()
            setHighlightRanges(dataList)
        }
    }

    fun onProgressUpdate(currentTime: Long, isRecording: Boolean, showPlay: Boolean) {
        // The recording flag passed on comes from the DataFetcher, not from the isRecording
        // argument.
        binding.soundView.setCurrentTime(currentTime, dataFetcher?.isRecording() == true)
        // Update recording progress if active
        if (dataFetcher?.isRecording() == true) {
            // Without a fetcher this branch is never entered, since the null result fails the ==
            // true test.
            val start = dataFetcher?.getStartPosition() ?: 0L
            val end = dataFetcher?.getEndPosition() ?: 0L
            // Guards the division below against a zero or negative span.
            if (start >= end) {
                Logger.log(TAG, "onProgressUpdate  startPos >= endPos, return!")
                return
            }
            // Maps the time onto the range: start 1000, end 5000 and currentTime 3000 give 0.5.
            val ratio = (currentTime - start).toFloat() / (end - start)
            binding.soundView.setHighlightProgress(ratio)
        } else {
            // showPlay is forwarded as the trimming flag, so outside recording either flag
            // disables previewView, and showPlay alone selects the start label.
            updateControls(isRecording, showPlay)
        }
    }


    /**
     * Of these fields, showIdleState reads only emptyList.
     */
    data class IdleState(
        val emptyList: Boolean = false,
        val isRecording: Boolean = false,
        val isEndOfVideo: Boolean = false
    )

    data class RecordingState(
        val progress: Long
    )

    fun clearFrames() {
        binding.soundView.reset()
    }

    fun showIdleState(state: IdleState) {
        with(binding) {
            // Deselecting makes the next previewView tap request a recording start.
            previewView.isSelected = false
            // sound frame drag open
            soundView.setSeekBarEnabled(true)
            recordingButton.visibility = GONE
            actionView.visibility = VISIBLE
            // Play is hidden when there is nothing recorded to play back.
            recordingPlay.visibility = if (state.emptyList) GONE else VISIBLE
        }
    }

    fun showRecordingState(state: RecordingState) {
        // Hidden before the guard below, so an invalid range still hides the play button while the
        // other views stay as they were.
        setPlayButtonVisible(false)
        with(binding) {
            val start = dataFetcher?.getStartPosition() ?: 0L
            val end = dataFetcher?.getEndPosition() ?: 0L
            if (start >= end) {
                Logger.log(TAG, "showRecordingState  start >= end, return!")
                return
            }
            // Uses the same ratio mapping as onProgressUpdate, and the new range starts with zero
            // length at the point where recording begins.
            val ratio = (state.progress - start).toFloat() / (end - start)
            soundView.addHighlightRange(MediaTrimHighlightView.Range(ratio,ratio))
            // sound frame drag close
            soundView.setSeekBarEnabled(false)
            // Selecting previewView makes its next tap request a stop.
            previewView.isSelected = true
            recordingButton.visibility = VISIBLE
            actionView.visibility = INVISIBLE
            recordingPlay.visibility = GONE
        }
    }

    fun setRecordProgress(progress: Float) {
        // The fractional part is truncated toward zero.
        binding.recordingButton.setProgress(progress.toInt())
    }

    fun setTrimHighlight(data: MediaTrimHighlightView.Range<Float, Float>) {
        // Removes the given range from soundView's highlights.
        binding.soundView.removeHighlightRange(data)
    }
}
