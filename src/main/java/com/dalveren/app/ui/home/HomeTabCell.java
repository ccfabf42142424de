/*
 * Tab cell that runs the base select, deselect and reset handling and then forwards each of these
 * calls to an optional delegate cell; reset also sets up the debug entrance for the page, casting
 * the context to an Activity.
 */
package com.dalveren.app.ui.home;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper;

public class HomeTabCell extends BaseTabCell {

    /**
     * Cell that receives the same tab callbacks
     */
    @Nullable
    public BaseTabCell delegateCell;

    public int subIndex; // index in home tab

    @Override
    public void onSelect() {
        super.onSelect();
        if (delegateCell != null) {
            delegateCell.onSelect();
        }
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    @Override
    public void onDeselect() {
        super.onDeselect();
        if (delegateCell != null) {
            delegateCell.onDeselect();
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        DebugEntranceHelper.INSTANCE.setupPage((Activity) getContext());
        if (delegateCell != null) {
            delegateCell.onReset();
        }
    }

    /**
     * Fixed defaults of 0 and false; the class is not final, so subclasses can override both.
     */
    public int getReactTag() {
        return 0;
    }

    public boolean isSticky() {
        return false;
    }

    protected HomeTabCell() {
        super(null);
    }
}
