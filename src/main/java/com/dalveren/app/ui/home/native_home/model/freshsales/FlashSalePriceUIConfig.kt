/*
 * Carries the text color and size for a flash-sale price and for its unit label, with value
 * equality, a default set and a parser from an org.json object.
 */
package com.dalveren.app.ui.home.native_home.model.freshsales

import org.json.JSONObject

class FlashSalePriceUIConfig(priceTextColor: String, priceTextSize: Int, priceUnitTextColor: String, priceUnitTextSize: Int) {
    val priceTextColor: String = priceTextColor
    val priceTextSize: Int = priceTextSize
    val priceUnitTextColor: String = priceUnitTextColor
    val priceUnitTextSize: Int = priceUnitTextSize

    override fun toString(): String {
        return "FlashSalePriceUIConfig(priceTextColor=$priceTextColor, priceTextSize=$priceTextSize, priceUnitTextColor=$priceUnitTextColor, priceUnitTextSize=$priceUnitTextSize)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashSalePriceUIConfig) return false

        if (priceTextColor != other.priceTextColor) return false
        if (priceTextSize != other.priceTextSize) return false
        if (priceUnitTextColor != other.priceUnitTextColor) return false
        if (priceUnitTextSize != other.priceUnitTextSize) return false

        return true
    }

    /**
     * Combines the same four values that equals compares, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = priceTextColor.hashCode()
        result = 31 * result + priceTextSize
        result = 31 * result + priceUnitTextColor.hashCode()
        result = 31 * result + priceUnitTextSize
        return result
    }

    companion object {
        /**
         * Defaults to empty colors, a price size of 12 and a unit size of 16.
         */
        fun createDefault(): FlashSalePriceUIConfig {
            return FlashSalePriceUIConfig("",
                    12, "", 16)
        }

        /**
         * Reads each key with optString or optInt, so a missing key gives an empty string or 0.
         * Missing sizes therefore become 0 rather than the 12 and 16 of createDefault.
         */
        fun fromJson(jsonObject: JSONObject): FlashSalePriceUIConfig {
            return FlashSalePriceUIConfig(
                    priceTextColor = jsonObject.optString("price_text_color"),
                    priceTextSize = jsonObject.optInt("price_text_size"),
                    priceUnitTextColor = jsonObject.optString("price_unit_text_color"),
                    priceUnitTextSize = jsonObject.optInt("price_unit_text_size")
            )
        }
    }
}
