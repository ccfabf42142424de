package com.dalveren.chat.sdk.ui.common.grid;

/**
 * A column layout for GGridView.
 */
public final class ColumnConfig {
    public final int columnCount;

    public ColumnConfig(int columnCount) {
        this.columnCount = columnCount;
    }
}
