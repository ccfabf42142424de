/*
 * A one-line text that scrolls sideways when it does not fit, without needing focus.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SSZMarqueeTextView extends AppCompatTextView {

    public SSZMarqueeTextView(Context context) {
        this(context, null);
    }

    public SSZMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SSZMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** Reports focus so the marquee always runs. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
