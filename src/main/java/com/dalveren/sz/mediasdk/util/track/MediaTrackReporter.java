/*
 * Declares the event-reporting contract: a long run of numbered abstract trackEvent methods plus
 * trackPermissionResult and report, which every implementation must supply, and default methods
 * that each build a new Gson JsonObject of snake_case keys and pass it with a fixed event name to
 * report. The default methods cover the magic list, music panel, text edit, album and camera
 * pages. They share three small builders: pageParams for job id and page index, albumParams for
 * job id and template id, and toJsonArray for arrays. Nothing is kept between calls, so these
 * events can be sent in any order, and how report delivers them is left to the implementation.
 */
package com.dalveren.sz.mediasdk.util.track;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.data.BeautyInfo;

import java.util.ArrayList;

/**
 * TrackerFactory hands out ExternalMediaTracker objects typed as this interface, so any new
 * abstract method here must be implemented there; default methods need not be, and an
 * implementation may override any of them, including albumParams and toJsonArray, to change many
 * events at once.
 */
public interface MediaTrackReporter {

    /**
     * trackEvent1 and trackEvent9 take exactly the same parameter list, so a call routed to the
     * wrong number still compiles; only the method number separates the two events.
     */
    void trackEvent1(String action, String filterName, String placement, int filterFavIndex, int filterId, String wip_id, int filter_set);

    void trackEvent2(String action, String entry_point, int is_backcam);

    /**
     * trackEvent3 to trackEvent8 all begin with page and target and differ only in what follows,
     * from nothing at all in trackEvent8 to two extra strings in trackEvent5.
     */
    void trackEvent3(String page, String target, boolean status);

    void trackEvent4(String page, String target, String content);

    void trackEvent5(String page, String target, String originType, String targetType);

    void trackEvent6(String page, String target, boolean status, int duration);

    void trackEvent7(String page, String target, int state);

    void trackEvent8(String page, String target);

    void trackEvent9(String action, String filterName, String placement, int filterFavIndex, int filterId, String wip_id, int filter_set);

    /**
     * trackEvent10 and trackEvent93 share the signature (String action, int is_backcam);
     * is_backcam is an int here, as in trackEvent2, 11 and 92, not a boolean.
     */
    void trackEvent10(String action, int is_backcam);

    void trackEvent11(String action, String entry_point, boolean flashlight, int is_backcam, int video_duration);

    void trackEvent12(String creation_id, String rec_id);

    void trackEvent13(String creation_id, int toplist_id, JsonArray hashtags, String entry_point);

    /**
     * trackEvent14 and trackEvent20 have the same signature, a String creation id and an int
     * toplist id, so the compiler cannot catch a call sent to one instead of the other.
     */
    void trackEvent14(String creation_id, int toplist_id);

    void trackEvent15(String creation_id, JsonObject appeal_props, String appeal_reason, String appeal_text, int toplist_id);

    void trackEvent16(String creation_id, String subid, int toplist_id);

    void trackEvent17(String creation_id, String appeal_reason, String appeal_text);

    void trackEvent18(String creation_id, String appeal_reason, JsonArray share_channels, int toplist_id);

    void trackEvent19(String creation_id, String park_link, int toplist_id);

    void trackEvent20(String creation_id, int toplist_id);

    /**
     * creation_id is an int in trackEvent21, as in trackEvent24, 25, 27 and 131, whereas most
     * other methods take it as a String; callers holding the String form must convert it before
     * calling.
     */
    void trackEvent21(String open_type, String reason, String campaign, String entry_point, int creation_id);

    void trackEvent22(String action, String entry_point, boolean display_name);

    void trackEvent23(String creation_id, String creation_session_id, JsonArray hashtags, String caption, int done, String entry_point);

    /**
     * collection_id is an int in trackEvent24 but a String in trackEvent25 and trackEvent27; in
     * trackEvent27 collection_id and tab_entry are both Strings and come in the opposite order to
     * trackEvent24, so passing them swapped compiles.
     */
    void trackEvent24(String tab_entry, int collection_id, int creation_id);

    void trackEvent25(String collection_id, int creation_id);

    void trackEvent26(String action, String external_id, String share_channel, int task_action_type, String task_title);

    void trackEvent27(String collection_id, String tab_entry, int creation_id);

    /**
     * source_tab_entry is an int, unlike the String tab_entry taken by trackEvent24, 27, 77, 98
     * and others.
     */
    void trackEvent28(String creation_session_id, int num_videos_merged, int source_tab_entry);

    void trackEvent29(String creation_id, JsonObject creation_edit_props, String creation_session_id, String video_url, int done);

    void trackEvent30(String action, String hashtag, boolean is_employee, String source_url);

    void trackEvent31(String subid, String external_id, int is_tap, int duration);

    /**
     * trackEvent32, 35, 36, 38 and 40 take the same (subid, task_action_type) pair; many more
     * methods across the interface also reduce to (String, int), so the compiler never catches a
     * call sent to the wrong number among them.
     */
    void trackEvent32(String subid, int task_action_type);

