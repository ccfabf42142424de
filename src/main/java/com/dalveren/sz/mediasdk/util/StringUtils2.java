package com.dalveren.sz.mediasdk.util;

public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Cuts text longer than maxLength characters to its first maxLength and marks the cut with
     * "..."; shorter text and null come back as they are.
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || maxLength < 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
