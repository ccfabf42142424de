/*
 * Background-music cut panel of the multiple edit page (and of the editor base layer / music-cut
 * wrapper layouts). bindData opens it for a music: the user slides where the used part starts (as
 * long as the video, or the whole music without a video length) while the page's player plays
 * the music with the video; the play button pauses and resumes it through the AudioPlayController,
 * "Use" confirms the cut (the music gets its TrimAudioParams) and the close button cancels it.
 * Retry shows when the music file is missing and asks the page to fetch it again.
 */
package com.dalveren.sz.mediasdk.bgm.trim

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.data.MusicInfo
import java.io.File
import java.util.Locale

class BGMVoiceCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The page's player, which plays the music under the video. */
    interface AudioPlayController {
        fun getMusicDurationMs(): Long
        fun onMusicFilePrepared(musicFilePath: String?)
        fun onAudioPaused()
        fun onAudioResumed()
        fun onAudioSought(seekTimeInMilliseconds: Long, soughtByUser: Boolean)
    }

    /** What the user decided in the panel. */
    interface TrimAction {
        fun onTrimPanelRetry(musicInfo: MusicInfo?)
        fun onTrimCanceled(musicInfo: MusicInfo?, params: TrimAudioParams?)
        fun onTrimConfirmed(musicInfo: MusicInfo?)
    }

    private var audioPlayController: AudioPlayController? = null
    private var trimAction: TrimAction? = null

    private var musicInfo: MusicInfo? = null
    /** The cut the music had when the panel opened, handed back on cancel. */
    private var openedParams: TrimAudioParams? = null
    private var musicDuration = 0L
    private var window = 0L
    private var selectionStart = 0L
    private var playing = false

    private val titleView: TextView
    private val startView: TextView
    private val retryView: TextView
    private val playView: ImageView
    private val seekBar: SeekBar
    private val playProgress: ProgressBar

    init {
        setBackgroundColor(Color.parseColor("#E6000000"))
        isClickable = true
        val pad = dp(16)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, pad, pad, pad)

        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        val close = ImageView(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener { trimAction?.onTrimCanceled(musicInfo, openedParams) }
        header.addView(close, LinearLayout.LayoutParams(dp(32), dp(32)))
        playView = ImageView(context)
        playView.setOnClickListener { togglePlay() }
        header.addView(playView, LinearLayout.LayoutParams(dp(32), dp(32)))
        titleView = TextView(context)
        titleView.setTextColor(Color.WHITE)
        titleView.isSingleLine = true
        titleView.setPadding(pad / 2, 0, pad / 2, 0)
        header.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        retryView = TextView(context)
        retryView.setText(R.string.mediasdk_bgm_cut_retry)
        retryView.setTextColor(Color.WHITE)
        retryView.setPadding(pad / 2, pad / 4, pad / 2, pad / 4)
        retryView.visibility = View.GONE
        retryView.setOnClickListener { trimAction?.onTrimPanelRetry(musicInfo) }
        header.addView(retryView)
        val use = TextView(context)
        use.setText(R.string.media_sdk_music_cut_use)
        use.setTextColor(Color.parseColor("#FFEE4D2D"))
        use.setPadding(pad / 2, pad / 4, 0, pad / 4)
        use.setOnClickListener { confirm() }
        header.addView(use)
        column.addView(header)

        startView = TextView(context)
        startView.setTextColor(Color.LTGRAY)
        startView.setPadding(0, pad / 2, 0, 0)
        column.addView(startView)

        seekBar = SeekBar(context)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    selectionStart = progress.toLong()
                    updateStartText()
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                playProgress.progress = 0
                audioPlayController?.onAudioSought(selectionStart, true)
                if (!playing) {
                    togglePlay()
                }
            }
        })
        column.addView(seekBar)

        // where the playback is inside the chosen part
        playProgress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        playProgress.max = PROGRESS_MAX
        column.addView(playProgress, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(4)))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        updatePlayIcon()
    }

    fun setAudioPlayController(controller: AudioPlayController?) {
        audioPlayController = controller
    }

    fun setTrimAction(action: TrimAction?) {
        trimAction = action
    }

    /**
     * Opens the panel for the music. The used part is as long as the video (videoMsDuration, or
     * duration when that is unknown) but never shorter than maxSelectDuration seconds nor longer
     * than the music; it starts where the music's cut starts (0 without one). estimatedStartMillis
     * is where the music plays now.
     */
    fun bindData(
        musicInfo: MusicInfo,
        bgmDuration: Long,
        estimatedStartMillis: Long,
        currentIsDuet: Boolean,
        duration: Long,
        maxSelectDuration: Long,
        videoMsDuration: Long
    ) {
        this.musicInfo = musicInfo
        openedParams = musicInfo.trimAudioParams
        musicDuration = if (bgmDuration > 0) bgmDuration else (audioPlayController?.getMusicDurationMs() ?: 0L)
        val videoLength = if (videoMsDuration > 0) videoMsDuration else duration
        window = if (videoLength > 0) maxOf(videoLength, maxSelectDuration * 1000L) else musicDuration
        window = minOf(window, musicDuration)
        selectionStart = clampStart(musicInfo.trimAudioParams?.selectionStart ?: 0L)
        titleView.text = musicInfo.musicTitle
        seekBar.max = maxOf(0L, musicDuration - window).toInt()
        seekBar.progress = selectionStart.toInt()
        // a duet keeps its own sound under the music: the cut can't be moved then
        seekBar.isEnabled = !currentIsDuet
        updateStartText()
        currentPlayPositionChanged(if (window > 0) (estimatedStartMillis - selectionStart).toFloat() / window else 0f)
        val prepared = !TextUtils.isEmpty(musicInfo.musicPath) && File(musicInfo.musicPath).exists()
        retryView.visibility = if (prepared) View.GONE else View.VISIBLE
        if (prepared) {
            audioPlayController?.onMusicFilePrepared(musicInfo.musicPath)
        }
        playing = prepared
        updatePlayIcon()
    }

    /** position: how far the playback is through the chosen part (0..1). */
    fun currentPlayPositionChanged(position: Float) {
        playProgress.progress = (position.coerceIn(0f, 1f) * PROGRESS_MAX).toInt()
    }

    /** The video (and the chosen part with it) played to its end: the cursor goes back to the start. */
    fun videoPlayToEnd() {
        playProgress.progress = 0
    }

    fun pauseAudio() {
        if (playing) {
            playing = false
            audioPlayController?.onAudioPaused()
            updatePlayIcon()
        }
    }

    /** True while the cut still starts at the music's own start (the user moved nothing). */
    fun isDefaultTrimParam(): Boolean = selectionStart == 0L

    private fun togglePlay() {
        if (playing) {
            pauseAudio()
        } else {
            playing = true
            audioPlayController?.onAudioResumed()
            updatePlayIcon()
        }
    }

    private fun confirm() {
        val info = musicInfo ?: return
        info.trimAudioParams = TrimAudioParams.Builder()
            .setPath(info.musicPath)
            .setMusicId(info.musicId)
            .setDurationMs(musicDuration)
            .setSelectionStart(selectionStart)
            .setTrimDuration(window)
            .build()
        trimAction?.onTrimConfirmed(info)
    }

    private fun clampStart(start: Long): Long = maxOf(0L, minOf(start, musicDuration - window))

    private fun updateStartText() {
        val seconds = selectionStart / 1000
        startView.text = resources.getString(
            R.string.mediasdk_bgm_cut_start,
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        )
    }

    private fun updatePlayIcon() {
        playView.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    private fun dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)

    companion object {
        private const val PROGRESS_MAX = 1000
    }
}
