/*
 * Tab cell that reports selection, deselection and reset to AutoTracker after the base cell
 * handles each event. Overrides must call super, or the tracking call is skipped.
 */
package com.dalveren.app.ui.base;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.autotracker.AutoTracker;

public abstract class BaseTrackedCell extends BaseTabCell {

    public BaseTrackedCell(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void onSelect() {
        // The base class updates first, so the tracker sees the cell's new state.
        super.onSelect();
        AutoTracker.onCellSelected(this);
    }

    @Override
    @CallSuper
    public void onDeselect() {
        super.onDeselect();
        AutoTracker.onCellDeselected(this);
    }

    @Override
    @CallSuper
    public void onReset() {
        super.onReset();
        AutoTracker.onCellReset(this);
    }
}
