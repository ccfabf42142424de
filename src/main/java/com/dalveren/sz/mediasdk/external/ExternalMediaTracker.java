/*
 * The media SDK's event reporter: every event goes to the log as its name and a JSON object of
 * its parameters (with the job's id when a config is given). No analytics service is wired to the
 * media SDK in this app, so the log is where its events can be read.
 */
package com.dalveren.sz.mediasdk.external;

import android.content.Context;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.BeautyInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ExternalMediaTracker implements MediaTrackReporter {
    private static final String TAG = "MediaTrack";
    private static final Gson GSON = new Gson();

    private final SSZMediaGlobalConfig config;

    public ExternalMediaTracker(Context context) {
        this(null, context);
    }

    public ExternalMediaTracker(SSZMediaGlobalConfig config, Context context) {
        this.config = config;
    }

    /** Writes one event with its parameters to the log. */
    public void report(String event, JsonObject params) {
        if (config != null) {
            params.addProperty("job_id", config.getJobId());
        }
        Logger.info(TAG, event + " " + params);
    }

    @Override
    public void trackEvent1(String action, String filterName, String placement, int filterFavIndex, int filterId, String wip_id, int filter_set) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("filterName", filterName);
        eventProps.addProperty("placement", placement);
        eventProps.addProperty("filterFavIndex", filterFavIndex);
        eventProps.addProperty("filterId", filterId);
        eventProps.addProperty("wip_id", wip_id);
        eventProps.addProperty("filter_set", filter_set);
        report("trackEvent1", eventProps);
    }

    @Override
    public void trackEvent2(String action, String entry_point, int is_backcam) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("is_backcam", is_backcam);
        report("trackEvent2", eventProps);
    }

    @Override
    public void trackEvent3(String page, String target, boolean status) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.addProperty("status", status);
        report("trackEvent3", eventProps);
    }

    @Override
    public void trackEvent4(String page, String target, String content) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.addProperty("content", content);
        report("trackEvent4", eventProps);
    }

    @Override
    public void trackEvent5(String page, String target, String originType, String targetType) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.addProperty("originType", originType);
        eventProps.addProperty("targetType", targetType);
        report("trackEvent5", eventProps);
    }

    @Override
    public void trackEvent6(String page, String target, boolean status, int duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.addProperty("status", status);
        eventProps.addProperty("duration", duration);
        report("trackEvent6", eventProps);
    }

    @Override
    public void trackEvent7(String page, String target, int state) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.addProperty("state", state);
        report("trackEvent7", eventProps);
    }

    @Override
    public void trackEvent8(String page, String target) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        report("trackEvent8", eventProps);
    }

    @Override
    public void trackEvent9(String action, String filterName, String placement, int filterFavIndex, int filterId, String wip_id, int filter_set) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("filterName", filterName);
        eventProps.addProperty("placement", placement);
        eventProps.addProperty("filterFavIndex", filterFavIndex);
        eventProps.addProperty("filterId", filterId);
        eventProps.addProperty("wip_id", wip_id);
        eventProps.addProperty("filter_set", filter_set);
        report("trackEvent9", eventProps);
    }

    @Override
    public void trackEvent10(String action, int is_backcam) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("is_backcam", is_backcam);
        report("trackEvent10", eventProps);
    }

    @Override
    public void trackEvent11(String action, String entry_point, boolean flashlight, int is_backcam, int video_duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("flashlight", flashlight);
        eventProps.addProperty("is_backcam", is_backcam);
        eventProps.addProperty("video_duration", video_duration);
        report("trackEvent11", eventProps);
    }

    @Override
    public void trackEvent12(String creation_id, String rec_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("rec_id", rec_id);
        report("trackEvent12", eventProps);
    }

    @Override
    public void trackEvent13(String creation_id, int toplist_id, JsonArray hashtags, String entry_point) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("toplist_id", toplist_id);
        eventProps.add("hashtags", hashtags);
        eventProps.addProperty("entry_point", entry_point);
        report("trackEvent13", eventProps);
    }

    @Override
    public void trackEvent14(String creation_id, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent14", eventProps);
    }

    @Override
    public void trackEvent15(String creation_id, JsonObject appeal_props, String appeal_reason, String appeal_text, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.add("appeal_props", appeal_props);
        eventProps.addProperty("appeal_reason", appeal_reason);
        eventProps.addProperty("appeal_text", appeal_text);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent15", eventProps);
    }

    @Override
    public void trackEvent16(String creation_id, String subid, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent16", eventProps);
    }

    @Override
    public void trackEvent17(String creation_id, String appeal_reason, String appeal_text) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("appeal_reason", appeal_reason);
        eventProps.addProperty("appeal_text", appeal_text);
        report("trackEvent17", eventProps);
    }

    @Override
    public void trackEvent18(String creation_id, String appeal_reason, JsonArray share_channels, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("appeal_reason", appeal_reason);
        eventProps.add("share_channels", share_channels);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent18", eventProps);
    }

    @Override
    public void trackEvent19(String creation_id, String park_link, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("park_link", park_link);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent19", eventProps);
    }

    @Override
    public void trackEvent20(String creation_id, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent20", eventProps);
    }

    @Override
    public void trackEvent21(String open_type, String reason, String campaign, String entry_point, int creation_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("open_type", open_type);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("campaign", campaign);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("creation_id", creation_id);
        report("trackEvent21", eventProps);
    }

    @Override
    public void trackEvent22(String action, String entry_point, boolean display_name) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("display_name", display_name);
        report("trackEvent22", eventProps);
    }

    @Override
    public void trackEvent23(String creation_id, String creation_session_id, JsonArray hashtags, String caption, int done, String entry_point) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.add("hashtags", hashtags);
        eventProps.addProperty("caption", caption);
        eventProps.addProperty("done", done);
        eventProps.addProperty("entry_point", entry_point);
        report("trackEvent23", eventProps);
    }

    @Override
    public void trackEvent24(String tab_entry, int collection_id, int creation_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("tab_entry", tab_entry);
        eventProps.addProperty("collection_id", collection_id);
        eventProps.addProperty("creation_id", creation_id);
        report("trackEvent24", eventProps);
    }

    @Override
    public void trackEvent25(String collection_id, int creation_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("collection_id", collection_id);
        eventProps.addProperty("creation_id", creation_id);
        report("trackEvent25", eventProps);
    }

    @Override
    public void trackEvent26(String action, String external_id, String share_channel, int task_action_type, String task_title) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("task_title", task_title);
        report("trackEvent26", eventProps);
    }

    @Override
    public void trackEvent27(String collection_id, String tab_entry, int creation_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("collection_id", collection_id);
        eventProps.addProperty("tab_entry", tab_entry);
        eventProps.addProperty("creation_id", creation_id);
        report("trackEvent27", eventProps);
    }

    @Override
    public void trackEvent28(String creation_session_id, int num_videos_merged, int source_tab_entry) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.addProperty("num_videos_merged", num_videos_merged);
        eventProps.addProperty("source_tab_entry", source_tab_entry);
        report("trackEvent28", eventProps);
    }

    @Override
    public void trackEvent29(String creation_id, JsonObject creation_edit_props, String creation_session_id, String video_url, int done) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.add("creation_edit_props", creation_edit_props);
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.addProperty("video_url", video_url);
        eventProps.addProperty("done", done);
        report("trackEvent29", eventProps);
    }

    @Override
    public void trackEvent30(String action, String hashtag, boolean is_employee, String source_url) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("hashtag", hashtag);
        eventProps.addProperty("is_employee", is_employee);
        eventProps.addProperty("source_url", source_url);
        report("trackEvent30", eventProps);
    }

    @Override
    public void trackEvent31(String subid, String external_id, int is_tap, int duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("is_tap", is_tap);
        eventProps.addProperty("duration", duration);
        report("trackEvent31", eventProps);
    }

    @Override
    public void trackEvent32(String subid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent32", eventProps);
    }

    @Override
    public void trackEvent33(String creation_id, String external_id, String carousell_uri) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("carousell_uri", carousell_uri);
        report("trackEvent33", eventProps);
    }

    @Override
    public void trackEvent34(String action, String reason, int channel_validation_status, String external_id, boolean is_nudge, boolean is_share_to_creator, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("channel_validation_status", channel_validation_status);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("is_nudge", is_nudge);
        eventProps.addProperty("is_share_to_creator", is_share_to_creator);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent34", eventProps);
    }

    @Override
    public void trackEvent35(String subid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent35", eventProps);
    }

    @Override
    public void trackEvent36(String subid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent36", eventProps);
    }

    @Override
    public void trackEvent37(String creation_id, String external_id, String share_channel, int task_action_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent37", eventProps);
    }

    @Override
    public void trackEvent38(String subid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent38", eventProps);
    }

    @Override
    public void trackEvent39(String reason, String external_id, int channel_validation_status, boolean is_nudge, boolean is_share_to_creator, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("channel_validation_status", channel_validation_status);
        eventProps.addProperty("is_nudge", is_nudge);
        eventProps.addProperty("is_share_to_creator", is_share_to_creator);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent39", eventProps);
    }

    @Override
    public void trackEvent40(String subid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent40", eventProps);
    }

    @Override
    public void trackEvent41(String reason, int duration, String external_id, int task_action_type, boolean success) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("duration", duration);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("success", success);
        report("trackEvent41", eventProps);
    }

    @Override
    public void trackEvent42(String external_id, int task_action_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent42", eventProps);
    }

    @Override
    public void trackEvent43(String action, String entry_point, String external_id, int reward_amount, boolean plus_credit) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("reward_amount", reward_amount);
        eventProps.addProperty("plus_credit", plus_credit);
        report("trackEvent43", eventProps);
    }

    @Override
    public void trackEvent44(String creation_id, String external_id, boolean is_standby, int task_action_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("is_standby", is_standby);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent44", eventProps);
    }

    @Override
    public void trackEvent45(String subid, String external_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("external_id", external_id);
        report("trackEvent45", eventProps);
    }

    @Override
    public void trackEvent46(String subid, String external_id, String share_channel, int task_action_type, boolean is_tap) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("is_tap", is_tap);
        report("trackEvent46", eventProps);
    }

    @Override
    public void trackEvent47(String reason, String share_channel, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent47", eventProps);
    }

    @Override
    public void trackEvent48(String creation_id, String phone_number, String carousell_uri) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("phone_number", phone_number);
        eventProps.addProperty("carousell_uri", carousell_uri);
        report("trackEvent48", eventProps);
    }

    @Override
    public void trackEvent49(String reason, int task_action_type, boolean is_nudge, boolean is_share_to_creator, String share_channel, String sharing_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("is_nudge", is_nudge);
        eventProps.addProperty("is_share_to_creator", is_share_to_creator);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("sharing_type", sharing_type);
        report("trackEvent49", eventProps);
    }

    @Override
    public void trackEvent50(String reason, int task_action_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent50", eventProps);
    }

    @Override
    public void trackEvent51(String stage, String external_id, boolean success, int poi_sid, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("stage", stage);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("success", success);
        eventProps.addProperty("poi_sid", poi_sid);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent51", eventProps);
    }

    @Override
    public void trackEvent52(String post_id, String external_id, String product_id, String reason, String scan_result, int share_barcode, boolean success, int task_action_type, boolean reach_threshold) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("post_id", post_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("product_id", product_id);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("scan_result", scan_result);
        eventProps.addProperty("share_barcode", share_barcode);
        eventProps.addProperty("success", success);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("reach_threshold", reach_threshold);
        report("trackEvent52", eventProps);
    }

    @Override
    public void trackEvent53(String reason, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent53", eventProps);
    }

    @Override
    public void trackEvent54(String subid, int task_action_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent54", eventProps);
    }

    @Override
    public void trackEvent55(String creation_id, String share_channel, String share_id, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent55", eventProps);
    }

    @Override
    public void trackEvent56(String reason, String share_id, boolean success, String entry_point, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("success", success);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent56", eventProps);
    }

    @Override
    public void trackEvent57(String reason, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent57", eventProps);
    }

    @Override
    public void trackEvent58(String action, String toast_text, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("toast_text", toast_text);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent58", eventProps);
    }

    @Override
    public void trackEvent59(String creation_id, String external_id, JsonArray share_channels) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.add("share_channels", share_channels);
        report("trackEvent59", eventProps);
    }

    @Override
    public void trackEvent60(String creation_id, String reactioner_type, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("reactioner_type", reactioner_type);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent60", eventProps);
    }

    @Override
    public void trackEvent61(String reason, int task_action_type, int task_status) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("task_status", task_status);
        report("trackEvent61", eventProps);
    }

    @Override
    public void trackEvent62(String action, int task_status) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("task_status", task_status);
        report("trackEvent62", eventProps);
    }

    @Override
    public void trackEvent63(String creation_id, String user_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("user_id", user_id);
        report("trackEvent63", eventProps);
    }

    @Override
    public void trackEvent64(String action, int duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("duration", duration);
        report("trackEvent64", eventProps);
    }

    @Override
    public void trackEvent65(String action, int count) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("count", count);
        report("trackEvent65", eventProps);
    }

    @Override
    public void trackEvent66(String external_id, String share_channel, int task_action_type, int toplist_id, int walkthrough_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("toplist_id", toplist_id);
        eventProps.addProperty("walkthrough_type", walkthrough_type);
        report("trackEvent66", eventProps);
    }

    @Override
    public void trackEvent67(String page, String target, String[] hashtags, String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("target", target);
        eventProps.add("hashtags", GSON.toJsonTree(hashtags));
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent67", eventProps);
    }

    @Override
    public void trackEvent68(String poiId, String external_id, String location_source, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("poiId", poiId);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("location_source", location_source);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent68", eventProps);
    }

    @Override
    public void trackEvent69(String action, String toast_text, int task_action_type, boolean success, String props, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("toast_text", toast_text);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("success", success);
        eventProps.addProperty("props", props);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent69", eventProps);
    }

    @Override
    public void trackEvent70(String page, String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent70", eventProps);
    }

    @Override
    public void trackEvent71(String page, String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent71", eventProps);
    }

    @Override
    public void trackEvent72(String page, String external_id, JsonArray share_icons, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("external_id", external_id);
        eventProps.add("share_icons", share_icons);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent72", eventProps);
    }

    @Override
    public void trackEvent73(String product_id, String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("product_id", product_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent73", eventProps);
    }

    @Override
    public void trackEvent74(String external_id, String external_id_type, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("external_id_type", external_id_type);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent74", eventProps);
    }

    @Override
    public void trackEvent75(String external_ids, JsonArray action_types, String trigger) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_ids", external_ids);
        eventProps.add("action_types", action_types);
        eventProps.addProperty("trigger", trigger);
        report("trackEvent75", eventProps);
    }

    @Override
    public void trackEvent76(String external_id, String share_channel, boolean check_package_installed, int task_action_type, int config_share, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("check_package_installed", check_package_installed);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("config_share", config_share);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent76", eventProps);
    }

    @Override
    public void trackEvent77(String item_id, String reason, String shop_id, String tab_entry) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("item_id", item_id);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("shop_id", shop_id);
        eventProps.addProperty("tab_entry", tab_entry);
        report("trackEvent77", eventProps);
    }

    @Override
    public void trackEvent78(String reason, String share_channel, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent78", eventProps);
    }

    @Override
    public void trackEvent79(String wip_id, JsonObject trim_video_props, String audio_beat, String external_id, int duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("wip_id", wip_id);
        eventProps.add("trim_video_props", trim_video_props);
        eventProps.addProperty("audio_beat", audio_beat);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("duration", duration);
        report("trackEvent79", eventProps);
    }

    @Override
    public void trackEvent80(String action, int index, boolean caching_finished) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("index", index);
        eventProps.addProperty("caching_finished", caching_finished);
        report("trackEvent80", eventProps);
    }

    @Override
    public void trackEvent81(String page, String external_id, JsonArray share_icons, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("external_id", external_id);
        eventProps.add("share_icons", share_icons);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent81", eventProps);
    }

    @Override
    public void trackEvent82(String creation_id, String external_id, String carousell_uri) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("carousell_uri", carousell_uri);
        report("trackEvent82", eventProps);
    }

    @Override
    public void trackEvent83(String reason, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent83", eventProps);
    }

    @Override
    public void trackEvent84(String creation_id, JsonObject appeal_props, String appeal_text, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.add("appeal_props", appeal_props);
        eventProps.addProperty("appeal_text", appeal_text);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent84", eventProps);
    }

    @Override
    public void trackEvent85(String action, String external_id, String props, int task_action_type, String reason) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("props", props);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("reason", reason);
        report("trackEvent85", eventProps);
    }

    @Override
    public void trackEvent86(String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent86", eventProps);
    }

    @Override
    public void trackEvent87(String product_id, String external_id, int tap_item_action_type, boolean clone_state) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("product_id", product_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("tap_item_action_type", tap_item_action_type);
        eventProps.addProperty("clone_state", clone_state);
        report("trackEvent87", eventProps);
    }

    @Override
    public void trackEvent88(String creation_id, int task_action_type, String external_id, boolean is_nudge, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("is_nudge", is_nudge);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent88", eventProps);
    }

    @Override
    public void trackEvent89(String action, String entry_point) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("entry_point", entry_point);
        report("trackEvent89", eventProps);
    }

    @Override
    public void trackEvent90(String reason, String reactioner_type, String share_panel_type, int channel_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("reactioner_type", reactioner_type);
        eventProps.addProperty("share_panel_type", share_panel_type);
        eventProps.addProperty("channel_id", channel_id);
        report("trackEvent90", eventProps);
    }

    @Override
    public void trackEvent91(String subid, String external_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent91", eventProps);
    }

    @Override
    public void trackEvent92(String vpl_name, String carousel_name, String pwp_name, int carousel_index, int carousell_count, int vpl_index, String[] filters, String[] effects, ArrayList<BeautyInfo> beauty_params, Boolean[] switch_status, String creation_id, String creation_session_id, int video_duration, String entry_point, int is_backcam) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("vpl_name", vpl_name);
        eventProps.addProperty("carousel_name", carousel_name);
        eventProps.addProperty("pwp_name", pwp_name);
        eventProps.addProperty("carousel_index", carousel_index);
        eventProps.addProperty("carousell_count", carousell_count);
        eventProps.addProperty("vpl_index", vpl_index);
        eventProps.add("filters", GSON.toJsonTree(filters));
        eventProps.add("effects", GSON.toJsonTree(effects));
        eventProps.add("beauty_params", GSON.toJsonTree(beauty_params));
        eventProps.add("switch_status", GSON.toJsonTree(switch_status));
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.addProperty("video_duration", video_duration);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("is_backcam", is_backcam);
        report("trackEvent92", eventProps);
    }

    @Override
    public void trackEvent93(String action, int is_backcam) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("is_backcam", is_backcam);
        report("trackEvent93", eventProps);
    }

    @Override
    public void trackEvent94(String action, String obs_sticker_id, String sticker_id, String sticker_name, int type, String text, JsonObject creation_edit_props, String creation_session_id, int end_time) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("obs_sticker_id", obs_sticker_id);
        eventProps.addProperty("sticker_id", sticker_id);
        eventProps.addProperty("sticker_name", sticker_name);
        eventProps.addProperty("type", type);
        eventProps.addProperty("text", text);
        eventProps.add("creation_edit_props", creation_edit_props);
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.addProperty("end_time", end_time);
        report("trackEvent94", eventProps);
    }

    @Override
    public void trackEvent95(String page, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("page", page);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent95", eventProps);
    }

    @Override
    public void trackEvent96(String creation_id, int sticker_cnt, JsonObject stickers, String creation_session_id, int video_duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("sticker_cnt", sticker_cnt);
        eventProps.add("stickers", stickers);
        eventProps.addProperty("creation_session_id", creation_session_id);
        eventProps.addProperty("video_duration", video_duration);
        report("trackEvent96", eventProps);
    }

    @Override
    public void trackEvent97(String reason, String external_id, String push_user_id, int entry_point) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("push_user_id", push_user_id);
        eventProps.addProperty("entry_point", entry_point);
        report("trackEvent97", eventProps);
    }

    @Override
    public void trackEvent98(String response, int result_count, String search_item_id, String key_word, int shop_id, String source, String tab_entry) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("response", response);
        eventProps.addProperty("result_count", result_count);
        eventProps.addProperty("search_item_id", search_item_id);
        eventProps.addProperty("key_word", key_word);
        eventProps.addProperty("shop_id", shop_id);
        eventProps.addProperty("source", source);
        eventProps.addProperty("tab_entry", tab_entry);
        report("trackEvent98", eventProps);
    }

    @Override
    public void trackEvent99(String action, String audio_beat, String category_name, int music_id, String music_title, String trigger_item, int vpl_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("audio_beat", audio_beat);
        eventProps.addProperty("category_name", category_name);
        eventProps.addProperty("music_id", music_id);
        eventProps.addProperty("music_title", music_title);
        eventProps.addProperty("trigger_item", trigger_item);
        eventProps.addProperty("vpl_id", vpl_id);
        report("trackEvent99", eventProps);
    }

    @Override
    public void trackEvent100(String filter_category_name, String setting_name) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("filter_category_name", filter_category_name);
        eventProps.addProperty("setting_name", setting_name);
        report("trackEvent100", eventProps);
    }

    @Override
    public void trackEvent101(String reason, String external_id, int result_cnt, int search_success) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("result_cnt", result_cnt);
        eventProps.addProperty("search_success", search_success);
        report("trackEvent101", eventProps);
    }

    @Override
    public void trackEvent102(String reason, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent102", eventProps);
    }

    @Override
    public void trackEvent103(String trigger_entry, String entry_point, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("trigger_entry", trigger_entry);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent103", eventProps);
    }

    @Override
    public void trackEvent104(String action, String external_id, String module_id, int result_count, String reason, String search_id, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("module_id", module_id);
        eventProps.addProperty("result_count", result_count);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("search_id", search_id);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent104", eventProps);
    }

    @Override
    public void trackEvent105(String reason, String external_id, int duration, boolean should_jump) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("duration", duration);
        eventProps.addProperty("should_jump", should_jump);
        report("trackEvent105", eventProps);
    }

    @Override
    public void trackEvent106(String reason, int task_action_type, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent106", eventProps);
    }

    @Override
    public void trackEvent107(String action, String content_type, String external_id, int rank, String search_id, String share_channel, int share_result) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("rank", rank);
        eventProps.addProperty("search_id", search_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("share_result", share_result);
        report("trackEvent107", eventProps);
    }

    @Override
    public void trackEvent108(String reason, String post_id, String share_result, int share_sequence, String share_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("post_id", post_id);
        eventProps.addProperty("share_result", share_result);
        eventProps.addProperty("share_sequence", share_sequence);
        eventProps.addProperty("share_id", share_id);
        report("trackEvent108", eventProps);
    }

    @Override
    public void trackEvent109(String reason, String tab_entry, String entry_point, boolean success, String failed_reason, String external_id, int task_action_type, String vpl_name) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("tab_entry", tab_entry);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("success", success);
        eventProps.addProperty("failed_reason", failed_reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("vpl_name", vpl_name);
        report("trackEvent109", eventProps);
    }

    @Override
    public void trackEvent110(String reason, String tab_entry, String entry_point, int count, boolean success, boolean outperform) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("tab_entry", tab_entry);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("count", count);
        eventProps.addProperty("success", success);
        eventProps.addProperty("outperform", outperform);
        report("trackEvent110", eventProps);
    }

    @Override
    public void trackEvent111(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent111", eventProps);
    }

    @Override
    public void trackEvent112(String author_id, String external_id, String reason) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("author_id", author_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("reason", reason);
        report("trackEvent112", eventProps);
    }

    @Override
    public void trackEvent113(String subid, String external_id, String share_channel, int task_action_type, String share_id, String reason, int toplist_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("subid", subid);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("task_action_type", task_action_type);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("toplist_id", toplist_id);
        report("trackEvent113", eventProps);
    }

    @Override
    public void trackEvent114(String external_id, String module_id, String module_type, int result_count, String tab_entry) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("module_id", module_id);
        eventProps.addProperty("module_type", module_type);
        eventProps.addProperty("result_count", result_count);
        eventProps.addProperty("tab_entry", tab_entry);
        report("trackEvent114", eventProps);
    }

    @Override
    public void trackEvent115(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent115", eventProps);
    }

    @Override
    public void trackEvent116(String external_id, String page, String share_id, int share_result, Integer[] share_tier) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("page", page);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("share_result", share_result);
        eventProps.add("share_tier", GSON.toJsonTree(share_tier));
        report("trackEvent116", eventProps);
    }

    @Override
    public void trackEvent117(String reason, boolean success, String params) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("success", success);
        eventProps.addProperty("params", params);
        report("trackEvent117", eventProps);
    }

    @Override
    public void trackEvent118(String reason, String content, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content", content);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent118", eventProps);
    }

    @Override
    public void trackEvent119(String content, String user_id, String email, int phone, String source, int state) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("content", content);
        eventProps.addProperty("user_id", user_id);
        eventProps.addProperty("email", email);
        eventProps.addProperty("phone", phone);
        eventProps.addProperty("source", source);
        eventProps.addProperty("state", state);
        report("trackEvent119", eventProps);
    }

    @Override
    public void trackEvent120(String product_id, String external_id, String reason) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("product_id", product_id);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("reason", reason);
        report("trackEvent120", eventProps);
    }

    @Override
    public void trackEvent121(String reason, boolean success, int count) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("success", success);
        eventProps.addProperty("count", count);
        report("trackEvent121", eventProps);
    }

    @Override
    public void trackEvent122(String params, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent122", eventProps);
    }

    @Override
    public void trackEvent123(String reason, String external_id, String from_id, String account, String track_type, int success, int count) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("from_id", from_id);
        eventProps.addProperty("account", account);
        eventProps.addProperty("track_type", track_type);
        eventProps.addProperty("success", success);
        eventProps.addProperty("count", count);
        report("trackEvent123", eventProps);
    }

    @Override
    public void trackEvent124(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent124", eventProps);
    }

    @Override
    public void trackEvent125(String reason, String params, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent125", eventProps);
    }

    @Override
    public void trackEvent126(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent126", eventProps);
    }

    @Override
    public void trackEvent127(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent127", eventProps);
    }

    @Override
    public void trackEvent128(String reason, String content_type, String content_id, int state) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("content_id", content_id);
        eventProps.addProperty("state", state);
        report("trackEvent128", eventProps);
    }

    @Override
    public void trackEvent129(String reason, String external_id, JsonArray params, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("external_id", external_id);
        eventProps.add("params", params);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent129", eventProps);
    }

    @Override
    public void trackEvent130(String reason, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent130", eventProps);
    }

    @Override
    public void trackEvent131(String action, int creation_id, String share_channel, boolean success, String share_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("creation_id", creation_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("success", success);
        eventProps.addProperty("share_id", share_id);
        report("trackEvent131", eventProps);
    }

    @Override
    public void trackEvent132(String action, String content_type, String external_id, String share_id, String share_channel, int rank, boolean success, int share_sequence) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("action", action);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("rank", rank);
        eventProps.addProperty("success", success);
        eventProps.addProperty("share_sequence", share_sequence);
        report("trackEvent132", eventProps);
    }

    @Override
    public void trackEvent133(String content_type, String external_id, String share_id, int rank, String share_channel, String share_result, int share_sequence) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("external_id", external_id);
        eventProps.addProperty("share_id", share_id);
        eventProps.addProperty("rank", rank);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("share_result", share_result);
        eventProps.addProperty("share_sequence", share_sequence);
        report("trackEvent133", eventProps);
    }

    @Override
    public void trackEvent134(String reason, String content, int state) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content", content);
        eventProps.addProperty("state", state);
        report("trackEvent134", eventProps);
    }

    @Override
    public void trackEvent135(String reason, String from_exp_id, int vpl_type, String entry_point, boolean success, int task_action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("from_exp_id", from_exp_id);
        eventProps.addProperty("vpl_type", vpl_type);
        eventProps.addProperty("entry_point", entry_point);
        eventProps.addProperty("success", success);
        eventProps.addProperty("task_action_type", task_action_type);
        report("trackEvent135", eventProps);
    }

    @Override
    public void trackEvent136(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent136", eventProps);
    }

    @Override
    public void trackEvent137(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent137", eventProps);
    }

    @Override
    public void trackEvent138(String params, String share_channel) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("share_channel", share_channel);
        report("trackEvent138", eventProps);
    }

    @Override
    public void trackEvent139(String from_id, String account, String reason, int content_type, int callback_result, String share_channel, int content_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("from_id", from_id);
        eventProps.addProperty("account", account);
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("callback_result", callback_result);
        eventProps.addProperty("share_channel", share_channel);
        eventProps.addProperty("content_id", content_id);
        report("trackEvent139", eventProps);
    }

    @Override
    public void trackEvent140(String reason, String is_vplus, String user_id) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("is_vplus", is_vplus);
        eventProps.addProperty("user_id", user_id);
        report("trackEvent140", eventProps);
    }

    @Override
    public void trackEvent141(String reason, String action, String from_id, int data_id, String action_type, int content_type, int share_channel) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("action", action);
        eventProps.addProperty("from_id", from_id);
        eventProps.addProperty("data_id", data_id);
        eventProps.addProperty("action_type", action_type);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("share_channel", share_channel);
        report("trackEvent141", eventProps);
    }

    @Override
    public void trackEvent142(String reason, int action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("action_type", action_type);
        report("trackEvent142", eventProps);
    }

    @Override
    public void trackEvent143(String reason, int vpl_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("vpl_type", vpl_type);
        report("trackEvent143", eventProps);
    }

    @Override
    public void trackEvent144(String reason, String tabId, boolean isSuccess, int croppedNumber, int trimmedNumber) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("tabId", tabId);
        eventProps.addProperty("isSuccess", isSuccess);
        eventProps.addProperty("croppedNumber", croppedNumber);
        eventProps.addProperty("trimmedNumber", trimmedNumber);
        report("trackEvent144", eventProps);
    }

    @Override
    public void trackEvent145(String params, String action, String statsType, String targetId, String url, String referrerUrl, JsonObject report) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("action", action);
        eventProps.addProperty("statsType", statsType);
        eventProps.addProperty("targetId", targetId);
        eventProps.addProperty("url", url);
        eventProps.addProperty("referrerUrl", referrerUrl);
        eventProps.add("report", report);
        report("trackEvent145", eventProps);
    }

    @Override
    public void trackEvent146(String params, String content_type, String action, boolean caption_changed) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("action", action);
        eventProps.addProperty("caption_changed", caption_changed);
        report("trackEvent146", eventProps);
    }

    @Override
    public void trackEvent147(String reason, String params, int embedding_count) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("embedding_count", embedding_count);
        report("trackEvent147", eventProps);
    }

    @Override
    public void trackEvent148(String reason, String sticker_create_id, String sticker_id, boolean select_enable, String content, String extra, int tab_index, String tab_name) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("sticker_create_id", sticker_create_id);
        eventProps.addProperty("sticker_id", sticker_id);
        eventProps.addProperty("select_enable", select_enable);
        eventProps.addProperty("content", content);
        eventProps.addProperty("extra", extra);
        eventProps.addProperty("tab_index", tab_index);
        eventProps.addProperty("tab_name", tab_name);
        report("trackEvent148", eventProps);
    }

    @Override
    public void trackEvent149(String reason, String params, String originStickerId) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("originStickerId", originStickerId);
        report("trackEvent149", eventProps);
    }

    @Override
    public void trackEvent150(String params, String content_type, int result) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("result", result);
        report("trackEvent150", eventProps);
    }

    @Override
    public void trackEvent151(String reason, String content_type, String content_id, int state, String request_id, String search_bundle_id, int source) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("content_id", content_id);
        eventProps.addProperty("state", state);
        eventProps.addProperty("request_id", request_id);
        eventProps.addProperty("search_bundle_id", search_bundle_id);
        eventProps.addProperty("source", source);
        report("trackEvent151", eventProps);
    }

    @Override
    public void trackEvent152(String params, String action) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("action", action);
        report("trackEvent152", eventProps);
    }

    @Override
    public void trackEvent153(String reason, String params, int params2, int result) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("params2", params2);
        eventProps.addProperty("result", result);
        report("trackEvent153", eventProps);
    }

    @Override
    public void trackEvent154(String params, String action) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("params", params);
        eventProps.addProperty("action", action);
        report("trackEvent154", eventProps);
    }

    @Override
    public void trackEvent155(String reason, String params, int params2, int result) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("params2", params2);
        eventProps.addProperty("result", result);
        report("trackEvent155", eventProps);
    }

    @Override
    public void trackEvent156(String reason, String extras, String content_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("extras", extras);
        eventProps.addProperty("content_type", content_type);
        report("trackEvent156", eventProps);
    }

    @Override
    public void trackEvent157(String reason, String params, String size, int params2) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("params", params);
        eventProps.addProperty("size", size);
        eventProps.addProperty("params2", params2);
        report("trackEvent157", eventProps);
    }

    @Override
    public void trackEvent158(String reason, String content_type, int duration) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("content_type", content_type);
        eventProps.addProperty("duration", duration);
        report("trackEvent158", eventProps);
    }

    @Override
    public void trackEvent159(String reason, int action_type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason", reason);
        eventProps.addProperty("action_type", action_type);
        report("trackEvent159", eventProps);
    }

    @Override
    public void trackEvent160(String reason_id, String object_id, String object_type, int cur_index) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("reason_id", reason_id);
        eventProps.addProperty("object_id", object_id);
        eventProps.addProperty("object_type", object_type);
        eventProps.addProperty("cur_index", cur_index);
        report("trackEvent160", eventProps);
    }

    @Override
    public void trackPermissionResult(String permission, String pageId, String type) {
        JsonObject eventProps = new JsonObject();
        eventProps.addProperty("permission", permission);
        eventProps.addProperty("pageId", pageId);
        eventProps.addProperty("type", type);
        report("trackPermissionResult", eventProps);
    }
}
