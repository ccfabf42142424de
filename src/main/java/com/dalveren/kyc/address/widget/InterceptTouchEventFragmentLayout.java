/*
 * Frame layout that keeps every touch from reaching its children.
 */
package com.dalveren.kyc.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptTouchEventFragmentLayout extends FrameLayout {

    public InterceptTouchEventFragmentLayout(
        @NonNull Context context,
        @Nullable AttributeSet attrs
    ) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // true intercepts each event, so the children, such as a hosted fragment's views, get none
        // and this layout's onTouchEvent gets them instead.
        return true;
    }
}
