/*
 * Stand-in for the RobotoTextView library (com.devspark:robototextview), which no registry
 * here serves. It maps the library's typeface numbers onto the machine's sans-serif family
 * with the matching weight and slant, which is all its callers in this project use.
 */
package com.devspark.robototextview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class RobotoTypefaces {
    public static final int TYPEFACE_ROBOTO_THIN = 0;
    public static final int TYPEFACE_ROBOTO_REGULAR = 4;
    public static final int TYPEFACE_ROBOTO_MEDIUM = 6;
    public static final int TYPEFACE_ROBOTO_BOLD = 8;

    public static final int FONT_FAMILY_ROBOTO = 0;
    public static final int FONT_FAMILY_ROBOTO_CONDENSED = 1;

    public static final int TEXT_WEIGHT_THIN = 0;
    public static final int TEXT_WEIGHT_LIGHT = 1;
    public static final int TEXT_WEIGHT_NORMAL = 2;
    public static final int TEXT_WEIGHT_MEDIUM = 3;
    public static final int TEXT_WEIGHT_BOLD = 4;
    public static final int TEXT_WEIGHT_ULTRA_BOLD = 5;

    public static final int TEXT_STYLE_NORMAL = 0;
    public static final int TEXT_STYLE_ITALIC = 1;

    private static final String[] FAMILIES = {
            "sans-serif-thin", "sans-serif-light", "sans-serif", "sans-serif-medium", "sans-serif", "sans-serif-black"};

    private RobotoTypefaces() {
    }

    /** Typeface numbers run in pairs (upright, italic) from thin to black, then condensed. */
    public static Typeface obtainTypeface(Context context, int typefaceValue) {
        int weight = Math.min(typefaceValue / 2, TEXT_WEIGHT_ULTRA_BOLD);
        int style = typefaceValue % 2;
        int family = typefaceValue >= 12 ? FONT_FAMILY_ROBOTO_CONDENSED : FONT_FAMILY_ROBOTO;
        return obtainTypeface(context, family, weight, style);
    }

    public static Typeface obtainTypeface(Context context, int fontFamily, int textWeight, int textStyle) {
        String name = fontFamily == FONT_FAMILY_ROBOTO_CONDENSED
                ? "sans-serif-condensed" : FAMILIES[Math.max(0, Math.min(textWeight, FAMILIES.length - 1))];
        int style = textWeight >= TEXT_WEIGHT_BOLD ? Typeface.BOLD : Typeface.NORMAL;
        if (textStyle == TEXT_STYLE_ITALIC) {
            style |= Typeface.ITALIC;
        }
        return Typeface.create(name, style);
    }

    public static void setUpTypeface(TextView textView, int typefaceValue) {
        textView.setTypeface(obtainTypeface(textView.getContext(), typefaceValue));
    }

    public static void setUpTypeface(TextView textView, Typeface typeface) {
        textView.setTypeface(typeface);
    }
}
