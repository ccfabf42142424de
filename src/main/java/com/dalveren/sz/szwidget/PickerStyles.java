/*
 * Style resources of the picker panel, read from the app's R.
 */
package com.dalveren.sz.szwidget;

import com.dalveren.app.R;

public final class PickerStyles {

    private PickerStyles() {
    }

    /** Window animation of the bottom panel: slides in from and out to the bottom edge. */
    public static final int panelAnimation = R.style.SzWidgetPickerPanelAnimation;
}
