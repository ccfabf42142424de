/*
 * Builds and binds the rows of a SZPickerAdapter.
 */
package com.dalveren.sz.szwidget.picker;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public interface PickerRenderer {

    /** Layout inflated for every row. */
    @LayoutRes
    int getLayoutId();

    /** Shows text in the row (null for a padding row) and keeps it as the view's tag. */
    void bind(View itemView, @Nullable String text);

    /** Restyles the row for the selected or unselected state. */
    void updateSelection(View itemView, boolean isSelected);
}
