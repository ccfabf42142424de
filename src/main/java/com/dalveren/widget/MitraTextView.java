/*
 * Roboto text view that reads a fake-bold flag and autoRelayout from attributes, applies
 * TextAffixHelper affixes, and reapplies the Roboto typeface when the input type changes. With
 * autoRelayout set, every later setText requests a new layout.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.devspark.robototextview.RobotoTypefaces;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.apc.ui.StyleableIds;

public class MitraTextView extends RobotoTextView {
    public boolean autoRelayout = false;

    public MitraTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        TextAffixHelper.applyAffixes(this, context, attrs);
    }

    public MitraTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        TextAffixHelper.applyAffixes(this, context, attrs);
    }

    /**
     * Fake bold thickens strokes through the paint without switching typefaces; setMediumBold does
     * the same later and calls invalidate to redraw.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.pairIdsZ);
        boolean mediumBold = ta.getBoolean(StyleableIds.mediumBoldAttr, false);
        autoRelayout = ta.getBoolean(StyleableIds.autoRelayoutAttr, false);
        getPaint().setFakeBoldText(mediumBold);
        ta.recycle();
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        RobotoTypefaces.setUpTypeface(this, 4);
    }

    public void setMediumBold(boolean enabled) {
        getPaint().setFakeBoldText(enabled);
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Text set by the base constructor arrives before autoRelayout is read, so it never
        // requests a layout here.
        if (autoRelayout) {
            requestLayout();
        }
    }
}
