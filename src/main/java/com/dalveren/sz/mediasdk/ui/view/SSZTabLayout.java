/*
 * The media SDK's tab strip (a material TabLayout).
 */
package com.dalveren.sz.mediasdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class SSZTabLayout extends TabLayout {

    public SSZTabLayout(Context context) {
        super(context);
    }

    public SSZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
