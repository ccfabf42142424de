/*
 * Mode tabs of the camera fragment (tab_layout in media_sdk_fragment_camera).
 */
package com.dalveren.sz.mediasdk.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.tabs.TabLayout;

public class CenterTabLayout extends TabLayout {

    public CenterTabLayout(Context context) {
        super(context);
    }

    public CenterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
