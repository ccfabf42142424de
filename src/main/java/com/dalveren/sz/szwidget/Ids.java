/*
 * View ids of the picker panel, read from the app's R.
 */
package com.dalveren.sz.szwidget;

import com.dalveren.app.R;

public final class Ids {

    private Ids() {
    }

    public static final int tv_Cancel = R.id.tv_Cancel;
    public static final int tv_Confirm = R.id.tv_Confirm;
    public static final int picker_view = R.id.picker_view;
    public static final int picker_item_text = R.id.picker_item_text;
}
