/*
 * Turns a video view into a timeline editor-backed player: every playback setting becomes a typed
 * clip in a ClipRepository, and notifyUpdateTimeline pushes the repository to the SSPMediaPlayer.
 * Public setters log, then call an Internal variant that adds, refreshes or removes clips, with an
 * update flag that controls whether the player is pushed at once. RenderInfo trees are routed by
 * updateRenderInfoInternal to magic, transition, image-sticker and text-sticker handlers. List
 * handlers reconcile against a snapshot of existing clips matched by tag. A main-thread runnable
 * reports progress every 20 ms while playback runs.
 */
package com.dalveren.sz.sspplayer

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.annotation.Keep
import com.dalveren.sz.player.base.BaseVideoView
import com.dalveren.sz.player.config.BasePlayerConfig
import com.dalveren.sz.player.render.RenderView
import com.dalveren.sz.sspeditor.SSPEditorTextParameter
import com.dalveren.sz.sspeditor.SSPEditorTransform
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

/**
 * Clip types are plain ints used throughout: 100 holds the main media clip tagged "media/url", 101
 * the "audio/bgm" clip, 102 voice-over clips, 103 magic, 104 image or GIF stickers, 105 text
 * stickers and 106 transition effects.
 */
@Keep
class SSPVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoView<SSPMediaPlayer>(context, attrs, defStyleAttr) {

    /**
     * Created on first use and handed this view. All clip state lives here, so it keeps that state
     * across player recreation.
     */
    private val mRepository: ClipRepository by lazy { ClipRepository(this) }

    /**
     * Bound to the main looper, so mProgressRunnable always runs on the UI thread, whichever
     * thread posts or cancels it.
     */
    private val msgHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The factories are assigned before any player or render view is built, because the base class
     * uses them to create both.
     */
    init {
        playerFactory = PlayerFactory()
        renderViewFactory = RenderViewFactory()
        PlayerEnvironment.init(context)
    }

    /**
     * Always reports the source as ready, because the real data source is the "media/url" clip
     * that startPrepare registers.
     */
    override fun preparedSource(): Boolean = true

    /**
     * The order matters here: setDataSourceInternal must register the "media/url" clip before
     * dispatchVideoSizeChange looks it up. The timeline is pushed before sizes are dispatched. An
     * empty path still pushes the timeline, so the player sees the main clip removed, but it never
     * calls prepare.
     */
    override fun startPrepare() {
        LogUtils2.info(TAG, "startPrepare", true)
        val clip = getMediaSource()
        val path = clip?.path
        setDataSourceInternal(path)
        if (path.isNullOrEmpty()) {
            notifyUpdateTimeline()
        } else {
            mMediaPlayer.prepare()
            setPlayState(1)
            notifyUpdateTimeline()
            dispatchVideoSizeChange() // 先让调用方能拿到视频宽高数据

            // Only a positive start position triggers an accurate seek. Zero or a negative value
            // leaves playback at the start.
            val start = mConfiguration.startPosition
            if (start > 0) {
                seekTo(start, true)
            }
        }
    }

    /**
     * lastScale is reset to 1.0 so the next render size change measures its scale against the new
     * configuration, not the old one.
     */
    override fun setupConfiguration(videoViewConfiguration: BasePlayerConfig) {
        mConfiguration = videoViewConfiguration
        lastScale = 1.0f
        val renderView = renderView
        if (renderView != null) {
            applyRenderView(renderView, videoViewConfiguration)
        }
        mMediaPlayer?.let { applyPlayer(it, videoViewConfiguration) }
    }

    /**
     * Every call passes update=false, so the clips change only in the repository. They reach the
     * player on the next notifyUpdateTimeline call, such as the one in startPrepare. setLooping is
     * applied directly.
     */
    override fun applyPlayer(player: SSPMediaPlayer, configuration: BasePlayerConfig) {
        setVolumeInternal("TRACK_VIDEO", false)
        setVolumeInternal("TRACK_BGM", false)
        setVolumeInternal("TRACK_MIC", false)
        setBGMInternal(configuration.bgm, false)
        setVoiceEffectInternal(false)
        setLooping(configuration.looping)
        setVoiceOverListInternal(configuration.voiceOverList, false)
    }

