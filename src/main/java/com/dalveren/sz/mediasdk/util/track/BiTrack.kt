/*
 * The edit, sticker, music, magic and template pages' analytics events. Each event carries the
 * job id and the page's own values and goes to the media SDK's event reporter.
 */
package com.dalveren.sz.mediasdk.util.track

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class BiTrack {
    private val tracker = ExternalMediaTracker(null)

    private fun send(event: String, jobId: String?, fill: JsonObject.() -> Unit) {
        val params = JsonObject()
        params.addProperty("job_id", jobId ?: "")
        params.fill()
        tracker.report(event, params)
    }

    // ---- edit page

    fun reportAudioInfo(jobId: String?, action: String?, duration: Int, pageIndex: Int, voiceOverSegments: JsonArray?, keepVideoSound: Boolean) =
        send("edit_audio_info", jobId) {
            addProperty("action", action); addProperty("duration", duration); addProperty("page_index", pageIndex)
            add("voice_over_segments", voiceOverSegments); addProperty("keep_video_sound", keepVideoSound)
        }

    fun reportBack(jobId: String?, mediaType: String?, pageIndex: Int) =
        send("edit_back", jobId) { addProperty("media_type", mediaType); addProperty("page_index", pageIndex) }

    fun reportDuration(jobId: String?, action: String?, count: Int, duration: Int, pageIndex: Int) =
        send("edit_duration", jobId) {
            addProperty("action", action); addProperty("count", count); addProperty("duration", duration); addProperty("page_index", pageIndex)
        }

    fun reportGiveUpPopShow(jobId: String?, action: String?, medias: JsonArray?, pageIndex: Int) =
        send("give_up_pop_show", jobId) { addProperty("action", action); add("medias", medias); addProperty("page_index", pageIndex) }

    fun reportGiveUpConfirm(jobId: String?, action: String?, medias: JsonArray?, pageIndex: Int) =
        send("give_up_confirm", jobId) { addProperty("action", action); add("medias", medias); addProperty("page_index", pageIndex) }

    fun reportGiveUpCancel(jobId: String?, pageIndex: Int) =
        send("give_up_cancel", jobId) { addProperty("page_index", pageIndex) }

    fun reportMagicUsed(jobId: String?, mediaType: String?, magicId: String?, action: String?, pageIndex: Int) =
        send("magic_used", jobId) {
            addProperty("media_type", mediaType); addProperty("magic_id", magicId); addProperty("action", action); addProperty("page_index", pageIndex)
        }

    fun reportToolUse(jobId: String?, mediaType: String?, toolId: Int, checked: Boolean, hasMusic: Boolean, pageIndex: Int) =
        send("tool_use", jobId) {
            addProperty("media_type", mediaType); addProperty("tool_id", toolId); addProperty("is_checked", checked)
            addProperty("has_music", hasMusic); addProperty("page_index", pageIndex)
        }

    fun reportUpload(jobId: String?, action: String?, medias: JsonArray?, templateId: String?, pageIndex: Int, fromSource: String?) =
        send("edit_upload", jobId) {
            addProperty("action", action); add("medias", medias); addProperty("template_id", templateId)
            addProperty("page_index", pageIndex); addProperty("from_source", fromSource)
        }

    // ---- sticker duration page

    fun reportDiscardImpression(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("discard_impression", jobId, mediaType, pageIndex)

    fun reportDiscardDialogShow(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("discard_impression", jobId, mediaType, pageIndex)

    fun reportDiscardConfirm(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("discard_confirm", jobId, mediaType, pageIndex)

    fun reportDiscardCancel(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("discard_cancel", jobId, mediaType, pageIndex)

    fun reportSaveClick(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("save_click", jobId, mediaType, pageIndex)

    fun reportPageExit(jobId: String?, mediaType: String?, pageIndex: Int) = pageEvent("page_exit", jobId, mediaType, pageIndex)

    private fun pageEvent(event: String, jobId: String?, mediaType: String?, pageIndex: Int) =
        send(event, jobId) { addProperty("media_type", mediaType); addProperty("page_index", pageIndex) }

    fun reportPageEnter(jobId: String?, mediaType: String?, pageIndex: Int, stickers: JsonArray?, texts: JsonArray?, show: Boolean) =
        send("sticker_page_enter", jobId) {
            addProperty("media_type", mediaType); addProperty("page_index", pageIndex); add("stickers", stickers)
            add("texts", texts); addProperty("is_show", show)
        }

    fun reportStickerView(jobId: String?, mediaType: String?, pageIndex: Int, stickerIds: JsonArray?, textContents: JsonArray?, show: Boolean) =
        reportPageEnter(jobId, mediaType, pageIndex, stickerIds, textContents, show)

    fun reportStickerDuration(jobId: String?, text: JsonObject?, mediaType: String?, pageIndex: Int, stickers: JsonObject?) =
        send("sticker_duration", jobId) {
            add("text", text); addProperty("media_type", mediaType); addProperty("page_index", pageIndex); add("stickers", stickers)
        }

    fun reportStickerInfo(jobId: String?, time: JsonObject?, mediaType: String?, pageIndex: Int, sticker: JsonObject?) =
        send("sticker_info", jobId) {
            add("time", time); addProperty("media_type", mediaType); addProperty("page_index", pageIndex); add("sticker", sticker)
        }

    fun reportPlaybackActions(jobId: String?, stats: JsonObject?, pageIndex: Int) =
        send("playback_actions", jobId) { add("stats", stats); addProperty("page_index", pageIndex) }

    fun reportTrimAction(jobId: String?, content: JsonObject?, pageIndex: Int) =
        send("trim_action", jobId) { add("content", content); addProperty("page_index", pageIndex) }

    // ---- stickers and texts on the edit layer

    fun reportStickerOperation(jobId: String?, sticker: JsonObject?, mediaType: String?, action: String?, position: Int) =
        send("sticker_operation", jobId) {
            add("sticker", sticker); addProperty("media_type", mediaType); addProperty("action", action); addProperty("position", position)
        }

    fun reportTextOperation(jobId: String?, text: JsonObject?, mediaType: String?, action: String?, position: Int) =
        send("text_operation", jobId) {
            add("text", text); addProperty("media_type", mediaType); addProperty("action", action); addProperty("position", position)
        }

    fun reportStickerSelect(jobId: String?, mediaType: String?, pageIndex: Int, position: Int, sticker: JsonObject?, selected: Boolean) =
        send("sticker_select", jobId) {
            addProperty("media_type", mediaType); addProperty("page_index", pageIndex); addProperty("position", position)
            add("sticker", sticker); addProperty("is_selected", selected)
        }

    fun reportTextSelect(jobId: String?, mediaType: String?, pageIndex: Int, text: JsonObject?, repost: Boolean) =
        send("text_select", jobId) {
            addProperty("media_type", mediaType); addProperty("page_index", pageIndex); add("text", text); addProperty("is_repost", repost)
        }

    fun trackStickerPageEnter(composeId: String?, videoType: Int) =
        send("sticker_panel_enter", composeId) { addProperty("video_type", videoType) }

    fun trackStickerPageLeave(composeId: String?, videoType: Int) =
        send("sticker_panel_leave", composeId) { addProperty("video_type", videoType) }

    fun trackStickerClick(composeId: String?, stickerId: String?, position: Int, videoType: Int) =
        send("sticker_click", composeId) { addProperty("sticker_id", stickerId); addProperty("position", position); addProperty("video_type", videoType) }

    fun trackStickerRelease(composeId: String?, stickerId: String?, position: Int, videoType: Int) =
        send("sticker_release", composeId) { addProperty("sticker_id", stickerId); addProperty("position", position); addProperty("video_type", videoType) }

    fun trackAllStickers(composeId: String?, texts: JsonObject?, mediaType: String?, videoType: Int, stickers: JsonObject?) =
        send("all_stickers", composeId) {
            add("texts", texts); addProperty("media_type", mediaType); addProperty("video_type", videoType); add("stickers", stickers)
        }

    fun trackTextActions(composeId: String?, info: JsonObject?, mediaType: String?, action: String?, videoType: Int) =
        send("text_actions", composeId) {
            add("info", info); addProperty("media_type", mediaType); addProperty("action", action); addProperty("video_type", videoType)
        }

    fun trackStickerActions(composeId: String?, info: JsonObject?, mediaType: String?, action: String?, videoType: Int) =
        send("sticker_actions", composeId) {
            add("info", info); addProperty("media_type", mediaType); addProperty("action", action); addProperty("video_type", videoType)
        }

    fun trackTextUsage(composeId: String?, mediaType: String?, videoType: Int, info: JsonObject?, used: Boolean) =
        send("text_usage", composeId) {
            addProperty("media_type", mediaType); addProperty("video_type", videoType); add("info", info); addProperty("is_used", used)
        }

    fun trackStickerUsage(composeId: String?, mediaType: String?, videoType: Int, sourceType: Int, info: JsonObject?, used: Boolean) =
        send("sticker_usage", composeId) {
            addProperty("media_type", mediaType); addProperty("video_type", videoType); addProperty("source_type", sourceType)
            add("info", info); addProperty("is_used", used)
        }

    // ---- music panel

    fun reportMusicPanelShow(jobId: String?, pageIndex: Int, show: Boolean) =
        send("music_panel_show", jobId) { addProperty("page_index", pageIndex); addProperty("is_show", show) }

    fun reportMusicTabClick(jobId: String?, pageIndex: Int) = send("music_tab_click", jobId) { addProperty("page_index", pageIndex) }

    fun reportMusicTabImpression(jobId: String?, pageIndex: Int) = send("music_tab_impression", jobId) { addProperty("page_index", pageIndex) }

    fun reportVolumeTabClick(jobId: String?, pageIndex: Int) = send("volume_tab_click", jobId) { addProperty("page_index", pageIndex) }

    fun reportVolumeTabImpression(jobId: String?, pageIndex: Int) = send("volume_tab_impression", jobId) { addProperty("page_index", pageIndex) }

    fun reportMusicClickUse(jobId: String?, musicId: String?, searchFlag: Int, pageIndex: Int) =
        send("music_click_use", jobId) { addProperty("music_id", musicId); addProperty("search_flag", searchFlag); addProperty("page_index", pageIndex) }

    fun reportMusicUse(jobId: String?, musicId: String?, searchFlag: Int, pageIndex: Int) =
        send("music_use", jobId) { addProperty("music_id", musicId); addProperty("search_flag", searchFlag); addProperty("page_index", pageIndex) }

    fun reportMusicSelected(jobId: String?, pageIndex: Int, musicId: String?, title: String?, duration: Int, source: String?, fileName: String?) =
        send("music_selected", jobId) {
            addProperty("page_index", pageIndex); addProperty("music_id", musicId); addProperty("title", title)
            addProperty("duration", duration); addProperty("source", source); addProperty("file_name", fileName)
        }

    fun reportMusicEdit(
        jobId: String?, mediaType: String?, musicId: String?, title: String?, usedSeconds: Int, action: String?,
        extra: JsonObject?, fileName: String?, pageIndex: Int, originalVolumeChanged: Boolean, originalVolume: Int,
        bgmVolumeChanged: Boolean, bgmVolume: Int, playStartSecond: Int, playEndSecond: Int
    ) = send("music_edit", jobId) {
        addProperty("media_type", mediaType); addProperty("music_id", musicId); addProperty("title", title)
        addProperty("used_duration", usedSeconds); addProperty("action", action); add("extra", extra)
        addProperty("file_name", fileName); addProperty("page_index", pageIndex)
        addProperty("original_volume_changed", originalVolumeChanged); addProperty("original_volume", originalVolume)
        addProperty("bgm_volume_changed", bgmVolumeChanged); addProperty("bgm_volume", bgmVolume)
        addProperty("play_start", playStartSecond); addProperty("play_end", playEndSecond)
    }

    // ---- magic panel

    fun reportMagicPanelShow(jobId: String?, cameraMode: String?, captureMode: String?, tabIndex: Int) = magicPanel("magic_panel_show", jobId, cameraMode, captureMode, tabIndex)

    fun reportMagicPanelExposure(jobId: String?, cameraMode: String?, captureMode: String?, tabIndex: Int) = magicPanel("magic_panel_impression", jobId, cameraMode, captureMode, tabIndex)

    fun reportMagicPanelHide(jobId: String?, cameraMode: String?, captureMode: String?, tabIndex: Int) = magicPanel("magic_panel_hide", jobId, cameraMode, captureMode, tabIndex)

    private fun magicPanel(event: String, jobId: String?, cameraMode: String?, captureMode: String?, tabIndex: Int) =
        send(event, jobId) { addProperty("camera_mode", cameraMode); addProperty("capture_mode", captureMode); addProperty("tab_index", tabIndex) }

    // ---- templates

    fun trackMediaTemplatePreviewView(jobId: String?, templateId: String?, show: Boolean) =
        send("template_preview_view", jobId) { addProperty("template_id", templateId); addProperty("is_show", show) }

    fun trackMediaTemplatePreviewTemplateMediaClick(jobId: String?, templateId: String?, index: Int) =
        send("template_preview_media_click", jobId) { addProperty("template_id", templateId); addProperty("index", index) }

    fun trackSdkBackButtonClick(jobId: String?, templateId: String?) =
        send("template_preview_back_click", jobId) { addProperty("template_id", templateId) }

    fun trackTemplateNextButtonClick(jobId: String?, templateId: String?) =
        send("template_preview_next_click", jobId) { addProperty("template_id", templateId) }

    fun reportUseTemplateClick(jobId: String?, templateId: String?) =
        send("use_template_click", jobId) { addProperty("template_id", templateId) }

    fun reportTemplateImpression(jobId: String?, templateId: String?, index: Int) =
        send("template_impression", jobId) { addProperty("template_id", templateId); addProperty("index", index) }

    fun reportTemplateDownloadStart(jobId: String?, templateId: String?, index: Int) =
        send("template_download_start", jobId) { addProperty("template_id", templateId); addProperty("index", index) }

    fun reportTemplateDownloadEnd(jobId: String?, templateId: String?, interrupted: Boolean) =
        send("template_download_end", jobId) { addProperty("template_id", templateId); addProperty("is_interrupted", interrupted) }
}