    /**
     * trackEvent33 and trackEvent82 take the same three String parameters in the same order.
     */
    void trackEvent33(String creation_id, String external_id, String carousell_uri);

    void trackEvent34(String action, String reason, int channel_validation_status, String external_id, boolean is_nudge, boolean is_share_to_creator, int task_action_type);

    void trackEvent35(String subid, int task_action_type);

    void trackEvent36(String subid, int task_action_type);

    void trackEvent37(String creation_id, String external_id, String share_channel, int task_action_type, int toplist_id);

    void trackEvent38(String subid, int task_action_type);

    /**
     * trackEvent39 takes the values of trackEvent34 minus action, but with external_id and
     * channel_validation_status in a different order; its two booleans sit side by side, so
     * swapping is_nudge and is_share_to_creator compiles.
     */
    void trackEvent39(String reason, String external_id, int channel_validation_status, boolean is_nudge, boolean is_share_to_creator, int task_action_type);

    void trackEvent40(String subid, int task_action_type);

    void trackEvent41(String reason, int duration, String external_id, int task_action_type, boolean success);

    void trackEvent42(String external_id, int task_action_type, int toplist_id);

    void trackEvent43(String action, String entry_point, String external_id, int reward_amount, boolean plus_credit);

    void trackEvent44(String creation_id, String external_id, boolean is_standby, int task_action_type, int toplist_id);

    void trackEvent45(String subid, String external_id);

    void trackEvent46(String subid, String external_id, String share_channel, int task_action_type, boolean is_tap);

    /**
     * trackEvent47 and trackEvent78 share (reason, share_channel, task_action_type).
     */
    void trackEvent47(String reason, String share_channel, int task_action_type);

    void trackEvent48(String creation_id, String phone_number, String carousell_uri);

    void trackEvent49(String reason, int task_action_type, boolean is_nudge, boolean is_share_to_creator, String share_channel, String sharing_type);

    void trackEvent50(String reason, int task_action_type, int toplist_id);

    void trackEvent51(String stage, String external_id, boolean success, int poi_sid, int task_action_type);

    void trackEvent52(String post_id, String external_id, String product_id, String reason, String scan_result, int share_barcode, boolean success, int task_action_type, boolean reach_threshold);

    /**
     * trackEvent53, 57, 83, 102 and 130 all take (reason, task_action_type).
     */
    void trackEvent53(String reason, int task_action_type);

    void trackEvent54(String subid, int task_action_type, int toplist_id);

    void trackEvent55(String creation_id, String share_channel, String share_id, int toplist_id);

    void trackEvent56(String reason, String share_id, boolean success, String entry_point, int task_action_type);

    void trackEvent57(String reason, int task_action_type);

    void trackEvent58(String action, String toast_text, int toplist_id);

    void trackEvent59(String creation_id, String external_id, JsonArray share_channels);

    void trackEvent60(String creation_id, String reactioner_type, int toplist_id);

    void trackEvent61(String reason, int task_action_type, int task_status);

    void trackEvent62(String action, int task_status);

    void trackEvent63(String creation_id, String user_id);

    void trackEvent64(String action, int duration);

    void trackEvent65(String action, int count);

    void trackEvent66(String external_id, String share_channel, int task_action_type, int toplist_id, int walkthrough_type);

    /**
     * trackEvent67 takes hashtags as a String[], while trackEvent13 and trackEvent23 take them as
     * a Gson JsonArray; any conversion happens in the implementation.
     */
    void trackEvent67(String page, String target, String[] hashtags, String external_id, int task_action_type);

    void trackEvent68(String poiId, String external_id, String location_source, int task_action_type);

    /**
     * props is a plain String here and in trackEvent85, whereas trackEvent15 and trackEvent84 take
     * their props as a JsonObject.
     */
    void trackEvent69(String action, String toast_text, int task_action_type, boolean success, String props, int toplist_id);

    /**
     * trackEvent70 and trackEvent71 share (page, external_id, task_action_type); trackEvent72 and
     * trackEvent81 likewise share one signature with a JsonArray of share icons.
     */
    void trackEvent70(String page, String external_id, int task_action_type);

    void trackEvent71(String page, String external_id, int task_action_type);

    void trackEvent72(String page, String external_id, JsonArray share_icons, int task_action_type);

    void trackEvent73(String product_id, String external_id, int task_action_type);

    void trackEvent74(String external_id, String external_id_type, int task_action_type);

    /**
     * external_ids is a single String, not an array, while action_types is a JsonArray.
     */
    void trackEvent75(String external_ids, JsonArray action_types, String trigger);

    void trackEvent76(String external_id, String share_channel, boolean check_package_installed, int task_action_type, int config_share, int toplist_id);

    void trackEvent77(String item_id, String reason, String shop_id, String tab_entry);

