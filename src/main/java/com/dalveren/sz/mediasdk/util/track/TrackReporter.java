package com.dalveren.sz.mediasdk.util.track;

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The media pages' named events. Each event carries the business id, the page, the page it was
 * opened from and the job id, plus its own values, and goes to the media SDK's event reporter.
 */
public final class TrackReporter {
    private static final TrackReporter INSTANCE = new TrackReporter();

    private final ExternalMediaTracker tracker = new ExternalMediaTracker(null);

    private TrackReporter() {
    }

    public static TrackReporter getInstance() {
        return INSTANCE;
    }

    private static JsonObject params(String businessId, String page, String prePage, String jobId) {
        JsonObject params = new JsonObject();
        params.addProperty("business_id", businessId);
        params.addProperty("page_type", page);
        params.addProperty("pre_page", prePage);
        params.addProperty("job_id", jobId);
        return params;
    }

    private static JsonObject categoryParams(String businessId, String page, String prePage, String jobId,
                                             String categoryId, String categoryName, int hasBadge) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("category_id", categoryId);
        params.addProperty("category_name", categoryName);
        params.addProperty("has_badge", hasBadge);
        return params;
    }

    public void reportCategoryClick(String businessId, String page, String prePage, String jobId,
                                    String categoryId, String categoryName, int hasBadge) {
        tracker.report("category_click", categoryParams(businessId, page, prePage, jobId, categoryId, categoryName, hasBadge));
    }

    public void reportCategoryExposure(String businessId, String page, String prePage, String jobId,
                                       String categoryId, String categoryName, int hasBadge) {
        tracker.report("category_impression", categoryParams(businessId, page, prePage, jobId, categoryId, categoryName, hasBadge));
    }

    private void report(String event, JsonObject params) {
        tracker.report(event, params);
    }

    private static JsonObject effectTimeParams(String businessId, String page, String prePage, String jobId,
                                               String effectId, String startTime, String endTime, String duration) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("effect_id", effectId);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("duration", duration);
        return params;
    }

    private static JsonObject tabParams(String businessId, String page, String prePage, String jobId, int index, String tabId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tab_index", index);
        params.addProperty("tab_id", tabId);
        return params;
    }

    public void reportPageEnter(String businessId, String page, String prePage, String jobId,
                                String hasEffect, String visibleEffectList) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("has_effect", hasEffect);
        params.addProperty("effect_list", visibleEffectList);
        report("page_enter", params);
    }

    public void reportPageEnter(String businessId, String page, String prePage, String jobId) {
        report("page_enter", params(businessId, page, prePage, jobId));
    }

    public void reportPageView(String businessId, String page, String prePage, String jobId) {
        report("page_view", params(businessId, page, prePage, jobId));
    }

    public void reportPageExit(String businessId, String page, String prePage, String jobId, String extra) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("extra", extra);
        report("page_exit", params);
    }

    /** The media library left; mediaType names what it showed ("photo", "video", ...). */
    public void reportLibraryExit(String businessId, String page, String prePage, String jobId, String mediaType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("media_type", mediaType);
        report("library_exit", params);
    }

    /** The close button of a page, with the media type the page showed. */
    public void reportCloseClick(String businessId, String page, String prePage, String jobId, String mediaType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("media_type", mediaType);
        report("close_click", params);
    }

    /** A cover page action ("save" or "cancel") with the time of the chosen frame. */
    public void reportCoverAction(int businessId, String page, String prePage, String jobId,
                                  String action, long coverTimeMillis) {
        JsonObject params = params(String.valueOf(businessId), page, prePage, jobId);
        params.addProperty("action", action);
        params.addProperty("cover_time", coverTimeMillis);
        report("cover_action", params);
    }

    public void reportLoadComplete(String businessId, String page, String prePage, String jobId) {
        report("load_complete", params(businessId, page, prePage, jobId));
    }

    public void reportRetryClick(String businessId, String page, String prePage, String jobId) {
        report("retry_click", params(businessId, page, prePage, jobId));
    }

    public void reportLoadFailed(String businessId, String page, String prePage, String jobId) {
        report("load_failed", params(businessId, page, prePage, jobId));
    }

    public void reportEffectsLoadingTime(String businessId, String page, String prePage, String jobId, String duration) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("duration", duration);
        report("effects_loading_time", params);
    }

    public void reportTabClick(String businessId, String page, String prePage, String jobId, int index, String tabId) {
        report("tab_click", tabParams(businessId, page, prePage, jobId, index, tabId));
    }

    public void reportTabImpression(String businessId, String page, String prePage, String jobId, int index, String tabId) {
        report("tab_impression", tabParams(businessId, page, prePage, jobId, index, tabId));
    }

    public void reportTabLoadFail(String businessId, String page, String prePage, String jobId, String tabType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tab_type", tabType);
        report("tab_load_fail", params);
    }

    public void reportTabRetry(String businessId, String page, String prePage, String jobId, String tabType, String action) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tab_type", tabType);
        params.addProperty("action", action);
        report("tab_retry", params);
    }

    public void reportEffectItemImpression(String businessId, String page, String prePage, String jobId,
                                           String effectId, int index, String tabId) {
        JsonObject params = tabParams(businessId, page, prePage, jobId, index, tabId);
        params.addProperty("effect_id", effectId);
        report("effect_item_impression", params);
    }

    public void reportEffectInfo(String businessId, String page, String prePage, String jobId, String effectId,
                                 int startTime, String actionType, int endTime, int index, String tabId) {
        JsonObject params = tabParams(businessId, page, prePage, jobId, index, tabId);
        params.addProperty("effect_id", effectId);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("action_type", actionType);
        report("effect_info", params);
    }

    public void reportAddEffect(String businessId, String page, String prePage, String jobId, String effectId,
                                String startTime, String endTime, String duration) {
        report("add_effect", effectTimeParams(businessId, page, prePage, jobId, effectId, startTime, endTime, duration));
    }

    public void reportCancelAddEffect(String businessId, String page, String prePage, String jobId, String effectId,
                                      String startTime, String endTime, String duration) {
        report("cancel_add_effect", effectTimeParams(businessId, page, prePage, jobId, effectId, startTime, endTime, duration));
    }

    public void reportEffectDownloadClick(String businessId, String page, String prePage, String jobId, String effectId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("effect_id", effectId);
        report("effect_download_click", params);
    }

    public void reportEffectDownloadFailed(String businessId, String page, String prePage, String jobId, String effectId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("effect_id", effectId);
        report("effect_download_failed", params);
    }

    public void reportCursorSlide(String businessId, String page, String prePage, String jobId, String time) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("time", time);
        report("cursor_slide", params);
    }

    public void reportVideoClick(String businessId, String page, String prePage, String jobId, String triggerMode) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("trigger_mode", triggerMode);
        report("video_click", params);
    }

    public void reportSaveEffect(String businessId, String page, String prePage, String jobId,
                                 String action, String visibleEffectList) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("action", action);
        params.addProperty("effect_list", visibleEffectList);
        report("save_effect", params);
    }

    public void reportClickBack(String businessId, String page, String prePage, String jobId, String extra) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("extra", extra);
        report("click_back", params);
    }

    /** The text font shown on the edit page. */
    public void reportEvent(String businessId, String page, String prePage, String jobId, String fontStyle) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("font_style", fontStyle);
        report("text_font_impression", params);
    }

    public void reportRetryClick(String businessId, String page, String prePage, String jobId, String extra) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("extra", extra);
        report("retry_click", params);
    }

    /** A template shown in a template list; source says whose template it is (e.g. "official"). */
    public void reportTemplateImpression(String businessId, String page, String prePage, String jobId,
                                         int mediaCount, String templateId, String source, int position,
                                         String keyword, String tabId, String tabName) {
        report("template_impression", templateParams(businessId, page, prePage, jobId, templateId, source,
                position, keyword, mediaCount, tabId, tabName));
    }

    public void reportTemplateClick(String businessId, String page, String prePage, String jobId,
                                    String templateId, String source, int position, String keyword,
                                    int mediaCount, String tabId, String tabName) {
        report("template_click", templateParams(businessId, page, prePage, jobId, templateId, source,
                position, keyword, mediaCount, tabId, tabName));
    }

    /** The "use template" button of a template page; source says whose template it is (e.g. "official"). */
    public void reportBiUseTemplate(String businessId, String page, String prePage, String jobId,
                                    String templateId, String source, String extra) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("template_id", templateId);
        params.addProperty("source", source);
        params.addProperty("extra", extra);
        report("use_template_click", params);
    }

    public void reportSdkBackButtonClick(String businessId, String page, String prePage, String jobId, String extra) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("extra", extra);
        report("sdk_back_button_click", params);
    }

    /** Next on the trimmer page; videoLength is the trimmed length, clipIndex -1 for the whole video. */
    public void reportTrimmerEditPageNextButtonClick(String businessId, String page, String prePage, String jobId,
                                                     int videoLength, int clipIndex) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("video_length", videoLength);
        params.addProperty("clip_index", clipIndex);
        report("trimmer_next_button_click", params);
    }

    private static JsonObject templatePreviewParams(String businessId, String page, String prePage, String jobId,
                                                    int totalClips, int selectedMediaCount, String templateId,
                                                    int templateDuration) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("total_clip_length", totalClips);
        params.addProperty("select_media_count", selectedMediaCount);
        params.addProperty("template_id", templateId);
        params.addProperty("template_duration", templateDuration);
        return params;
    }

    public void reportTemplateNextButtonClick(String businessId, String page, String prePage, String jobId,
                                              int totalClips, int selectedMediaCount, String templateId,
                                              int templateDuration) {
        report("template_next_button_click", templatePreviewParams(businessId, page, prePage, jobId, totalClips,
                selectedMediaCount, templateId, templateDuration));
    }

    public void reportTemplatePreviewPageView(String businessId, String page, String prePage, String jobId,
                                              int totalClips, int selectedMediaCount, String templateId,
                                              int templateDuration) {
        report("template_preview_page_view", templatePreviewParams(businessId, page, prePage, jobId, totalClips,
                selectedMediaCount, templateId, templateDuration));
    }

    public void reportTemplatePreviewPageMediaClick(String businessId, String page, String prePage, String jobId,
                                                    int totalClips, int selectedMediaCount, String templateId,
                                                    int mediaDuration, int index) {
        JsonObject params = templatePreviewParams(businessId, page, prePage, jobId, totalClips, selectedMediaCount,
                templateId, mediaDuration);
        params.addProperty("index", index);
        report("template_preview_page_media_click", params);
    }

    /** A template category tab switched to, by "click" or "scroll". */
    public void reportTabSwitch(String businessId, String page, String prePage, String jobId, int index,
                                String action, String tabId, String tabName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("index", index);
        params.addProperty("action", action);
        params.addProperty("tab_id", tabId);
        params.addProperty("tab_name", tabName);
        report("tab_switch", params);
    }

    private static JsonObject templateParams(String businessId, String page, String prePage, String jobId,
                                             String templateId, String source, int position, String keyword,
                                             int mediaCount, String tabId, String tabName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("template_id", templateId);
        params.addProperty("source", source);
        params.addProperty("position", position);
        params.addProperty("keyword", keyword);
        params.addProperty("media_count", mediaCount);
        params.addProperty("tab_id", tabId);
        params.addProperty("tab_name", tabName);
        return params;
    }

    private static JsonObject musicParams(String businessId, String page, String prePage, String jobId,
                                          String tabId, String musicId, String title, String musicType,
                                          String rank, String musicSource) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tab_id", tabId);
        params.addProperty("music_id", musicId);
        params.addProperty("music_title", title);
        params.addProperty("music_type", musicType);
        params.addProperty("rank", rank);
        params.addProperty("music_source", musicSource);
        return params;
    }

    /** What became of the music panel when it closed: action "add", "edit" or "cancel" of musicId. */
    public void reportMusicLibraryAction(String businessId, String page, String prePage, String jobId,
                                         String musicId, int isTrimmed, int endTime, int startTime,
                                         String fileName, String action, String keyword) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("music_id", musicId);
        params.addProperty("is_trimmed", isTrimmed);
        params.addProperty("end_time", endTime);
        params.addProperty("start_time", startTime);
        params.addProperty("file_name", fileName);
        params.addProperty("action", action);
        params.addProperty("keyword", keyword);
        report("music_library_action", params);
    }

    /** A music item shown in the edit page's music list, impressionPercent of it visible. */
    public void reportMusicItemImpression(String businessId, String page, String prePage, String jobId,
                                          String musicId, String musicSource, int impressionPercent) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("music_id", musicId);
        params.addProperty("music_source", musicSource);
        params.addProperty("impression_percent", impressionPercent);
        report("music_item_impression", params);
    }

    /** A tab of an edit page panel chosen, e.g. "music" or "volume". */
    public void reportEditPanelTabClick(String businessId, String page, String prePage, String jobId, String tab) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tab", tab);
        report("edit_panel_tab_click", params);
    }

    public void reportMusicSelect(String businessId, String page, String prePage, String jobId, String tabId,
                                  String musicId, String title, String musicType, String rank, String musicSource) {
        report("music_select", musicParams(businessId, page, prePage, jobId, tabId, musicId, title, musicType,
                rank, musicSource));
    }

    public void reportMusicUnselect(String businessId, String page, String prePage, String jobId, String tabId,
                                    String musicId, String title, String musicType, String rank, String musicSource,
                                    String duration) {
        JsonObject params = musicParams(businessId, page, prePage, jobId, tabId, musicId, title, musicType, rank,
                musicSource);
        params.addProperty("duration", duration);
        report("music_unselect", params);
    }

    /** The music trim confirmed: the part startTime..endTime (ms) of the music is used. */
    public void reportMusicTrimConfirm(String businessId, String page, String prePage, String jobId, String tabId,
                                       String musicId, String title, String musicType, String rank,
                                       String musicSource, String startTime, String endTime, String trimMusicId,
                                       int duration, String from, String fileName, int pageIndex) {
        JsonObject params = musicParams(businessId, page, prePage, jobId, tabId, musicId, title, musicType, rank,
                musicSource);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("trim_music_id", trimMusicId);
        params.addProperty("duration", duration);
        params.addProperty("from", from);
        params.addProperty("file_name", fileName);
        params.addProperty("page_index", pageIndex);
        report("music_trim_confirm", params);
    }

    public void reportMusicTrimCancel(String businessId, String page, String prePage, String jobId, String tabId,
                                      String musicId, String title, String musicType, String rank,
                                      String musicSource, int duration, String from, String fileName, int pageIndex) {
        JsonObject params = musicParams(businessId, page, prePage, jobId, tabId, musicId, title, musicType, rank,
                musicSource);
        params.addProperty("duration", duration);
        params.addProperty("from", from);
        params.addProperty("file_name", fileName);
        params.addProperty("page_index", pageIndex);
        report("music_trim_cancel", params);
    }

    // ---- the multi-clip edit page

    public void reportDetectResult(String jobKey, String page, String prePage, String mediaType, String action,
                                   String jobId, int pageIndex, String detectResult, boolean enabled) {
        JsonObject params = params(jobKey, page, prePage, jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action", action);
        params.addProperty("page_index", pageIndex);
        params.addProperty("detect_result", detectResult);
        params.addProperty("detect_enabled", enabled);
        report("detect_result", params);
    }

    /** Original, stitch and duet volumes (0..100); -1 for a track the video has not. */
    public void reportVolume(String businessId, String page, String prePage, String jobId, int originalVolume,
                             int stitchVolume, int duetVolume, String videoId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("original_volume", originalVolume);
        params.addProperty("stitch_volume", stitchVolume);
        params.addProperty("duet_volume", duetVolume);
        params.addProperty("video_id", videoId);
        report("volume_change", params);
    }

    public void reportPanelShow(String businessId, String page, String prePage, String jobId, String panelType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("panel_type", panelType);
        report("panel_impression", params);
    }

    public void reportVoiceEffect(String businessId, String page, String prePage, String jobId, String voiceEffectType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("voice_effect_type", voiceEffectType);
        report("voice_effect_select", params);
    }

    public void reportPopClick(String businessId, String page, String prePage, String jobId, String triggerMode,
                               String buttonName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("trigger_mode", triggerMode);
        params.addProperty("button_name", buttonName);
        report("pop_click", params);
    }

    public void reportPopClose(String businessId, String page, String prePage, String jobId, String triggerMode) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("trigger_mode", triggerMode);
        report("pop_close", params);
    }

    public void reportPopImpression(String businessId, String page, String prePage, String jobId, String triggerMode) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("trigger_mode", triggerMode);
        report("pop_impression", params);
    }

    public void reportEnterEditPage(String businessId, String page, String prePage, String jobId, String fromSourceKey,
                                    boolean isSingleVideo, boolean isMultiVideo, int mediaCount, String fromSource,
                                    String templateId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("from_source_key", fromSourceKey);
        params.addProperty("is_single_video", isSingleVideo);
        params.addProperty("is_multi_video", isMultiVideo);
        params.addProperty("media_count", mediaCount);
        params.addProperty("from_source", fromSource);
        params.addProperty("template_id", templateId);
        report("enter_edit_page", params);
    }

    public void reportAllMusicClick(String creationId, int pageIndex, String businessId, String page, String prePage,
                                    String jobId, String action) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("creation_id", creationId);
        params.addProperty("page_index", pageIndex);
        params.addProperty("action", action);
        report("all_music_click", params);
    }

    public void reportMenuShow(String businessId, String page, String prePage, String jobId, String funcName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("func_name", funcName);
        report("menu_impression", params);
    }

    public void reportMenuClick(String businessId, String page, String prePage, String jobId, String funcName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("func_name", funcName);
        report("menu_click", params);
    }

    public void reportMusicCut(String businessId, String page, String prePage, String jobId, String tabId,
                               String musicId, String title, String musicType, String rank, String musicSource) {
        report("music_cut_click", musicParams(businessId, page, prePage, jobId, tabId, musicId, title, musicType, rank,
                musicSource));
    }

    public void reportNextClick(String businessId, String page, String prePage, String jobId) {
        report("next_click", params(businessId, page, prePage, jobId));
    }

    /** What the edited video uses when the user goes on to the next step (flags are 0/1). */
    public void reportEditPageNextDetail(String businessId, String page, String prePage, String jobId,
                                         String templateId, String musicId, int cameraSegCount, int useBeauty,
                                         int useTimer, int useTrimmer, int useEditMagic, int useCameraMagic,
                                         int useText, int useSticker, int useSpeed, String fromSource,
                                         String voiceEffectType, JsonArray cameraMagicIds, String stitchId,
                                         String magicId, JsonArray transitionInfo, int originalSoundChanged,
                                         int useTransition, int useTimerToPause, int useVoiceover, String duetId,
                                         int isMultiVideo, String segmentDurations, int segmentCount, int useTts,
                                         int useDenoise, JsonArray stickerIds, String templateTabId,
                                         String templateTabName, JsonArray activityInfo) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("template_id", templateId);
        params.addProperty("music_id", musicId);
        params.addProperty("camera_seg_count", cameraSegCount);
        params.addProperty("use_beauty", useBeauty);
        params.addProperty("use_timer", useTimer);
        params.addProperty("use_trimmer", useTrimmer);
        params.addProperty("use_edit_magic", useEditMagic);
        params.addProperty("use_camera_magic", useCameraMagic);
        params.addProperty("use_text", useText);
        params.addProperty("use_sticker", useSticker);
        params.addProperty("use_speed", useSpeed);
        params.addProperty("from_source", fromSource);
        params.addProperty("voice_effect_type", voiceEffectType);
        params.add("camera_magic_ids", cameraMagicIds);
        params.addProperty("stitch_id", stitchId);
        params.addProperty("magic_id", magicId);
        params.add("transition_info", transitionInfo);
        params.addProperty("original_sound_changed", originalSoundChanged);
        params.addProperty("use_transition", useTransition);
        params.addProperty("use_timer_to_pause", useTimerToPause);
        params.addProperty("use_voiceover", useVoiceover);
        params.addProperty("duet_id", duetId);
        params.addProperty("is_multi_video", isMultiVideo);
        params.addProperty("segment_durations", segmentDurations);
        params.addProperty("segment_count", segmentCount);
        params.addProperty("use_tts", useTts);
        params.addProperty("use_denoise", useDenoise);
        params.add("sticker_ids", stickerIds);
        params.addProperty("template_tab_id", templateTabId);
        params.addProperty("template_tab_name", templateTabName);
        params.add("activity_info", activityInfo);
        report("edit_page_next_detail", params);
    }

    public void reportSdkBackClick(String businessId, String page, String prePage, String jobId, String magicId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("magic_id", magicId);
        report("sdk_back_click", params);
    }

    public void reportVolumeScore(String creationId, int pageIndex, String businessId, String page, String prePage,
                                  String jobId, String originalVolume, String musicVolume) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("creation_id", creationId);
        params.addProperty("page_index", pageIndex);
        params.addProperty("original_volume", originalVolume);
        params.addProperty("music_volume", musicVolume);
        report("volume_score", params);
    }

    public void reportEditPageView(String businessId, String page, String prePage, String jobId, String musicId,
                                   JsonArray magicIds, String templateId, int useBeauty, int withMusic) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("music_id", musicId);
        params.add("magic_ids", magicIds);
        params.addProperty("template_id", templateId);
        params.addProperty("use_beauty", useBeauty);
        params.addProperty("with_music", withMusic);
        report("edit_page_view", params);
    }

    private static JsonObject toolParams(String businessId, String page, String prePage, String jobId,
                                         String mediaType, int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("tool_id", toolId);
        params.addProperty("checked", checked);
        params.addProperty("has_music", hasMusic);
        params.addProperty("page_index", pageIndex);
        return params;
    }

    /** The crop tool. */
    public void reportToolClick3(String businessId, String page, String prePage, String jobId, String mediaType,
                                 int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        report("tool_click", toolParams(businessId, page, prePage, jobId, mediaType, toolId, checked, hasMusic, pageIndex));
    }

    /** The sticker tool. */
    public void reportToolClick5(String businessId, String page, String prePage, String jobId, String mediaType,
                                 int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        report("tool_click", toolParams(businessId, page, prePage, jobId, mediaType, toolId, checked, hasMusic, pageIndex));
    }

    /** The text tool. */
    public void reportToolClick6(String businessId, String page, String prePage, String jobId, String mediaType,
                                 int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        report("tool_click", toolParams(businessId, page, prePage, jobId, mediaType, toolId, checked, hasMusic, pageIndex));
    }

    /** The trim tool. */
    public void reportToolClick2(String businessId, String page, String prePage, String jobId, String mediaType,
                                 int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        report("tool_click", toolParams(businessId, page, prePage, jobId, mediaType, toolId, checked, hasMusic, pageIndex));
    }

    /** The music tool. */
    public void reportToolClick7(String creationId, int pageIndex, String businessId, String page, String prePage,
                                 String jobId, int toolId, boolean checked, boolean hasMusic) {
        JsonObject params = toolParams(businessId, page, prePage, jobId, "video", toolId, checked, hasMusic, pageIndex);
        params.addProperty("creation_id", creationId);
        report("tool_click", params);
    }

    /** A tool of the edit layer, named by toolName (e.g. "voice_effect"). */
    public void reportToolClick(String businessId, String page, String prePage, String jobId, String toolName) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tool_name", toolName);
        report("tool_click", params);
    }

    /** The volume tool. */
    public void reportToolClick100(String businessId, String page, String prePage, String jobId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tool_id", 100);
        report("tool_click", params);
    }

    /** The voice effect tool. */
    public void reportToolClick10(String businessId, String page, String prePage, String jobId, String mediaType,
                                  int toolId, boolean checked, boolean hasMusic, int pageIndex) {
        report("tool_click", toolParams(businessId, page, prePage, jobId, mediaType, toolId, checked, hasMusic, pageIndex));
    }

    public void reportEffectClick(String businessId, String page, String prePage, String jobId, String action,
                                  String hasEffect, JsonArray effectInfo) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("action", action);
        params.addProperty("has_effect", hasEffect);
        params.add("effect_info", effectInfo);
        report("effect_click", params);
    }

    /** A button of a page, named by buttonName (e.g. "magic"). */
    public void reportButtonClick(String businessInfo, String page, String prePage, String jobId, String buttonName) {
        JsonObject params = params(businessInfo, page, prePage, jobId);
        params.addProperty("button_name", buttonName);
        report("button_click", params);
    }

    private static JsonObject toolImpressionParams(String businessId, String page, String prePage, String jobId,
                                                   String toolId, boolean isDefault) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tool_id", toolId);
        params.addProperty("is_default", isDefault);
        return params;
    }

    /** A camera tool came into view. */
    public void reportImpressionStart(String businessId, String page, String prePage, String jobId,
                                      String toolId, boolean isDefault) {
        report("tool_impression_start", toolImpressionParams(businessId, page, prePage, jobId, toolId, isDefault));
    }

    /** A camera tool left the view. */
    public void reportImpressionEnd(String businessId, String page, String prePage, String jobId,
                                    String toolId, boolean isDefault) {
        report("tool_impression_end", toolImpressionParams(businessId, page, prePage, jobId, toolId, isDefault));
    }
    /** A sticker's shown range was changed on the duration page. */
    public void reportDurationChange(String businessId, String page, String prePage, String jobId, int mediaCount,
                                     String stickerId, int startTime, int endTime, String action) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("media_count", mediaCount);
        params.addProperty("sticker_id", stickerId);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("action", action);
        report("sticker_duration_change", params);
    }

    /** A text's shown range was changed on the duration page, with the text's look and voice. */
    public void reportTextDurationChange(String businessId, String page, String prePage, String jobId,
                                         int textAccumulate, int textSize, String color, String text, int mediaCount,
                                         long startTime, long endTime, String action, String fontName, int hasTts,
                                         int ttsDuration, String ttsId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("text_accumulate", textAccumulate);
        params.addProperty("text_size", textSize);
        params.addProperty("color", color);
        params.addProperty("text_content", text);
        params.addProperty("media_count", mediaCount);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("action", action);
        params.addProperty("font", fontName);
        params.addProperty("has_tts", hasTts);
        params.addProperty("tts_duration", ttsDuration);
        params.addProperty("tts_id", ttsId);
        report("text_duration_change", params);
    }

    /** A text-to-speech voice was shown. */
    public void reportTtsImpression(String businessId, String page, String prePage, String jobId, int ttsId) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("tts_id", ttsId);
        report("tts_impression", params);
    }

    // ---- the edit page's stickers and texts

    public void reportStickerPage(String sessionId, String page, String prePage, String jobId, String panelType) {
        JsonObject params = params(sessionId, page, prePage, jobId);
        params.addProperty("panel_type", panelType);
        report("sticker_page_impression", params);
    }

    /** hasDuration: 1 when the sticker has its own time window (start..end, ms). */
    public void reportSticker(String sessionId, String page, String prePage, String jobId, int hasDuration,
                              String stickerId, int startTime, int endTime, String actionType) {
        JsonObject params = params(sessionId, page, prePage, jobId);
        params.addProperty("has_duration", hasDuration);
        params.addProperty("sticker_id", stickerId);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("action_type", actionType);
        report("sticker_use", params);
    }

    public void reportTextSticker(String sessionId, String page, String prePage, String jobId, int accumulate,
                                  int textSize, String textColor, String text, int hasDuration, long startTime,
                                  long endTime, String actionType, String fontName, int hasTts, int ttsDuration,
                                  String ttsType) {
        JsonObject params = params(sessionId, page, prePage, jobId);
        params.addProperty("accumulate", accumulate);
        params.addProperty("text_size", textSize);
        params.addProperty("text_color", textColor);
        params.addProperty("text", text);
        params.addProperty("has_duration", hasDuration);
        params.addProperty("start_time", startTime);
        params.addProperty("end_time", endTime);
        params.addProperty("action_type", actionType);
        params.addProperty("font_name", fontName);
        params.addProperty("has_tts", hasTts);
        params.addProperty("tts_duration", ttsDuration);
        params.addProperty("tts_type", ttsType);
        report("text_sticker_use", params);
    }

    /** How long (ms) a sticker was held. */
    public void reportStickerTouch(String sessionId, String page, String prePage, String jobId, String stickerId,
                                   int touchTime) {
        JsonObject params = params(sessionId, page, prePage, jobId);
        params.addProperty("sticker_id", stickerId);
        params.addProperty("touch_time", touchTime);
        report("sticker_touch", params);
    }

    public void reportTextEdit(String jobKey, String page, String prePage, String text, String jobId) {
        JsonObject params = params(jobKey, page, prePage, jobId);
        params.addProperty("text", text);
        report("text_edit", params);
    }

    public void reportTextOperation(String jobKey, String page, String prePage, String jobId, String msg,
                                    String operation) {
        JsonObject params = params(jobKey, page, prePage, jobId);
        params.addProperty("msg", msg);
        params.addProperty("operation", operation);
        report("text_operation", params);
    }

    public void reportTextTrigger(String jobKey, String page, String prePage, String jobId, String msg, String mode) {
        JsonObject params = params(jobKey, page, prePage, jobId);
        params.addProperty("msg", msg);
        params.addProperty("mode", mode);
        report("text_trigger", params);
    }

    public void reportTooltipHint(String jobKey, String page, String prePage, String jobId) {
        report("text_tooltip_hint_impression", params(jobKey, page, prePage, jobId));
    }

    /** A popup's button acted (action: the popup, result: what was chosen). */
    public void reportPopupAction(String businessId, String page, String prePage, String jobId, String action,
                                  String result) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("action", action);
        params.addProperty("result", result);
        report("popup_action", params);
    }

    public void reportPopupClose(String businessId, String page, String prePage, String jobId, String action) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("action", action);
        report("popup_close", params);
    }

    public void reportPopupShow(String businessId, String page, String prePage, String jobId, String action) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("action", action);
        report("popup_impression", params);
    }

    private static JsonObject magicGalleryParams(String businessId, String page, String prePage, String jobId,
                                                 String magicId, String mediaType) {
        JsonObject params = params(businessId, page, prePage, jobId);
        params.addProperty("magic_id", magicId);
        params.addProperty("media_type", mediaType);
        return params;
    }

    /** The magic effect's media strip shown on the create page. */
    public void reportMagicGalleryShow(String businessId, String page, String prePage, String jobId,
                                       String magicId, String mediaType) {
        report("magic_gallery_impression", magicGalleryParams(businessId, page, prePage, jobId, magicId, mediaType));
    }

    /** The album button of the magic effect's media strip. */
    public void reportMagicAlbumClick(String businessId, String page, String prePage, String jobId,
                                      String magicId, String mediaType) {
        report("magic_album_click", magicGalleryParams(businessId, page, prePage, jobId, magicId, mediaType));
    }

    /** A media picked for the magic effect (strip or album); segmentIndex counts from 0. */
    public void reportMagicMediaSelect(String businessId, String page, String prePage, String jobId,
                                       String magicId, String mediaType, int width, int height, int duration,
                                       String location, int isRecommend, int segmentIndex) {
        JsonObject params = magicGalleryParams(businessId, page, prePage, jobId, magicId, mediaType);
        params.addProperty("width", width);
        params.addProperty("height", height);
        params.addProperty("duration", duration);
        params.addProperty("location", location);
        params.addProperty("is_recommend", isRecommend);
        params.addProperty("segment_index", segmentIndex);
        report("magic_media_select", params);
    }
}
