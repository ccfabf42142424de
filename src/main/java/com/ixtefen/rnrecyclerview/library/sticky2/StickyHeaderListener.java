package com.ixtefen.rnrecyclerview.library.sticky2;

/**
 * Told which row is the sticky header now; empty id and type when there is none.
 */
public interface StickyHeaderListener {

    void notifyStickyHeaderChanged(int rowIndex, String rowId, String rowType);
}
