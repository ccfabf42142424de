package com.dalveren.tracking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The top-level fields of a tracking event (serialized as they are named).
 */
public class EventMeta implements Parcelable {
    public String operation;
    public String page_type;
    public String page_section;
    public String target_type;
    public long event_timestamp;

    public EventMeta() {
    }

    protected EventMeta(Parcel in) {
        operation = in.readString();
        page_type = in.readString();
        page_section = in.readString();
        target_type = in.readString();
        event_timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operation);
        dest.writeString(page_type);
        dest.writeString(page_section);
        dest.writeString(target_type);
        dest.writeLong(event_timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventMeta> CREATOR = new Creator<EventMeta>() {
        @Override
        public EventMeta createFromParcel(Parcel in) {
            return new EventMeta(in);
        }

        @Override
        public EventMeta[] newArray(int size) {
            return new EventMeta[size];
        }
    };
}
