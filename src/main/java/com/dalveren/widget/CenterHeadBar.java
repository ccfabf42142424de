/*
 * A HeadBar variant that changes only the layout resource, supplying the centered head bar layout.
 */
package com.dalveren.widget;

import androidx.annotation.LayoutRes;

import com.dalveren.apc.ui.UiLayouts;

public class CenterHeadBar extends HeadBar {
    @LayoutRes
    @Override
    public int getLayoutId() {
        return UiLayouts.centerHeadBar;
    }
}
