/*
 * Builds a bare View whose background is the app's divider drawable, returning it unattached and
 * with no layout params so the caller can size and place it.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ResourceIds;

public class DividerViewFactory {

    public View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackground(ResourceUtils.getDrawable(ResourceIds.divider));
        return divider;
    }
}
