/*
 * Stand-in for the RobotoTextView library's RobotoTextView (com.devspark:robototextview, served by
 * no registry here): an AppCompatTextView that starts in the regular Roboto weight, keeping
 * the style (bold, italic) that its layout gives.
 */
package com.devspark.robototextview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.devspark.robototextview.RobotoTypefaces;

public class RobotoTextView extends AppCompatTextView {
    public RobotoTextView(Context context) {
        this(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface current = getTypeface();
        setTypeface(RobotoTypefaces.obtainTypeface(getContext(), RobotoTypefaces.TYPEFACE_ROBOTO_REGULAR),
                current == null ? Typeface.NORMAL : current.getStyle());
    }
}