    void trackEvent78(String reason, String share_channel, int task_action_type);

    void trackEvent79(String wip_id, JsonObject trim_video_props, String audio_beat, String external_id, int duration);

    void trackEvent80(String action, int index, boolean caching_finished);

    void trackEvent81(String page, String external_id, JsonArray share_icons, int task_action_type);

    void trackEvent82(String creation_id, String external_id, String carousell_uri);

    void trackEvent83(String reason, int task_action_type);

    void trackEvent84(String creation_id, JsonObject appeal_props, String appeal_text, int toplist_id);

    void trackEvent85(String action, String external_id, String props, int task_action_type, String reason);

    void trackEvent86(String external_id, int task_action_type);

    void trackEvent87(String product_id, String external_id, int tap_item_action_type, boolean clone_state);

    void trackEvent88(String creation_id, int task_action_type, String external_id, boolean is_nudge, int toplist_id);

    void trackEvent89(String action, String entry_point);

    void trackEvent90(String reason, String reactioner_type, String share_panel_type, int channel_id);

    void trackEvent91(String subid, String external_id, int task_action_type);

    /**
     * trackEvent92 takes arrays and a BeautyInfo list of the same types that reportCaptureResult
     * serialises, but as an abstract method it leaves their JSON form to the implementation.
     */
    void trackEvent92(String vpl_name, String carousel_name, String pwp_name, int carousel_index, int carousell_count, int vpl_index, String[] filters, String[] effects, ArrayList<BeautyInfo> beauty_params, Boolean[] switch_status, String creation_id, String creation_session_id, int video_duration, String entry_point, int is_backcam);

    void trackEvent93(String action, int is_backcam);

    void trackEvent94(String action, String obs_sticker_id, String sticker_id, String sticker_name, int type, String text, JsonObject creation_edit_props, String creation_session_id, int end_time);

    void trackEvent95(String page, int task_action_type);

    void trackEvent96(String creation_id, int sticker_cnt, JsonObject stickers, String creation_session_id, int video_duration);

    void trackEvent97(String reason, String external_id, String push_user_id, int entry_point);

    void trackEvent98(String response, int result_count, String search_item_id, String key_word, int shop_id, String source, String tab_entry);

    void trackEvent99(String action, String audio_beat, String category_name, int music_id, String music_title, String trigger_item, int vpl_id);

    void trackEvent100(String filter_category_name, String setting_name);

    void trackEvent101(String reason, String external_id, int result_cnt, int search_success);

    void trackEvent102(String reason, int task_action_type);

    void trackEvent103(String trigger_entry, String entry_point, int toplist_id);

    void trackEvent104(String action, String external_id, String module_id, int result_count, String reason, String search_id, int task_action_type);

    void trackEvent105(String reason, String external_id, int duration, boolean should_jump);

    void trackEvent106(String reason, int task_action_type, int vpl_type);

    void trackEvent107(String action, String content_type, String external_id, int rank, String search_id, String share_channel, int share_result);

    void trackEvent108(String reason, String post_id, String share_result, int share_sequence, String share_id);

    void trackEvent109(String reason, String tab_entry, String entry_point, boolean success, String failed_reason, String external_id, int task_action_type, String vpl_name);

    void trackEvent110(String reason, String tab_entry, String entry_point, int count, boolean success, boolean outperform);

    /**
     * trackEvent111, 115, 124, 126, 127, 136, 137 and 143 all take (reason, vpl_type).
     */
    void trackEvent111(String reason, int vpl_type);

    void trackEvent112(String author_id, String external_id, String reason);

    void trackEvent113(String subid, String external_id, String share_channel, int task_action_type, String share_id, String reason, int toplist_id);

    void trackEvent114(String external_id, String module_id, String module_type, int result_count, String tab_entry);

    void trackEvent115(String reason, int vpl_type);

    /**
     * share_tier is a boxed Integer[], so its elements may be null, unlike the primitive ints
     * taken elsewhere.
     */
    void trackEvent116(String external_id, String page, String share_id, int share_result, Integer[] share_tier);

    void trackEvent117(String reason, boolean success, String params);

    void trackEvent118(String reason, String content, int task_action_type);

    void trackEvent119(String content, String user_id, String email, int phone, String source, int state);

    void trackEvent120(String product_id, String external_id, String reason);

    void trackEvent121(String reason, boolean success, int count);

    void trackEvent122(String params, int task_action_type);

    void trackEvent123(String reason, String external_id, String from_id, String account, String track_type, int success, int count);

    void trackEvent124(String reason, int vpl_type);

    void trackEvent125(String reason, String params, int task_action_type);

    void trackEvent126(String reason, int vpl_type);

    void trackEvent127(String reason, int vpl_type);

    void trackEvent128(String reason, String content_type, String content_id, int state);

    void trackEvent129(String reason, String external_id, JsonArray params, int task_action_type);

    void trackEvent130(String reason, int task_action_type);

