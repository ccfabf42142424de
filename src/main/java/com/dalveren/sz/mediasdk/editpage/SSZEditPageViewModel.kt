/*
 * Backs the video edit page's screen state. It reads and changes one shared per-job edit entity,
 * fetched from EditPageComposeStore.EditJobManager by jobId, and pushes the result to the
 * player: audio processors, track volumes, renderables, text infos and the media list. The UI is
 * driven through LiveData streams for panel visibility, menu item changes, loading, TTS state,
 * player refresh and cover path. Analytics go through BiTrack and TrackReporter. Shared state
 * includes the soundMute flag and the volume snapshots used to detect changes. A lazily built TTS
 * processor and snapshot component are also kept. `player` must be assigned before any
 * player-facing call has an effect, and onCleared releases what was created.
 */
package com.dalveren.sz.mediasdk.editpage

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.data.SSZMediaPageToolTrack
import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.data.SSZMultiVideoToolTrack
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapterProvider
import com.dalveren.sz.mediasdk.editpage.compress.CompressCallback
import com.dalveren.sz.mediasdk.editpage.compress.CompressTask
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZMenuEntity
import com.dalveren.sz.mediasdk.editpage.menu.MenuUtils
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.effects.EffectListUtils
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsViewStateBean
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TextTtsProcessor
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper
import com.dalveren.sz.mediasdk.util.track.BiTrack
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.function.detect.task.DetectTask
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.DrawableRes
import com.dalveren.sz.player.bean.MediaDuetEntity
import com.dalveren.sz.player.bean.TextInfo
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.videorecorder.audioprocessor.AudioTrackData
import com.ixtefen.android.appkit.tools.ResourceUtils
import org.greenrobot.eventbus.EventBus

/**
 * Edit-page view model built from a sub-page name and the global SDK config. Almost every method
 * re-fetches the job entity by jobId, so the class holds no copy of the edit data. Apart from
 * the snapshots and flags below, changes go straight into that shared entity.
 */
