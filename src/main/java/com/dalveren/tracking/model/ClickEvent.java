package com.dalveren.tracking.model;

public class ClickEvent extends TrackEvent {

    @Override
    public String getEventTagName() {
        // The tag joins page type and target type, so "home" and "banner" give "home_banner". A
        // null part shows as "null".
        return meta.page_type + "_" + meta.target_type;
    }
}