    void trackEvent131(String action, int creation_id, String share_channel, boolean success, String share_id);

    void trackEvent132(String action, String content_type, String external_id, String share_id, String share_channel, int rank, boolean success, int share_sequence);

    void trackEvent133(String content_type, String external_id, String share_id, int rank, String share_channel, String share_result, int share_sequence);

    void trackEvent134(String reason, String content, int state);

    void trackEvent135(String reason, String from_exp_id, int vpl_type, String entry_point, boolean success, int task_action_type);

    void trackEvent136(String reason, int vpl_type);

    void trackEvent137(String reason, int vpl_type);

    void trackEvent138(String params, String share_channel);

    /**
     * content_type and content_id are ints here but Strings in trackEvent128 and trackEvent151;
     * share_channel is a String here but an int in trackEvent141.
     */
    void trackEvent139(String from_id, String account, String reason, int content_type, int callback_result, String share_channel, int content_id);

    void trackEvent140(String reason, String is_vplus, String user_id);

    void trackEvent141(String reason, String action, String from_id, int data_id, String action_type, int content_type, int share_channel);

    void trackEvent142(String reason, int action_type);

    void trackEvent143(String reason, int vpl_type);

    void trackEvent144(String reason, String tabId, boolean isSuccess, int croppedNumber, int trimmedNumber);

    void trackEvent145(String params, String action, String statsType, String targetId, String url, String referrerUrl, JsonObject report);

    void trackEvent146(String params, String content_type, String action, boolean caption_changed);

    void trackEvent147(String reason, String params, int embedding_count);

    void trackEvent148(String reason, String sticker_create_id, String sticker_id, boolean select_enable, String content, String extra, int tab_index, String tab_name);

    void trackEvent149(String reason, String params, String originStickerId);

    void trackEvent150(String params, String content_type, int result);

    void trackEvent151(String reason, String content_type, String content_id, int state, String request_id, String search_bundle_id, int source);

    /**
     * trackEvent152 and trackEvent154 share (params, action), and trackEvent153 and trackEvent155
     * share (reason, params, params2, result).
     */
    void trackEvent152(String params, String action);

    void trackEvent153(String reason, String params, int params2, int result);

    void trackEvent154(String params, String action);

    void trackEvent155(String reason, String params, int params2, int result);

    void trackEvent156(String reason, String extras, String content_type);

    void trackEvent157(String reason, String params, String size, int params2);

    void trackEvent158(String reason, String content_type, int duration);

    /**
     * trackEvent159 has the same signature as trackEvent142, (reason, action_type).
     */
    void trackEvent159(String reason, int action_type);

    void trackEvent160(String reason_id, String object_id, String object_type, int cur_index);

    /** A permission prompt's outcome on a page; type is the deny type, "" for the request itself. */
    void trackPermissionResult(String permission, String pageId, String type);

    /** Sends one named event with its parameters. */
    void report(String event, JsonObject params);

    // ---- named events of the magic effect list and the music panel, sent through report

    default void reportPanelMagicImpression(String sourcePage, String from, String captureMode, String magicId,
                                            String tabName, int location, boolean downloaded, int scrollPosition) {
        // Each default method builds a new JsonObject per call, so no key carries over from one
        // event to the next; Gson stores a null String argument as a JSON null under its key
        // rather than dropping it.
        JsonObject params = new JsonObject();
        params.addProperty("source_page", sourcePage);
        params.addProperty("from", from);
        params.addProperty("capture_mode", captureMode);
        params.addProperty("magic_id", magicId);
        params.addProperty("tab_name", tabName);
        params.addProperty("location", location);
        // The key, not the Java parameter name, is what reaches report: downloaded goes out as
        // is_downloaded, so renaming the parameter changes nothing, but renaming the key changes
        // the payload.
        params.addProperty("is_downloaded", downloaded);
        params.addProperty("scroll_position", scrollPosition);
        report("magic_panel_item_impression", params);
    }

    /**
     * Compared with the panel impression, the search impression has no from, capture_mode or
     * location, and sends position instead.
     */
    default void reportSearchMagicImpression(String sourcePage, String magicId, int position, String tabName,
                                             boolean downloaded, int scrollPosition) {
        JsonObject params = new JsonObject();
        params.addProperty("source_page", sourcePage);
        params.addProperty("magic_id", magicId);
        params.addProperty("position", position);
        params.addProperty("tab_name", tabName);
        params.addProperty("is_downloaded", downloaded);
        params.addProperty("scroll_position", scrollPosition);
        report("magic_search_item_impression", params);
    }

