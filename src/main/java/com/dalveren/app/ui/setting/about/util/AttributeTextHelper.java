/*
 * Adds optional prefix and suffix text, read from the AffixText attributes, around a TextView's
 * current text.
 */
package com.dalveren.app.ui.setting.about.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalveren.app.StyleableIds;

public class AttributeTextHelper
{

    public AttributeTextHelper()
    {
    }

    public static void applyTextAttributes(TextView textview, Context context, AttributeSet attributeset)
    {
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, StyleableIds.AffixText);
        String prefix = typedarray.getString(StyleableIds.AffixText_prefix);
        // Null or empty values are skipped. For example, text 1.2 with prefix v and suffix -beta
        // gives v1.2 and then v1.2-beta, because the suffix goes after the text that already has
        // its prefix. Any spans are lost because the text passes through toString.
        if(!TextUtils.isEmpty(prefix))
            textview.setText((new StringBuilder()).append(prefix).append(textview.getText().toString()).toString());
        String suffix = typedarray.getString(StyleableIds.AffixText_suffix);
        if(!TextUtils.isEmpty(suffix))
            textview.setText((new StringBuilder()).append(textview.getText().toString()).append(suffix).toString());
        typedarray.recycle();
    }
}
