/*
 * Switches a TextView between normal, bold-typeface and fake-bold rendering, and maps the integer
 * style codes 1, 2 and 4 onto those three modes. The normal and bold setters clear the paint's
 * fake-bold flag before setting the typeface.
 */
package com.dalveren.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyleUtils {

    public static void setFakeBold(TextView textView) {
        // Only the paint flag is set and the current typeface is kept, so this adds to a typeface
        // that is already bold.
        textView.getPaint().setFakeBoldText(true);
    }

    public static void setNormalStyle(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public static void setBoldStyle(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // style codes: 1 normal, 2 fake bold, 4 bold
    public static void applyTextStyle(TextView textView, int style) {
        switch (style) {
            case 2:
                setFakeBold(textView);
                break;
            case 4:
                setBoldStyle(textView);
                break;
            case 1:
                setNormalStyle(textView);
                break;
            default:
                // Any other code, for example 3, leaves the view unchanged.
                break;
        }
    }
}
