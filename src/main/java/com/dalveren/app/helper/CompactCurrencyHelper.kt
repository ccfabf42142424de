/*
 * Shortens currency amounts to a scaled number plus a unit suffix, such as 1.2k, and otherwise
 * hands the whole amount to BSCurrencyHelper's full formatter. Each currency ID maps to a
 * CompactFormat whose units run from largest to smallest threshold. The first threshold the
 * absolute amount reaches picks the unit, and the amount is divided by it. The result is truncated
 * to a precision and printed with that unit's decimal separator.
 */
package com.dalveren.app.helper

import com.dalveren.app.ui.common.CommonConstants
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs

object CompactCurrencyHelper {

    class CompactUnit(
        val unit: String,
        private val decimalSymbol: Char,
        val threshold: Long,
        val precision: Int
    ) {
        /**
         * A negative precision falls back to this unit's own precision. Minimum 0 fraction digits
         * drops trailing zeros, so 1.0 prints as 1, and DOWN truncates rather than rounds.
         */
        fun createDecimalFormat(precision: Int): DecimalFormat {
            var precision = precision
            if (precision < 0) {
                precision = this.precision
            }
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = decimalSymbol
            symbols.monetaryDecimalSeparator = decimalSymbol
            return DecimalFormat().apply {
                maximumFractionDigits = precision
                minimumFractionDigits = 0
                isGroupingUsed = false
                groupingSize = 2
                roundingMode = RoundingMode.DOWN
                decimalFormatSymbols = symbols
            }
        }

        fun divideByThreshold(value: Double): BigDecimal {
            // divide without a MathContext needs an exact result; dividing the exact binary value
            // of a double by a power of ten, as every threshold here is, always has one.
            return BigDecimal(value).divide(BigDecimal(threshold))
        }
    }

    class CompactFormat(
        val units: LinkedList<CompactUnit> = LinkedList() // from largest to smallest
    ) {
        /**
         * First unit in list order whose threshold is at or below value wins, so the list must
         * stay largest first; for SGD, 5,000 skips b and m and matches k. An empty list always
         * yields null.
         */
        fun findUnit(value: Double): CompactUnit? {
            for (unit in units) {
                if (value >= unit.threshold) {
                    return unit
                }
            }

            return null // too small for unit
        }
    }

    /**
     * Replaces any earlier entry for the ID. IDs with an empty branch, and any ID not listed, get
     * an empty list, so no unit is ever found for them.
     */
    fun putCompactFormat(m: HashMap<String?, CompactFormat>, currencyId: String) {
        val units = LinkedList<CompactUnit>()
        when (currencyId) {
            // from largest to smallest
            "BRL" ->
            {
                units.add(CompactUnit("bi", ',', 1000L * 1000 * 1000, 1))
                units.add(CompactUnit("mi", ',', 1000L * 1000, 1))
                units.add(CompactUnit("mil", ',', 1000L, 1))
            }
            "HKD" -> {}
            "IDR" -> {
                units.add(CompactUnit("M", ',', 1000L * 1000 * 1000, 1))
                units.add(CompactUnit("JT", ',', 1000L * 1000, 1))
                units.add(CompactUnit("RB", ',', 1000L, 1))
            }
            "IRR" -> {}
            "MMK" -> {}
            "MYR" -> {
                units.add(CompactUnit("b", '.', 1000L * 1000 * 1000, 1))
                units.add(CompactUnit("m", '.', 1000L * 1000, 1))
                units.add(CompactUnit("k", '.', 1000L, 1))
            }
            "PHP" -> {
                units.add(CompactUnit("B", '.', 1000L * 1000 * 1000, 1))
                units.add(CompactUnit("M", '.', 1000L * 1000, 1))
                units.add(CompactUnit("K", '.', 1000L, 1))
            }
            "SGD" -> {
                units.add(CompactUnit("b", '.', 1000L * 1000 * 1000, 1))
                units.add(CompactUnit("m", '.', 1000L * 1000, 1))
                units.add(CompactUnit("k", '.', 1000L, 1))
            }
            "THB" -> {
                units.add(CompactUnit("ล้าน", '.', 1000L * 1000, 1))
                units.add(CompactUnit("พัน", '.', 1000L, 1))
            }
            "TWD" -> {
                units.add(CompactUnit("萬", '.', 1000L * 1000, 0))
                units.add(CompactUnit("萬", '.', 1000L, 1))
            }
            "VND" -> {
                units.add(CompactUnit("tr", ',', 1000L * 1000, 1))
                units.add(CompactUnit("k", ',', 1000L, 1))
            }
        }

        m.put(currencyId, CompactFormat(units))
    }

