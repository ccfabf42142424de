/*
 * Gives the Roboto widgets a Roboto typeface that keeps the bold/italic style the view was
 * inflated with.
 */
package com.dalveren.sz.szwidget.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.devspark.robototextview.RobotoTypefaces;

public final class FontUtils {

    private FontUtils() {
    }

    public static void applyAttributes(TextView view, Context context, @Nullable AttributeSet attrs) {
        Typeface current = view.getTypeface();
        int weight = current != null && current.isBold()
                ? RobotoTypefaces.TEXT_WEIGHT_BOLD : RobotoTypefaces.TEXT_WEIGHT_NORMAL;
        int style = current != null && current.isItalic()
                ? RobotoTypefaces.TEXT_STYLE_ITALIC : RobotoTypefaces.TEXT_STYLE_NORMAL;
        RobotoTypefaces.setUpTypeface(view,
                RobotoTypefaces.obtainTypeface(context, RobotoTypefaces.FONT_FAMILY_ROBOTO, weight, style));
    }
}
