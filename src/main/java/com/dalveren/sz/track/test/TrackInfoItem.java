package com.dalveren.sz.track.test;

/**
 * One row of the track info screen: view type (0 header, 1 alternate, else entry), title and the
 * count shown as text (null for headers).
 */
public class TrackInfoItem {
    public final int viewType;
    public final String title;
    public final String value;

    public TrackInfoItem(int viewType, String title, Integer value) {
        this.viewType = viewType;
        this.title = title;
        this.value = value == null ? null : String.valueOf(value);
    }
}