    /**
     * Filled once by the init block with only THB and SGD.
     */
    private val CURRENCY_COMPACT_FORMATS =
        object : HashMap<String?, CompactFormat>() {
            init {
                putCompactFormat(this, "THB")
                putCompactFormat(this, "SGD")
            }
        }

    /**
     * Formats the builder's amount in a compact form (e.g. 1.2k), falling back to the full
     * currency format when the amount or currency has no compact unit.
     */
    fun formatCurrencyAmount(buildData: CurrencyAmountBuilder): String {
        val snapshot = buildData.snapshot()
        val amount = snapshot.amount
        val currencyId = snapshot.currencyID
        val showCurrencySymbol = snapshot.withCurrencySymbol
        val precision = snapshot.precision

        val format = getCompactFormat(currencyId)
        // toLong below drops any fraction of the amount in the full-format fallback.
        if (abs(amount) < 1000 || format == null || format.findUnit(Math.abs(amount)) == null) {
            return BSCurrencyHelper.formatLongAmount(amount.toLong(), currencyId, showCurrencySymbol, true)
        }

        // The isEmpty tests add nothing: the compact path runs for every ID except IRR, and for
        // TWD only when no symbol is shown.
        if (currencyId.isEmpty() || currencyId != "IRR") {
            if (currencyId.isEmpty() || currencyId != "TWD" ||
                !showCurrencySymbol
            ) {
                val absAmount = abs(amount)
                val unit = format.findUnit(absAmount)
                if (unit != null) {
                    // Example, SGD with precision 2: 1,234,567 matches m, divides to 1.234567,
                    // truncates to 1.23 and prints 1.23m; precision -1 uses the unit's 1 and gives
                    // 1.2m.
                    val number = unit.divideByThreshold(absAmount).setScale(if (precision < 0) unit.precision else precision, RoundingMode.DOWN).toDouble()
                    var strAmount = unit.createDecimalFormat(precision).format(number)
                    if (showCurrencySymbol) {
                        val ctn = BSCurrencyHelper.getCurrencySymbol(currencyId)
                        strAmount = BSCurrencyHelper.withCurrencySymbol(ctn, strAmount)
                    }
                    strAmount += unit.unit
                    // Division used the absolute amount, so the sign goes back in front of any
                    // symbol: -2,500 in SGD without symbol gives -2.5k.
                    if (amount < 0) {
                        strAmount = "-$strAmount"
                    }
                    return strAmount
                }
            }
        }

        return BSCurrencyHelper.formatLongAmount(amount.toLong(), currencyId, showCurrencySymbol, true)
    }

    fun formatAmountScaled(buildData: CurrencyAmountBuilder): String {
        // Overwrites the builder's amount, so formatting the same builder again divides a second
        // time.
        buildData.setAmount(buildData.amount / CommonConstants.AMOUNT_DIVISOR)
        return formatCurrencyAmount(buildData)
    }

    /**
     * @param currencyId ISO 4217 currency ID
     * @return If the currency ID is invalid or unsupported, returns default for IDR
     */
    fun getCompactFormat(currencyId: String?): CompactFormat? {
        // Null or empty IDs look up IDR, and a miss retries IDR, but IDR is not in the table. Only
        // THB and SGD, in either letter case, return a format; everything else returns null.
        val ic = if (null == currencyId || currencyId.isEmpty()) "IDR" else currencyId
        return CURRENCY_COMPACT_FORMATS.let { it[ic.uppercase(Locale.getDefault())] ?: it["IDR".uppercase(Locale.getDefault())] }
    }
}
