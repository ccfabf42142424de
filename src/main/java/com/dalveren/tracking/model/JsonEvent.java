/*
 * Event whose tag is always "event_json", whatever its page or target type, with Parcel support
 * that restores the inherited meta, data and extra JSON.
 */
package com.dalveren.tracking.model;

import android.os.Parcel;

public class JsonEvent extends TrackEvent {
    public JsonEvent() {
    }

    public JsonEvent(Parcel in) {
        super(in);
    }

    public static final Creator<JsonEvent> CREATOR = new Creator<JsonEvent>() {
        @Override
        public JsonEvent createFromParcel(Parcel source) {
            return new JsonEvent(source);
        }

        @Override
        public JsonEvent[] newArray(int size) {
            return new JsonEvent[size];
        }
    };

    @Override
    public String getEventTagName() {
        return "event_json";
    }
}
