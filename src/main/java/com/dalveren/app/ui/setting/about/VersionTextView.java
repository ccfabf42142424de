/*
 * A Roboto text view that reads a bold flag and prefix or suffix text from its XML attributes when
 * it is inflated, and keeps its typeface after input-type changes.
 */
package com.dalveren.app.ui.setting.about;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.devspark.robototextview.RobotoTypefaces;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.StyleableIds;
import com.dalveren.app.ui.setting.about.util.AttributeTextHelper;

public class VersionTextView extends RobotoTextView
{

    public VersionTextView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        applyBoldAttribute(context, attributeset);
        AttributeTextHelper.applyTextAttributes(this, context, attributeset);
    }

    public final void applyBoldAttribute(Context context, AttributeSet attributeset)
    {
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, StyleableIds.MediumBoldText);
        // An absent attribute means not bold. Fake bold draws thicker strokes with the current
        // typeface instead of switching fonts.
        boolean flag = typedarray.getBoolean(StyleableIds.MediumBoldText_mediumBold, false);
        getPaint().setFakeBoldText(flag);
        typedarray.recycle();
    }

    @Override
    public void setInputType(int i)
    {
        super.setInputType(i);
        // Reapplies the Roboto typeface after the superclass input-type change.
        RobotoTypefaces.setUpTypeface(this, 4);
    }

    public void setMediumBold(boolean flag)
    {
        getPaint().setFakeBoldText(flag);
        // Changing the paint alone does not redraw the view, so invalidate schedules a redraw.
        invalidate();
    }
}
