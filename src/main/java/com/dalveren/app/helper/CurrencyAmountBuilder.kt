/*
 * Mutable holder of amount, currency ID (default IDR), symbol flag and precision (default 2) with
 * chainable setters. snapshot copies the four values so a formatter reads them together.
 */
package com.dalveren.app.helper

class CurrencyAmountBuilder {
    @JvmField
    var amount = 0.0

    @JvmField
    var currencyId = "IDR"

    @JvmField
    var withCurrencySymbol = false

    @JvmField
    var precision = 2

    fun getAmount(): Double = amount

    fun setAmount(amount: Double): CurrencyAmountBuilder {
        this.amount = amount
        return this
    }

    fun setWithCurrencySymbol(withCurrencySymbol: Boolean): CurrencyAmountBuilder {
        this.withCurrencySymbol = withCurrencySymbol
        return this
    }

    class CurrencySnapshot(
        val amount: Double,
        val currencyID: String,
        val withCurrencySymbol: Boolean,
        val precision: Int
    )

    fun snapshot() = CurrencySnapshot(amount, currencyId, withCurrencySymbol, precision)
}