@Keep
class SSZEditPageViewModel(subPageName: String, globalConfig: SSZMediaGlobalConfig) :
    SSZBaseEditViewModel(subPageName, globalConfig) {

    companion object {
        /**
         * Log tag; it is also the name given to the SnapshotComponent created in
         * getOrCreateSnapshotComponent.
         */
        private const val TAG = "SSZEditPageViewModel"
    }

    var adaptRegion: AdaptRegion? = null

    /**
     * Original-sound volume captured by recordMusicPanelValue or recordVolumePanelValue. It is on
     * the 0–100 scale returned by getOriginalVolume. Later report methods compare against it so
     * that a report goes out only when the value actually changed.
     */
    private var curOriginRate: Float = 0f
    /**
     * Music volume captured when the music panel opens. reportSwitchVolumeScore overwrites it with
     * the reported value, or with 0 when there is no music.
     */
    private var curMusicRate: Float = 0f
    /**
     * Stitch volume captured only when recordVolumePanelValue is called with panel type 1.
     * reportStitchVolume compares against it.
     */
    private var curStitchRate: Float = 0f
    /**
     * Duet volume captured only when recordVolumePanelValue is called with panel type 2.
     * reportDuetVolume compares against it.
     */
    private var curDuetRate: Float = 0f
    /**
     * Optional detection task. reportByAction reports its result only when it is non-null and
     * enabled. onCleared releases it and sets it back to null.
     */
    private var detectTask: DetectTask<*>? = null
    /**
     * Player that all audio, render and seek calls go to. Every use is null-safe, so calls made
     * while it is null silently do nothing.
     */
    var player: SSZBusinessVideoPlayer? = null
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var enableDeleteFile: Boolean? = null
    var hasResourceChange: Boolean = false
    /**
     * Mute switch owned by this view model. When true, getOriginalVolume, getDuetVolume and
     * getStitchVolume all return 0. getMusicVolume ignores it.
     */
    private var soundMute = false

    private var snapshotComponent: SnapshotComponent? = null

    /**
     * Panel visibility code posted by the show/hide methods. showMenuContainer posts 0,
     * hideMenuContainer 1, showVoiceEffectPanel 2, showMusicPanel 3, showTextPanel 4,
     * showStickerPanel 5. showVolumePanel posts 6 or 7 and hideShowingPanel posts 8. The starting
     * value is -1.
     */
    private val _visibleState = MutableLiveData<Int>(-1)
    /**
     * Read-only view of the visibility codes posted by the show/hide methods.
     */
    val visibleState: LiveData<Int> = _visibleState
    /**
     * Update code for the view. In this class it is only set, to 3, by
     * updateTemplateUseMusicAndNoChangeOriginalVolume.
     */
    private val _updateState = MutableLiveData<Int>(-1)
    private val updateState: LiveData<Int> = _updateState
    /**
     * Carries whichever menu entry was just changed in place. It can be null when the looked-up
     * menu id is not in menuArray.
     */
    private val _menuState = MutableLiveData<SSZMenuEntity?>(null)
    val menuState: LiveData<SSZMenuEntity?> = _menuState
    /**
     * Post button label, read once from the edit config when the view model is created.
     */
    val uploadBtnContent: String = globalConfig.editConfig.postButtonTxt

    /**
     * Loading flag. doCompress drives it through the compress callback, and updateLoadingState
     * sets it directly.
     */
    private val _loadingState = MutableLiveData(false)
    var loadingState: LiveData<Boolean> = _loadingState

    /**
     * TTS view state. The same MutableLiveData instance is handed to TextTtsProcessor, so the
     * processor can post to it directly.
     */
    private val _ttsViewState = MutableLiveData(SSZTextTtsViewStateBean("", false, 2))
    var ttsViewState = _ttsViewState as LiveData<SSZTextTtsViewStateBean>

    /**
     * Set to true by the TTS listener when a text-type update arrives whose opType is not 2.
     */
    private val _reportTextInfo = MutableLiveData(false)
    var reportTextInfo = _reportTextInfo as LiveData<Boolean>

    /**
     * Set to false together with every player refresh, both in the TTS listener and in
     * textEditDone.
     */
    private val _stickerGifState = MutableLiveData<Boolean>()
    var stickerGifState = _stickerGifState as LiveData<Boolean>

    // 刷新播放器
    private val _playerToggleState = MutableLiveData<Boolean>()
    /**
     * Receives true after every text or TTS change so the view refreshes the player.
     */
    var playerToggleState = _playerToggleState as LiveData<Boolean>

    // 抽帧触发编辑页刷新封面操作
    private val _coverUpdateState: MutableLiveData<String> = MutableLiveData("")
    /**
     * Carries the new cover file path each time a snapshot finishes with a non-empty path.
     */
    val coverUpdateState: LiveData<String> = _coverUpdateState


    /**
     * Menu entries built once from the global config. Methods look them up by numeric id and
     * change usable, text and iconResId in place, then post the same object to menuState.
     */
    val menuArray: List<SSZMenuEntity> =
        MenuUtils.createMenuArray(globalConfig)

    /**
     * Shared BiTrack instance used for the give-up, upload, duration, magic, audio-info and
     * tool-use reports.
     */
    private val biTrack: BiTrack = BiTrackFactory.getInstance()
    /**
     * Page index passed to every report. trackMenuClick case 5 passes a literal 1 instead, which
     * currently equals it.
     */
    val pageIndex = 1

    /**
     * Built on first access by initTtsProcessor. onCleared reads it to release it, so the
     * processor is created at that point if it was never used before. It is given whatever
     * `player` holds at the moment it is built, so the player should be set before the first TTS
     * call.
     */
    private val textTtsProcessor: TextTtsProcessor by lazy(::initTtsProcessor)

    /**
     * Sets the usable flag of the menu entry with the given id and posts that entry to menuState.
     * If no entry has the id, null is posted and nothing is changed.
     */
    private fun changeMenuUsable(menuId: Int, usable: Boolean) {
        Logger.debug(TAG, "menuId = $menuId; usable = $usable")
        val entity = menuArray.firstOrNull { menuId == it.id }?.apply {
            this.usable = usable
        }
        _menuState.value = entity

    }

    /**
     * Builds the activity array for the next-page report. When the camera's gameEffectInfo map is
     * non-empty, the array holds the marker "karaoke_game" followed by four map values in a fixed
     * order: music id, true score, final score, claim flag. Otherwise the array is empty.
     */
    private fun getActivityInfo(mediaToolUsage: SSZMediaToolUsage?): JsonArray {
        val array = JsonArray()
        if (mediaToolUsage?.camera?.gameEffectInfo != null && mediaToolUsage.camera.gameEffectInfo.isNotEmpty()) {
            array.add("karaoke_game")
            array.add(mediaToolUsage.camera.gameEffectInfo["karaoke_music_id"])
            array.add(mediaToolUsage.camera.gameEffectInfo["true_score"])
            array.add(mediaToolUsage.camera.gameEffectInfo["final_score"])
            array.add(mediaToolUsage.camera.gameEffectInfo["is_claim_reward"])
        }
        return array
    }

    /**
     * Wraps a single video media object in an array for the give-up and upload reports. tools_used
     * is added only when isPost is false, so the upload report (isPost true) leaves it out.
     */
    private fun getProcessMediaJson(isPost: Boolean): JsonArray {
        val jsonArray = JsonArray()
        val jsonObject = JsonObject().apply {
            addProperty("media_type", "video")
            addProperty("video_duration", getReportVideoDuration(isPost))
            if (!isPost) {
                add("tools_used", getToolsUsed())
            }
        }
        jsonArray.add(jsonObject)
        return jsonArray
    }

    /**
     * Picks the duration to report. A trimmed or auto-trimmed entity uses
     * videoMillisecondDuration. Otherwise the original duration is used, capped at the album
     * maxDuration only when posting. Example: untrimmed, original 75000, maxDuration 60000 gives
     * 60000 when isPost is true and 75000 when it is false. With no entity the result is 0.
     */
    private fun getReportVideoDuration(isPost: Boolean): Long {
        val entity =
            EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId) ?: return 0
        // 视频trim过或者自动trim过。那么最终的视频时长就是videoMillisecondDuration
        val videoDuration =
            if (entity.isTrim || entity.isAutoTrim) {
                // After trimming, videoMillisecondDuration already reflects the cut, so no cap is
                // applied even if it exceeds maxDuration.
                entity.videoMillisecondDuration
            } else if (entity.videoMillisecondOriginalDuration > globalConfig.albumConfig.maxDuration && isPost) { // 只在发布时修正时长
                globalConfig.albumConfig.maxDuration.toLong()
            } else {
                entity.videoMillisecondOriginalDuration
            }
        Logger.debug(TAG, "getReportVideoDuration: videoDuration = $videoDuration")
        return videoDuration
    }

    /**
     * Builds the tool code list for the give-up reports. Codes are appended in a fixed order: mute
     * 1, trim 2, magic 3, music 7, then the sticker codes. Each code appears at most once.
     */
    private fun getToolsUsed(): JsonArray {
        val array = JsonArray()
        // 1 静音
        if (soundMute) {
            // Uses the view model's own mute flag, not the entity's audio attribute.
            array.add(1)
        }
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        // 2 trim
        if (entity?.isTrim == true) {
            array.add(2)
        }
        // 3 magic effect
        if (!entity?.magicEffectEntity?.uuid.isNullOrEmpty()) {
            array.add(3)
        }
        // 7 音乐
        val selectedMusic = getSelectedMusic()
        // Music counts only when its fromSource is exactly "media_edit". musicSelected sets that
        // value for music chosen here that had no source.
        if (selectedMusic?.fromSource?.isNullOrEmpty() == false
            && "media_edit" == selectedMusic.fromSource
        ) {
            array.add(7)
        }
        // 贴纸、文本
        var hasSticker = false
        // The two flags keep codes 6 and 5 from being added more than once.
        var hasSubtitle = false
        val entity2 = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        // An entry with text adds 6 the first time, and an entry without text adds 5 the first
        // time. For example, two text entries give [6].
        entity2?.mediaRenderEntity?.let {
            for (stickerEntity in it.stickerCompressEntityList) {
                if (!TextUtils.isEmpty(stickerEntity.text)) {
                    if (!hasSubtitle) {
                        hasSubtitle = true
                        array.add(6)
                    }
                } else {
                    if (!hasSticker) {
                        hasSticker = true
                        array.add(5)
                    }
                }
            }
        }
        return array
    }

    /**
     * Lists each voiceover segment with its start and end times and an in_video flag.
     */
    private fun getVoiceOverSegments(): JsonArray {
        val jsonArray = JsonArray()
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            ?: return jsonArray
        for (voData in entity.voiceoverList) {
            val jsonObject = JsonObject().apply {
                addProperty("start_time", voData.startMillTime)
                addProperty("end_time", voData.endMillTime)
                // A segment counts as in the video when it ends after 0 and starts before the
                // current duration. With a duration of 10000, a segment from 12000 to 15000 gives
                // false, and one from 2000 to 4000 gives true.
                addProperty(
                    "in_video",
                    voData.endMillTime > 0 && voData.startMillTime < entity.videoMillisecondDuration
                )
            }
            jsonArray.add(jsonObject)
        }
        return jsonArray
    }

    /**
     * Creates the TTS processor with the current player, the TTS state LiveData and the job ids.
     * It then installs a listener that turns processor events into player calls and LiveData
     * refreshes.
     */
    private fun initTtsProcessor(): TextTtsProcessor {
        val srcProcessor = TextTtsProcessor(
            player,
            _ttsViewState,
            businessId,
            jobId,
            subPageName
        )
        srcProcessor.setListener(object : TextTtsProcessor.Listener {
            override fun onSeek(offset: Int, entity: StickerCompressEntity) {
                // Only offset 1 seeks. The start time is clamped to at least 0 so a negative start
                // seeks to the beginning.
                if (offset == 1) {
                    val startTime = entity.startTime.coerceAtLeast(0).toLong()
                    srcProcessor.getPlayer()?.seekTo(startTime)
                }
            }

            // Maps a processor update onto the player. The entity is converted to a TextInfo and
            // then removed, updated or sought depending on the arguments.
            override fun onUpdate(
                ttsType: Int,
                animState: Int,
                opType: Int,
                entity: StickerCompressEntity,
            ) {
                val textInfo = DataSourceUtils.toTextInfo(entity)
                // Type 0 is the text path: it may flag a text report, and it either removes the
                // text (animState 0) or updates it and seeks to its clamped start time. Any other
                // type only removes the text when animState is 0.
                if (ttsType == 0) {
                    if (opType != 2) {
                        _reportTextInfo.value = true
                    }
                    if (animState == 0) {
                        srcProcessor.getPlayer()?.removeTextInfo(textInfo)
                    } else {
                        srcProcessor.getPlayer()?.updateTextInfoState(textInfo)
                        val startTime = entity.startTime.coerceAtLeast(0).toLong()
                        srcProcessor.getPlayer()?.seekTo(startTime)
                    }
                } else {
                    // Tts类型
                    if (animState == 0) {
                        srcProcessor.getPlayer()?.removeTextInfo(textInfo)
                    }
                }
                // Runs for every update regardless of branch, asking the view to refresh the
                // player and clearing the sticker GIF state.
                _playerToggleState.value = true
                _stickerGifState.value = false
            }
        })
        return srcProcessor
    }


    /**
     * Sends the per-action reports. Unless dontReportVolume is true, it sends magic use (only when
     * the magic uuid is non-empty), duration and audio info with the voiceover segments. The
     * detect result is then reported independently of that flag, provided detectTask exists and is
     * enabled.
     */
    private fun reportByAction(action: String, dontReportVolume: Boolean = false) {
        if (!dontReportVolume) {
            val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            entity?.magicEffectEntity?.let {
                if (!it.uuid.isNullOrEmpty()) {
                    biTrack.reportMagicUsed(jobId, "video", it.uuid, action, pageIndex)
                }
            }
            biTrack.reportDuration(
                jobId,
                action,
                1,
                getVideoMsDuration().toInt(),
                pageIndex
            )

            val audioInfoEntity =
                EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            audioInfoEntity?.let {
                biTrack.reportAudioInfo(
                    jobId,
                    action,
                    it.videoMillisecondDuration.toInt(),
                    pageIndex,
                    getVoiceOverSegments(),
                    it.audioAttribute.isKeepVideoSound
                )

            }
        }

        // A local copy of the field is checked once, so the later calls use a single non-null
        // reference.
        val detectTask = this.detectTask ?: return
        if (!detectTask.isEnabled()) {
            return
        }
        TrackReporter.getInstance().reportDetectResult(
            TrackUtils.getJobKey(jobId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            "video",
            action,
            jobId,
            pageIndex,
            detectTask.getDetectResult(),
            true
        )
    }

    /**
     * Reports duet and original volumes only if either differs from the snapshot taken by
     * recordVolumePanelValue. The stitch slot is sent as -1, and the duet video id is "" when
     * there is no duet entity.
     */
    private fun reportDuetVolume() {
        if (curOriginRate != getOriginalVolume() || curDuetRate != getDuetVolume()) {
            val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            val mediaDuetEntity = entity?.mediaDuetEntity
            val videoId: String = if (mediaDuetEntity != null) mediaDuetEntity.videoId else ""

            TrackReporter.getInstance().reportVolume(
                TrackUtils.getBusinessKey(businessId),
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                getOriginalVolume().toInt(),
                -1,
                getDuetVolume().toInt(),
                videoId
            )
        }
    }

    /**
     * Reports the give-up confirmation with tool usage included, because getProcessMediaJson is
     * called with false. It then runs the full reportByAction for "back_confirm".
     */
    private fun reportEditGiveUpConfirm() {
        biTrack.reportGiveUpConfirm(
            jobId,
            "save_local",
            getProcessMediaJson(false),
            pageIndex
        )
        reportByAction("back_confirm")
    }

    /**
     * Reports that a panel of the given type was shown, under the video edit page keys.
     */
    private fun reportPanelShow(panelType: String) {
        TrackReporter.getInstance().reportPanelShow(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            panelType
        )
    }

    /**
     * Reports stitch and original volumes only if either differs from its snapshot. The duet slot
     * is sent as -1 and the video id as "".
     */
    private fun reportStitchVolume() {
        if (curOriginRate != getOriginalVolume() || curStitchRate != getStitchVolume()) {
            TrackReporter.getInstance().reportVolume(
                TrackUtils.getBusinessKey(businessId),
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                getOriginalVolume().toInt(),
                getStitchVolume().toInt(),
                -1,
                ""
            )
        }
    }

    /**
     * Reports the chosen voice effect type as a string.
     */
    private fun reportVoiceEffectInfo(type: Int) {
        TrackReporter.getInstance().reportVoiceEffect(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            type.toString()
        )
    }

    /**
     * Posts the voice effect panel code. It is only reached after showVoiceEffectPanelOrToast has
     * checked that menu 10 is usable.
     */
    private fun showVoiceEffectPanel() {
        _visibleState.value = 2
        Logger.debug(TAG, "voiceEffect panel show")
    }

    /**
     * The panel-show report always fires first. A duet entity wins over a stitch entity, and when
     * the entity has neither, no visibility code is posted at all.
     */
    private fun showVolumePanel() {
        reportPanelShow("volume")
        if (EditPageComposeStore.EditJobManager.getInstance()
                .getEntity(jobId)?.mediaDuetEntity != null
        ) {
            Logger.debug(TAG, "duet volume panel show")
            _visibleState.value = 7
            return
        }
        if (EditPageComposeStore.EditJobManager.getInstance()
                .getEntity(jobId)?.stitchAudioEntity != null
        ) {
            Logger.debug(TAG, "stitch volume panel show")
            _visibleState.value = 6
            return
        }
    }

    /**
     * Adds the job's duet data to the player as a renderable when there is one. With no duet, or
     * no player, nothing is added.
     */
    private fun updateDuet() {
        val duet = EditPageComposeStore.EditJobManager.getInstance().getDuet(jobId)
        duet?.let { player?.addRenderable(DataSourceUtils.toDuetData(it)) }
        Logger.debug(TAG, "updateDuet: duet = $duet")
    }

    /**
     * Reports a confirm click on the fixed popup key "edit_page_1111game_give_up".
     */
    fun confirmationPopButtonClick() {
        TrackReporter.getInstance().reportPopClick(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageId(jobId),
            jobId,
            "edit_page_1111game_give_up",
            "confirm"
        )
    }

    fun confirmationPopClose() {
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        TrackReporter.getInstance().reportPopClose(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageId(jobId),
            jobId,
            "edit_page_1111game_give_up"
        )
    }

    fun confirmationPopImpression() {
        TrackReporter.getInstance().reportPopImpression(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageId(jobId),
            jobId,
            "edit_page_1111game_give_up"
        )
    }

    /**
     * Closing reports "back" without the volume reports, then the give-up confirmation, which
     * itself runs reportByAction("back_confirm") in full. The detect result can therefore be
     * reported once for each action.
     */
    fun doClosePage() {
        reportByAction("back", true)
        reportEditGiveUpConfirm()
    }

    /**
     * Turns loading on before starting the compress task. The callback then drives loading and
     * shows a toast when compression fails.
     */
    fun doCompress() {
        _loadingState.value = true
        val compressTask = CompressTask(jobId, object : CompressCallback {
            override fun onResult(result: Boolean) {
                Logger.debug(TAG, "doCompress: onResult = $result")
                if (!result) {
                    ToastUtils.show(
                        MediaSDKSupportLibrary.get().applicationContext,
                        ResourceUtils.getString(StringRes.compress_failed_toast)
                    )
                }
            }

            // Uses setValue, which LiveData allows only on the main thread, so this callback has
            // to arrive there.
            override fun onLoadingChanged(start: Boolean) {
                _loadingState.value = start
            }
        })
        compressTask.start()
        Logger.debug(TAG, "doCompress: 开始执行压缩任务")
    }

    /**
     * Builds audio track data from the entity's stitch audio and music, with an optional trim
     * start. If no entity exists, nulls are passed for both sources.
     */
    fun generateAudioProducerData(trimStartPos: Long? = null): AudioTrackData {
        Logger.debug(TAG, "generateAudioProducerData: trimStart = $trimStartPos")
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        val audioTrackData = DataSourceUtils.toAudioTrackData(
            entity?.stitchAudioEntity,
            entity?.musicInfo,
            trimStartPos
        )
        return audioTrackData
    }


    /**
     * Creates trim params covering the whole current video, from 0 to videoMillisecondDuration.
     * With no entity, the params keep their defaults.
     */
    fun generateTrimVideoParams(): TrimVideoParams {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        return TrimVideoParams().also {
            if (entity != null) {
                it.chooseLeftTime = 0
                it.chooseRightTime = entity.videoMillisecondDuration
            }
            Logger.debug(TAG, "generateTrimVideoParams: params.chooseRightTime = ${it.chooseRightTime}")
        }
    }

    /**
     * Returns the music position in milliseconds. Without trim params this is the player position
     * itself. With trim params it is the player position minus musicPlayTimeOffsetVideo, floored
     * at 0. Example: position 5000 with offset 2000 gives 3000, while offset 6000 or 5000 gives 0.
     * With no player it returns 0.
     */
    fun getAudioProgress(musicInfo: MusicInfo): Long {
        var audioPosition = 0L
        player?.let {
            val currentProgressMs = it.currentPosition
            audioPosition = if (musicInfo.trimAudioParams == null) {
                currentProgressMs
            } else {
                // 用播放器的进度减去用户拖动trimmer的进度即为音乐当前进度
                if (musicInfo.trimAudioParams.musicPlayTimeOffsetVideo
                    < currentProgressMs
                ) {
                    currentProgressMs - musicInfo.trimAudioParams.musicPlayTimeOffsetVideo
                } else {
                    0
                }
            }
        }
        Logger.debug(TAG, "getAudioProgress: audioProgress = $audioPosition")
        return audioPosition
    }

    /**
     * Returns the duet volume scaled by 100, for example 0.7 becomes 70. It returns 100 when no
     * entity or audio attribute exists, and 0 while muted.
     */
    fun getDuetVolume(): Float {
        if (soundMute) {
            return 0F
        }
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val volume = entity?.audioAttribute?.let {
            Logger.debug(TAG, "getDuetVolume: duetVolume = ${it.duetVolume}")
            it.duetVolume * 100
        } ?: let {
            Logger.debug(TAG, "getDuetVolume: duetVolume = default")
            100F
        }
        return volume
    }

    /**
     * Returns the background music volume scaled by 100, or 100 when no entity or audio attribute
     * exists. Unlike the other volume getters, it does not check soundMute.
     */
    fun getMusicVolume(): Float {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val volume = entity?.audioAttribute?.let {
            Logger.debug(TAG, "geMusicVolume: musicVolume = ${it.bgmVolume}")
            it.bgmVolume * 100
        } ?: let {
            Logger.debug(TAG, "geMusicVolume: musicVolume = default")
            100F
        }
        return volume
    }

    /**
     * Builds the snapshot component once and caches it. Its range is taken from the entity as it
     * stands at creation time and its offset starts at 0. Later calls return the same component,
     * and resetSnapshot resets it without discarding it.
     */
    fun getOrCreateSnapshotComponent(): SnapshotComponent {
        val snapshotComponent = snapshotComponent ?: let {
            val component = SnapshotComponent(TAG)
            val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            component.setRange(DataSourceUtils.getSnapshotData(entity))
            component.setOffset(0)
            // Handles a finished snapshot. Empty or null paths are ignored. A valid path is stored
            // as the entity's cover path through a data adapter and then published to
            // coverUpdateState.
            component.setOnSnapshotUpdate { requestId, snapshotMs, snapshotFilePath ->
                Logger.info(
                    TAG,
                    "update coverPath from: $requestId" + ", snapshotFilePath: $snapshotFilePath"
                )
                snapshotFilePath.takeUnless { it.isNullOrEmpty() }?.let {
                    EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
                        ?.let { entity -> DataAdapterProvider.create(entity) }
                        ?.setCoverPath(snapshotFilePath)
                    // Uses postValue, which LiveData accepts from any thread, unlike the setValue
                    // calls used elsewhere in this class.
                    _coverUpdateState.postValue(snapshotFilePath)
                }
            }
            this.snapshotComponent = component
            component
        }
        return snapshotComponent
    }

    /**
     * Returns the original sound volume scaled by 100. It is 0 while muted, 100 with no entity or
     * attribute, and originalVolume×100 only when the video sound is kept and the template flag is
     * off. Example: originalVolume 0.6 with the sound kept gives 60.
     */
    fun getOriginalVolume(): Float {
        if (soundMute) {
            return 0F
        }
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val volume = entity?.audioAttribute?.let {
            Logger.debug(TAG, "getOriginalVolume: originalVolume = ${it.originalVolume}")
            Logger.debug(TAG, "getOriginalVolume: keepVideoSound = ${it.isKeepVideoSound}")
            // 需求：如果不需要声音。原声显示静音。
            // 如果需要声音将原声调整为一样的大小
            //封面模板，如果视频中没有bgm，而且也没有调整原声，原声置为0
            if (it.isKeepVideoSound && !it.isTemplateUseMusicAndNoChangeOriginalVolume) {
                // The result is on a 0–100 scale. Callers that hand it to the player divide by
                // 100.
                it.originalVolume * 100
            } else {
                0F
            }
        } ?: 100F
        Logger.debug(TAG, "getOriginalVolume: volume: $volume")
        return volume
    }

    /**
     * Returns the selected music's durationMs, or 0 when there is no entity or no music.
     */
    fun getSelectMusicDurationMs(): Int {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val durationMs = entity?.musicInfo?.let {
            Logger.debug(TAG, "getSelectMusicDurationMs: DurationMs = ${it.durationMs}")
            it.durationMs.toInt()
        } ?: let {
            Logger.debug(TAG, "getSelectMusicDurationMs: DurationMs = 0; musicInfo = null}")
            0
        }
        return durationMs
    }

    /**
     * Returns the music stored on the job entity, or null. musicSelected and
     * updateVolumeFromMusicPanel both change this same object.
     */
    fun hasMusic(): Boolean = getSelectedMusic() != null

    fun getSelectedMusic(): MusicInfo? {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        val musicInfo = entity?.musicInfo
        Logger.debug(TAG, "getSelectedMusic: ${musicInfo?.title}")
        return musicInfo
    }

    /**
     * Returns the stitch volume scaled by 100 when the video sound is kept, and 0 when it is not
     * or while muted. It returns 100 when no entity or attribute exists.
     */
    fun getStitchVolume(): Float {
        if (soundMute) {
            return 0F
        }
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val stitchVolume = entity?.audioAttribute?.let {
            Logger.debug(TAG, "getStitchVolume: stitchVolume = ${it.stitchVolume}")
            if (it.isKeepVideoSound) {
                it.stitchVolume * 100
            } else {
                0F
            }
        } ?: 100F
        Logger.debug(TAG, "getStitchVolume: stitchVolume = default")
        return stitchVolume
    }

    /**
     * Converts the camera minDuration with integer division by 1000, so 3500 becomes 3.
     */
    fun getTrimMinSecondDuration(): Long {
        val minDuration = globalConfig.cameraConfig.minDuration / 1000L
        Logger.debug(TAG, "getTrimMinSecondDuration: minDuration = $minDuration")
        return minDuration
    }

    /**
     * Returns the entity's current videoMillisecondDuration, or 0 with no entity. Both
     * reportByAction and the TTS flow rely on this value.
     */
    fun getVideoMsDuration(): Long {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        return if (entity != null) {
            val videoMillisecondDuration = entity.videoMillisecondDuration
            Logger.debug(TAG, "getVideoMsDuration: durationMs = $videoMillisecondDuration")
            videoMillisecondDuration
        } else {
            0
        }
    }

    /**
     * Returns true only when a duet entity exists and its loudness is strictly greater than -96. A
     * null duet or null loudness gives false.
     */
    fun hasDuetVolume(): Boolean {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val result = entity?.mediaDuetEntity?.duetLoudness?.let {
            val booleanResult = it > -96F
            Logger.debug(TAG, "hasStitchVolume: $booleanResult")
            booleanResult
        } ?: let {
            Logger.debug(TAG, "hasStitchVolume: false")
            false
        }
        return result
    }

    /**
     * Returns true only when stitch audio loudness exists and is strictly greater than -96. Any
     * missing link in the chain gives false.
     */
    fun hasStitchVolume(): Boolean {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val result = entity?.stitchAudioEntity?.stitchAudio?.loudness?.let {
            val booleanResult = it > -96F
            Logger.debug(TAG, "hasStitchVolume: $booleanResult")
            booleanResult
        } ?: let {
            Logger.debug(TAG, "hasStitchVolume: false")
            false
        }
        return result
    }

    /**
     * Posts 1 to the visibility stream.
     */
    fun hideMenuContainer() {
        _visibleState.value = 1
        Logger.debug(TAG, "menu container hide")
    }

    /**
     * Posts 8 to the visibility stream.
     */
    fun hideShowingPanel() {
        _visibleState.value = 8
        Logger.debug(TAG, "showing panel hide")
    }

    /**
     * Reads the entity's keep-video-sound flag. It returns false when there is no entity.
     */
    fun isKeepOriginalVideoSound(): Boolean {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        entity?.let {
            Logger.debug(
                TAG,
                "isKeepOriginalVideoSound: ${it.audioAttribute.isKeepVideoSound}"
            )
            return it.audioAttribute.isKeepVideoSound
        }
        return false
    }

    /**
     * 是否使用视频原声
     */
    fun isUseVideoSound(): Boolean {
        // Unlike isKeepOriginalVideoSound, this defaults to true when there is no entity.
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        entity?.let {
            Logger.debug(
                TAG,
                "isUseVideoSound: ${it.audioAttribute.isUseVideoSound}"
            )
            return it.audioAttribute.isUseVideoSound
        }
        return true
    }

    /**
     * Applies a music selection or deselection. It updates the music menu entry (id 7), and on
     * select prepares the MusicInfo's trim params and source. It then stores the music (or null)
     * in the job, refreshes the player's audio, and may seek and post TrimPageClosedEvent.
     * setSelectMusicForPlayer calls this to reapply stored music.
     */
    fun musicSelected(select: Boolean, musicInfo: MusicInfo?, isTrim: Boolean = false, isCompressSuccess: Boolean = false) {
        Logger.debug(TAG, "musicSelected: select = : $select")
        // The menu entry is updated and posted even when musicInfo is null. A missing or empty
        // title falls back to a localized label joined with the author name.
        menuArray.firstOrNull { 7 == it.id }?.let {
            if (select) {
                val musicTitle = if (musicInfo?.title != null && musicInfo.title.isNotEmpty()) {
                    musicInfo.title
                } else {
                    // 编辑页选了一个本地音频
                    ResourceUtils.getString(StringRes.music_title_fallback) + " - " + musicInfo?.authorName
                }
                it.text = musicTitle
                it.iconResId = DrawableRes.ic_music_selected
                Logger.debug(TAG, "musicSelected: 选了music: ${musicInfo?.title}")
            } else {
                it.text = null
                it.iconResId = DrawableRes.ic_music_unselected
                Logger.debug(TAG, "musicSelected: 取消了music: ${musicInfo?.title}")
            }
            _menuState.value = it
        }

        // Trim params are created from the music duration if missing. Unless the call comes from
        // trimming, all offsets and the selection start are reset to 0, so a newly chosen song
        // starts from its beginning.
        if (select && musicInfo != null) {
            if (musicInfo.trimAudioParams == null) {
                musicInfo.trimAudioParams = TrimAudioParams.Builder()
                    .setDurationMs(musicInfo.durationMs).build()
            }
            if (!isTrim) {
                musicInfo.run {
                    musicInfo.trimAudioParams.musicPlayTimeOffsetVideo = 0
                    musicInfo.trimAudioParams.selectionStartByTrimmerOffsetTime = 0
                    musicInfo.trimAudioParams.needRestSelectionStartTime = false
                    musicInfo.trimAudioParams.selectionStart = 0L
                }
            }
            // Gives music chosen here the source "media_edit", which getToolsUsed uses to add tool
            // code 7.
            if (musicInfo.fromSource.isNullOrEmpty()) {
                musicInfo.fromSource = "media_edit"
            }
        }
        // Stores the music, or null when deselecting. This must come before the next line, because
        // generateAudioProducerData reads the music back from the entity.
        EditPageComposeStore.EditJobManager.getInstance()
            .updateMusic(
                jobId,
                if (select) musicInfo else null
            )

        // The audio track data is rebuilt from the music just stored and handed to the player's
        // removeAudioProcessor.
        player?.removeAudioProcessor(generateAudioProducerData())
        // 在切换音乐的时候都谁成压缩之后。需要播放器退回到0，因为当前已经退回到播放编辑后的播放，而不是最原始的地址
        if (select && (!isTrim || isCompressSuccess)) {
            // Seeks to the start for a fresh selection, or for a trim whose compression succeeded.
            // A plain trim keeps the current position.
            player?.seekTo(0)
        }
        // 谱曲不关闭。只有第一次选歌才关闭。
        if (!isTrim) {
            // Posted for every non-trim call, including deselection.
            EventBus.getDefault().post(TrimPageClosedEvent())
        }
    }

    /**
     * Releases the TTS processor and the detect task when the view model is destroyed. Reading
     * textTtsProcessor here builds it first if it was never used.
     */
    override fun onCleared() {
        super.onCleared()
        textTtsProcessor.release()
        detectTask?.release()
        detectTask = null
        Logger.debug(TAG, "onCleared")
    }

    /**
     * Snapshots original and music volumes when the music panel opens, for the later comparison in
     * reportSwitchVolumeScore.
     */
    fun recordMusicPanelValue() {
        curOriginRate = getOriginalVolume()
        curMusicRate = getMusicVolume()
    }

    /**
     * Snapshots the original volume, plus the stitch volume for type 1 or the duet volume for type
     * 2. Any other type only refreshes the original snapshot.
     */
    fun recordVolumePanelValue(panelType: Int) {
        curOriginRate = getOriginalVolume()
        when (panelType) {
            1 -> {
                curStitchRate = getStitchVolume()
            }
            2 -> {
                curDuetRate = getDuetVolume()
            }
        }
    }

    /**
     * Reports a popup button click keyed by the caller's trigger mode. The business id is derived
     * from the job id.
     */
    fun reportConfirmationPopButtonClick(triggerMode: String, buttonName: String) {
        TrackReporter.getInstance().reportPopClick(
            JobIdUtils.getBusinessId(jobId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            triggerMode,
            buttonName
        )
    }

    fun reportConfirmationPopClose(triggerMode: String) {
        TrackReporter.getInstance().reportPopClose(
            JobIdUtils.getBusinessId(jobId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            triggerMode
        )
    }

    fun reportConfirmationPopImpression(triggerMode: String) {
        TrackReporter.getInstance().reportPopImpression(
            JobIdUtils.getBusinessId(jobId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            triggerMode
        )
    }

    /**
     * Reports the cancel, then runs the full reportByAction for "back_cancel".
     */
    fun reportEditGiveUpCancel() {
        biTrack.reportGiveUpCancel(jobId, pageIndex)
        reportByAction("back_cancel")
    }

    /**
     * Reports that the give-up popup was shown, including the tool usage list.
     */
    fun reportEditGiveUpPopShow() {
        biTrack.reportGiveUpPopShow(
            jobId,
            "save_local",
            getProcessMediaJson(false),
            pageIndex
        )
    }

    /**
     * Reports the upload action first, then the upload details. The duration is capped for posting
     * and tool usage is left out. An empty string stands in for a missing template id or source.
     */
    fun reportEditUpload() {
        reportByAction("upload_click")
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        val templateId = entity?.mediaToolUsage?.template?.templateId ?: ""
        biTrack.reportUpload(
            jobId,
            "save_local",
            getProcessMediaJson(true),
            templateId,
            pageIndex,
            entity?.fromSource ?: ""
        )
    }

    /**
     * Reports entering the edit page with the media count, source and template id. It does nothing
     * when the job entity is missing.
     */
    fun reportEnterVideoEditPage(isMultiVideo: Boolean) {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
            ?: return
        TrackReporter.getInstance().reportEnterEditPage(
            businessId,
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            TrackUtils.getFromSourceKey(entity.fromSource),
            !isMultiVideo, isMultiVideo, entity.medias.size, entity.fromSource,
            entity.mediaToolUsage?.template?.templateId ?: ""
        )
    }

    /**
     * Starts a duration timer keyed by job id, page and page name. reportResourceCompressDuration
     * stops it with the same three keys, so both must see the same jobId and subPageName.
     */
    fun reportFullUseDuration() {
        if (!TextUtils.isEmpty(jobId)) {
            TrackDurationTracker.getInstance().start(
                jobId,
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName)
            )
        }
    }

    /**
     * Reports a tap on the all-music entry under the video edit page keys.
     */
    fun reportJumpAllMusic() {
        TrackReporter.getInstance().reportAllMusicClick(
            jobId,
            pageIndex,
            businessId,
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            "click_all_music"
        )
    }

    /**
     * Sends one menu-show report for each entry in menuArray, in array order.
     */
    fun reportMenuImpression() {
        for (menuEntity in menuArray) {
            TrackReporter.getInstance().reportMenuShow(
                TrackUtils.getBusinessKey(businessId),
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                menuEntity.funcName
            )
        }
    }

    /**
     * Reports a music cut on the given track. The rank is sent as a string, and the local flag is
     * mapped through TrackUtils.
     */
    fun reportMusicCutClick(musicInfo: MusicInfo) {
        TrackReporter.getInstance().reportMusicCut(
            businessId,
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            "",
            musicInfo.musicId,
            musicInfo.title,
            TrackUtils.getMusicTypeKey(musicInfo),
            musicInfo.rank.toString(),
            TrackUtils.getLocalMusicKey(musicInfo.isLocalMusic),
        )
    }

    /**
     * The next-click report is always sent. The detailed tool report needs the job entity and is
     * skipped without one.
     */
    fun reportNextButtonClick() {
        val pageName = TrackUtils.getPageName(jobId, subPageName)
        TrackReporter.getInstance().reportNextClick(
            businessId,
            "video_edit_page",
            pageName,
            jobId
        )

        val editJobEntity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        editJobEntity ?: return
        val totalDurationMS = editJobEntity.videoMillisecondDuration
        val mediaToolUsage = editJobEntity.mediaToolUsage
        val selectedMusicId = editJobEntity.musicInfo?.musicId ?: ""
        val duetId = editJobEntity.mediaDuetEntity?.videoId ?: ""
        val stitchId = editJobEntity.stitchAudioEntity?.stitchId ?: ""
        val magicId = editJobEntity.magicEffectEntity?.mediaMagicModel?.magicId ?: ""

        // Builds the transition effect info over the full range from 0 to totalDurationMS.
        val transitionArray = SSZMediaPageToolTrack.uploadEffectInfo(
            editJobEntity.transitionEffectList,
            jobId,
            0,
            totalDurationMS,
            null
        )

        // Sends the full tool usage for the next step. The transition flag is 1 only when
        // transitionArray is non-empty, and the multi-video flag is 1 only when there is more than
        // one media. Missing render data counts as 0.
        TrackReporter.getInstance().reportEditPageNextDetail(
            JobIdUtils.getBusinessId(jobId),
            "video_edit_page",
            pageName,
            jobId,
            SSZMultiVideoToolTrack.getTemplateId(mediaToolUsage),
            selectedMusicId,
            SSZMultiVideoToolTrack.getCameraSegCount(editJobEntity.cameraEditInfoEntity),
            SSZMultiVideoToolTrack.getUseBeautyState(editJobEntity.cameraEditInfoEntity),
            SSZMultiVideoToolTrack.getUseTimerState(editJobEntity.cameraEditInfoEntity),
            SSZMultiVideoToolTrack.getUseTrimmerStateInMultiVideo(editJobEntity),
            SSZMultiVideoToolTrack.getUseEditMagicState(editJobEntity),
            SSZMultiVideoToolTrack.getUseCameraMagicState(editJobEntity.cameraEditInfoEntity),
            editJobEntity.mediaRenderEntity?.useTextState ?: 0,
            editJobEntity.mediaRenderEntity?.useStickerState ?: 0,
            SSZMultiVideoToolTrack.getUseSpeedState(editJobEntity.cameraEditInfoEntity),
            SSZMultiVideoToolTrack.getFromSource(editJobEntity),
            SSZMultiVideoToolTrack.getVoiceEffectType(editJobEntity).toString(),
            SSZMultiVideoToolTrack.getCameraMagicIds(editJobEntity.mediaToolUsage),
            stitchId,
            magicId,
            transitionArray,
            SSZMultiVideoToolTrack.isOriginalSoundVolumeChanged(editJobEntity),
            if (transitionArray.size() > 0) 1 else 0,
            SSZMultiVideoToolTrack.getUseTimerToPauseState(editJobEntity.cameraEditInfoEntity),
            SSZMultiVideoToolTrack.getUseVoiceoverStateToDB(editJobEntity.voiceoverList, 0, totalDurationMS),
            duetId,
            if ((editJobEntity.medias?.size ?: 0) > 1) 1 else 0,
            SSZMultiVideoToolTrack.getMultipleVideoSegCntDuration(editJobEntity),
            SSZMultiVideoToolTrack.getMultipleVideoSegCnt(editJobEntity),
            editJobEntity.mediaRenderEntity?.useTextToSpeechState ?: 0,
            SSZMultiVideoToolTrack.getUseDenoiseState(editJobEntity.cameraEditInfoEntity),
            SSZMediaPageToolTrack.trackStickerIdList(editJobEntity.mediaRenderEntity),
            SSZMediaPageToolTrack.getTemplateTabId(mediaToolUsage),
            SSZMediaPageToolTrack.getTemplateTabName(mediaToolUsage),
            getActivityInfo(mediaToolUsage),
        )
    }

    /**
     * Stops the timer started by reportFullUseDuration. It is skipped when jobId is empty.
     */
    fun reportResourceCompressDuration() {
        if (!TextUtils.isEmpty(jobId)) {
            TrackDurationTracker.getInstance().stop(
                jobId,
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName)
            )
        }
    }

    /**
     * Reports the back click only when the last used camera magic model's effect type equals 3. It
     * does nothing with no entity.
     */
    fun reportSdkBackButtonClick() {
        val editEntity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId) ?: return
        val hasMagic =
            editEntity.mediaToolUsage?.camera?.lastUsedMagicModel?.magicType == 3
        if (hasMagic) {
            TrackReporter.getInstance().reportSdkBackClick(
                JobIdUtils.getBusinessId(jobId),
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                editEntity.mediaToolUsage?.camera?.lastUsedMagicModel?.magicId
            )
        }
    }

    /**
     * Reports only when the original or music volume differs from its snapshot. It then moves the
     * snapshots to the current values, so a second call with no change sends nothing.
     */
    fun reportSwitchVolumeScore() {
        if (curOriginRate != getOriginalVolume() || curMusicRate != getMusicVolume()) {
            curOriginRate = getOriginalVolume()
            curMusicRate = getMusicVolume()
            // Without music, the music rate is reported and stored as 0 regardless of the stored
            // bgm volume.
            if (!hasMusic()) {
                curMusicRate = 0f
            }
            TrackReporter.getInstance().reportVolumeScore(
                jobId,
                pageIndex,
                businessId,
                "video_edit_page",
                TrackUtils.getPageName(jobId, subPageName),
                jobId,
                curOriginRate.toString(),
                curMusicRate.toString()
            )
        }
    }

    /**
     * Reports the page view with music id, template id, beauty use and the magic ids. withMusic is
     * 1 only when the music id is non-empty.
     */
    fun reportVideoEditPageView() {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId) ?: return
        val musicId = entity.musicInfo?.musicId ?: ""
        val templateId = entity.mediaToolUsage?.template?.templateId ?: ""
        val useBeauty = SSZMediaPageToolTrack.isUseBeauty(entity.mediaToolUsage?.camera)
        val withMusic = if (!TextUtils.isEmpty(musicId)) 1 else 0
        var magicIds: JsonArray? = null
        // Keeps the first occurrence of each non-empty magic id, in order. For example
        // ["a","","a","b"] gives ["a","b"]. With no magic list, magicIds stays null.
        entity.mediaToolUsage?.camera?.magic?.let { magics ->
            magicIds = JsonArray().apply {
                val seen = HashSet<String>()
                for (magic in magics) {
                    if (!TextUtils.isEmpty(magic) && !seen.contains(magic)) {
                        seen.add(magic)
                        add(magic)
                    }
                }
            }
        }
        TrackReporter.getInstance().reportEditPageView(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            TrackUtils.getPageName(jobId, subPageName),
            jobId,
            musicId,
            magicIds,
            templateId,
            useBeauty,
            withMusic
        )
    }

    /**
     * Each volume report is sent only for the audio kind that is actually present, judged by the
     * loudness checks.
     */
    fun reportVolumeChanged() {
        if (hasStitchVolume()){
            reportStitchVolume()
        }
        if (hasDuetVolume()){
            reportDuetVolume()
        }
    }

    /**
     * Resets the cached snapshot component if one was created. The component itself stays cached.
     */
    fun resetSnapshot() {
        Logger.debug(TAG, "resetSnapshot")
        snapshotComponent?.reset()
    }

    /**
     * Reapplies the stored music through musicSelected(true, …). This also reruns its offset reset
     * unless isTrim is true, and posts TrimPageClosedEvent in that same case.
     */
    fun setSelectMusicForPlayer(isTrim: Boolean = false) {
        var entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        Logger.debug(TAG, "setSelectMusicForPlayer: entity = $entity")
        entity?.musicInfo?.let {
            musicSelected(true, entity!!.musicInfo, isTrim, false)
        }
    }

    /**
     * Returns true only when the camera magic info marks an MMC coin game. Any missing link gives
     * false.
     */
    fun shouldShowGameScoreExitDialog(): Boolean {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        return entity?.mediaToolUsage?.camera?.magicInfo?.isMMCCoinGame ?: false
    }

    /**
     * Both the config switch and the feature toggle must be on for the save-draft dialog to show.
     */
    fun shouldShowSaveDraftDialog(): Boolean {
        // toggle 开关
        val isEditExitSave = globalConfig.draftBoxConfig.isEditExitSave
        // feature 开关
        val isDraftFeatureToggleOn = FeatureToggle.isDraftFeatureOn()

        Logger.debug(
            TAG,
            "shouldShowSaveDraftDialog: isEditExitSave = $isEditExitSave isDraftFeatureOn = $isDraftFeatureToggleOn"
        )
        return isEditExitSave && isDraftFeatureToggleOn
    }

    fun showMenuContainer() {
        _visibleState.value = 0
        Logger.debug(TAG, "menu container show")
    }

    fun showMusicPanel() {
        _visibleState.value = 3
        Logger.debug(TAG, "music panel show")
    }

    fun showStickerPanel() {
        _visibleState.value = 5
        Logger.debug(TAG, "sticker panel show")
    }

    fun showTextPanel() {
        _visibleState.value = 4
        Logger.debug(TAG, "text panel show")
    }

    /**
     * Opens the voice effect panel only when menu 10 exists and is usable, as set by
     * updateVoiceEffectUsable. Otherwise it shows a toast.
     */
    fun showVoiceEffectPanelOrToast(context: Context) {
        val voiceEffectMenu = menuArray.firstOrNull { 10 == it.id }
        if (voiceEffectMenu != null && voiceEffectMenu.usable) {
            showVoiceEffectPanel()
            reportPanelShow("voice_effect")
        } else {
            ToastUtils.show(context, ResourceUtils.getString(StringRes.voice_effect_unavailable_toast))
        }
    }

    /**
     * Opens the volume panel only when menu 100 exists and is usable, as set by
     * updateVolumeUsable. Otherwise it shows a toast.
     */
    fun showVolumePanelOrToast(context: Context) {
        val volumeMenu = menuArray.firstOrNull { 100 == it.id }
        if (volumeMenu != null && volumeMenu.usable) {
            showVolumePanel()
        } else {
            ToastUtils.show(context, ResourceUtils.getString(StringRes.volume_unavailable_toast))
        }
    }

    /**
     * Flips the mute flag, then copies it to the entity's audio attribute. The order matters
     * because updateSoundMenu writes the field that setMute then reads. Returns the new state.
     */
    fun switchSoundMute(): Boolean {
        updateSoundMenu(!soundMute)
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)?.also {
            it.audioAttribute?.setMute(soundMute)
        }
        EventBus.getDefault().post(TrimPageClosedEvent())
        return soundMute
    }

    /**
     * Finishes a text edit. A changed, available TTS is sent to the processor. Any other case only
     * asks the view to refresh the player.
     */
    fun textEditDone(
        stickerCompressEntity: StickerCompressEntity?,
        isTextUpdated: Boolean,
        isTtsUpdated: Boolean,
        ttsType: Int,
    ) {
        val ttsContent = (stickerCompressEntity?.stickerVm as? TextEditInfo)?.tts
        if (ttsContent != null && isTtsUpdated && TtsHelper.isTtsAvailable(ttsContent)) {
            textTtsProcessor.updateTts(ttsContent, stickerCompressEntity, 2, ttsType)
        } else {
            _playerToggleState.value = true
            _stickerGifState.value = false
        }
    }


    /**
     * Always sends the generic menu click, then a per-id tool report. Ids 1 and 8 go through
     * reportToolUse, and id 1 passes the mute flag where the others pass true. Unknown ids send
     * nothing extra.
     */
    fun trackMenuClick(menuEntity: SSZMenuEntity) {
        Logger.debug(TAG, "trackMenuClick: Menu name = ${menuEntity.text}")
        val pageName = TrackUtils.getPageName(jobId, subPageName)
        TrackReporter.getInstance().reportMenuClick(
            TrackUtils.getBusinessKey(businessId),
            "video_edit_page",
            pageName,
            jobId,
            menuEntity.funcName
        )
        when (menuEntity.id) {
            3 -> {
                TrackReporter.getInstance().reportToolClick3(
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    pageIndex
                )
            }

            // Passes a literal 1 in the last slot where the other cases pass pageIndex.
            5 -> {
                TrackReporter.getInstance().reportToolClick5(
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    1
                )
            }

            6 -> {
                TrackReporter.getInstance().reportToolClick6(
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    pageIndex
                )
            }

            2 -> {
                TrackReporter.getInstance().reportToolClick2(
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    pageIndex
                )
            }

            7 -> {
                TrackReporter.getInstance().reportToolClick7(
                    jobId,
                    pageIndex,
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    menuEntity.id,
                    true,
                    hasMusic()
                )
            }

            1 -> {
                BiTrackFactory.getInstance().reportToolUse(
                    jobId,
                    "video",
                    menuEntity.id,
                    soundMute,
                    hasMusic(),
                    pageIndex
                )
            }

            8 -> {
                biTrack.reportToolUse(
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    pageIndex
                )
            }

            100 -> {
                TrackReporter.getInstance().reportToolClick100(
                    TrackUtils.getBusinessKey(businessId),
                    "video_edit_page",
                    pageName,
                    jobId
                )
            }

            10 -> {
                TrackReporter.getInstance().reportToolClick10(
                    TrackUtils.getBusinessKey(businessId),
                    "video_edit_page",
                    pageName,
                    jobId,
                    "video",
                    menuEntity.id,
                    true,
                    hasMusic(),
                    pageIndex
                )
            }

            // Builds the transition effect info over the whole video, using
            // generateTrimVideoParams.
            9 -> {
                val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
                val transitionEffectList = entity?.transitionEffectList
                val uploadEffectInfo = EffectListUtils.buildEffectInfo(
                    transitionEffectList,
                    generateTrimVideoParams()
                )
                // Sends "0" when there are no transitions, including a null list, and "1"
                // otherwise.
                val value = if (transitionEffectList == null || transitionEffectList.size == 0) {
                    "0"
                } else {
                    "1"
                }
                TrackReporter.getInstance().reportEffectClick(
                    businessId,
                    "video_edit_page",
                    pageName,
                    jobId,
                    "click_effect_button",
                    value,
                    uploadEffectInfo
                )
            }

            else -> {
            }
        }
    }

    /**
     * Rebuilds the audio data with no trim start and rewinds the player to 0.
     */
    fun trimMusicCanceled() {
        player?.removeAudioProcessor(generateAudioProducerData(null))
        player?.seekTo(0)
    }

    /**
     * Pushes one combined renderable built from text, stickers, duet, magic and transitions. It
     * does nothing when the entity is missing. updateMagic and updateTransitionEffect both go
     * through here.
     */
    fun updateAllEffect() {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId) ?: return
        player?.addRenderable(
            DataSourceUtils.toRenderEffects(
                entity.mediaRenderEntity,
                entity.mediaDuetEntity,
                entity.magicEffectEntity,
                entity.transitionEffectList,
                true,
                false,
                entity.renderSize
            )
        )
    }

    /**
     * Stores the mute flag and swaps the sound menu icon (id 1). Plain let is used here, so the
     * block runs even if the entry is missing, and in that case null is posted.
     */
    fun updateSoundMenu(soundMute: Boolean) {
        this.soundMute = soundMute
        menuArray.firstOrNull { 1 == it.id }.let {
            if (this.soundMute) {
                Logger.debug(TAG, "switchSoundMute: 静音打开")
                it?.iconResId = DrawableRes.ic_sound_muted
            } else {
                Logger.debug(TAG, "switchSoundMute: 静音关闭")
                it?.iconResId = DrawableRes.ic_sound_unmuted
            }
            _menuState.value = it
        }
    }

    /**
     * 封面模板，如果视频中没有bgm，而且也没有调整原声，原声置为0
     */
    fun updateTemplateUseMusicAndNoChangeOriginalVolume(value: Boolean, needRefreshUI: Boolean) {
        // Only jobs whose source is "media_template_preview" are affected. For any other source
        // the call does nothing.
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        val audioAttribute = entity?.audioAttribute
        if (entity?.fromSource == "media_template_preview") {
            if (audioAttribute != null) {
                audioAttribute.isTemplateUseMusicAndNoChangeOriginalVolume = value
                // When needRefreshUI is false, the new flag is applied to the player right away
                // and update code 3 is posted. A true flag silences the video track, otherwise the
                // track gets getOriginalVolume()/100.
                if (!needRefreshUI) {
                    if (audioAttribute.isTemplateUseMusicAndNoChangeOriginalVolume) {
                        player?.setFloatOption("TRACK_VIDEO", 0F)
                    } else {
                        player?.setFloatOption("TRACK_VIDEO", getOriginalVolume() / 100)
                    }
                    _updateState.value = 3
                }
            }
        }
    }

    /**
     * Passes the text list straight to the player. Nothing is written to the entity.
     */
    fun updateTextStickerDuration(textInfoList: List<TextInfo>) {
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        player?.setTextInfos(textInfoList)
    }

    /**
     * Forwards a TTS update to the processor. The processor reports back through the listener
     * installed in initTtsProcessor.
     */
    fun updateTextTts(
        animState: Int,
        entity: StickerCompressEntity,
        opType: Int,
        ttsType: Int,
    ) {
        textTtsProcessor.updateTts(
            animState,
            entity,
            opType,
            ttsType
        )
        Logger.debug(TAG, "updateTextTts: textTts = $animState")
    }

    /**
     * Rebuilds the player's media list from the entity's medias, then re-adds the duet renderable.
     * The order keeps the duet applied to the new list.
     */
    fun updateTrim() {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        entity?.let {
            val playerMediaList = DataSourceUtils.toPlayerMediaList(it.medias)
            player?.applyMediaList(playerMediaList)
        }

        updateDuet()

        Logger.debug(TAG, "updateTrim: magic = $entity")
    }

    /**
     * Stores the voice effect type on the entity, switches the player's render mode, posts
     * TrimPageClosedEvent and reports the type.
     */
    fun updateVoiceEffect(type: Int) {
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)?.also {
            it.audioAttribute?.voiceEffectType = type
        }
        player?.setRenderMode(type)
        EventBus.getDefault().post(TrimPageClosedEvent())
        reportVoiceEffectInfo(type)
        Logger.debug(TAG, "updateVoiceEffect: voiceEffectType = $type")
    }

    /**
     * Menu 10 becomes usable when there are voiceovers or the video sound is used. The check runs
     * only when a duet entity exists; otherwise the menu is left unchanged.
     */
    fun updateVoiceEffectUsable() {
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)?.let {
            it.mediaDuetEntity ?: return
            val voiceoverNotEmpty = it.voiceoverList.size != 0
            val useVideoSound = it.audioAttribute.isUseVideoSound
            if (voiceoverNotEmpty || useVideoSound) {
                changeMenuUsable(10, true)
                Logger.debug(TAG, "voice effect usable = true")
            } else {
                changeMenuUsable(10, false)
                Logger.debug(TAG, "voice effect usable = false")
            }
        }
    }

    /**
     * Replaces the player's audio processors with the job's voiceovers. It then resets the video
     * track, and the BGM track when stitch audio is audible, from the 0–100 getters divided by
     * 100. Example: originalVolume 0.5 with sound kept gives 50, and 0.5 is sent.
     */
    fun updateVoiceOver() {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        val voiceoverDataList: List<SSZMediaVoiceoverData>? = entity?.voiceoverList

        val voList = DataSourceUtils.toVoiceOverList(voiceoverDataList)
        player?.setAudioProcessors(voList)
        // 混音后，原声与配乐的音量被设置为1 。需要重新调整音量
        player?.setFloatOption("TRACK_VIDEO", getOriginalVolume() / 100)
        if (hasStitchVolume()) {
            player?.setFloatOption("TRACK_BGM", getStitchVolume() / 100)
        }
        Logger.debug(TAG, "updateVoiceOver: voiceoverDataList = $voiceoverDataList")
    }

    /**
     * Handles the duet panel. An original-sound change is stored and marked changed, but reaches
     * the player only when the video sound is kept. A duet change always goes to the overlay
     * track.
     */
    fun updateVolumeFromDuetPanel(fromOriginalSound: Boolean, volume: Float) {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        entity?.audioAttribute?.let {
            if (fromOriginalSound) {
                //滚拍，如果原来关闭原声，则不需要调整音量显示
                if (it.isKeepVideoSound) {
                    // The value is sent unscaled, on the same scale it is stored in the attribute.
                    player?.setFloatOption("TRACK_VIDEO", volume)
                }
                it.originalVolume = volume
                it.isOriginalVolumeChanged = true
                Logger.debug(TAG, "updateVolumeFromDuetPanel: originalVolume = $volume")
            } else {
                it.duetVolume = volume
                player?.setFloatOption("TRACK_OVER_LAY", volume)
                Logger.debug(TAG, "updateVolumeFromDuetPanel: duetVolume = $volume")
            }
        }
    }

    /**
     * Handles the music panel. The original-sound branch matches the duet panel. A music change is
     * stored, marked changed, copied to the selected MusicInfo and sent to the BGM track.
     */
    fun updateVolumeFromMusicPanel(fromOriginalSound: Boolean, volume: Float) {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        entity?.audioAttribute?.let {
            if (fromOriginalSound) {
                //滚拍，如果原来关闭原声，则不需要调整音量显示
                if (it.isKeepVideoSound) {
                    player?.setFloatOption("TRACK_VIDEO", volume)
                }
                it.originalVolume = volume
                it.isOriginalVolumeChanged = true
                Logger.debug(TAG, "updateVolumeFromMusicPanel: originalVolume = $volume")
            } else {
                it.bgmVolume = volume
                it.isBgmVolumeChanged = true
                // 关闭专辑页后更新专辑页的的音量百分比为调节之后的值
                // 下次打开后为调节时的音量而不是切歌之前的默认音量大小
                getSelectedMusic()?.volume = volume
                // Sent unscaled, the same value just stored as bgmVolume.
                player?.setFloatOption("TRACK_BGM", volume)
                Logger.debug(TAG, "updateVolumeFromMusicPanel: bgmVolume = $volume")
            }
        }
    }

    /**
     * Handles the stitch panel. The original-sound branch matches the other panels. A stitch
     * change is stored and sent to the BGM track but is not marked changed.
     */
    fun updateVolumeFromStitchPanel(fromOriginalSound: Boolean, volume: Float) {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)

        entity?.audioAttribute?.let {
            if (fromOriginalSound) {
                //滚拍，如果原来关闭原声，则不需要调整音量显示
                if (it.isKeepVideoSound) {
                    player?.setFloatOption("TRACK_VIDEO", volume)
                }
                it.originalVolume = volume
                it.isOriginalVolumeChanged = true
                Logger.debug(TAG, "updateVolumeFromStitchPanel: originalVolume = $volume")
            } else {
                it.stitchVolume = volume
                player?.setFloatOption("TRACK_BGM", volume)
                Logger.debug(TAG, "updateVolumeFromStitchPanel: stitchVolume = $volume")
            }
        }
    }

    /**
     * Menu 100 becomes usable when the video sound is both kept and used, or the duet is audible.
     * The check runs only when a duet entity exists.
     */
    fun updateVolumeUsable() {
        EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)?.let {
            it.mediaDuetEntity ?: return
            val isKeptVideoSound =
                it.audioAttribute.isKeepVideoSound && it.audioAttribute.isUseVideoSound
            val hasDuetVolume = hasDuetVolume()
            // 开始是否保留原声，现在是否保留原声。如果都不保留则滚拍原声音量
            if (isKeptVideoSound || hasDuetVolume) {
                changeMenuUsable(100, true)
                Logger.debug(TAG, "volume usable = true")
            } else {
                changeMenuUsable(100, false)
                Logger.debug(TAG, "volume usable = false")
            }
        }
    }

    /**
     * Reads the duration of the music file at musicPath.
     */
    fun getBgmDuration(musicInfo: MusicInfo): Long {
        return MediaDurationUtils.getDuration(musicInfo.musicPath)
    }

    /**
     * Returns the job's medias, or an empty list when there is no entity.
     */
    fun getDataSource(): List<SSZEditPageMediaEntity> {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        return entity?.medias ?: emptyList()
    }

    fun getDuetEntity(): MediaDuetEntity? {
        val entity = EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)
        return entity?.mediaDuetEntity
    }

    fun getStickerEntities(): List<StickerCompressEntity>? {
        return EditPageComposeStore.EditJobManager.getInstance().getEntity(jobId)?.mediaRenderEntity?.stickerCompressEntityList
    }

    fun getUpdateState(): LiveData<Int> {
        return updateState
    }

    /**
     * Pauses the player if one is set.
     */
    fun handlePause() {
        player?.pause()
    }

    fun handleStart() {
        player?.play()
    }

    fun initDetectKit() {
    }

    fun reportBackClick() {
        biTrack.reportBack(jobId, "video", pageIndex)
    }

    /**
     * Sets loading directly, alongside the compress callback that also writes it.
     */
    fun updateLoadingState(loading: Boolean) {
        _loadingState.value = loading
    }

    /**
     * Re-pushes every effect, not only magic.
     */
    fun updateMagic() {
        updateAllEffect()
    }

    /**
     * Re-pushes every effect, not only transitions.
     */
    fun updateTransitionEffect() {
        updateAllEffect()
    }
}
