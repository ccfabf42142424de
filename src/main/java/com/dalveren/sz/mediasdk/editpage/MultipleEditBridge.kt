package com.dalveren.sz.mediasdk.editpage

import android.app.Activity
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.editpage.menu.MenuCallback
import com.dalveren.sz.mediasdk.editpage.panel.PanelCallback
import com.dalveren.sz.mediasdk.editpage.stickerduration.SSZMultipleStickerDurationActivity
import com.dalveren.sz.mediasdk.editpage.trim.SSZMultipleTrimmerActivity
import com.dalveren.sz.mediasdk.effects.multiple.SSZMultipleEffectActivity
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.music.SSZMusicListActivity
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsEntity
import com.dalveren.sz.mediasdk.voiceover.SSZMediaVoiceOverActivity
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo

/**
 * Joins the multi-clip edit page's views to its view model and to the pages it opens: the menu's
 * action codes (EditPageHelper) and the panels' changes (PanelCallback) are carried out here. The
 * sub-pages are started for a result, which reaches the compose view's onActivityResult.
 */
class MultipleEditBridge(
    private val activity: Activity,
    private val composeView: SSZEditPageComposeView,
    private val viewModel: SSZEditPageViewModel,
    private val player: SSZBusinessVideoPlayer?,
    private val globalConfig: SSZMediaGlobalConfig?,
    private val host: EditPageHost
) : MenuCallback, PanelCallback {

    init {
        composeView.menuCallback = this
        composeView.panelCallback = this
    }

    /** Back with no panel open: the same as the menu's close action. */
    fun handleBack(action: Int) {
        onMenuClick(action)
    }

    override fun onMenuClick(action: Int) {
        Logger.log(TAG, "onMenuClick : action = $action")
        when (action) {
            // The view model has switched the mute flag; the player follows (0 while muted).
            EditPageHelper.ACTION_SOUND -> player?.setFloatOption("TRACK_VIDEO", viewModel.getOriginalVolume() / 100)
            EditPageHelper.ACTION_TRIM -> SSZMultipleTrimmerActivity.launch(activity, globalConfig, viewModel.subPageName)
            EditPageHelper.ACTION_STICKER -> viewModel.showStickerPanel()
            EditPageHelper.ACTION_VOICEOVER -> SSZMediaVoiceOverActivity.startForMultiVideo(activity, globalConfig)
            EditPageHelper.ACTION_EFFECT -> SSZMultipleEffectActivity.startForMultiVideo(activity, globalConfig, 0)
            EditPageHelper.ACTION_COMPRESS -> {
                viewModel.reportNextButtonClick()
                viewModel.reportEditUpload()
                viewModel.doCompress()
            }
            EditPageHelper.ACTION_CLOSE -> host.onClosePage()
            // Text, music, voice effect and volume open their panels through the view model, which
            // the menu has already called.
            else -> Logger.log(TAG, "onMenuClick : handled by the panels, action = $action")
        }
    }

    override fun onVoiceEffectSelected(type: Int) {
        viewModel.updateVoiceEffect(type)
    }

    /** The picked voice becomes the text's speech; the view model makes it play. */
    override fun onStickerEffectSelected(tts: SSZTextTtsEntity?, entity: StickerCompressEntity, zoomTime: Int, position: Int) {
        val textInfo = entity.stickerVm as? TextEditInfo ?: return
        textInfo.tts = tts
        viewModel.textEditDone(entity, false, true, position)
    }

    /**
     * The music preview of the trim panel drives the video, so both play and stop together; a new
     * music position chosen by the user starts the video over, as the music is laid from its start.
     */
    override fun onAudioControl(pause: Boolean, resume: Boolean, position: Long, byUser: Boolean) {
        when {
            pause -> viewModel.handlePause()
            resume -> viewModel.handleStart()
            position >= 0 && byUser -> player?.seekTo(0)
        }
    }

    override fun onMusicSelected(isSelect: Boolean, musicInfo: MusicInfo?) {
        viewModel.musicSelected(isSelect, musicInfo)
    }

    override fun onMusicVolumeChanged(original: Boolean, rate: Float, fromUser: Boolean) {
        if (fromUser) {
            viewModel.updateVolumeFromMusicPanel(original, rate)
        }
    }

    override fun onMusicPanelClosed() {
        viewModel.showMenuContainer()
    }

    override fun onMusicLibraryOpen() {
        SSZMusicListActivity.start(
            activity, 0, globalConfig, viewModel.generateTrimVideoParams(),
            viewModel.getVideoMsDuration(), viewModel.getSelectedMusic(), ""
        )
    }

    override fun onSeekBarChanged(businessType: Int, isTop: Boolean, rate: Float, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        when (businessType) {
            1 -> viewModel.updateVolumeFromStitchPanel(isTop, rate)
            2 -> viewModel.updateVolumeFromDuetPanel(isTop, rate)
            else -> viewModel.updateVolumeFromMusicPanel(isTop, rate)
        }
    }

    /** A text left the screen or lost its text (animState 0) or changed (1). */
    override fun onTextStickerEdit(entity: StickerCompressEntity?, inScreen: Boolean, hasText: Boolean, isZoomTime: Int) {
        entity ?: return
        viewModel.updateTextTts(if (inScreen && hasText) 1 else 0, entity, 1, 0)
    }

    override fun onRenderableChanged(renderable: StickerInfo?) {
        if (renderable != null) {
            player?.addRenderable(renderable)
        } else {
            viewModel.updateAllEffect()
        }
    }

    override fun onStickerTrim(vm: StickerVm, params: List<SSZMediaStickerTrimParam>) {
        SSZMultipleStickerDurationActivity.start(activity, globalConfig, viewModel.subPageName, vm, ArrayList(params))
    }

    /** Keeps the sticker's export entity on the job, which the compressor burns into the video. */
    override fun onStickerCompressed(entity: StickerCompressEntity?) {
        entity ?: return
        val job = EditJobManager.getInstance().getComposeEntity(viewModel.jobId) ?: return
        val renderEntity = job.mediaRenderEntity ?: MediaRenderEntity().also { job.mediaRenderEntity = it }
        renderEntity.removeStickerCompressEntity(entity.stickerVm)
        renderEntity.addStickerCompressEntity(entity)
    }

    companion object {
        private const val TAG = "MultipleEditBridge"
    }
}
