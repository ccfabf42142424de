package com.dalveren.sz.mediasdk.util.track;

import com.dalveren.sz.mediasdk.external.ExternalMediaTracker;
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
}
