package com.dalveren.app.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Money amounts for display.
 */
public final class CurrencyUtil {

    private CurrencyUtil() {
    }

    /** The amount with the default locale's grouping separators, e.g. 1234567 as "1,234,567". */
    public static String formatCurrency(long amount) {
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(amount);
    }
}
