/*
 * Reads optional prefix and suffix strings from a view's styled attributes and wraps the view's
 * current text with them. An empty or missing value is skipped.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalveren.apc.ui.StyleableIds;

public class TextAffixHelper {
    public static void applyAffixes(TextView view, Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.textAffix);
        String prefix = t.getString(StyleableIds.prefixId);
        if (!TextUtils.isEmpty(prefix)) {
            // The prefix is applied first and the suffix is then appended to the updated text, so
            // text "5" with prefix "$" and suffix "%" becomes "$5%".
            view.setText(prefix.concat(view.getText().toString()));
        }
        String suffix = t.getString(StyleableIds.suffixId);
        if (!TextUtils.isEmpty(suffix)) {
            view.setText(view.getText().toString().concat(suffix));
        }
        // The array is recycled only after both strings are read, since it must not be used after
        // recycling.
        t.recycle();
    }
}
