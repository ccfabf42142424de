package com.dalveren.sz.track;

/**
 * View ids of the track info screen (layouts activity_track_info and item_track_info_*).
 */
public final class TrackIdRes {
    public static final int trackInfoList = R.id.track_info_list;
    public static final int refreshButton = R.id.track_info_refresh_button;
    public static final int openPageButton = R.id.track_info_open_page_button;
    public static final int spareButton = R.id.track_info_spare_button;
    public static final int extraButton = R.id.track_info_extra_button;
    public static final int titleText = R.id.track_info_title_text;
    public static final int valueText = R.id.track_info_value_text;
}
