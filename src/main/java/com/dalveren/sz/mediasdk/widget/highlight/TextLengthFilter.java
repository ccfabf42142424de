/*
 * Limits a text to a number of characters counted as code points, so an emoji counts once.
 */
package com.dalveren.sz.mediasdk.widget.highlight;

import android.text.InputFilter;
import android.text.Spanned;

public class TextLengthFilter implements InputFilter {
    private final int maxLength;

    public TextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = codePoints(dest, 0, dstart) + codePoints(dest, dend, dest.length());
        int room = maxLength - kept;
        if (room <= 0) {
            return "";
        }
        if (codePoints(source, start, end) <= room) {
            return null;
        }
        int cut = start;
        while (cut < end && room > 0) {
            cut += Character.charCount(Character.codePointAt(source, cut));
            room--;
        }
        return source.subSequence(start, cut);
    }

    private static int codePoints(CharSequence text, int start, int end) {
        return Character.codePointCount(text, start, end);
    }
}
