/*
 * Holds four layout ids and four string ids as public static int fields, each read once from R at
 * class load. Code can then refer to these resources through this class instead of R directly.
 */
package com.dalveren.sz.track;

/**
 * Collects resource ids from the generated R class under constant names.
 */
public final class ResIds {
    /**
     * The first four fields are layout ids.
     */
    public static final int activityTrackInfo = R.layout.activity_track_info;
    public static final int itemTrackInfoHeader = R.layout.item_track_info_header;
    public static final int itemTrackInfoAlt = R.layout.item_track_info_alt;
    public static final int itemTrackInfoEntry = R.layout.item_track_info_entry;
    /**
     * The last four fields are string ids.
     */
    public static final int LOCAL_NOTIFICATION_GROUP_CHECKED_TEXT = R.string.local_notification_group_checked_text;
    public static final int SEE_MORE_INSTRUCTIONS = R.string.see_more_instructions;
    public static final int SERVER_ERROR = R.string.server_error;
    public static final int SHOPEE_PROTECTION_SUPPORTING_DESC = R.string.shopee_protection_supporting_desc;
}