    /**
     * The panel click sends media_type where the panel impression sends from, and carries both
     * location and position; both are ints, so swapping those two arguments compiles silently.
     */
    default void reportPanelMagicClick(String sourcePage, String mediaType, String captureMode, String magicId,
                                       String tabName, int location, boolean downloaded, int position, boolean selected) {
        JsonObject params = new JsonObject();
        params.addProperty("source_page", sourcePage);
        params.addProperty("media_type", mediaType);
        params.addProperty("capture_mode", captureMode);
        params.addProperty("magic_id", magicId);
        params.addProperty("tab_name", tabName);
        params.addProperty("location", location);
        params.addProperty("is_downloaded", downloaded);
        params.addProperty("position", position);
        params.addProperty("is_selected", selected);
        report("magic_panel_item_click", params);
    }

    /**
     * The search click has no media_type, capture_mode or location; it sends position and index as
     * two separate int keys, which the compiler cannot tell apart if they are passed in the wrong
     * order.
     */
    default void reportSearchMagicClick(String sourcePage, String magicId, int position, String tabName,
                                        boolean downloaded, boolean selected, int index) {
        JsonObject params = new JsonObject();
        params.addProperty("source_page", sourcePage);
        params.addProperty("magic_id", magicId);
        params.addProperty("position", position);
        params.addProperty("tab_name", tabName);
        params.addProperty("is_downloaded", downloaded);
        params.addProperty("is_selected", selected);
        params.addProperty("index", index);
        report("magic_search_item_click", params);
    }

    /**
     * The music tab, volume tab and confirm events send exactly the pageParams pair; for example
     * reportVolumeTabClick("j1", 2) sends volume_tab_click with job_id "j1" and page_index 2.
     */
    default void reportMusicTabClick(String jobId, int pageIndex) {
        report("music_tab_click", pageParams(jobId, pageIndex));
    }

    /**
     * Same payload as reportMusicTabClick; only the event name differs, so a field added in
     * pageParams reaches all of these events, reportMusicPanelShow included.
     */
    default void reportMusicTabImpression(String jobId, int pageIndex) {
        report("music_tab_impression", pageParams(jobId, pageIndex));
    }

    default void reportVolumeTabClick(String jobId, int pageIndex) {
        report("volume_tab_click", pageParams(jobId, pageIndex));
    }

    default void reportVolumeTabImpression(String jobId, int pageIndex) {
        report("volume_tab_impression", pageParams(jobId, pageIndex));
    }

    default void reportMusicConfirm(String jobId, int pageIndex) {
        report("music_panel_confirm", pageParams(jobId, pageIndex));
    }

    /**
     * pageParams returns a new object on each call, so adding is_show here changes only this
     * event's payload; music_panel_show is the only pageParams event with a third key.
     */
    default void reportMusicPanelShow(String jobId, int pageIndex, boolean show) {
        JsonObject params = pageParams(jobId, pageIndex);
        params.addProperty("is_show", show);
        report("music_panel_show", params);
    }

