/*
 * The edit page's bottom tool bar.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MediaPickEditBottomBarView extends LinearLayout {

    public MediaPickEditBottomBarView(Context context) {
        super(context);
    }

    public MediaPickEditBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
