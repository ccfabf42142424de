/*
 * Case-insensitive check of whether a text contains any keyword; null or empty text gives false.
 * Lower-casing with Locale.ROOT keeps the result independent of the device locale.
 */
package com.dalveren.sz.printer;

import android.text.TextUtils;

import java.util.Locale;

public class PrinterKeywordMatcher {

    // Keywords should be lower case, the text is lower-cased before matching
    public static final String[] PRINTER_KEYWORDS = {"gpinter" , "print" , "icod"};

    public static boolean containsPrinterKeyword(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String keyword : PRINTER_KEYWORDS) {
            if (text.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
