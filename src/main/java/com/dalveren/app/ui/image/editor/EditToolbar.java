package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The editor's top bar: its tabs (the views in tabLayout) share the width equally.
 */
public class EditToolbar extends LinearLayout {

    public LinearLayout tabLayout;

    public EditToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the tabs out side by side, once tabLayout is bound.
     */
    public void populateTabs() {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
