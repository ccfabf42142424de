/*
 * Drives a multi-clip editing preview: the view keeps a MultiRepository of clips sorted into
 * numbered tracks and turns each setter, effect update or command into clip adds, removals or
 * track resets. The tracks are video 100, BGM 101, mic and voice-over 102, magic 103, image
 * stickers 104, text 105, transitions 106, overlay and duet 107, and TTS 108. Edits only change
 * the repository; notifyUpdateTimeline then pushes the whole repository to the SSPMediaPlayer, and
 * it does nothing while no player exists. Internal setters take an update flag, so applyPlayer and
 * applyRenderView can batch many edits without pushing, and startPrepare pushes once after
 * prepare. A main-thread runnable sends progress events every 20 ms during playback, and render
 * size changes rescale sticker and text clips against the configured render size.
 */
package com.dalveren.sz.sspplayer.multiple

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.mediautils.bean.media.TemplateMediaSource
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.player.base.BaseVideoView
import com.dalveren.sz.player.bean.TextInfo
import com.dalveren.sz.player.config.BasePlayerConfig
import com.dalveren.sz.player.render.RenderView
import com.dalveren.sz.sspeditor.SSPEditorSizeInPercent
import com.dalveren.sz.sspeditor.SSPEditorTextParameter
import com.dalveren.sz.sspeditor.SSPEditorTransform
import com.dalveren.sz.sspplayer.PlayerInitializer
import com.dalveren.sz.sspplayer.SSPMediaPlayer
import com.dalveren.sz.sspplayer.factory.PlayerFactory
import com.dalveren.sz.sspplayer.factory.RenderViewFactory
import com.dalveren.sz.sspplayer.utils.EditorUtils
import com.dalveren.sz.sspplayer.utils.LogUtils2
import com.dalveren.sz.sspplayer.utils.SizeUtils
import com.dalveren.videorecorder.audioprocessor.AudioTrackData
import com.dalveren.videorecorder.videoengine.renderable.CompositeRenderInfo
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo
import com.dalveren.videorecorder.videoengine.renderable.RenderInfoList
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffect
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffectList
import com.dalveren.videorecorder.videoengine.renderable.SSZCrossPlatformExtraInfo
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo
import java.util.LinkedList

