/*
 * Clickable text span that keeps the default link styling but draws without an underline;
 * subclasses supply the click action.
 */
package com.dalveren.app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
    public final Integer linkColor = null;

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the standard link color and underline first; the lines after it
        // then override those settings.
        super.updateDrawState(ds);
        if (linkColor != null) {
            ds.setColor(linkColor);
        }

        // remove the underline
        ds.setUnderlineText(false);
    }
}
