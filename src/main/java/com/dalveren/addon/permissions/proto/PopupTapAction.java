package com.dalveren.addon.permissions.proto;

/**
 * What the user tapped on the permission explanation popup. Pages receive the ordinal.
 */
public enum PopupTapAction {
    NONE,
    CANCEL,
    SETTINGS
}
