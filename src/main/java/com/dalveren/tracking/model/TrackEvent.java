/*
 * Base analytics event made of a meta block, a data block and optional raw extra JSON, filled by
 * chained setters. toJson serializes meta, adds an event_tag chosen by getEventTagName, nests data
 * under "data", then merges the extra JSON on top. track hands the event to the SDK provider's
 * default tracker, and the Parcel methods carry all three parts between components.
 */
package com.dalveren.tracking.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.TrackerProvider;
import com.dalveren.sz.track.base.TrackSdk;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;

import java.util.Map;

public class TrackEvent implements IEvent, Parcelable {
    private static final String EVENT_TAG_JSON_EVENT = "event_json";

    @NonNull
    public final EventMeta meta;
    @NonNull
    public final EventData data;

    /**
     * Raw JSON text merged into the top level of toJson's output; null or empty means nothing is
     * merged.
     */
    public String extraJson;

    /**
     * Picks the tag by runtime type: JsonEvent gives "event_json", ClickEvent gives
     * page_type_target_type, anything else uses page_type, or target_type when page_type is empty.
     * Example: page_type "" and target_type "monitor" give "monitor".
     */
    public String getEventTagName() {
        if (this instanceof JsonEvent) {
            return EVENT_TAG_JSON_EVENT;
        } else if (this instanceof ClickEvent) {
            return meta.page_type + "_" + meta.target_type;
        } else {
            return TextUtils.isEmpty(meta.page_type) ? meta.target_type : meta.page_type;
        }
    }

    /**
     * Returns null when the SDK has no provider; an empty or null name selects the provider's
     * default tracker, any other name is looked up.
     */
    public final Tracker getTracker(String name) {
        TrackerProvider provider = TrackSdk.getInstance().getProvider();
        if (provider == null) {
            return null;
        }

        if (TextUtils.isEmpty(name)) {
            return provider.getTracker();
        } else {
            return provider.getTrackerByName(name);
        }
    }

    /**
     * Merges into original in place and returns that same object, so the caller's reference sees
     * the change; empty extra leaves it untouched.
     */
    public final JsonObject mergeExtraJson(JsonObject original, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return original;
        } else {
            JsonUtils.mergeJson(original, JsonUtils.parseJsonObject(extra));
            return original;
        }
    }

    public TrackEvent() {
        meta = new EventMeta();
        data = new EventData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes meta, data, then the extra JSON; the Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meta, flags);
        dest.writeParcelable(data, flags);
        dest.writeString(this.extraJson);
    }

    public TrackEvent(Parcel in) {
        meta = in.readParcelable(EventMeta.class.getClassLoader());
        data = in.readParcelable(EventData.class.getClassLoader());
        this.extraJson = in.readString();
    }

    /**
     * Always builds a base TrackEvent, so a subclass that must keep its own type after unparceling
     * declares its own CREATOR, as ClickEvent and JsonEvent do.
     */
    public static final Creator<TrackEvent> CREATOR = new Creator<TrackEvent>() {
        @Override
        public TrackEvent createFromParcel(Parcel source) {
            return new TrackEvent(source);
        }

        @Override
        public TrackEvent[] newArray(int size) {
            return new TrackEvent[size];
        }
    };

    /**
     * On an IllegalStateException or JsonSyntaxException from any step, the error is logged and an
     * empty string is returned instead of partial JSON.
     */
    @Override
    public String toJson() {
        String json;
        try {
            JsonObject jsonResult = JsonUtils.toJsonObject(meta);
            jsonResult.addProperty("event_tag", getEventTagName());
            jsonResult.add("data", data.toJsonObject());

            jsonResult = mergeExtraJson(jsonResult, this.extraJson);

            json = jsonResult.toString();
        } catch (IllegalStateException | JsonSyntaxException e) {
            Logger.withTag("data_tracking_tag").error(e);
            json = "";
        }
        return json;
    }

    /*
     * operation: click, view, impression
     */
    public TrackEvent setOperation(String op) {
        meta.operation = op;
        return this;
    }

    /*
     * Label the section of the page the event belongs to
     */
    public TrackEvent setPageSection(@NonNull String name) {
        meta.page_section = name;
        return this;
    }

    /**
     * Label the screen type (class name)
     */
    public TrackEvent setPageType(@NonNull String type) {
        meta.page_type = type;
        return this;
    }

    /**
     * Label the content type.
     * <p>
     * Click events are tagged as `pageType_targetType`,
     * see {@link TrackEvent#getEventTagName()}
     */
    public TrackEvent setTargetType(@NonNull String name) {
        meta.target_type = name;
        return this;
    }

    /**
     * Does nothing when no provider or default tracker is available, so the event is then dropped
     * without notice.
     */
    public void track() {
        Tracker tracker = getTracker(null);
        if (tracker != null) {
            tracker.track(this);
        }
    }

    public TrackEvent setEventTimestamp(long time) {
        meta.event_timestamp = time;
        return this;
    }

    /**
     * Stored as a special property, so it overrides a same-named typed field of data in the
     * output.
     */
    public TrackEvent putData(String key, Object value) {
        data.putSpecialProperty(key, value);
        return this;
    }

    /**
     * put json format data into TrackEvent, merge with data.
     *
     * @param jsonData json format data which will be put
     * @return current track event
     */
    public TrackEvent putJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            Logger.withTag("data_tracking_tag").error("data should not be empty string");
            return this;
        }

        JsonObject jsonObject = null;
        try {
            jsonObject = JsonUtils.parseJsonObject(jsonData);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        if (jsonObject == null) {
            Logger.withTag("data_tracking_tag").error(jsonData + " can not covert into jsonObject");
            return this;
        }

        // Each top-level entry is stored as its JsonElement, so nested objects stay intact; a key
        // already put earlier is replaced.
        for (Map.Entry<String, JsonElement>entry : jsonObject.entrySet()) {
            putData(entry.getKey(), entry.getValue());
        }

        return this;
    }
}
