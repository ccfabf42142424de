package com.dalveren.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalveren.widget.smartrefresh.ApcSwitch;

/**
 * The app's switch created in code (list items); it is an {@link ApcSwitch}.
 */
public class SwitchButton extends ApcSwitch {

    public SwitchButton(Context context) {
        super(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
