/*
 * Stand-in for the RobotoTextView library's RobotoEditText (com.devspark:robototextview, served by
 * no registry here): an AppCompatEditText that starts in the regular Roboto weight, keeping
 * the style (bold, italic) that its layout gives.
 */
package com.devspark.robototextview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.devspark.robototextview.RobotoTypefaces;

public class RobotoEditText extends AppCompatEditText {
    public RobotoEditText(Context context) {
        this(context, null);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface current = getTypeface();
        setTypeface(RobotoTypefaces.obtainTypeface(getContext(), RobotoTypefaces.TYPEFACE_ROBOTO_REGULAR),
                current == null ? Typeface.NORMAL : current.getStyle());
    }
}
