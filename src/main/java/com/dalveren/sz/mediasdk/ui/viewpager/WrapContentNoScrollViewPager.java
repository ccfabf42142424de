/*
 * A wrap-content ViewPager whose pages change only from code.
 */
package com.dalveren.sz.mediasdk.ui.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WrapContentNoScrollViewPager extends WrapContentHeightViewPager {

    public WrapContentNoScrollViewPager(Context context) {
        super(context);
    }

    public WrapContentNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
