/*
 * Layout resources of the picker widgets, read from the app's R.
 */
package com.dalveren.sz.szwidget;

import com.dalveren.app.R;

public final class Layouts {

    private Layouts() {
    }

    public static final int picker_panel = R.layout.sz_widget_picker_panel;
    public static final int picker_item = R.layout.sz_widget_picker_item;
}
