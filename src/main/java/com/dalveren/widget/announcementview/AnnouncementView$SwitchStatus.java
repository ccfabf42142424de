package com.dalveren.widget.announcementview;

/**
 * Three display states: more, less, or all.
 */
public enum AnnouncementView$SwitchStatus {
    SWITCH_MORE,
    SWITCH_LESS,
    SWITCH_ALL,
}
