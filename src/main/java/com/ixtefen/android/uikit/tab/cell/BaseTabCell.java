package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * BaseTabCell is for tab item which does not need to handle click event
 *
 */
public abstract class BaseTabCell extends LinearLayout {

    /**
     * Only a Context constructor exists, so this cell can be built in code but not inflated from
     * XML.
     */
    public BaseTabCell(Context context) {
        super(context);
    }

    /**
     * Called when tab cell is selected
     * Can set different style in this function such as background and icon
     */
    public void onSelect() {
    }

    /**
     * Called when tab is deselected
     * Can set different style in this function such as background and icon
     */
    public void onDeselect() {
    }

    /**
     * Called when tab components need to be reset, e.g. color, alpha.
     */
    public void onReset() {

    }
}
