package com.dalveren.app.ui.home.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Content area of the message tab in view_message_tab, above the tab label and its underline.
 */
public class MessageTab extends FrameLayout {

    public MessageTab(Context context) {
        super(context);
    }

    public MessageTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
