/*
 * Holds an event's data block: a few typed fields plus free-form special properties, which
 * toJsonObject turns into one JSON object. Special properties override same-named fields, and
 * non-positive durations are dropped from the output. Parcel support covers only the typed fields.
 */
package com.dalveren.tracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalveren.sz.track.base.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EventData implements Parcelable {
    private static final long MAX_DURATION = TimeUnit.DAYS.toMillis(1);
    private static final long MIN_DURATION = 100L;

    /**
     * Created lazily on the first put; marked transient so reflective serialization skips it, and
     * it reaches JSON only through the merge in toJsonObject.
     */
    private transient Map<String, Object> specialProperties;
    @Expose
    @SerializedName("event_duration")
    private long event_duration;
    @Expose
    @SerializedName("event_origin_duration")
    private long event_origin_duration;
    @Expose
    @SerializedName("is_first_start")
    public Boolean is_first_start;
    @Expose
    @SerializedName("session_id")
    public String session_id;

    public EventData() {}

    public void putSpecialProperty(String key, Object value) {
        if (specialProperties == null) {
            specialProperties = new HashMap<>();
        }
        specialProperties.put(key, value);
    }

    /**
     * Starts from the special properties and copies in each serialized field whose key is not
     * already there. Example: session_id field "a" and special property session_id "b" give "b".
     */
    public JsonObject toJsonObject() throws IllegalStateException, JsonSyntaxException {
        JsonObject original = JsonUtils.toJsonObject(this);

        JsonObject special = null;
        if (specialProperties != null) {
            special = JsonUtils.toJsonObject(specialProperties);
        }
        if (special == null) {
            special = new JsonObject();
        }

        // special properties take precedence over the serialized fields
        for (Map.Entry<String, JsonElement>entry : original.entrySet()) {
            if (!special.has(entry.getKey())) {
                special.add(entry.getKey(), entry.getValue());
            }
        }

        // Checked against the field after the merge, so an event_duration of 0 removes the key
        // even when a special property set it to, say, 500.
        if (event_duration <= 0) {
            special.remove("event_duration");
        }

        if (event_origin_duration <= 0) {
            special.remove("event_origin_duration");
        }

        return special;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the nullable Boolean in one byte: 0 for null, 1 for true, 2 for false, decoded
        // with the same table in the constructor. Special properties are not written.
        dest.writeByte((byte) (is_first_start == null ? 0: is_first_start ? 1: 2));
        dest.writeString(session_id);
        dest.writeLong(event_duration);
        dest.writeLong(event_origin_duration);
    }

    /**
     * Reads in the exact order writeToParcel wrote; a change to either side must be mirrored in
     * the other.
     */
    public EventData(Parcel in) {
        byte is_first_start_tmp = in.readByte();
        is_first_start = is_first_start_tmp == 0 ? null: is_first_start_tmp == 1;
        session_id = in.readString();
        event_duration = in.readLong();
        event_origin_duration = in.readLong();
    }

    public static final Creator<EventData> CREATOR = new Creator<EventData> () {
        @Override
        public EventData createFromParcel(Parcel source) {
            return new EventData(source);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };
}
