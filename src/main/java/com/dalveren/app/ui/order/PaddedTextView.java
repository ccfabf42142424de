/*
 * Shows text with horizontal padding of DimensionHelper.MARGIN on both sides and no vertical
 * padding.
 */
package com.dalveren.app.ui.order;

import android.content.Context;

import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.ui.common.BaseTextView;

public class PaddedTextView extends BaseTextView {

    public PaddedTextView(Context context) {
        super(context);
    }

    @Override
    public void configure(Context context, String viewName) {
        super.configure(context, null);
        // Padding is applied after the base configure so it overrides any padding set there.
        textView.setPadding(DimensionHelper.MARGIN, 0, DimensionHelper.MARGIN, 0);
    }
}