@Keep
class SSPMultiVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVideoView<SSPMediaPlayer>(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first use and given this view, so every repository call works on the
     * view's current state; all track edits in this class go through this one instance.
     */
    private val mRepository by lazy { MultiRepository(this) }
    /**
     * Read-only view of mConfiguration for other code in the same module; it always reflects the
     * latest config passed to setupConfiguration.
     */
    internal val configuration
        get() = mConfiguration

    /**
     * Scale factor last applied to sticker and text clips, kept as renderHeight /
     * configuredHeight; it is reset to 1 in init and in setupConfiguration, so rescaling is always
     * measured relative to the current config.
     */
    private var lastScale = 0f

    /**
     * Always reports the source as prepared, whatever the configuration holds.
     */
    override fun preparedSource(): Boolean {
        return true
    }

    /**
     * Installs the factories the base class uses to build the player and render view, and
     * initialises the player library with the context before any player can be built.
     */
    init {
        playerFactory = PlayerFactory()
        renderViewFactory = RenderViewFactory()
        PlayerInitializer.init(context)
        lastScale = 1f
    }

    /**
     * Bound to the main looper, so the progress runnable and its events always run on the main
     * thread, whichever thread starts them.
     */
    private val msgHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Reposts itself every PROGRESS_INTERVAL no matter what, so it stops only when removeCallbacks
     * is called (on event 3911 without KEY_ISPLAYING, pause, seekTo(Long) or release).
     */
    private val mProgressRunnable = object : Runnable {
        override fun run() {
            // Event 2005 is sent only while the base class reports a playback state; otherwise the
            // tick is skipped but the loop keeps running.
            if (isInPlaybackState) {
                onPlayEvent(2005, null)
            }
            msgHandler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    /**
     * Rescales every text (105) and image sticker (104) clip by the ratio between the new and the
     * previous render scale, so stickers keep their size relative to the video. Example:
     * renderSize [720, 1280] with measured height 640 gives scale 0.5 and renderScale 0.5 / 1 =
     * 0.5; a later height of 1280 gives scale 1.0 and renderScale 1.0 / 0.5 = 2.0, which restores
     * the first size.
     */
    private fun setStickerScaleWhenStart() {
        var isUpdateClip = false
        val renderView = renderView?.view ?: return
        val configScaleSize: IntArray = mConfiguration.renderSize
        // Any zero or unset size (the view is not laid out yet, or there is no render size in the
        // config) skips the rescale and keeps lastScale, so a later size change still scales from
        // the old value.
        if (configScaleSize[0] > 0 && configScaleSize[1] > 0 && renderView.measuredWidth > 0 && renderView.measuredHeight > 0) {
            val scale: Float = (renderView.measuredHeight * 1.0f / configScaleSize[1])
            // An unchanged scale returns early, so repeated layout passes at the same height never
            // scale the clips twice.
            if (scale != lastScale) {
                val renderScale = scale / lastScale
                lastScale = scale
                // 更新贴纸和文本缩放信息
                val oldTextClips = mRepository.getClips(105)
                if (oldTextClips.isNotEmpty()) {
                    for (clip in oldTextClips) {
                        // A clip without a transform gets a fresh one, so the scale is multiplied
                        // onto SSPEditorTransform's default values.
                        val transform = clip.transform ?: SSPEditorTransform()
                        transform.scaleX = transform.scaleX * renderScale
                        transform.scaleY = transform.scaleY * renderScale
                        clip.transform = transform
                        // Re-adds the clip under its existing tag with the scaled transform and
                        // the same display window, keeping its text parameters, hidden state and
                        // z-order.
                        mRepository.addClip(
                            clip.path,
                            105,
                            clip.tag,
                            clip.displayRange.start,
                            clip.displayRange.start + clip.displayRange.duration,
                            0.0,
                            0.0,
                            transform,
                            null,
                            null,
                            clip.textParameter,
                            clip.hidden,
                            0,
                            clip.zOrder
                        )
                    }
                    isUpdateClip = true
                }

                val oldImageClips = mRepository.getClips(104)
                if (oldImageClips.isNotEmpty()) {
                    for (clip in oldImageClips) {
                        val transform = clip.transform ?: SSPEditorTransform()
                        transform.scaleX = transform.scaleX * renderScale
                        transform.scaleY = transform.scaleY * renderScale
                        clip.transform = transform
                        // The image branch re-adds the clip the same way but passes no text
                        // parameters.
                        mRepository.addClip(
                            clip.path,
                            104,
                            clip.tag,
                            clip.displayRange.start,
                            clip.displayRange.start + clip.displayRange.duration,
                            0.0,
                            0.0,
                            transform,
                            null,
                            null,
                            null,
                            clip.hidden,
                            0,
                            clip.zOrder
                        )
                    }
                    isUpdateClip = true
                }
                // The timeline is pushed at most once, and only if at least one clip was rescaled.
                if (isUpdateClip) {
                    notifyUpdateTimeline()
                }
            }
        }
    }


    /**
     * Rebuilds the player-side tracks from the configuration whenever a player is attached or the
     * config changes. Every step passes update=false, so nothing is pushed here; the repository is
     * pushed later, for example by startPrepare.
     */
    override fun applyPlayer(player: SSPMediaPlayer, configuration: BasePlayerConfig) {
        // 初始化区 START
        // 初始化各个轨道的音量
        setDataSourceInternal()
        // Loading the data source comes first, so these resets and the BGM, voice-over and text
        // steps all act on the clips it just set.
        setVolumeInternal("TRACK_VIDEO", false)
        setVolumeInternal("TRACK_BGM", false)
        setVolumeInternal("TRACK_MIC", false)
        setVolumeInternal("TRACK_OVER_LAY", false)

        // 初始化BGM
        setBGMInternal(configuration.bgm, false)

        // 初始化声音效果(如果有加上)
        setVoiceEffectInternal(false)

        // 设置播放属性
        setLooping(configuration.looping)

        // Matches the configured voice-overs against the existing track 102 clips, adding new ones
        // and dropping missing ones without pushing.
        setVoiceOverListInternal(configuration.voiceOverList, false)

        // 初始化素材
        updateTextInfoListInternal(false)
        // 初始化区 END
    }

    /**
     * Template sources go to setTemplateSource; plain sources go to setMediaSources. A plain
     * source with a null or empty list clears the video track 100 instead, so no stale clips are
     * left.
     */
    private fun setDataSourceInternal() {
        val isTemplate = isTemplateMediaSource()
        LogUtils2.info(
            TAG,
            "setDatSourceInternal  data source size: " + (mConfiguration.mediaSourceList?.size ?: 0),
            true
        )
        if (!isTemplate) {
            if (mConfiguration.mediaSourceList.isNullOrEmpty()) {
                mRepository.clearTrack(100)
                return
            }
        }
        if (isTemplate) {
            mRepository.setTemplateSource(mediaSource as TemplateMediaSource)
        } else {
            mRepository.setMediaSources(mConfiguration.mediaSourceList)
        }
    }

    /**
     * Replaces the config and resets lastScale to 1, so the next render size change rescales
     * against the new renderSize. The player and render view are updated now only if they already
     * exist; otherwise the factories apply the config when they create them.
     */
    override fun setupConfiguration(videoViewConfiguration: BasePlayerConfig) {
        mConfiguration = videoViewConfiguration
        lastScale = 1f
        mMediaPlayer?.let { applyPlayer(it, videoViewConfiguration) };
        renderView?.let { applyRenderView(it, videoViewConfiguration) }
    }

    /**
     * Unlike setDataSourceInternal, an empty plain list is handed to setMediaSources rather than
     * clearing track 100. The timeline is always pushed afterwards.
     */
    override fun updateMediaSource() {
        if (isTemplateMediaSource()) {
            mRepository.setTemplateSource(mediaSource as TemplateMediaSource)
        } else {
            mRepository.setMediaSources(mConfiguration.mediaSourceList)
        }
        notifyUpdateTimeline()
    }

    /**
     * A plain source with no media only pushes the (empty) timeline and returns before prepare, so
     * play state and size events are not sent. Otherwise the player must already exist, because of
     * the non-null assertion.
     */
    override fun startPrepare() {
        LogUtils2.info(TAG, "startPrepare", true)
        if (!isTemplateMediaSource()) {
            if (mConfiguration.mediaSourceList.isNullOrEmpty()) {
                notifyUpdateTimeline()
                return
            }
        }

        mMediaPlayer!!.prepare()
        // The order matters: prepare, play state 1, timeline push, then size dispatch, so the size
        // is computed from the clips just pushed.
        setPlayState(1)
        notifyUpdateTimeline()
        dispatchVideoSizeChange()
        // 展示媒体前的seek 时间
        val startTime = mConfiguration.seekTime
        // A seek is done only for a positive seekTime; zero or a negative value starts from the
        // beginning.
        if (startTime > 0) {
            seekTo(startTime, true)
        }

        // Sent straight to playerEventListener, not through onPlayEvent, as the last step of
        // preparation.
        playerEventListener.onPlayEvent(3914, null)
    }

    /**
     * 分发视频大小改变
     */
    private fun dispatchVideoSizeChange() {
        // Picks the size reported to listeners: a single plain clip with no duet entity uses its
        // stream size fitted to its display aspect ratio; a duet entity on a plain source uses the
        // duet size; every other multi-clip or template case reports 9 x 16 with rotation 0.
        var width: Int
        var height: Int
        var videoRotation = 0

        val isTemplate = isTemplateMediaSource()
        val mediaClips = mRepository.getClips(100)
        // With no video clips and no template, nothing is dispatched at all.
        if (mediaClips.isNotEmpty() || isTemplate) {
            val videoSize: IntArray
            // Example: one plain 1920 x 1080 clip with rotation 90 and no duet entity takes this
            // branch, so its rotation is passed through; two clips, or one clip with a duet
            // entity, go to the multi-video branch, where rotation is forced to 0.
            if (!isTemplate && mediaClips.size == 1 && configuration.mediaDuetInfo.entity == null) {
                val ssPEditorClip = mediaClips[0]
                width = ssPEditorClip.mediaStream.width
                height = ssPEditorClip.mediaStream.height
                videoRotation = ssPEditorClip.mediaStream.rotate
                videoSize = SizeUtils.fitSize(
                    width, height,
                    ssPEditorClip.mediaStream.displayAspectRatio
                )
                Logger.i(
                    TAG,
                    " dispatchVideoSizeChange single width:" + videoSize[0] + " height:" + videoSize[1]
                )
            } else {
                // 多视频模式
                val entity = configuration.mediaDuetInfo.entity
                if (entity != null && !isTemplate) {
                    videoSize = entity.duetSize
                    Logger.i(TAG, " dispatchVideoSizeChange duet size")
                } else {
                    videoSize = intArrayOf(9, 16)
                    Logger.i(TAG, " dispatchVideoSizeChange mult 9:16")
                }
                videoRotation = 0
            }
            // The size goes to the base class first and then out as event 3912, with a Bundle
            // carrying KEY_WIDTH, KEY_HEIGHT and KEY_ROTATION.
            onVideoSizeChanged(videoSize[0], videoSize[1], videoRotation)
            val videoPlayerSize = Bundle()
            videoPlayerSize.putInt("KEY_WIDTH", videoSize[0])
            videoPlayerSize.putInt(
                "KEY_HEIGHT",
                videoSize[1]
            )
            videoPlayerSize.putInt(
                "KEY_ROTATION",
                videoRotation
            )
            onPlayEvent(3912, videoPlayerSize)
        }
    }

    /**
     * A source counts as a template only if it is a TemplateMediaSource with a non-empty
     * templateId and a non-empty templateTracks; a TemplateMediaSource missing either one is
     * treated as a plain media list.
     */
    private fun isTemplateMediaSource() = mediaSource is TemplateMediaSource &&
            !(mediaSource as TemplateMediaSource).templateId.isNullOrEmpty() &&
            !(mediaSource as TemplateMediaSource).templateTracks.isNullOrEmpty()


    /**
     * Applies render mode and rotation from the config, then loads the configured effects with
     * update=false, so the effect tracks are filled without a push.
     */
    override fun applyRenderView(renderView: RenderView, configuration: BasePlayerConfig) {
        renderView.renderMode = configuration.renderMode
        renderView.renderRotation = configuration.renderRotation
        // 设置初始的特效效果
        setEffectInfoInternal(configuration.effectInfo, false)
    }

    /**
     * The base class handles the size change first; the sticker rescale then reads the view's
     * measured height.
     */
    override fun onRenderSizeChange(width: Int, height: Int) {
        super.onRenderSizeChange(width, height)
        setStickerScaleWhenStart()
    }

    /**
     * On event 3911 any running progress loop is cancelled first, so at most one loop runs; it
     * restarts only when the bundle has KEY_ISPLAYING set to true.
     */
    override fun dealPlayEvent(eventCode: Int, bundle: Bundle?) {
        super.dealPlayEvent(eventCode, bundle)
        if (eventCode == 3911) {
            msgHandler.removeCallbacks(mProgressRunnable)
            if (bundle != null && bundle.getBoolean("KEY_ISPLAYING", false)) {
                msgHandler.post(mProgressRunnable)
            }
        }
    }

    /**
     * Stops progress events before the base class pauses, so no tick fires during the pause.
     */
    override fun pause(): Boolean {
        msgHandler.removeCallbacks(mProgressRunnable)
        return super.pause()
    }

    /**
     * The loop is stopped but not restarted here; it resumes only when a later 3911 event reports
     * playing.
     */
    fun seekTo(msec: Long) {
        msgHandler.removeCallbacks(mProgressRunnable)
        super.seekTo(msec, true)
    }

    /**
     * The progress loop is cancelled after the base release, so no later tick touches a released
     * player.
     */
    override fun release() {
        super.release()
        msgHandler.removeCallbacks(mProgressRunnable)
    }

    /**
     * Dispatches numeric commands. 101, 102 and 108 return clip lists from the repository and 107
     * returns [outputWidth, outputHeight]. 103, 104 and 105 edit clips and return null. Unknown
     * codes go to the base class.
     */
    override fun exeCommand(command: Int, vararg args: Any?): Any? {
        return when (command) {
            101 -> {
                mRepository.getBgmClips()
            }

            102 -> {
                mRepository.getVoiceOverClips()
            }

            103 -> {
                // 更新时间信息
                if (mRepository.onClipTimeChanged(*args)) {
                    notifyUpdateTimeline()
                    Logger.i(TAG, " COMMAND_CLIP_TIME_CHANGE time media clip info-----")
                }
                null
            }

            104 -> {
                // reload all text infos
                updateTextInfoListInternal()
                null
            }

            105 -> {
                // update tts
                if (args.isNotEmpty() && args.size == 2) {
                    when (args[0] as? Int) {
                        0, 1 -> {
                            // update tts
                            val textInfo = args[1] as? TextInfo
                            if (textInfo != null) {
                                updateTTSInternal(textInfo)
                                notifyUpdateTimeline()
                            }
                        }

                        2 -> {
                            //delete tts
                            val textInfo = args[1] as? TextInfo
                            if (textInfo != null) {
                                // The timeline is pushed only if a clip with that text's tag was
                                // actually found and removed.
                                val remove = removeTTSInternal(textInfo)
                                if (remove) {
                                    notifyUpdateTimeline()
                                }
                            }
                        }
                    }
                }
                null
            }

            106 -> {
                // Only pushes the current repository to the player.
                notifyUpdateTimeline()
            }

            107 -> {
                // 获取渲染分辨率
                intArrayOf(mRepository.getOutputWidth(), mRepository.getOutputHeight())
            }

            108 -> {
                mRepository.getTextClips()
            }
            else -> {
                super.exeCommand(command, *args)
            }
        }
    }

    override fun isReadyToPause(): Boolean {
        // With no player, the view reports it is not ready to pause.
        return mMediaPlayer?.isReadyToPause() ?: false
    }

    /**
     * 更新素材信息（包括TTS）
     */
    private fun updateTextInfoListInternal(isLazyUpdate: Boolean = true) {
        // Refreshes the TTS clip of each configured text, then passes the TTS clips whose tag
        // matches no configured text to updateClips. The push is skipped when called with false
        // from applyPlayer.
        val textInfoList: MutableList<TextInfo> = mConfiguration.textInfoList
        val ttsClips = mRepository.getClips(108)
        textInfoList.forEach {
            val id = EditorUtils.textInfoTag(it)
            // Takes each configured text's clip out of the working list, so only TTS clips without
            // a matching text are left at the end.
            ttsClips.removeAll { it.tag == id }
            updateTTSInternal(it)
        }
        if (ttsClips.isNotEmpty()) {
            mRepository.updateClips(ttsClips)
        }
        if (isLazyUpdate)
            notifyUpdateTimeline()
    }

    override fun snapshot(): Bitmap? {
        // Returns null when no player exists.
        return mMediaPlayer?.takeSnapshot()
    }

    override fun notifyOnResume() {
        super.notifyOnResume()
        mMediaPlayer?.onResume()
    }

    override fun notifyOnPause() {
        super.notifyOnPause()
        mMediaPlayer?.onPause()
    }

    override fun notifyWindowFocusChanged(hasFocus: Boolean) {
        super.notifyWindowFocusChanged(hasFocus)
        mMediaPlayer?.onWindowFocusChanged(hasFocus)
    }

    /**
     * Keeps one TTS clip per text, keyed by the text's tag. Missing or empty TTS text removes that
     * clip. If the stored path is not empty and differs from the new text, the old clip is removed
     * before the new one is added.
     */
    private fun updateTTSInternal(textInfo: TextInfo) {
        val ttsInfo = textInfo.ttsInfo
        val tag = EditorUtils.textInfoTag(textInfo)
        val oldClip = mRepository.findClip(tag)
        if (ttsInfo == null || ttsInfo.text.isNullOrEmpty()) {
            if (oldClip != null) {
                mRepository.removeClip(oldClip)
            }
            return
        }
        if (oldClip != null && !oldClip.path.isNullOrEmpty() && ttsInfo.text != oldClip.path) {
            mRepository.removeClip(oldClip)
        }
        // The start is clamped to at least 0 and the end is capped at the repository duration
        // times 1000. Example: start 2000, offset 3000 and a capped duration of 4000 give end 4000
        // and tempDuration 2000, so the clip is shortened rather than running past the end.
        val startTime = 0L.coerceAtLeast(textInfo.startTime)
        val endTime = (startTime + ttsInfo.offset).coerceAtMost((mRepository.getDuration() * 1000).toLong())
        val tempDuration = (endTime - startTime).coerceAtMost(ttsInfo.offset)
        mRepository.addClip(
            ttsInfo.text,
            108,
            tag,
            LogUtils2.toSeconds(startTime),
            LogUtils2.toSeconds(endTime),
            0.0,
            LogUtils2.toSeconds(tempDuration)
        )
    }

    /**
     * Returns whether a clip with the text's tag existed; the caller pushes the timeline only in
     * that case.
     */
    private fun removeTTSInternal(textInfo: TextInfo): Boolean {
        val tag = EditorUtils.textInfoTag(textInfo)
        val oldClip = mRepository.findClip(tag)
        if (oldClip != null) {
            mRepository.removeClip(oldClip)
            return true
        }
        return false
    }

    override fun setMute(isMute: Boolean) {
        LogUtils2.info(TAG, "setMute:${isMute}", true)
        // Muting goes straight to the player and is skipped when no player exists; the repository
        // is not touched.
        mMediaPlayer?.setMuted(isMute)
    }

    override fun setVolume(track: String?, volume: Float) {
        LogUtils2.d(TAG, "setVolume  track:$track, volume:$volume")
        // Resets the repository track named by track and pushes the timeline; the volume argument
        // is only logged.
        setVolumeInternal(track)
    }

    /**
     * Maps the track name to its repository track: TRACK_VIDEO to 100, TRACK_BGM to 101, TRACK_MIC
     * to 102 and TRACK_OVER_LAY to 107. An unknown or null name resets nothing but still pushes
     * when update is true.
     */
    private fun setVolumeInternal(track: String?, update: Boolean = true) {
        LogUtils2.d(TAG, "setVolumeInternal track:$track, update:$update")
        if (track != null) {
            when (track) {
                "TRACK_VIDEO" -> {
                    mRepository.resetTrack(100)
                }

                "TRACK_BGM" -> {
                    mRepository.resetTrack(101)
                }

                "TRACK_MIC" -> {
                    mRepository.resetTrack(102)
                }

                "TRACK_OVER_LAY" -> {
                    mRepository.resetTrack(107)
                }
            }
        }
        if (update) notifyUpdateTimeline()
    }

    override fun setBGM(bgm: AudioTrackData?) {
        LogUtils2.info(
            TAG,
            "SetBGM, bgm:" + LogUtils2.toLogString(bgm),
            true
        )
        // Pushes right away, because the default update is true.
        setBGMInternal(bgm)
    }

    override fun setVoiceEffect(voiceChangerType: Int) {
        LogUtils2.info(TAG, "setVoiceEffect type:$voiceChangerType", true)
        // The voice changer type is only logged; the change is applied by resetting tracks 100 and
        // 102.
        setVoiceEffectInternal()
    }

    override fun setVoiceOverList(voiceOverList: List<AudioTrackData?>?) {
        LogUtils2.info(TAG, "setVoiceOverList  size:" + voiceOverList?.size, true)
        setVoiceOverListInternal(voiceOverList)
    }

    override fun setEffectInfo(renderInfo: RenderInfo?) {
        LogUtils2.info(TAG, "setEffectInfo  magicType:" + renderInfo?.type, true)
        setEffectInfoInternal(renderInfo)
    }

    override fun addVoiceOverData(data: AudioTrackData?) {
        LogUtils2.info(TAG, "addVoiceOverData: data:" + LogUtils2.toLogString(data), true)
        // A null voice-over is ignored, with no push.
        if (data == null) {
            return
        }
        addVoiceOverDataInternal(data)
    }

    private fun setBGMInternal(bgm: AudioTrackData?, update: Boolean = true) {
        LogUtils2.d(TAG, "setBGMInternal  path:${bgm?.path}, update:$update")
        // A null BGM or one with an empty path clears track 101. Otherwise the single clip under
        // tag audio/bgm is added, with endTime -1 passed on as -1.0 instead of being converted.
        if (bgm == null || bgm.path.isNullOrEmpty()) {
            mRepository.clearTrack(101)
        } else {
            mRepository.addClip(
                bgm.path, 101, "audio/bgm",
                LogUtils2.toSeconds(bgm.startTime),
                if (bgm.endTime == -1L) -1.0 else LogUtils2.toSeconds(bgm.endTime),
                LogUtils2.toSeconds(bgm.trimStart),
                LogUtils2.toSeconds(bgm.trimEnd)
            )
        }
        if (update)
            notifyUpdateTimeline()
    }

    private fun setVoiceEffectInternal(update: Boolean = true) {
        LogUtils2.d(TAG, "setVoiceEffectInternal update:$update")
        // Resets both the video and the voice-over track so that they pick up the voice effect.
        mRepository.resetTrack(100)
        mRepository.resetTrack(102)
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Makes track 102 match the list by tag. Example: existing clips A and B with list A and C
     * keep A untouched, add C and remove B. A null entry in the list throws because of the
     * non-null assertion.
     */
    private fun setVoiceOverListInternal(voiceOverList: List<AudioTrackData?>?, update: Boolean = true) {
        LogUtils2.d(
            TAG,
            "setVoiceOverListInternal  size:" + voiceOverList?.size
        )
        if (voiceOverList == null || voiceOverList.isEmpty()) {
            mRepository.clearTrack(102)
        } else {
            val voiceClips = mRepository.getClips(102)
            voiceOverList.forEach { voiceOver ->
                val tag = EditorUtils.voiceOverTag(voiceOver!!)
                val find = voiceClips.find { it.tag == tag }
                // A matching clip is taken out of the working list and not re-added, so its times
                // and trim are kept even if the new data changed them.
                if (find != null) {
                    voiceClips.remove(find)
                } else {
                    mRepository.addClip(voiceOver.path, 102, tag,
                        LogUtils2.toSeconds(voiceOver.startTime), LogUtils2.toSeconds(voiceOver.endTime),
                        LogUtils2.toSeconds(voiceOver.trimStart), LogUtils2.toSeconds(voiceOver.trimEnd))
                }
            }
            // clips whose voice-over is gone from the list
            voiceClips.forEach {
                mRepository.removeClip(it)
            }
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Adds the voice-over only if no track 102 clip has its tag yet, using trim 0.0 and -1.0, so
     * adding the same data twice creates only one clip.
     */
    private fun addVoiceOverDataInternal(data: AudioTrackData, update: Boolean = true) {
        LogUtils2.d(TAG, "addVoiceOverDataInternal data:$data, update:$update")
        val tag = EditorUtils.voiceOverTag(data)
        val find = mRepository.getClips(102).find { it.tag == tag }
        if (find == null) {
            mRepository.addClip(data.path, 102, tag,
                LogUtils2.toSeconds(data.startTime), LogUtils2.toSeconds(data.endTime),
                0.0, -1.0)
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    private fun setEffectInfoInternal(renderInfo: RenderInfo?, update: Boolean = true) {
        LogUtils2.d(TAG, "setEffectInfoInternal  renderInfo.type:${renderInfo?.type}, update:$update")
        // A null renderInfo clears all five effect tracks; a non-null one edits only the tracks
        // its types reach and leaves the others as they are.
        if (renderInfo != null) {
            updateRenderInfoInternal(renderInfo)
        } else {
            // magic, transition, sticker, text and overlay tracks
            mRepository.clearTracks(
                arrayOf(
                    103,
                    106,
                    104,
                    105,
                    107
                )
            )
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * The first matching check wins, so the order of these branches decides how a RenderInfo that
     * fits several checks is handled. Composites are unpacked recursively, so nested composites
     * reach their leaves.
     */
    private fun updateRenderInfoInternal(renderInfo: RenderInfo) {
        when {
            renderInfo is CompositeRenderInfo -> {
                renderInfo.renderInfos.forEach { render -> updateRenderInfoInternal(render) }
            }
            EditorUtils.isMagic(renderInfo) -> {
                updateMagicInternal(renderInfo)
            }
            EditorUtils.isTransition(renderInfo) -> {
                updateTransitionEffectInternal(renderInfo)
            }
            EditorUtils.isSticker(renderInfo) -> {
                // Among sticker lists only types 6 (image and text), 12 (image only) and 15 (text
                // only) are handled; any other list type is ignored.
                if (renderInfo is RenderInfoList && renderInfo.type == 6) {
                    updateStickerListInternal(renderInfo)
                } else if (renderInfo is RenderInfoList && renderInfo.type == 12) {
                    updateImageOrGifStickerListInternal(renderInfo)
                } else if (renderInfo is RenderInfoList && renderInfo.type == 15) {
                    updateTextStickerListInternal(renderInfo)
                }
            }
            EditorUtils.isDuetSticker(renderInfo) -> {
                updateDuetInternal(renderInfo)
            }
            EditorUtils.isImageOrGifSticker(renderInfo) -> {
                updateImageOrGifStickerInternal(renderInfo)
            }
            EditorUtils.isTextSticker(renderInfo) -> {
                updateTextStickerInternal(renderInfo)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A missing path or tag, or a disabled effect, clears the whole magic track 103. Otherwise the
     * clip with this tag is added and the other magic clips are passed to updateClips.
     */
    private fun updateMagicInternal(renderInfo: RenderInfo) {
        val magicPath = EditorUtils.magicPathOf(renderInfo)
        val tag = EditorUtils.magicTagOf(renderInfo)
        if (magicPath.isNullOrEmpty() || !renderInfo.isEnabled() || tag.isNullOrEmpty()) {
            mRepository.clearTrack(103)
        } else {
            val magicClips = mRepository.getClips(103)
            magicClips.removeAll { it.tag == tag }
            mRepository.addClip(
                magicPath, 103, tag
            )
            mRepository.updateClips(magicClips)
        }
    }

    /**
     * Flattens nested RenderableEffectList trees into one list in depth-first order; a RenderInfo
     * of any other type adds nothing.
     */
    private fun flatTransitionEffectList(renderInfo: RenderInfo): List<RenderableEffect> {
        val list = LinkedList<RenderableEffect>()
        when (renderInfo) {
            is RenderableEffect -> {
                list.add(renderInfo)
            }
            is RenderableEffectList -> {
                renderInfo.effects.forEach { subInfo -> list.addAll(flatTransitionEffectList(subInfo)) }
            }
        }
        return list
    }

    /**
     * Adds a track 106 clip for each enabled transition with a path, then passes the old clips not
     * matched by an enabled effect to updateClips. A disabled effect therefore leaves its old clip
     * in that list, and an enabled effect with an empty path leaves no clip at all.
     */
    private fun updateTransitionEffectInternal(renderInfo: RenderInfo) {
        val effectList = flatTransitionEffectList(renderInfo)
        val oldClips = mRepository.getClips(106)
        LogUtils2.d(
            TAG,
            "updateTransitionEffectInternal  effectList.size:" + effectList.size + ", oldClips.size:" + oldClips.size
        )
        effectList.forEach { effect ->
            val tag = EditorUtils.transitionTag(effect)
            val enable = effect.isEnabled()
            val find = oldClips.find { it.tag == tag }
            if (find != null && enable) {
                oldClips.remove(find)
            }
            val path = EditorUtils.transitionPath(effect)
            if (enable && !path.isNullOrEmpty()) {
                val start = LogUtils2.toSeconds(effect.startTime)
                val end = LogUtils2.toSeconds(effect.endTime)
                val duration = LogUtils2.toSeconds(effect.duration())
                // Example: start 1.0 s, end 1.5 s and duration 0.5 s give pathDuration 1.0 s.
                val pathDuration = end - start + duration
                mRepository.addClip(path, 106, tag, start, end, duration, pathDuration)
            }
        }
        mRepository.updateClips(oldClips)
    }

    /**
     * A disabled list clears text track 105. Otherwise each type-15 sticker is added, updated or
     * removed, and the clips not claimed are passed to updateClips.
     */
    private fun updateTextStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val stickerClips = mRepository.getClips(105)
            for (subEffect in renderInfoList.items) {
                if (subEffect is StickerInfo) {
                    if (subEffect.type == 15) {
                        val tag = getTagByExtraInfo(subEffect.extraInfo)
                        val find = stickerClips.find { it.tag == tag }
                        if (find != null) {
                            val text = subEffect.extraInfo?.text
                            // A found clip is claimed only when the new text is non-empty, so an
                            // item with empty text leaves its old clip in the list passed to
                            // updateClips.
                            if (text != null && text.isNotEmpty()) {
                                stickerClips.remove(find)
                            }
                        }
                        updateTextStickerInternal(subEffect)
                    }
                }
            }
            mRepository.updateClips(stickerClips)
        } else {
            mRepository.clearTrack(105)
        }
    }

    /**
     * The action type chooses the work: 1 adds or updates the clip with the given tag and 2
     * removes it; other values do nothing. A null extraInfo throws here because of the non-null
     * assertion.
     */
    private fun updateTextStickerInternal(renderInfo: RenderInfo) {
        if (renderInfo is StickerInfo) {
            val info = renderInfo.extraInfo
            val tag = getTagByExtraInfo(info)
            val find = mRepository.findClip(tag)
            when (info!!.actionType) {
                1 -> {
                    // rectInfo is read as [positionX, positionY, scale, rotateAngle]; the one
                    // scale value is used for both axes, which replaces any scale set by
                    // setStickerScaleWhenStart.
                    val arr = info.rectInfo
                    val transform = find?.transform ?: SSPEditorTransform()
                    transform.positionX = arr[0]
                    transform.positionY = arr[1]
                    transform.scaleX = arr[2]
                    transform.scaleY = arr[2]
                    transform.rotateAngle = arr[3]

                    // The found clip's transform object is changed in place as well as passed to
                    // addClip, so the stored clip shows the new values at once.
                    if (find != null) {
                        find.transform = transform
                    }
                    val textParameter = find?.textParameter
                    // Reuses the clip's text parameters if it has any, so fields not copied below
                    // keep their old values.
                    val newInfo = textParameter ?: SSPEditorTextParameter()
                    newInfo.text = info.text
                    newInfo.textColorString = info.textColorString
                    newInfo.textBgColorString = info.textBgColorString
                    newInfo.textFontSize = info.textFontSize
                    newInfo.textFontPath = info.fontPath
                    newInfo.horizontalMargin = info.horizontalMargin
                    newInfo.horizontalPadding = info.horizontalPadding
                    newInfo.verticalPadding = info.verticalPadding
                    newInfo.cornerRadius = info.cornerRadius
                    newInfo.shadowRadius = info.shadowRadius
                    newInfo.limitWidth = info.limitWidth
                    newInfo.shadowColorString = info.shadowColorString
                    newInfo.isHighlightShadowWidth = info.highlightShadowWidth
                    newInfo.fakeBold = info.fakeBold
                    LogUtils2.d(TAG, "TextSticker的参数：$info")
                    LogUtils2.d(
                        TAG,
                        "${if (find == null) "添加" else "更新 $find"} TextSticker ：tag = ${info.id} text = ${info.text}  位置: ${arr.contentToString()}" +
                                " start = ${LogUtils2.toSeconds(renderInfo.startTime)} end = ${LogUtils2.toSeconds(renderInfo.endTime)}" +
                                " hidden = ${info.hidden}"
                    )

                    val startTime = LogUtils2.toSeconds(renderInfo.startTime)
                    val tempEndTime = renderInfo.endTime
                    // The window is widened by 0.035 s on each side, while an open end of -1 stays
                    // -1.0. Example: 1.000 s to 3.000 s becomes 0.965 s to 3.035 s.
                    val endTime =
                        if (tempEndTime == -1L) -1.0 else LogUtils2.toSeconds(tempEndTime) + 0.035
                    // Text clips have an empty path; the text itself travels in newInfo, and
                    // stickerIndex is used as z-order.
                    mRepository.addClip(
                        "",
                        105,
                        tag,
                        startTime - 0.035,
                        endTime,
                        0.0,
                        0.0, transform,
                        null,
                        null,
                        newInfo,
                        info.hidden,
                        0,
                        info.stickerIndex
                    )
                }
                2 -> {
                    LogUtils2.d(TAG, "移除TextSticker")
                    if (find != null) {
                        mRepository.removeClip(find)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Handles mixed lists: types 12 and 13 go to image track 104 and type 15 to text track 105,
     * with the unclaimed clips of each track passed to updateClips. A disabled list clears tracks
     * 104, 105 and 107.
     */
    private fun updateStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val imageClips = mRepository.getClips(104)
            val textClips = mRepository.getClips(105)
            for (subEffect in renderInfoList.items) {
                if (subEffect is StickerInfo) {
                    val type = subEffect.type
                    // gif or static image sticker
                    if (type == 13 || type == 12) {
                        val tag = getTagByExtraInfo(subEffect.extraInfo)
                        val find = imageClips.find { it.tag == tag }
                        // An image clip is claimed only if the sticker is enabled, so a disabled
                        // sticker's old clip stays in the list passed to updateClips.
                        if (find != null && subEffect.isEnabled()) {
                            imageClips.remove(find)
                        }
                        updateImageOrGifStickerInternal(subEffect)
                    }
                    // text sticker
                    if (subEffect.type == 15) {
                        val tag = getTagByExtraInfo(subEffect.extraInfo)
                        val find = textClips.find { it.tag == tag }
                        if (find != null) {
                            val text = subEffect.extraInfo.text
                            if (text != null && text.isNotEmpty()) {
                                textClips.remove(find)
                            }
                        }
                        updateTextStickerInternal(subEffect)
                    }
                }
            }
            mRepository.updateClips(imageClips)
            mRepository.updateClips(textClips)
        } else {
            mRepository.clearTrack(104)
            mRepository.clearTrack(105)
            mRepository.clearTrack(107)
        }
    }

    /**
     * A null extraInfo is skipped. Action 1 adds or updates the image or GIF clip from the
     * sticker's file path, and action 2 removes it.
     */
    private fun updateImageOrGifStickerInternal(renderInfo: RenderInfo) {
        if (renderInfo is StickerInfo) {
            val info = renderInfo.extraInfo
            info?.let {
                val tag = getTagByExtraInfo(info)
                val find = mRepository.findClip(tag)
                when (info.actionType) {
                    1 -> {
                        val arr = info.rectInfo
                        val transform = find?.transform ?: SSPEditorTransform()
                        transform.positionX = arr[0]
                        transform.positionY = arr[1]
                        transform.scaleX = arr[2]
                        transform.scaleY = arr[2]
                        transform.rotateAngle = arr[3]

                        val startTime = LogUtils2.toSeconds(renderInfo.startTime)
                        val tempEndTime = renderInfo.endTime
                        // Only the start is moved 0.035 s earlier; unlike text stickers the end is
                        // not padded, and -1 is kept as an open end.
                        val endTime =
                            if (tempEndTime == -1L) -1.0 else LogUtils2.toSeconds(tempEndTime)
                        val oldPath = renderInfo.filePath
                        LogUtils2.d(
                            TAG,
                            "${if (find == null) "添加" else "更新"}Sticker 路径：$oldPath  位置: ${arr.contentToString()}" +
                                    " start = ${LogUtils2.toSeconds(renderInfo.startTime)} end = ${LogUtils2.toSeconds(renderInfo.endTime)}" +
                                    " hidden = ${info.hidden}"
                        )
                        mRepository.addClip(
                            oldPath,
                            104,
                            tag,
                            startTime - 0.035,
                            endTime,
                            0.0,
                            0.0, transform,
                            null,
                            null,
                            null,
                            info.hidden,
                            0,
                            info.stickerIndex
                        )
                    }
                    2 -> {
                        LogUtils2.d(TAG, "移除Image Or Gif Sticker")
                        if (find != null) {
                            mRepository.removeClip(find)
                        }
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    /**
     * Builds the tag as id + "sticker/sticker/" + stickerType. Example: id 7 and stickerType 2
     * give "7sticker/sticker/2", so the same id with another sticker type yields a different clip.
     */
    private fun getTagByExtraInfo(info: SSZCrossPlatformExtraInfo?): String {
        return if (info != null) {
            "${info.id}sticker/sticker/${info.stickerType}"
        } else {
            ""
        }
    }

    /**
     * With no player this does nothing, and edits stay in the repository until a later call finds
     * a player.
     */
    private fun notifyUpdateTimeline() {
        val repository = mRepository
        val player = mMediaPlayer ?: return
        repository.updateTimeline(player)
    }

    /**
     * Same image-only logic as the image part of updateStickerListInternal, but a disabled list
     * clears only track 104.
     */
    private fun updateImageOrGifStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val stickerClips = mRepository.getClips(104)
            for (subEffect in renderInfoList.items) {
                if (subEffect is StickerInfo) {
                    val type = subEffect.type
                    // gif or static image sticker
                    if (type == 13 || type == 12) {
                        val tag = getTagByExtraInfo(subEffect.extraInfo)
                        val find = stickerClips.find { it.tag == tag }
                        if (find != null && subEffect.isEnabled()) {
                            stickerClips.remove(find)
                        }
                        updateImageOrGifStickerInternal(subEffect)
                    }
                }
            }
            mRepository.updateClips(stickerClips)
        } else {
            mRepository.clearTrack(104)
        }
    }

    /**
     * A disabled info, or one that is not a StickerInfo, clears overlay track 107. Otherwise the
     * duet clip with this tag is added or updated, and the other track 107 clips are passed to
     * updateClips.
     */
    private fun updateDuetInternal(renderInfo: RenderInfo) {
        if (renderInfo.isEnabled()) {
            if (renderInfo is StickerInfo) {
                val imageClips = mRepository.getClips(107)
                val tag = EditorUtils.duetTag(renderInfo)
                val find = imageClips.find { it.tag == tag }
                if (find != null) {
                    imageClips.remove(find)
                }
                val oldClip = mRepository.findClip(tag)
                val transform = oldClip?.transform ?: SSPEditorTransform()
                // positions is read as [x, y, widthPercent, heightPercent, contentX, contentY]:
                // indices 0 and 1 place the clip, 2 and 3 size it, and 4 and 5 move the content
                // inside it.
                transform.positionX = renderInfo.positions[0].toDouble()
                transform.positionY = renderInfo.positions[1].toDouble()

                // Reuses the old clip's size and content transform objects, so their fields not
                // set here keep their old values.
                val newInfo = oldClip?.renderSizeInPercent ?: SSPEditorSizeInPercent()
                newInfo.widthInPercent = renderInfo.positions[2]
                newInfo.heightInPercent = renderInfo.positions[3]

                val contentTransform =
                    oldClip?.contentTransform ?: SSPEditorTransform()
                contentTransform.positionX = renderInfo.positions[4].toDouble()
                contentTransform.positionY = renderInfo.positions[5].toDouble()

                val oldPath = renderInfo.filePath
                LogUtils2.info(
                    TAG,
                    (if (oldClip == null) "添加" else "更新") + " Duet 路径：$oldPath " +
                            " 位置: ${renderInfo.positions.contentToString()}" +
                            " start = ${renderInfo.startSeconds} end = ${renderInfo.endSeconds} ",
                    true
                )
                val endTime =
                    if (renderInfo.endSeconds == -1.0) -1.0 else renderInfo.endSeconds
                val startTime = renderInfo.startSeconds
                val trimStart = renderInfo.trimStart
                val trimEnd = renderInfo.trimEnd
                // trackIndex is passed as volume, and a trackIndex of -1 also sets isMirror.
                mRepository.addClip(
                    oldPath,
                    107,
                    tag,
                    startTime,
                    endTime,
                    trimStart,
                    trimEnd, transform,
                    newInfo,
                    contentTransform,
                    isMirror = renderInfo.trackIndex == -1,
                    volume = renderInfo.trackIndex
                )
                mRepository.updateClips(imageClips)
            } else {
                mRepository.clearTrack(107)
            }
        } else {
            mRepository.clearTrack(107)
        }
    }

    companion object {
        /**
         * Log tag used by every LogUtils2 and Logger call in this class.
         */
        private const val TAG = "SSPMultVideoView"
        /**
         * Delay between progress ticks; each tick sends event 2005 while playing.
         */
        private const val PROGRESS_INTERVAL = 20L // 20 ms
    }
}