    /**
     * The text edit events do not use pageParams: they send position in place of page_index.
     */
    default void reportTextEditShow(String jobId, String mediaType, boolean show, int position) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("is_show", show);
        params.addProperty("position", position);
        report("text_edit_show", params);
    }

    default void reportTextEditConfirm(String jobId, JsonObject editProps, String mediaType, String text, int position) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        // editProps is nested as a JSON object under text_edit_props, not flattened into the top
        // level; a null editProps becomes a JSON null.
        params.add("text_edit_props", editProps);
        params.addProperty("media_type", mediaType);
        params.addProperty("text", text);
        params.addProperty("position", position);
        report("text_edit_confirm", params);
    }

    /** Retry on a failed magic (or effect) list tab; index is the one-based resource index. */
    default void reportRetryClick(String jobId, String tabName, int index) {
        // The list retry event sends only job, tab and index under magic_list_retry_click;
        // reportMagicRetryClick adds media_type, scene and segment_number under a different event
        // name.
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("tab_name", tabName);
        params.addProperty("index", index);
        report("magic_list_retry_click", params);
    }

    /**
     * segment_number and index are both ints, so the compiler does not check their order in the
     * call.
     */
    default void reportMagicRetryClick(String jobId, String mediaType, String scene, int segmentNumber,
                                       String tabName, int index) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("scene", scene);
        params.addProperty("segment_number", segmentNumber);
        params.addProperty("tab_name", tabName);
        params.addProperty("index", index);
        report("magic_retry_click", params);
    }

    /**
     * The list error impression carries position; reportMagicErrorPageExposure has no position but
     * adds media_type, scene and segment_number.
     */
    default void reportErrorPageExposure(String jobId, String tabName, int position) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("tab_name", tabName);
        params.addProperty("position", position);
        report("magic_list_error_impression", params);
    }

    /**
     * Unlike reportMagicRetryClick, this event has no index key.
     */
    default void reportMagicErrorPageExposure(String jobId, String mediaType, String scene, int segmentNumber,
                                              String tabName) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("scene", scene);
        params.addProperty("segment_number", segmentNumber);
        params.addProperty("tab_name", tabName);
        report("magic_error_impression", params);
    }

    /**
     * Static, so implementations cannot override it, unlike albumParams and toJsonArray; within
     * this interface only the music and volume events call it, and each call returns a new object
     * the caller may extend.
     */
    static JsonObject pageParams(String jobId, int pageIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("page_index", pageIndex);
        return params;
    }

    /** The album page is shown; firstShow for its first show, refresh when it was shown again. */
    default void reportAlbumShow(String jobId, String mediaType, boolean firstShow, boolean refresh,
                                 String integration, String templateId) {
        // albumParams supplies job_id and template_id, then the album-specific keys are added; for
        // example reportAlbumShow("j1", "video", true, false, "embedded", "t1") sends album_show
        // with job_id j1, template_id t1, media_type video, is_first_show true, is_refresh false
        // and integration embedded.
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        params.addProperty("is_first_show", firstShow);
        params.addProperty("is_refresh", refresh);
        // integration is sent as given, for example a tag from TrackEventNames.getIntegrationTag.
        params.addProperty("integration", integration);
        report("album_show", params);
    }

    /** A tap on the folder title (fromList false) or on a folder of the folder list (true). */
    default void reportFolderClick(String jobId, boolean fromList, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("is_folder_item", fromList);
        report("album_folder_click", params);
    }

    /**
     * The media click and reportMediaSelect differ by is_valid: select adds it, click does not.
     */
    default void reportMediaClick(String jobId, String mediaType, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        report("album_media_click", params);
    }

    default void reportMediaSelect(String jobId, String mediaType, String valid, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        // valid is a String, so is_valid goes out as a JSON string, not a boolean, unlike the
        // is_selected flags of the other album events.
        params.addProperty("is_valid", valid);
        report("album_media_select", params);
    }

    default void reportNextClick(String jobId, JsonArray media, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        // media is nested whole under the media key; the shape of its elements is whatever the
        // caller built.
        params.add("media", media);
        report("album_next_click", params);
    }

    default void reportCloseClick(String jobId, String actionType, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        // actionType goes out under action_type, the same key the camera events use.
        params.addProperty("action_type", actionType);
        report("album_close_click", params);
    }

    /**
     * reportSelectedMediaClick and reportSelectState send the same four keys and differ only in
     * event name.
     */
    default void reportSelectedMediaClick(String jobId, String mediaType, String templateId, boolean selected) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        params.addProperty("is_selected", selected);
        report("album_selected_media_click", params);
    }

    default void reportSelectedMediaRemove(String jobId, String mediaType, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        report("album_selected_media_remove", params);
    }

    /** The album preview shows a media (pageKey: the preview page's tracking key). */
    default void reportPageView(String jobId, String mediaType, String pageKey) {
        // This event takes no template id: albumParams is called with an empty string, so
        // template_id is still present in the payload, holding that empty string.
        JsonObject params = albumParams(jobId, "");
        params.addProperty("media_type", mediaType);
        // pageKey goes out as page_key beside the album fields.
        params.addProperty("page_key", pageKey);
        report("album_preview_view", params);
    }

    default void reportSelectState(String jobId, String mediaType, boolean selected, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        params.addProperty("is_selected", selected);
        report("album_preview_select", params);
    }

    /**
     * Same three keys as reportMediaClick and reportSelectedMediaRemove; only the event name tells
     * them apart.
     */
    default void reportPreviewExit(String jobId, String mediaType, String templateId) {
        JsonObject params = albumParams(jobId, templateId);
        params.addProperty("media_type", mediaType);
        report("album_preview_exit", params);
    }

    /**
     * A default method, not static, so an implementation can override it to add or change fields
     * on every album event at once; each call returns a new object for the caller to extend.
     */
    default JsonObject albumParams(String jobId, String templateId) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("template_id", templateId);
        return params;
    }

    // ---- named events of the camera take page, sent through report
    default void reportPermission(String permission, String pageId, String result) {
        // Unlike the abstract trackPermissionResult, this default goes through report as
        // camera_permission and takes a result string instead of a deny type.
        JsonObject params = new JsonObject();
        params.addProperty("permission", permission);
        params.addProperty("page_id", pageId);
        params.addProperty("result", result);
        report("camera_permission", params);
    }

    default void reportMusicAction(String jobId, String mediaType, String action, String musicId, String musicName, String musicPath, JsonObject trackInfo) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action", action);
        params.addProperty("music_id", musicId);
        params.addProperty("music_name", musicName);
        params.addProperty("music_path", musicPath);
        // trackInfo is nested as a JSON object under track_info, while the music id, name and path
        // are plain strings beside it.
        params.add("track_info", trackInfo);
        report("camera_music_action", params);
    }

    default void reportMagicAction(String jobId, String mediaType, String[] magicIds, String action, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        // toJsonArray turns the ids into a JSON array of strings; a null array still sends
        // magic_ids as [] and a null id inside it becomes a JSON null.
        params.add("magic_ids", toJsonArray(magicIds));
        params.addProperty("action", action);
        params.addProperty("segment_index", segmentIndex);
        report("camera_magic_action", params);
    }

    default void reportBeautyAction(String jobId, String mediaType, String action, int segmentIndex, Integer[] beautyPcts) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action", action);
        params.addProperty("segment_index", segmentIndex);
        // beautyPcts pass through toJsonArray, which applies String.valueOf, so Integer 80 is sent
        // as the string "80", not the number 80; a null entry stays a JSON null.
        params.add("beauty_pcts", toJsonArray(beautyPcts));
        report("camera_beauty_action", params);
    }

    /**
     * The timer impression and reportTimerClick send the same five keys and differ only in event
     * name.
     */
    default void reportTimerToolImpression(String jobId, String mediaType, String actionType, int segmentIndex, boolean timerOn) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("timer_on", timerOn);
        report("camera_timer_impression", params);
    }

    default void reportTimerClick(String jobId, String mediaType, String actionType, int segmentIndex, boolean timerOn) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("timer_on", timerOn);
        report("camera_timer_click", params);
    }

    /**
     * Only job_id and action_type, whereas reportStartOverClick adds segment_index.
     */
    default void reportStartOverPopupShow(String jobId, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        report("camera_start_over_popup_impression", params);
    }

    default void reportStartOverClick(String jobId, String actionType, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        report("camera_start_over_click", params);
    }

    /**
     * Only job_id and action_type, the same two keys as reportStartOverPopupShow,
     * reportDeleteDialogShow, reportDeleteConfirm and reportDeleteCancel.
     */
    default void reportRecordLimitReached(String jobId, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        report("camera_record_limit_reached", params);
    }

    /**
     * The music impression and reportMusicClick send the same eight keys; the music fields are
     * sent as given even when hasMusic is false, so null strings become JSON nulls.
     */
    default void reportMusicToolImpression(String jobId, String mediaType, String actionType, boolean hasMusic, String musicId, String musicName, int musicLength, String musicPath) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("has_music", hasMusic);
        params.addProperty("music_id", musicId);
        params.addProperty("music_name", musicName);
        params.addProperty("music_length", musicLength);
        params.addProperty("music_path", musicPath);
        report("camera_music_impression", params);
    }

    default void reportMusicClick(String jobId, String mediaType, String actionType, boolean hasMusic, String musicId, String musicName, int musicLength, String musicPath) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("has_music", hasMusic);
        params.addProperty("music_id", musicId);
        params.addProperty("music_name", musicName);
        params.addProperty("music_length", musicLength);
        params.addProperty("music_path", musicPath);
        report("camera_music_click", params);
    }

    /**
     * The tool-level magic and beauty events send segment_count, while the timer, flash, delete
     * and capture events send segment_index.
     */
    default void reportMagicToolImpression(String jobId, String mediaType, String actionType, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_count", segmentCount);
        report("camera_magic_impression", params);
    }

    /**
     * magicId, tabName and location mirror the panel click fields, but go out under
     * camera_magic_select with the camera's action_type and segment_count.
     */
    default void reportMagicSelect(String jobId, String mediaType, String actionType, String magicId, String tabName, int location, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("magic_id", magicId);
        params.addProperty("tab_name", tabName);
        params.addProperty("location", location);
        params.addProperty("segment_count", segmentCount);
        report("camera_magic_select", params);
    }

    /**
     * The magic panel open, impression and close events send the same four keys, with scene where
     * most camera events have action_type; only the event name differs.
     */
    default void reportMagicPanelOpen(String jobId, String mediaType, String scene, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("scene", scene);
        params.addProperty("segment_count", segmentCount);
        report("camera_magic_panel_open", params);
    }

    default void reportMagicPanelExposure(String jobId, String mediaType, String scene, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("scene", scene);
        params.addProperty("segment_count", segmentCount);
        report("camera_magic_panel_impression", params);
    }

    default void reportMagicPanelClose(String jobId, String mediaType, String scene, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("scene", scene);
        params.addProperty("segment_count", segmentCount);
        report("camera_magic_panel_close", params);
    }

    /**
     * The gallery click carries no segment key at all.
     */
    default void reportGalleryClick(String jobId, String mediaType, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        report("camera_gallery_click", params);
    }

    default void reportFlashClick(String jobId, String mediaType, boolean flashOn, String actionType, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("flash_on", flashOn);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        report("camera_flash_click", params);
    }

    /**
     * The exit-popup cancel, discard click and delete click all send job_id, action_type and
     * segment_index, with no media_type.
     */
    default void reportExitDialogCancel(String jobId, String actionType, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        report("camera_exit_popup_cancel", params);
    }

    default void reportDiscardClick(String jobId, String actionType, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        report("camera_discard_click", params);
    }

    default void reportDeleteDialogShow(String jobId, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        report("camera_delete_popup_impression", params);
    }

    default void reportDeleteConfirm(String jobId, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        report("camera_delete_confirm", params);
    }

    default void reportDeleteClick(String jobId, String actionType, int segmentIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        report("camera_delete_click", params);
    }

    default void reportDeleteCancel(String jobId, String actionType) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        report("camera_delete_cancel", params);
    }

    /**
     * capture_mode is a single string here, while reportCaptureResult sends capture_modes as an
     * array.
     */
    default void reportCaptureStart(String jobId, String mediaType, String actionType, int segmentIndex, String captureMode) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("capture_mode", captureMode);
        report("camera_capture_start", params);
    }

    /**
     * The capture result is the largest camera event: scalar fields, three arrays through
     * toJsonArray, a hand-built beauty array, then the music fields, extra and media_count, all
     * under camera_capture_result.
     */
    default void reportCaptureResult(String jobId, String mediaType, String actionType, int duration, int maxDuration, int segmentIndex, String[] magicIds, String[] captureModes, ArrayList<BeautyInfo> beautyInfos, Boolean[] timerFlags, String musicId, String musicName, int musicLength, String extra, int mediaCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("duration", duration);
        params.addProperty("max_duration", maxDuration);
        params.addProperty("segment_index", segmentIndex);
        params.add("magic_ids", toJsonArray(magicIds));
        params.add("capture_modes", toJsonArray(captureModes));
        // Built by hand instead of through toJsonArray, so each entry becomes an object with
        // beauty_type and beauty_pct rather than a single string; a null list gives an empty
        // array, but the elements must not be null, since their fields are read directly.
        JsonArray beautyInfosJson = new JsonArray();
        if (beautyInfos != null) {
            for (BeautyInfo info : beautyInfos) {
                JsonObject item = new JsonObject();
                item.addProperty("beauty_type", info.beautyType);
                item.addProperty("beauty_pct", info.beautyPct);
                beautyInfosJson.add(item);
            }
        }
        params.add("beauty_infos", beautyInfosJson);
        // timerFlags go through toJsonArray, so a Boolean true is sent as the string "true" and a
        // null flag as a JSON null.
        params.add("timer_flags", toJsonArray(timerFlags));
        params.addProperty("music_id", musicId);
        params.addProperty("music_name", musicName);
        params.addProperty("music_length", musicLength);
        params.addProperty("extra", extra);
        params.addProperty("media_count", mediaCount);
        report("camera_capture_result", params);
    }

    /**
     * magicOn and beautyOn are passed through as booleans; the method reads no camera state
     * itself.
     */
    default void reportCameraSwitch(String jobId, String mediaType, String actionType, int segmentIndex, boolean magicOn, boolean beautyOn) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("magic_on", magicOn);
        params.addProperty("beauty_on", beautyOn);
        report("camera_switch_click", params);
    }

    /**
     * The beauty tool impression, panel impression and click send the same four keys as
     * reportMagicToolImpression, each under its own event name.
     */
    default void reportBeautyToolImpression(String jobId, String mediaType, String actionType, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_count", segmentCount);
        report("camera_beauty_impression", params);
    }

    default void reportBeautyPanelShow(String jobId, String mediaType, String actionType, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_count", segmentCount);
        report("camera_beauty_panel_impression", params);
    }

    default void reportBeautyClick(String jobId, String mediaType, String actionType, int segmentCount) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_count", segmentCount);
        report("camera_beauty_click", params);
    }

    /**
     * Besides reportCaptureResult, this is the only camera event that sends an extra string.
     */
    default void reportBackClick(String jobId, String mediaType, String actionType, int segmentIndex, String extra) {
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("media_type", mediaType);
        params.addProperty("action_type", actionType);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("extra", extra);
        report("camera_back_click", params);
    }

    /** The values as a json array (empty for null). */
    default JsonArray toJsonArray(Object[] values) {
        // A default method, so an implementation can override it to change how every array
        // argument of the camera events is encoded.
        JsonArray array = new JsonArray();
        // Because of this check, the key that receives the array is always present as an array,
        // never a JSON null.
        if (values != null) {
            for (Object value : values) {
                // Each element becomes its String.valueOf text and a null element becomes a JSON
                // null, so Integer[]{80, null, 0} becomes ["80", null, "0"]; numbers and booleans
                // alike end up as strings.
                array.add(value == null ? null : String.valueOf(value));
            }
        }
        return array;
    }

    /** The camera page's next button, pressed while recording or after it. */
    default void reportNextClick(String jobId, String actionType, boolean whileRecording, int segmentIndex,
                                 int duration, int mediaCount) {
        // Overloads the album reportNextClick, which takes (jobId, JsonArray, templateId); the
        // argument count picks the overload, and this one reports camera_next_click rather than
        // album_next_click.
        JsonObject params = new JsonObject();
        params.addProperty("job_id", jobId);
        params.addProperty("action_type", actionType);
        params.addProperty("while_recording", whileRecording);
        params.addProperty("segment_index", segmentIndex);
        params.addProperty("duration", duration);
        params.addProperty("media_count", mediaCount);
        report("camera_next_click", params);
    }
}
