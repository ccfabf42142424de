package com.dalveren.app.ui.common;

import java.math.BigDecimal;

/**
 * Money amounts travel in base units: the shown amount times CURRENCY_UNIT (100000). multiplier
 * and decimalMultiplier are the same factor as long and BigDecimal; LocaleAndHttpSetupTask may
 * scale them for the display region.
 */
public final class CommonConstants {

    public static final long CURRENCY_UNIT = 100000L;

    public static final long AMOUNT_DIVISOR = CURRENCY_UNIT;

    public static long multiplier = CURRENCY_UNIT;

    public static BigDecimal decimalMultiplier = new BigDecimal(CURRENCY_UNIT);

    /**
     * Base units of one coin.
     */
    public static long coinMultiplier = CURRENCY_UNIT;

    private CommonConstants() {
    }
}
