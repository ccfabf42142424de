/*
 * Click-tracking event that can be rebuilt from a Parcel and tags itself by joining its page type
 * and target type.
 */
package com.dalveren.tracking.model;

import android.os.Parcel;

public class ClickEvent extends TrackEvent {

    public ClickEvent() {
    }

    public ClickEvent(Parcel in) {
        super(in);
    }

    public static final Creator<ClickEvent> CREATOR = new Creator<ClickEvent>() {
        @Override
        public ClickEvent createFromParcel(Parcel source) {
            return new ClickEvent(source);
        }

        @Override
        public ClickEvent[] newArray(int size) {
            return new ClickEvent[size];
        }
    };

    /**
     * Joins the two meta fields with an underscore, e.g. page_type "home" and target_type "banner"
     * give "home_banner"; a null field becomes the text "null" in the tag.
     */
    @Override
    public String getEventTagName() {
        return meta.page_type + "_" + meta.target_type;
    }
}