    /**
     * Render mode and rotation go straight to the view, while effects are only staged as clips,
     * with no timeline push.
     */
    override fun applyRenderView(renderView: RenderView, configuration: BasePlayerConfig) {
        renderView.setRenderMode(configuration.renderMode)
        renderView.setRenderRotation(configuration.renderRotation)
        setEffectInfoInternal(configuration.effectInfo, false)
    }

    override fun isReadyToPause(): Boolean {
        return mMediaPlayer?.isReadyToPause() ?: false
    }

    override fun snapshot(): Bitmap? {
        return mMediaPlayer?.snapshot()
    }

    /**
     * Runs the base handling first. Event 3911 always cancels the ticker, then restarts it only
     * when the bundle has KEY_ISPLAYING set to true. A missing bundle or a false flag leaves it
     * stopped.
     */
    override fun dealPlayEvent(event: Int, bundle: Bundle?) {
        super.dealPlayEvent(event, bundle)
        when (event) {
            3911 -> {
                msgHandler.removeCallbacks(mProgressRunnable)
                if (bundle?.getBoolean("KEY_ISPLAYING", false) == true) {
                    msgHandler.post(mProgressRunnable)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A null voice-over is logged and ignored. A non-null one is added and pushed right away.
     */
    override fun addVoiceOverData(data: AudioTrackData?) {
        LogUtils2.info(TAG, "addVoiceOverData: data:${LogUtils2.toLogString(data)}", true)
        if (data == null) {
            return
        }
        addVoiceOverDataInternal(data)
    }

    /**
     * Command 101 returns the repository summary. Every other command, with its arguments spread
     * again, goes to the base class.
     */
    override fun exeCommand(command: Int, vararg args: Any?): Any? {
        return when (command) {
            101 -> mRepository.summary()
            else -> super.exeCommand(command, *args)
        }
    }

    /**
     * The base class is notified before the player in this method and in the next two.
     */
    override fun notifyOnPause() {
        super.notifyOnPause()
        mMediaPlayer?.onPause()
    }

    override fun notifyOnResume() {
        super.notifyOnResume()
        mMediaPlayer?.onResume()
    }

    override fun notifyWindowFocusChanged(hasFocus: Boolean) {
        super.notifyWindowFocusChanged(hasFocus)
        mMediaPlayer?.onWindowFocusChanged(hasFocus)
    }

    /**
     * A new render size can change the ratio of the view's measured height to the configured
     * render height, so sticker scales are recomputed.
     */
    override fun onRenderSizeChange(width: Int, height: Int) {
        super.onRenderSizeChange(width, height)
        setStickerScaleWhenStart()
    }

    /**
     * The ticker is cancelled before pausing so no progress event follows the pause. seekTo does
     * the same, and dealPlayEvent restarts the ticker.
     */
    override fun pause(): Boolean {
        msgHandler.removeCallbacks(mProgressRunnable)
        return super.pause()
    }

    override fun release() {
        super.release()
        msgHandler.removeCallbacks(mProgressRunnable)
    }

    override fun seekTo(position: Long, accurate: Boolean) {
        msgHandler.removeCallbacks(mProgressRunnable)
        super.seekTo(position, accurate)
    }

    override fun setBGM(bgm: AudioTrackData?) {
        LogUtils2.info(TAG, "SetBGM, bgm:${LogUtils2.toLogString(bgm)}", true)
        setBGMInternal(bgm)
    }

    override fun setEffectInfo(renderInfo: RenderInfo?) {
        LogUtils2.info(TAG, "setEffectInfo  magicType:${renderInfo?.type}", true)
        setEffectInfoInternal(renderInfo)
    }

    override fun setMute(mute: Boolean) {
        LogUtils2.info(TAG, "setMute:$mute", true)
        mMediaPlayer?.setMuted(mute)
    }

    override fun setVoiceEffect(type: Int) {
        LogUtils2.info(TAG, "setVoiceEffect type:$type", true)
        setVoiceEffectInternal()
    }

    override fun setVoiceOverList(voiceOverList: MutableList<AudioTrackData>?) {
        LogUtils2.info(TAG, "setVoiceOverList  size:${voiceOverList?.size}", true)
        setVoiceOverListInternal(voiceOverList)
    }

    override fun setVolume(track: String?, volume: Float) {
        LogUtils2.info(TAG, "setVolume  track:$track, volume:$volume")
        setVolumeInternal(track)
    }

    /**
     * Deduplicates by EditorUtils.tagOf. If a type 102 clip already has the tag, nothing is added,
     * yet the timeline is still pushed when update is true. All four times go through
     * LogUtils2.toSeconds before they are stored.
     */
    private fun addVoiceOverDataInternal(data: AudioTrackData, update: Boolean = true) {
        LogUtils2.info(TAG, "addVoiceOverDataInternal data:$data, update:$update")
        val path = data.mPath
        val tag = EditorUtils.tagOf(data)
        val old = mRepository.getClips(102).firstOrNull { clip -> clip.tag == tag }
        if (old == null) {
            val startTrimTime = LogUtils2.toSeconds(data.mStartTrimTime)
            val endTrimTime = LogUtils2.toSeconds(data.mEndTrimTime)
            val displayStart = LogUtils2.toSeconds(data.mDisplayStart)
            val displayDuration = LogUtils2.toSeconds(data.mDisplayDuration)
            mRepository.addClip(path, 102, tag, startTrimTime, endTrimTime, displayStart, displayDuration)
        }

        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Returns silently when no "media/url" clip exists. Otherwise SizeUtils.fitSize adjusts the
     * stream width and height by the display aspect ratio. The result goes to onVideoSizeChanged
     * and then out as event 3912 with KEY_WIDTH, KEY_HEIGHT and KEY_ROTATION.
     */
    private fun dispatchVideoSizeChange() {
        val videoClip = mRepository.editor.findClipByTag("media/url") ?: return
        val videoWidth = videoClip.mediaStream.width
        val videoHeight = videoClip.mediaStream.height
        val videoRotation = videoClip.mediaStream.rotate
        val size = SizeUtils.fitSize(videoWidth, videoHeight, videoClip.mediaStream.displayAspectRatio)
        onVideoSizeChanged(size[0], size[1], videoRotation)
        val info = Bundle().apply {
            putInt("KEY_WIDTH", size[0])
            putInt("KEY_HEIGHT", size[1])
            putInt("KEY_ROTATION", videoRotation)
        }
        onPlayEvent(3912, info)
    }

    /**
     * Walks nested RenderableEffectList nodes depth first and returns the leaf RenderableEffects
     * in their original order. Any RenderInfo of another kind adds nothing.
     */
    private fun flatTransitionEffectList(effectInfo: RenderInfo): List<RenderableEffect> {
        val list = LinkedList<RenderableEffect>()
        if (effectInfo is RenderableEffect) {
            list.add(effectInfo)
        } else if (effectInfo is RenderableEffectList) {
            effectInfo.effects.forEach {
                list.addAll(flatTransitionEffectList(it))
            }
        }
        return list
    }

    /**
     * The tag is the id, then "sticker/sticker/", then the sticker type. For example, id 7 and
     * stickerType 2 give "7sticker/sticker/2". Null extra info gives an empty tag.
     */
    private fun getTagByExtraInfo(textStickerInfo: SSZCrossPlatformExtraInfo?): String {
        return if (textStickerInfo != null) {
            "${textStickerInfo.id}sticker/sticker/${textStickerInfo.stickerType}"
        } else {
            ""
        }
    }

    /**
     * The render scale last applied to sticker transforms. New scales are applied relative to it
     * so repeated size changes do not compound.
     */
    private var lastScale: Float = 1.0f

    /**
     * Does nothing until a player exists. Changes made before then remain in the repository and
     * are applied on a later call.
     */
    private fun notifyUpdateTimeline() {
        val player = mMediaPlayer ?: return
        mRepository.applyTo(player)
    }

    /**
     * A null BGM or an empty path removes all type 101 clips. Otherwise a single "audio/bgm" clip
     * is added, with all four times converted to editor time.
     */
    private fun setBGMInternal(bgm: AudioTrackData?, update: Boolean = true) {
        val path = bgm?.mPath
        LogUtils2.info(TAG, "setBGMInternal  path:$path, update:$update")
        if (bgm == null || path.isNullOrEmpty()) {
            mRepository.removeClips(101)
        } else {
            mRepository.addClip(
                path,
                101,
                "audio/bgm",
                LogUtils2.toSeconds(bgm.mStartTrimTime),
                LogUtils2.toSeconds(bgm.mEndTrimTime),
                LogUtils2.toSeconds(bgm.mDisplayStart),
                LogUtils2.toSeconds(bgm.mDisplayDuration)
            )
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * A non-empty path adds the main clip and then refreshes all four effect clip types, so
     * effects are re-evaluated against the new media.
     */
    private fun setDataSourceInternal(path: String?) {
        LogUtils2.info(TAG, "setDatSourceInternal  url:$path", true)
        if (path.isNullOrEmpty()) {
            mRepository.removeClips(100)
        } else {
            mRepository.addClip(path, 100, "media/url")
            updateEffectClips()
        }
    }

    /**
     * A null renderInfo clears every effect type at once: magic, transitions, image stickers and
     * text stickers.
     */
    private fun setEffectInfoInternal(renderInfo: RenderInfo?, update: Boolean = true) {
        LogUtils2.info(TAG, "setEffectInfoInternal  renderInfo.type:${renderInfo?.type}, update:$update")
        if (renderInfo == null) {
            mRepository.removeClipTypes(
                arrayOf(
                    103,
                    106,
                    104,
                    105
                )
            )
        } else {
            updateRenderInfoInternal(renderInfo)
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Returns early if the configured render size or the measured view size is not positive,
     * because the ratio would be meaningless or divide by zero.
     */
    private fun setStickerScaleWhenStart() {
        val render = renderView?.view ?: return
        val size = mConfiguration.renderSize
        if (size[0] <= 0 || size[1] <= 0 ||
            render.measuredWidth <= 0 ||
            render.measuredHeight <= 0
        ) {
            return
        }
        // Example: a render height of 1280 measured at 640 gives 0.5. With lastScale at 1.0,
        // stickers are multiplied by 0.5. If the height returns to 1280, sizeScale becomes 1.0 and
        // the factor is 1.0 / 0.5 = 2.0, which restores the original scale.
        val sizeScale = render.measuredHeight * 1.0f / size[1]
        if (sizeScale == lastScale) {
            return
        }
        // sizeScale/lastScale = [s,s]
        val scale = sizeScale / lastScale
        lastScale = sizeScale
        var update = false

        // A text clip with no transform gets a fresh SSPEditorTransform before scaling. Each clip
        // is re-added under the same tag with its display range, text parameters, hidden state and
        // zOrder.
        val textClips = mRepository.getClips(105)
        if (textClips.isNotEmpty()) {
            textClips.forEach {
                val t = it.transform ?: SSPEditorTransform()
                t.scaleX *= scale.toDouble()
                t.scaleY *= scale.toDouble()
                it.transform = t
                mRepository.addClip(
                    it.path,
                    105,
                    it.tag,
                    it.displayRange.start,
                    (it.displayRange.start + it.displayRange.duration),
                    transform = t,
                    textParameter = it.textParameter,
                    hidden = it.hidden,
                    zOrder = it.zOrder
                )
            }
            update = true
        }
        // Image clips without a transform are re-added with a null transform and are not scaled.
        // They also keep their hidden state.
        val imageClips = mRepository.getClips(104)
        if (imageClips.isNotEmpty()) {
            imageClips.forEach {
                it.transform?.let { t ->
                    t.scaleX *= scale.toDouble()
                    t.scaleY *= scale.toDouble()
                    it.transform = t
                }
                mRepository.addClip(
                    it.path,
                    104,
                    it.tag,
                    it.displayRange.start,
                    (it.displayRange.start + it.displayRange.duration),
                    transform = it.transform,
                    hidden = it.hidden,
                    zOrder = it.zOrder
                )
            }
            update = true
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Refreshes both the main media clip and the voice-over clips, which are the two types
     * carrying voice audio.
     */
    private fun setVoiceEffectInternal(update: Boolean = true) {
        LogUtils2.info(TAG, "setVoiceEffectInternal update:$update")
        mRepository.refreshClips(100)
        mRepository.refreshClips(102)
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Reconciles against a snapshot of the type 102 clips. Each input whose tag already exists is
     * struck from the snapshot and kept as it is. New tags are added. Snapshot clips never matched
     * are removed, and a null or empty list removes them all.
     */
    private fun setVoiceOverListInternal(voiceOverList: MutableList<AudioTrackData>?, update: Boolean = true) {
        LogUtils2.info(TAG, "setVoiceOverListInternal  size:${voiceOverList?.size}")
        if (voiceOverList.isNullOrEmpty()) {
            mRepository.removeClips(102)
        } else {
            val oldClips = mRepository.getClips(102)

            for (data in voiceOverList) {
                val tag = EditorUtils.tagOf(data)
                val oldClip = oldClips.firstOrNull { clip -> clip.tag == tag }
                if (oldClip != null) {
                    oldClips.remove(oldClip)
                } else {
                    val startTrimTime = LogUtils2.toSeconds(data.mStartTrimTime)
                    val endTrimTime = LogUtils2.toSeconds(data.mEndTrimTime)
                    val displayStart = LogUtils2.toSeconds(data.mDisplayStart)
                    val displayDuration = LogUtils2.toSeconds(data.mDisplayDuration)
                    mRepository.addClip(data.mPath, 102, tag, startTrimTime, endTrimTime, displayStart, displayDuration)
                }
            }
            oldClips.forEach {
                mRepository.removeClip(it)
            }
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    /**
     * Maps each track name to its clip type and refreshes that type. An unknown or null track
     * refreshes nothing but still pushes the timeline when update is true.
     */
    private fun setVolumeInternal(track: String?, update: Boolean = true) {
        LogUtils2.info(TAG, "setVolumeInternal track:$track, update:$update")
        when (track) {
            "TRACK_VIDEO" -> {
                mRepository.refreshClips(100)
            }
            "TRACK_MIC" -> {
                mRepository.refreshClips(102)
            }
            "TRACK_BGM" -> {
                mRepository.refreshClips(101)
            }
        }
        if (update) {
            notifyUpdateTimeline()
        }
    }

    private fun updateEffectClips() {
        mRepository.refreshClips(103)
        mRepository.refreshClips(106)
        mRepository.refreshClips(104)
        mRepository.refreshClips(105)
    }

    /**
     * Only a StickerInfo with extra info is handled. actionType 1 adds or updates the clip.
     * rectInfo[0] and rectInfo[1] set the position, rectInfo[2] sets both scale axes and
     * rectInfo[3] sets the rotation. actionType 2 removes an existing clip with the tag, and other
     * values are ignored.
     */
    private fun updateImageOrGifStickerInternal(renderInfo: RenderInfo) {
        if (renderInfo is StickerInfo) {
            val extraInfo = renderInfo.extraInfo
            if (extraInfo != null) {
                val tag = getTagByExtraInfo(extraInfo)
                val clip = mRepository.findClipByTag(tag)
                when (extraInfo.actionType) {
                    1 -> {
                        val rectInfo = extraInfo.rectInfo
                        val transform = clip?.transform ?: SSPEditorTransform()
                        transform.positionX = rectInfo[0]
                        transform.positionY = rectInfo[1]
                        transform.scaleX = rectInfo[2]
                        transform.scaleY = rectInfo[2]
                        transform.rotateAngle = rectInfo[3]
                        val path = renderInfo.filePath

                        LogUtils2.info(TAG, "${if (clip == null) "添加" else "更新"}Sticker 路径：$path  位置: ${rectInfo.contentToString()} start = ${LogUtils2.toSeconds(renderInfo.startTime)} end = ${LogUtils2.toSeconds(renderInfo.endTime)} hidden = ${extraInfo.hidden}")
                        // An end of -1 is passed through as -1.0 instead of being converted.
                        // Otherwise the converted range is widened by 0.035 on each side, so a
                        // range of 2.0 to 5.0 becomes 1.965 to 5.035.
                        val end = renderInfo.endTime.let { if (it == -1L) it.toDouble() else (LogUtils2.toSeconds(it) + 0.035) }
                        mRepository.addClip(
                            path,
                            104,
                            tag,
                            LogUtils2.toSeconds(renderInfo.startTime) - 0.035,
                            end,
                            transform = transform,
                            hidden = extraInfo.hidden,
                            zOrder = extraInfo.stickerIndex
                        )
                    }
                    2 -> {
                        LogUtils2.info(TAG, "移除Image Or Gif Sticker")
                        if (clip != null) {
                            mRepository.removeClip(clip)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A disabled list removes every type 104 clip. Otherwise only items of type 12 or 13 are
     * processed. An old clip is struck from the snapshot only when its item is enabled, and the
     * remaining snapshot goes to replaceClips once all items are done.
     */
    private fun updateImageOrGifStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val oldClips = mRepository.getClips(104)
            renderInfoList.items.forEach {
                if (it is StickerInfo && (
                    it.type == 13 ||
                        it.type == 12
                    )
                ) {
                    val tag = getTagByExtraInfo(it.extraInfo)
                    val oldClip = oldClips.firstOrNull { clip -> clip.tag == tag }
                    if (oldClip != null && it.isEnabled()) {
                        oldClips.remove(oldClip)
                    }
                    updateImageOrGifStickerInternal(it)
                }
            }
            mRepository.replaceClips(oldClips)
        } else {
            mRepository.removeClips(104)
        }
    }

    /**
     * A missing path or tag, or a disabled effect, removes all type 103 clips. Otherwise other
     * tags survive, the matching tag is added again and the rest of the snapshot goes to
     * replaceClips.
     */
    private fun updateMagicInternal(renderInfo: RenderInfo) {
        val path = EditorUtils.magicPathOf(renderInfo)
        val tag = EditorUtils.magicTagOf(renderInfo)
        if (path.isNullOrEmpty() || !renderInfo.isEnabled() || tag.isNullOrEmpty()) {
            mRepository.removeClips(103)
        } else {
            val clips = mRepository.getClips(103)
            clips.removeAll { it.tag == tag }
            mRepository.addClip(path, 103, tag)
            mRepository.replaceClips(clips)
        }
    }

    /**
     * Composite infos recurse into each child. For a leaf, the first matching check wins: magic,
     * then transition, then sticker list, then single image sticker, then single text sticker. A
     * sticker that is not a RenderInfoList, or a list of a type other than 6, 12 or 15, is
     * ignored.
     */
    private fun updateRenderInfoInternal(renderInfo: RenderInfo) {
        when (renderInfo) {
            is CompositeRenderInfo -> {
                renderInfo.renderInfos.forEach {
                    updateRenderInfoInternal(it)
                }
            }
            else -> {
                when {
                    EditorUtils.isMagic(renderInfo) -> {
                        updateMagicInternal(renderInfo)
                    }
                    EditorUtils.isTransition(renderInfo) -> {
                        updateTransitionEffectInternal(renderInfo)
                    }
                    EditorUtils.isSticker(renderInfo) -> {
                        if (renderInfo is RenderInfoList) {
                            when (renderInfo.type) {
                                6 -> {
                                    updateStickerListInternal(renderInfo)
                                }
                                12 -> {
                                    updateImageOrGifStickerListInternal(renderInfo)
                                }
                                15 -> {
                                    updateTextStickerListInternal(renderInfo)
                                }
                            }
                        }
                    }
                    EditorUtils.isImageOrGifSticker(renderInfo) -> {
                        updateImageOrGifStickerInternal(renderInfo)
                    }
                    EditorUtils.isTextSticker(renderInfo) -> {
                        updateTextStickerInternal(renderInfo)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Handles a mixed type 6 list. Items of type 12 or 13 follow the image path and items of type
     * 15 the text path, each with its own snapshot. The two leftover lists go to replaceClips
     * separately.
     */
    private fun updateStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val oldImageClips = mRepository.getClips(104)
            val oldTextClips = mRepository.getClips(105)
            renderInfoList.items.forEach {
                if (it is StickerInfo) {
                    if (it.type == 13 ||
                        it.type == 12
                    ) {
                        val tag = getTagByExtraInfo(it.extraInfo)
                        val oldClip = oldImageClips.firstOrNull { clip -> clip.tag == tag }
                        if (oldClip != null && it.isEnabled()) {
                            oldImageClips.remove(oldClip)
                        }
                        updateImageOrGifStickerInternal(it)
                    }
                    if (it.type == 15) {
                        val tag = getTagByExtraInfo(it.extraInfo)
                        val oldClip = oldTextClips.firstOrNull { clip -> clip.tag == tag }
                        // A matched text clip whose new text is null or empty stays in the
                        // snapshot, so it lands among the clips passed to replaceClips.
                        if (oldClip != null) {
                            val text = it.extraInfo.text
                            if (text.isNullOrEmpty()) {
                                // 那就是取消显示，直接清理
                            } else {
                                oldTextClips.remove(oldClip)
                            }
                        }
                        updateTextStickerInternal(it)
                    }
                }
            }
            mRepository.replaceClips(oldImageClips)
            mRepository.replaceClips(oldTextClips)
        } else { // 停用了就移除
            mRepository.removeClips(104)
            mRepository.removeClips(105)
        }
    }

    /**
     * Same action codes and rectInfo layout as the image path. Existing text parameters are reused
     * when a clip exists, and every field is overwritten from extraInfo. Text clips are added with
     * an empty path.
     */
    private fun updateTextStickerInternal(renderInfo: RenderInfo) {
        if (renderInfo is StickerInfo) {
            val extraInfo = renderInfo.extraInfo
            val tag = getTagByExtraInfo(extraInfo)
            val clip = mRepository.findClipByTag(tag)
            when (extraInfo.actionType) {
                1 -> {
                    val rectInfo = extraInfo.rectInfo
                    val transform = clip?.transform ?: SSPEditorTransform()
                    transform.positionX = rectInfo[0]
                    transform.positionY = rectInfo[1]
                    transform.scaleX = rectInfo[2]
                    transform.scaleY = rectInfo[2]
                    transform.rotateAngle = rectInfo[3]
                    clip?.transform = transform

                    val textParameter = clip?.textParameter ?: SSPEditorTextParameter()
                    textParameter.text = extraInfo.text
                    textParameter.textColorString = extraInfo.textColorString
                    textParameter.textBgColorString = extraInfo.textBgColorString
                    textParameter.textFontSize = extraInfo.textFontSize
                    textParameter.textFontPath = extraInfo.fontPath
                    textParameter.horizontalMargin = extraInfo.horizontalMargin
                    textParameter.horizontalPadding = extraInfo.horizontalPadding
                    textParameter.verticalPadding = extraInfo.verticalPadding
                    textParameter.cornerRadius = extraInfo.cornerRadius
                    textParameter.shadowRadius = extraInfo.shadowRadius
                    textParameter.limitWidth = extraInfo.limitWidth
                    textParameter.shadowColorString = extraInfo.shadowColorString
                    textParameter.highlightShadowWidth = extraInfo.highlightShadowWidth
                    textParameter.fakeBold = extraInfo.fakeBold

                    LogUtils2.info(TAG, "TextSticker的参数：$extraInfo")

                    LogUtils2.info(TAG, "${if (clip == null) "添加" else "更新 $clip"} TextSticker ：tag = ${extraInfo.id} text = ${extraInfo.text}  位置: ${rectInfo.contentToString()} start = ${LogUtils2.toSeconds(renderInfo.startTime)} end = ${LogUtils2.toSeconds(renderInfo.endTime)} hidden = ${extraInfo.hidden}")
                    // Uses the same -1 sentinel and 0.035 padding as image stickers, so both
                    // sticker kinds share the same timing rules.
                    val end = renderInfo.endTime.let { if (it == -1L) it.toDouble() else (LogUtils2.toSeconds(it) + 0.035) }
                    mRepository.addClip(
                        "",
                        105,
                        tag,
                        LogUtils2.toSeconds(renderInfo.startTime) - 0.035,
                        end,
                        transform = transform,
                        textParameter = textParameter,
                        hidden = extraInfo.hidden,
                        zOrder = extraInfo.stickerIndex
                    )
                }
                2 -> {
                    LogUtils2.info(TAG, "移除TextSticker")
                    if (clip != null) {
                        mRepository.removeClip(clip)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same reconciliation as the text branch of updateStickerListInternal: a disabled list clears
     * all type 105 clips, and an empty new text keeps the old clip in the leftover snapshot.
     */
    private fun updateTextStickerListInternal(renderInfoList: RenderInfoList) {
        if (renderInfoList.isEnabled()) {
            val oldClips = mRepository.getClips(105)
            renderInfoList.items.forEach {
                if (it is StickerInfo && it.type == 15) {
                    val tag = getTagByExtraInfo(it.extraInfo)
                    val oldClip = oldClips.firstOrNull { clip -> clip.tag == tag }
                    if (oldClip != null) {
                        val text = it.extraInfo?.text
                        if (text.isNullOrEmpty()) {
                            // 那就是取消显示，直接清理
                        } else {
                            oldClips.remove(oldClip)
                        }
                    }
                    updateTextStickerInternal(it)
                }
            }
            mRepository.replaceClips(oldClips)
        } else { // 停用了就移除
            mRepository.removeClips(105)
        }
    }

    /**
     * Flattens the effect tree, then reconciles with the type 106 snapshot. An enabled effect with
     * a non-empty path is added with start, end, duration and end - start + duration. For example,
     * 1.0, 3.0 and 0.5 give 2.5. Disabled effects keep their old clip in the leftovers.
     */
    private fun updateTransitionEffectInternal(renderInfo: RenderInfo) {
        val effectList = flatTransitionEffectList(renderInfo)
        val oldClips = mRepository.getClips(106)
        LogUtils2.info(TAG, "updateTransitionEffectInternal  effectList.size:${effectList.size}, oldClips.size:${oldClips.size}")
        effectList.forEach { effect ->
            val tag = EditorUtils.transitionTag(effect)
            val enabled = effect.isEnabled()
            val oldClip = oldClips.firstOrNull { clip -> clip.tag == tag }
            if (oldClip != null && enabled) {
                oldClips.remove(oldClip)
            }
            val path = EditorUtils.transitionPath(effect)
            if (enabled && !path.isNullOrEmpty()) {
                val start = LogUtils2.toSeconds(effect.start)
                val end = LogUtils2.toSeconds(effect.end)
                val duration = LogUtils2.toSeconds(effect.duration())
                mRepository.addClip(path, 106, tag, start, end, duration, end - start + duration)
            }
        }
        mRepository.replaceClips(oldClips)
    }

    /**
     * Gives classes in this package read access to the active configuration, which the base class
     * keeps in a protected field.
     */
    internal fun getConfiguration(): BasePlayerConfig {
        return mConfiguration
    }

    /**
     * Reschedules itself every PROGRESS_INTERVAL ms whatever the state, but sends event 2005 only
     * while in a playback state. Only removeCallbacks stops it, and pause, seekTo, release and
     * event 3911 call it.
     */
    private val mProgressRunnable = object : Runnable {
        override fun run() {
            if (this@SSPVideoView.isInPlaybackState()) {
                onPlayEvent(2005, null)
            }
            msgHandler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    companion object {
        /**
         * The progress tick period, in milliseconds, as used by postDelayed.
         */
        private const val PROGRESS_INTERVAL: Long = 20
        private const val TAG = "SSPVideoView"
    }
}
