/*
 * Hosts a full-screen video player with a play/pause icon, a seek bar and elapsed/total time
 * labels laid over it. Callers set a source with setUrlAndPlay, which picks a playback URL and
 * type, starts playback through PlayerView, and then wires the seek bar, the icon and the touch
 * handlers. Every visibility change passes through updateControlState, which cancels any pending
 * auto-hide, may show or hide the controls, and re-arms the hide while playing. A 500 ms loop
 * keeps the progress and the time label in step with the player until release is called.
 */
package com.dalveren.sz.library.livechat.view.fullscreen

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ixtefen.videolib.VideoConfig
import com.ixtefen.videolib.player.PlayerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.dalveren.sz.library.livechat.LiveChatDrawableRes
import com.dalveren.sz.library.livechat.LiveChatIds
import com.dalveren.sz.library.livechat.LiveChatLayouts
import com.dalveren.sz.library.livechat.StyleAttrIds
import com.dalveren.sz.library.livechat.view.fullscreen.callback.FullScreenCallback
import com.dalveren.sz.library.livechat.view.fullscreen.util.TimeFormatter
import com.dalveren.sz.library.livechat.view.fullscreen.util.UrlTypeResolver
import com.dalveren.sz.library.livechat.utils.MainThread
import java.io.File

class VideoViewerView @JvmOverloads constructor(
  context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Repeats every 500 ms: with position 30000 ms of a 120000 ms duration it sets progress to 25.
     * It skips the update while the user drags the bar, and it stops re-posting itself once
     * release has set mIsReleased.
     */
    private val mProgressUpdater = object : Runnable {
        override fun run() {
            if (!mIsSeeking) {
                val current = mPlayer?.currentPosition ?: 0L
                mPlayer?.let {
                    mProgressBar?.progress =
                        (current * 100f / it.duration).toInt()
                }
                mCurrentTimeText?.text = TimeFormatter.INSTANCE.formatMillis(current)
            }

            if (!mIsReleased) {
                postDelayed(this, 500)
            }
        }
    }

    private val mHideControlsRunnable = object : Runnable {
        override fun run() {
            hideControls()
        }
    }

    private var mIsReleased = false
    /**
     * The last icon resource set, kept so onSaveInstanceState can store it.
     */
    private var mControlIconId: Int = 0
    private var mIsControlsVisible = false
    private var mIsSeeking = false
    private var mPlayer: SimpleExoPlayer? = null

    private lateinit var mVideoURL: String
    private var mPlayerView: PlayerView? = null

    private var mControlIcon: ImageView? = null
    private var mProgressBar: SeekBar? = null
    private var mCurrentTimeText: TextView? = null
    private var mDurationText: TextView? = null
    private var mControlsContainer: ViewGroup? = null
    private var showAnimation = AnimationUtils.loadAnimation(context, StyleAttrIds.attrFirst)
    private var hideAnimation = AnimationUtils.loadAnimation(context, StyleAttrIds.attrSecond)
    private var topBarStatusListener: FullScreenCallback? = null

    init {
        // Gives the lateinit field a value in init, so reading it before setUrlAndPlay does not
        // throw.
        mVideoURL = ""

        inflate(context, LiveChatLayouts.videoViewerView, this)
        mPlayerView = findViewById(LiveChatIds.playerView)
        mControlIcon = findViewById(LiveChatIds.controlIcon)
        mProgressBar = findViewById(LiveChatIds.progressBar)
        mCurrentTimeText = findViewById(LiveChatIds.currentTime)
        mDurationText = findViewById(LiveChatIds.duration)
        mControlsContainer = findViewById(LiveChatIds.controls)
        val drawerShadow = findViewById<CheckBox>(LiveChatIds.checkBox)
    }

    /**
     * Both getters return 0 until playVideo has taken a player from the PlayerView.
     */
    fun getCurrentPosition(): Long = mPlayer?.currentPosition ?: 0

    fun getDuration(): Long = mPlayer?.duration ?: 0

    fun cancelHide() {
        // The hide runnable is posted on the MainThread handler, not this view, so it must be
        // removed from that same handler.
        MainThread.handler.removeCallbacks(mHideControlsRunnable)
    }

    /**
     * The listener is told false before the controls are hidden. The container is set to GONE
     * right after its hide animation starts.
     */
    private fun hideControls() {
        mIsControlsVisible = false
        mControlIcon?.visibility = View.GONE
        topBarStatusListener?.onStateChanged(mIsControlsVisible)
        mControlsContainer?.startAnimation(hideAnimation)
        mControlsContainer?.visibility = View.GONE
    }

    fun playVideo(autoplay: Boolean, seek: Int) {
        val file = File(mVideoURL)
        mIsControlsVisible = true
        // Consumes every touch on the controls and re-arms the auto-hide, so the controls stay up
        // while the user touches them.
        mControlsContainer?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                updateControlState(5)
                return true
            }
        })

        Log.i(TAG, "init mVideoURL: $mVideoURL")

        if (mVideoURL.startsWith("file://")) {
            mPlayerView?.startPlayback(
                Uri.parse(mVideoURL).toString(),
                3,
                autoplay,
                seek
            )
        } else {
            if (file.exists()) {
                mPlayerView?.startPlayback(
                    Uri.fromFile(file).toString(),
                    3,
                    autoplay,
                    seek
                )
            } else {
                if (URLUtil.isNetworkUrl(mVideoURL) && !mVideoURL.startsWith(VideoConfig.SERVER_ADDRESS)) {
                    // play 3rd party domains
                    Log.i(TAG, "init play 3rd party domains")
                    // Third-party URLs are played unchanged.
                    mPlayerView?.startPlayback(mVideoURL, UrlTypeResolver.resolveType(mVideoURL), autoplay, seek)
                } else {
                    // A URL on the video server is cut to its path, so all three forms reach the
                    // same DASH URL: SERVER_ADDRESS + "/video/abc", "/video/abc" and "abc" each
                    // become SERVER_ADDRESS + "/video/abc?type=dash".
                    val videoPath = mVideoURL.removePrefix(VideoConfig.SERVER_ADDRESS)
                    if (videoPath.startsWith("/video")) {
                        mPlayerView?.startPlayback(
                            VideoConfig.SERVER_ADDRESS + videoPath + "?type=dash",
                            0,
                            autoplay,
                            seek
                        )
                    } else {
                        mPlayerView?.startPlayback(
                            "${VideoConfig.SERVER_ADDRESS}/video/$videoPath?type=dash",
                            0,
                            autoplay,
                            seek
                        )
                    }
                }
            }
        }

        // Each ACTION_DOWN on the video toggles the controls: code 3 hides them when they are
        // visible, code 4 shows them otherwise. Returning true consumes every event.
        mPlayerView?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    updateControlState(if (mIsControlsVisible) 3 else 4)
                }
                return true
            }
        })

        // Read after startPlayback, so the listener below is attached to the player that
        // startPlayback set up.
        mPlayer = mPlayerView?.player
        mPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The duration label is filled once the player reaches STATE_READY.
                    mDurationText?.text = TimeFormatter.INSTANCE.formatMillis(mPlayer?.duration ?: 0L)
                }
            }
        })

        setupSeekBar()
        setupControls()
        // With autoplay, code 80 schedules the hide even though playWhenReady may not be true yet.
        // Code 8 only cancels a pending hide.
        setControlIcon(if (autoplay) ICON_PLAY else ICON_PAUSE)
        updateControlState(if (autoplay) 80 else 8)
    }

    /**
     * Each call registers a fresh listener and runs the progress loop once, which posts the next
     * run.
     */
    fun setupSeekBar() {
        mProgressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var wasPlaying = false
            var wasEnded = false
            // A drag shows the target time before the seek happens: progress 50 of a 120000 ms
            // duration shows 60000 ms.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val position = mPlayer?.duration ?: 0L
                    val progressValue = (progress / 100f * position).toInt()
                    mCurrentTimeText?.text = TimeFormatter.INSTANCE.formatMillis(progressValue.toLong())
                }
                // Reaching 100 also happens from the progress loop, not only from a drag. It stops
                // playback and sends code 2 or 1, which only re-arm the auto-hide.
                if (progress >= 100) {
                    wasEnded = true

                    // Reaching the end shows the replay icon and stops playback.
                    setControlIcon(ICON_REPLAY)
                    mPlayer?.playWhenReady = false
                    updateControlState(
                        if (!mIsControlsVisible) {
                            2
                        } else {
                            1
                        }
                    )
                }
            }

            // Remembers whether playback was running or had ended, then pauses for the drag so
            // playback does not move under the thumb.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsSeeking = true
                wasPlaying = mPlayer?.playWhenReady ?: false
                wasEnded = (mPlayer?.playbackState == Player.STATE_ENDED)
                mPlayer?.playWhenReady = false
                updateControlState(6)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsSeeking = false
                val position = mPlayer?.duration ?: 0L
                // Converts the percent back to milliseconds: 25 of 120000 ms seeks to 30000 ms.
                val seekTo = (seekBar.progress / 100f * position).toLong()
                mPlayer?.seekTo(seekTo)
                if (wasPlaying) {
                    mPlayer?.playWhenReady = true
                }
                // Leaving the ended state by seeking back from the end swaps the replay icon for
                // the pause icon.
                if (wasEnded && seekTo < position) {
                    setControlIcon(ICON_PAUSE)
                }

                updateControlState(7)
            }
        })

        mProgressUpdater.run()
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A state this class did not write goes to the superclass unchanged.
        if (state != null && state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val savedState = state as SavedState?
        super.onRestoreInstanceState(savedState?.superState)
        // A null state restores icon 0, position 0 and paused. setupControls runs afterward so the
        // icon's click listener and the auto-hide are set up again.
        restoreState(
            savedState?.getControlIconResourceId() ?: 0,
            savedState?.getCurrentPosition() ?: 0L,
            savedState?.getIsPlaying() == 1
        )
        setupControls()
    }

    /**
     * Saves the icon, the position and the playing flag as 1 or 0, then pauses and sends code 10
     * to show the controls. If the superclass returns no state, nothing is saved and null is
     * returned, but playback is still paused.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val savedSate = super.onSaveInstanceState()?.let { SavedState(it) }
        savedSate?.setControlIconResourceId(mControlIconId)
        savedSate?.setCurrentPosition(mPlayer?.currentPosition ?: 0)
        savedSate?.setIsPlaying(if (mPlayer?.isPlaying == true) 1 else 0)
        pause()

        updateControlState(10)
        return savedSate
    }

    fun setUrlAndPlay(url: String, play: Boolean, seek: Int = 0) {
        Log.i(
            TAG,
            "initializeUrlAndPlay " + "url: " + url + " play: " + play + ", seek: " + seek
        )
        mVideoURL = url
        // When play is false, -1 is passed in place of the requested seek.
        playVideo(play, if (!play) -1 else seek)
    }

    /**
     * Setting mIsReleased stops the progress loop at its next run. Code 9 matches no branch, so it
     * only cancels any pending hide and may re-arm it.
     */
    fun release() {
        mPlayerView?.release()
        mIsReleased = true
        updateControlState(9)
    }

    fun pause() {
        setControlIcon(ICON_PAUSE)
        mPlayer?.playWhenReady = false
        mPlayer?.playbackState
    }

    /**
     * Records the id as well as showing it, because saved state stores the recorded id.
     */
    fun setControlIcon(res: Int) {
        mControlIcon?.setImageResource(res)
        mControlIconId = res
    }

    fun setTopBarStatusListener(topBarStatusListener: FullScreenCallback) {
        this.topBarStatusListener = topBarStatusListener
    }

    fun play() {
        setControlIcon(ICON_PLAY)
        mPlayer?.playWhenReady = true
        mPlayer?.playbackState
    }

    /**
     * Also sets autoplay on the PlayerView, so the play flag is applied there as well as on the
     * player.
     */
    fun restoreState(iconResId: Int, seek: Long, play: Boolean) {
        setControlIcon(iconResId)
        mPlayer?.seekTo(seek)
        mPlayer?.playWhenReady = play
        mPlayerView?.setAutoPlay(play)
    }

    /**
     * The hide is posted on MainThread.handler, the same handler that cancelHide clears.
     */
    fun scheduleHide() {
        MainThread.handler.postDelayed(mHideControlsRunnable, Companion.HIDE_WAIT_MS.toLong())
    }

    fun setupControls() {

        Log.i(TAG, "setControlIconListener playWhenReady: ${mPlayer?.playWhenReady}")

        // The icon toggles playback. From the ended state it seeks to 0 first, so the video plays
        // again from the start.
        mControlIcon?.setOnClickListener({
            if (mPlayer?.playWhenReady == true) {
                pause()
            } else {
                if (mPlayer?.playbackState == Player.STATE_ENDED) {
                    mPlayer?.seekTo(0)
                    play()
                } else {
                    play()
                }
            }
        })
        updateControlState(5)
    }

    fun showControls() {
        mIsControlsVisible = true
        mControlsContainer?.startAnimation(showAnimation)
        mControlsContainer?.visibility = View.VISIBLE
        mControlIcon?.visibility = View.VISIBLE
        topBarStatusListener?.onStateChanged(mIsControlsVisible)
    }

    // Shows or hides the controls for the given event code and schedules auto-hide while playing.
    fun updateControlState(s: Int) {
        // Read before the when block, so re-arming the hide depends on the playing flag as it
        // stood on entry.
        val playWhenReady = mPlayer?.playWhenReady ?: false

        cancelHide()

        // Only 10 and 4 show, and only 3 hides. Other codes keep the current visibility and only
        // reset the hide timer.
        when (s) {
            10, 4 -> showControls()
            3 -> hideControls()
        }

        // Code 80 schedules the hide whether or not the controls are visible or playing. Other
        // codes schedule it only when both are true.
        if (mIsControlsVisible && playWhenReady || s == 80) {
            scheduleHide()
        }
    }

    companion object {

        /**
         * The delay in milliseconds before the controls auto-hide.
         */
        private const val HIDE_WAIT_MS = 2000
        private const val TAG = "VideoViewerView"

        private val ICON_PLAY = LiveChatDrawableRes.iconPlay
        private val ICON_PAUSE = LiveChatDrawableRes.iconPause
        private val ICON_REPLAY = LiveChatDrawableRes.iconReplay
    }
}
