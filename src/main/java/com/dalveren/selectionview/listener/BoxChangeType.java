package com.dalveren.selectionview.listener;

/**
 * What happened to a selection box.
 */
public enum BoxChangeType {
    INSERTED,
    REMOVED,
    SELECTED,
    MOVED
}
