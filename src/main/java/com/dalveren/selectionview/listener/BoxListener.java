package com.dalveren.selectionview.listener;

import com.dalveren.selectionview.SelectionBox;

/**
 * Told of each change to the selection boxes.
 */
public interface BoxListener {

    void onBoxChanged(SelectionBox selectionBox, BoxChangeType changeType);
}
