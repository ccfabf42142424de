/*
 * Formats and parses money amounts held in a base unit scaled by CommonConstants.CURRENCY_UNIT,
 * using per-currency symbol, separator and cents rules from currencyInfos. The format methods
 * divide by the unit, render with a DecimalFormat built from CurrencyInfo, then optionally add the
 * symbol and suffix via withCurrencySymbol. parseAmountToLong reverses this through
 * stripFormatting and multiplication by the unit. The EditText watcher reformats live input with
 * IDR rules: it detaches itself, parses, reformats, restores typed decimal input and the cursor,
 * then reattaches. getCurrencyInfo falls back to IDR for null, empty or unknown ids.
 */
package com.dalveren.app.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dalveren.app.control.AppControl;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.common.CommonConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class BSCurrencyHelper {
    private static final HashMap<String, String> defaultCountryCurrencyMapping = new HashMap<String, String>(){
        {
            put("ID", "IDR");
            put("SG", "SGD");
            put("PH", "PHP");
            put("TW", "TWD");
            put("VN", "VND");
            put("MY", "MYR");
            put("TH", "THB");
            put("BR", "BRL");
            put("MX", "MXN");
            put("IR", "IRR");
            put("HK", "HKD");
            put("MM", "MMK");
        }
    };

    /**
     * Keys must be upper case because getCurrencyInfo upper-cases the id before lookup.
     * Constructor arguments are symbol, hasCents, decimal separator, grouping separator, then the
     * optional symbolAfter and suffix. The IDR entry serves as the fallback for unknown ids, so
     * without it getCurrencyInfo returns null for them.
     */
    public static HashMap<String, CurrencyInfo> currencyInfos = new HashMap<String, CurrencyInfo>(){
        {
            put("THB", new CurrencyInfo("฿", false, '.', ','));
            put("MYR", new CurrencyInfo("RM", true, '.', ','));
            put("PHP", new CurrencyInfo("₱", false, '.', ','));
            put("IDR", new CurrencyInfo("Rp", false, ',', '.'));
            put("SGD", new CurrencyInfo("$", true, '.', ','));
            put("VND", new CurrencyInfo("₫", false, ',', '.'));
            put("TWD", new CurrencyInfo("$", false, '.', ','));
            put("IRR", new CurrencyInfo("تومان", false, '.', ','));
            put("HKD", new CurrencyInfo("$", false, '.', ','));
            put("MMK", new CurrencyInfo("Ks", false, '.', ','));
            put("BRL", new CurrencyInfo("R$", true, ',', '.'));
            put("MXN", new CurrencyInfo("$", true, '.', ',', false, "MXN"));
            put("COP", new CurrencyInfo("COP", false, ',', '.'));
            put("CLP", new CurrencyInfo("$", false, ',', '.'));
            put("PLN", new CurrencyInfo("zł", true, ',', ' ', true));
            put("EUES", new CurrencyInfo("€", true, ',', '.', true));
            put("EUFR", new CurrencyInfo("€", true, ',', ' ', true));
            put("INR", new CurrencyInfo("₹", false, '.', ','));
            put("EUR", new CurrencyInfo("€", true, ',', ' ', true));
            put("ARS", new CurrencyInfo("$", true, ',', '.'));
        }
    };

    public static HashMap<String, CurrencyInfo> fallbackCurrencyInfos = new HashMap<String, CurrencyInfo>(){
        {
            put("THB", new CurrencyInfo("฿", true, '.', ','));
        }
    };

    /**
     * The watcher parses and formats with "IDR" whatever currency the field holds;
     * settingConfigStore only decides whether the first typed digit is prefilled.
     */
    public static void attachCurrencyFormatter(EditText editText, SettingConfigStore settingConfigStore) {
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the text the watcher last produced; a change to equal text is skipped, so the
            // watcher's own output is not reformatted again.
            private String lastText = "";
            private boolean wasEmpty = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the edit so afterTextChanged can tell that a single character
                // was typed into a previously empty field.
                wasEmpty = TextUtils.isEmpty(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int originalLength = editText.getText().length();
                // An emptied field is left as is and lastText is not updated.
                if (originalLength == 0) return;
                if (lastText != null && lastText.equals(s.toString())) {
                    return;
                } else {
                    // The watcher must be removed because the setText calls below would otherwise
                    // fire afterTextChanged recursively; it is re-added at the end.
                    editText.removeTextChangedListener(this);
                }

                // Example of prefill: typing "5" into an empty field parses to 5 units, becomes
                // 5000 after the multiply, and is formatted with the IDR grouping '.' and symbol
                // as "Rp5.000".
                boolean prefillActive = wasEmpty && s.length() == 1 && settingConfigStore.getPrefillPrice();
                int originalCursorPos = editText.getSelectionStart();

                int trailingZeroCount = getTrailingZeroDigits(s.toString());
                Long parsedValue = parseAmountToLong(s.toString(), "IDR");
                if (prefillActive && parsedValue != null) {
                    parsedValue = parsedValue * 1000;
                }

                if (parsedValue != null) {
                    String formattedCurrency = formatLongAmount(parsedValue, "IDR", false, false);
                    CurrencyInfo currencyInfo = BSCurrencyHelper.getCurrencyInfo("IDR");
                    char decimalSeparator = currencyInfo.getFormat(true).getDecimalFormatSymbols().getDecimalSeparator();
                    String decimalSeparatorStr = String.valueOf(decimalSeparator);
                    // A decimal separator the user just typed would be dropped by the formatter,
                    // so it is re-added when the currency has cents.
                    if ((s.toString().endsWith(decimalSeparatorStr) || (CurrencyInfo.isSymbolAfter(currencyInfo) && s.toString().endsWith(decimalSeparatorStr + currencyInfo.symbol))) && currencyInfo.hasCents) {
                        formattedCurrency = formattedCurrency + decimalSeparatorStr;
                    }

                    // Formatting drops trailing fraction zeros; with ',' decimals and cents, input
                    // "12,50" formats to "12,5" and gets "0" appended back, and "12,00" formats to
                    // "12" and gets ",00" appended.
                    if (trailingZeroCount == 1) {
                        if (formattedCurrency.contains(decimalSeparatorStr)) {
                            if (formattedCurrency.length() - formattedCurrency.indexOf(decimalSeparatorStr) - 1 < 2) {
                                formattedCurrency = formattedCurrency + "0";
                            }
                        } else {
                            formattedCurrency = formattedCurrency + decimalSeparatorStr + "0";
                        }
                    } else if (trailingZeroCount == 2) {
                        if (formattedCurrency.contains(decimalSeparatorStr)) {
                            int cents = formattedCurrency.length() - formattedCurrency.indexOf(decimalSeparatorStr) - 1;
                            if (cents < 1) {
                                formattedCurrency = formattedCurrency + "00";
                            } else if (cents < 2) {
                                formattedCurrency = formattedCurrency + "0";
                            }
                        } else { // decimalSeparator missing
                            formattedCurrency = formattedCurrency + decimalSeparatorStr + "00";
                        }
                    }

                    if (!currencyInfo.suffix.isEmpty()) {
                        formattedCurrency += " " + currencyInfo.suffix;
                    }

                    editText.setText(BSCurrencyHelper.withCurrencySymbol("IDR", formattedCurrency));
                } else {
                    editText.setText(s.toString());
                }

                int newLength = editText.getText().length();

                // After prefill, the cursor goes four characters before the end, i.e. before
                // ".000" in "Rp5.000" (index 3); with a right-to-left layout it goes to index 1
                // instead.
                if (prefillActive && editText.getText().length() >= 4) {
                    if(com.ixtefen.android.appkit.tools.ResourceUtils.getBoolean(com.dalveren.app.R.bool.appkit_is_rtl)) {
                        editText.setSelection(1);
                    } else {
                        editText.setSelection(editText.getText().length() - 4);
                    }
                } else {
                    // The cursor moves by the change in length; typing "0" at the end of "Rp100"
                    // gives "Rp1000" (length 6, cursor 6), which is reformatted to "Rp1.000"
                    // (length 7), so the cursor goes to 6 + 1 = 7.
                    int newCursorPos = originalCursorPos + (newLength - originalLength);
                    if (newCursorPos > 0 && newCursorPos <= editText.getText().length()) {
                        editText.setSelection(newCursorPos);
                    } else {
                        // Positions of zero, below zero or past the end all fall back to the
                        // start.
                        editText.setSelection(0);
                    }
                }

                // Recorded before reattaching so the text just set is recognised and skipped on
                // the next callback.
                lastText = editText.getText().toString();
                editText.addTextChangedListener(this);
            }
        });
    }

    /**
     * On gaining focus, a non-zero amount whose cursor is not at the start is re-inserted to move
     * the cursor to the end.
     */
    public static void attachFocusReformatter(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        Long value = parseAmountToLong(editText.getText().toString(), "IDR");
                        if (value != null && value != 0 && editText.getText().toString().length() > 0 && editText.getSelectionEnd() != 0) {
                            String value_str = editText.getText().toString();
                            // Clearing and then appending leaves the selection after the appended
                            // text, i.e. at the end.
                            editText.setText("");
                            editText.append(value_str);
                        }
                    } catch (NumberFormatException e) {
                        // fail to parse user input
                    }
                    AppControl.handleFocus(editText);
                }
            }
        });
    }

    /**
     * The symbol goes before or after the value without a space, and any suffix follows after a
     * space: MXN gives "$1,234.50 MXN" and PLN gives "1 234,50zł".
     */
    public static String withCurrencySymbol(String currencyId, String value) {
        CurrencyInfo currencyInfo = getCurrencyInfo(currencyId);
        String symbol = currencyInfo.symbol;
        String withSymbol;

        if (CurrencyInfo.isSymbolAfter(currencyInfo)) {
            withSymbol = value + symbol;
        } else {
            withSymbol = symbol + value;
        }

        if (!currencyInfo.suffix.isEmpty()) {
            withSymbol += " " + currencyInfo.suffix;
        }

        return withSymbol;
    }

    public static String formatAmount(double amountInBaseUnit, String currencyId, boolean symbol, int fractionDigit) {
        CurrencyInfo currencyInfo = getCurrencyInfo(currencyId);
        return formatAmountWith(amountInBaseUnit, currencyId, symbol, fractionDigit, currencyInfo);
    }

    public static String formatAmountWith(double amountInBaseUnit, String currencyId, boolean symbol, int fractionDigit, CurrencyInfo currencyInfo) {
        // new BigDecimal(double) keeps the exact binary value of the double; only the final
        // doubleValue is formatted.
        BigDecimal decimalAmount= new BigDecimal(amountInBaseUnit);
        BigDecimal baseConversionDecimal = new BigDecimal(CommonConstants.CURRENCY_UNIT);

        double officialValue = decimalAmount.divide(baseConversionDecimal).doubleValue();

        // With no currency info, the raw id is simply concatenated with the divided value, e.g.
        // "XYZ12.5".
        if (currencyInfo == null) {
            return currencyId + String.valueOf(officialValue);
        } else {
            NumberFormat format;
            // IRR ignores fractionDigit and the table's separators, using English number
            // formatting instead.
            if (!TextUtils.isEmpty(currencyId) && currencyId.equals("IRR")) {
                format = NumberFormat.getNumberInstance(Locale.ENGLISH);
            } else {
                // createFormat builds a new DecimalFormat per call instead of using the cached
                // ones.
                format = currencyInfo.createFormat(fractionDigit);
            }
            return symbol ? withCurrencySymbol(currencyId, format.format(officialValue)) : format.format(officialValue);
        }
    }

    /**
     * Always formats with cents shown where the currency has them.
     */
    public static String formatLong(long amountInBaseUnit, String currencyId, boolean symbol) {
        return formatLongAmount(amountInBaseUnit, currencyId, symbol, true);
    }

    public static String formatLongAmount(long amountInBaseUnit, String currencyId, boolean symbol, boolean showCents) {
        BigDecimal decimalValue =  new BigDecimal(amountInBaseUnit);
        return formatDecimal(decimalValue, currencyId, symbol, showCents);
    }

    public static String formatDecimal(BigDecimal amountInBaseUnit, String currencyId, boolean symbol, boolean showCents) {
        CurrencyInfo currencyInfo = getCurrencyInfo(currencyId);
        return formatDecimalWith(amountInBaseUnit, currencyId, symbol, showCents, currencyInfo);
    }

    public static String formatDecimalWith(BigDecimal amountInBaseUnit, String currencyId,  boolean symbol, boolean showCents, CurrencyInfo currencyInfo) {
        // The division has no MathContext, so the quotient must be exactly representable.
        BigDecimal officialValue = amountInBaseUnit.divide(new BigDecimal(CommonConstants.CURRENCY_UNIT));
        if (currencyInfo == null) {
            return currencyId + officialValue;
        } else {
            NumberFormat format;
            if (!TextUtils.isEmpty(currencyId) && currencyId.equals("IRR")) {
                    format = NumberFormat.getNumberInstance(Locale.ENGLISH);
            } else if ("INR".equals(currencyId)) {
                // INR uses the en-IN locale's grouping rather than the table's fixed groups of
                // three.
                format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
            } else {
                // getFormat returns the cached format for this currency: showCents true forces
                // exactly two fraction digits for cents currencies, while false drops trailing
                // zeros.
                format = currencyInfo.getFormat(showCents);
            }
            return symbol ? withCurrencySymbol(currencyId, format.format(officialValue)) : format.format(officialValue);
        }
    }

    /**
     * Lookup is case-insensitive through toUpperCase; null, empty or unlisted ids all resolve to
     * the IDR entry.
     */
    public static CurrencyInfo getCurrencyInfo(String currencyId) {
        // Default to IDR
        if (currencyId == null || currencyId.isEmpty()) {
            currencyId = "IDR";
        }

        CurrencyInfo result = currencyInfos.get(currencyId.toUpperCase());
        if (result == null) {
            // if no currency info is found, fallback to IDR
            result = currencyInfos.get("IDR".toUpperCase());
        }
        return result;
    }

    public static String getCurrencySymbol(String currencyId) {
        return getCurrencyInfo(currencyId).symbol;
    }

    @Nullable
    public static Long parseAmountToLong(String amount, String currencyId) {
        try {
            if (!TextUtils.isEmpty(amount)) {
                BigDecimal officialValue = new BigDecimal(stripFormatting(amount, currencyId));
                BigDecimal baseConversionDecimal = new BigDecimal(CommonConstants.CURRENCY_UNIT);
                BigDecimal result = officialValue.multiply(baseConversionDecimal);
                // longValue discards any fractional part of the product without rounding.
                return result.longValue();
            }

            return null;
        } catch (NumberFormatException nfe) {

        }

        return null;
    }

    public static char getDecimalSeparator(String currencyId) {
        return getCurrencyInfo(currencyId).decimalSeparator;
    }

    public static char getGroupingSeparator(String currencyId) {
        return getCurrencyInfo(currencyId).groupingSeparator;
    }

    /**
     * Removes the symbol, then grouping separators, then converts a ',' decimal to '.' for
     * BigDecimal. This order is needed: swapping the decimal first would let a '.' grouping
     * removal delete it. For BRL, "R$1.234,56" becomes "1234.56".
     */
    public static String stripFormatting(String formattedCurrency, String currencyId) {
        String result = formattedCurrency.replace(getCurrencySymbol(currencyId), "");
        CurrencyInfo currencyInfo = getCurrencyInfo(currencyId);
        result = result.replace(String.valueOf(currencyInfo.groupingSeparator), "");

        // Only currencies with cents convert the separator, so for IDR an input like "1,5" keeps
        // its comma and fails to parse, giving null from parseAmountToLong.
        if (currencyInfo.hasCents && ',' == currencyInfo.decimalSeparator) {
            result = result.replaceAll(String.valueOf(currencyInfo.decimalSeparator), String.valueOf('.'));
        }
        
        if (!currencyInfo.suffix.isEmpty()) {
            result = result.replaceAll(currencyInfo.suffix, "");
        }

        return result.trim();
    }

    public static String stripDefaultFormatting(String formattedCurrency) {
        return stripFormatting(formattedCurrency, "IDR");
    }

    /**
     * @return 2 if ends with "00", 1 if ends with '0' , otherwise 0
     */
    public static int getTrailingZeroDigits(String input) {
        // Always checks against IDR's rules, whatever currency the input is in; while that entry
        // has hasCents false, the result is 0.
        CurrencyInfo currencyInfo = BSCurrencyHelper.getCurrencyInfo("IDR");
        if (!currencyInfo.hasCents) {
            return 0;
        }

        // make sure currency symbol is not messing with end of string matching
        if (CurrencyInfo.isSymbolAfter(currencyInfo)) {
            int symbolStartIndex = input.lastIndexOf(getCurrencySymbol("IDR"));
            if (symbolStartIndex > 0) {
                input = input.substring(0, symbolStartIndex).trim();
            }
        }

        // Zeros count only after a decimal separator, so "1200" gives 0 while, with ',' decimals,
        // "12,50" gives 1 and "12,00" gives 2.
        if (input.contains(String.valueOf(currencyInfo.decimalSeparator))) {
            if (input.endsWith("00")) {
                return 2;
            } else if (input.endsWith("0")) {
                return 1;
            }
        }

        return 0;
    }

    public static class CurrencyInfo {
        /**
         * Lazily built by getFormat (fractionFormat for showCents true, wholeFormat for false) and
         * then reused for the life of this instance.
         */
        public DecimalFormat fractionFormat;
        public DecimalFormat wholeFormat;
        public String symbol;
        public boolean hasCents;
        public char decimalSeparator;
        public char groupingSeparator;
        /**
         * Unlike the other fields, this is fixed at construction; read it through isSymbolAfter.
         */
        public final boolean symbolAfter;
        public String suffix;

        public CurrencyInfo(String symbol, boolean hasCents, char decimalSeparator, char groupingSeparator) {
            this(symbol, hasCents, decimalSeparator, groupingSeparator, false);
        }

        public static boolean isSymbolAfter(CurrencyInfo currencyInfo) {
            return currencyInfo.symbolAfter;
        }

        public CurrencyInfo(String symbol, boolean hasCents, char decimalSeparator, char groupingSeparator, boolean symbolAfter) {
            this(symbol, hasCents, decimalSeparator, groupingSeparator, symbolAfter, "");
        }

        public CurrencyInfo(String symbol, boolean hasCents, char decimalSeparator, char groupingSeparator, boolean symbolAfter, String suffix) {
            this.symbol = symbol;
            this.hasCents = hasCents;
            this.decimalSeparator = decimalSeparator;
            this.groupingSeparator = groupingSeparator;
            this.symbolAfter = symbolAfter;
            this.suffix = suffix;
        }

        /**
         * A negative fractionDigit leaves DecimalFormat's default fraction digits unchanged.
         */
        public synchronized DecimalFormat createFormat(int fractionDigit) {
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
            decimalFormatSymbols.setGroupingSeparator(groupingSeparator);
            decimalFormatSymbols.setMonetaryDecimalSeparator(decimalSeparator);

            DecimalFormat decimalFormat = new DecimalFormat();
            if (fractionDigit >= 0) {
                decimalFormat.setMaximumFractionDigits(fractionDigit);
                decimalFormat.setMinimumFractionDigits(fractionDigit);
            }
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            // DOWN truncates instead of rounding, so 1.999 with two digits prints as "1.99".
            decimalFormat.setRoundingMode(RoundingMode.DOWN);

            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

            return decimalFormat;
        }

        /**
         * Synchronized so each cached format is built once per instance. The cache keeps the
         * separators read on first use, so later changes to the public separator or hasCents
         * fields do not affect it.
         */
        public synchronized DecimalFormat getFormat(boolean showCents) {
            if (showCents) {
                if (fractionFormat != null) {
                    return fractionFormat;
                }
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
                decimalFormatSymbols.setGroupingSeparator(groupingSeparator);
                decimalFormatSymbols.setMonetaryDecimalSeparator(decimalSeparator);

                DecimalFormat decimalFormat = new DecimalFormat();
                if (hasCents) {
                    decimalFormat.setMaximumFractionDigits(2);
                    decimalFormat.setMinimumFractionDigits(2);
                } else {
                    decimalFormat.setMaximumFractionDigits(0);
                }
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);

                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                fractionFormat = decimalFormat;

                return decimalFormat;
            } else {
                if (wholeFormat != null) {
                    return wholeFormat;
                }

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
                decimalFormatSymbols.setGroupingSeparator(groupingSeparator);
                decimalFormatSymbols.setMonetaryDecimalSeparator(decimalSeparator);

                DecimalFormat decimalFormat = new DecimalFormat();
                // Without a minimum, up to two fraction digits print and trailing zeros drop, e.g.
                // 12.50 prints as "12.5".
                if (hasCents) {
                    decimalFormat.setMaximumFractionDigits(2);
                } else {
                    decimalFormat.setMaximumFractionDigits(0);
                }
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);

                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                wholeFormat = decimalFormat;

                return decimalFormat;
            }
        }
    }
}
