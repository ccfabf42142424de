/*
 * Shared FrameLayout base for the icon and text navbar items; it adds no behaviour of its own.
 */
package com.dalveren.app.react.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarRNItem extends FrameLayout {

    private static final String TAG = "ActionBarRNItem";

    public ActionBarRNItem(Context context) {
        super(context);
    }
}
