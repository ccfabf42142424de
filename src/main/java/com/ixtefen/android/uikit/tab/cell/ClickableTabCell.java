package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * ClickableTabCell is for tab item which handles click event
 *
 */
public abstract class ClickableTabCell extends LinearLayout implements View.OnClickListener {

    public ClickableTabCell(Context context) {
        super(context);
        initClickable(context);
    }

    /**
     * This is final because the constructor calls it, so subclasses cannot override it.
     */
    public final void initClickable(Context context) {
        setClickable(true);

        // The cell is its own listener. Setting another listener replaces it, and onClick is then
        // no longer called.
        setOnClickListener(this);
    }

    /**
     * Called when tab cell is selected
     * Can set different style in this function such as background and icon
     */
    public void onSelected() {
    }

    /**
     * Called when tab is deselected
     * Can set different style in this function such as background and icon
     */
    public void onDeselected() {
    }

    /**
     * Does nothing by default; subclasses override it to handle taps.
     */
    @Override
    public void onClick(View v) {}
}
