/*
 * Makes a whole piece of text clickable: one LinkSpan covers its full length and forwards each
 * click to the listener given at construction.
 */
package com.dalveren.app.util;

import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;

import com.amulyakhare.textie.Format;

public class ClickableSpanFormatter implements Format
{
    public final View.OnClickListener clickListener;
    
    public ClickableSpanFormatter(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public SpannedString format(final Object o) {
        // Input must be a CharSequence; anything else throws ClassCastException here.
        final CharSequence charSequence = (CharSequence) o;
        // Null or empty text yields an empty result with no span.
        if (TextUtils.isEmpty(charSequence)) {
            return new SpannedString("");
        }
        final SpannableString spannableString = new SpannableString(charSequence);
        spannableString.setSpan(new LinkSpan() {
            @Override
            public void onClick(final View view) {
                ClickableSpanFormatter.this.clickListener.onClick(view);
            }
        }, 0, spannableString.length(), 33);
        return new SpannedString(spannableString);
    }
}
