/*
 * Pairs a flash sale's progress bar settings with its price text settings. Equality and hashing
 * defer to the equals and hashCode of those two objects, so FlashSaleData compares its UI settings
 * by value only as far as both of them do.
 */
package com.dalveren.app.ui.home.native_home.model.freshsales

import com.dalveren.app.ui.home.native_home.view.flashsales.FlashSaleProgressBarConfig

class FlashSaleUIConfigData(progressBarConfig: FlashSaleProgressBarConfig, priceUIConfig: FlashSalePriceUIConfig) {
    val progressBarConfig: FlashSaleProgressBarConfig = progressBarConfig
    val priceUIConfig: FlashSalePriceUIConfig = priceUIConfig

    override fun toString(): String {
        return "FlashSaleUIConfigData(progressBarConfig=$progressBarConfig, priceUIConfig=$priceUIConfig)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashSaleUIConfigData) return false

        if (progressBarConfig != other.progressBarConfig) return false
        if (priceUIConfig != other.priceUIConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = progressBarConfig.hashCode()
        result = 31 * result + priceUIConfig.hashCode()
        return result
    }
}
