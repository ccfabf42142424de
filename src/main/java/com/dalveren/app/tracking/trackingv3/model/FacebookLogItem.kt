/*
 * Turns the loosely typed product strings from the page into the types the Facebook product log
 * takes: availability and condition enums, a decimal price, a Currency and a parameters Bundle.
 * Each getter reads only its own field and changes nothing, so they can be called in any order.
 * Availability is matched after trimming and lowercasing, with underscores read as spaces, so
 * "Out_Of_Stock" gives OUT_OF_STOCK; null or unknown text gives IN_STOCK.
 */
package com.dalveren.app.tracking.trackingv3.model

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.dalveren.log.LogUtil
import java.math.BigDecimal
import java.util.Currency

private const val TAG = "FacebookLogItem"

/**
 * A product as the web page hands it to FacebookTracker.logProduct (JSON, catalog field names),
 * with the conversions the Facebook product log takes.
 */
class FacebookLogItem(
    val id: String? = null,
    val availability: String? = null,
    val condition: String? = null,
    val description: String? = null,
    val image_link: String? = null,
    val link: String? = null,
    val title: String? = null,
    val price: String? = null,
    val currency: String? = null,
    val brand: String? = null,
    val parameters: Map<String, String>? = null
) {
    /** Catalog values: "in stock", "out of stock", "preorder", "available for order", "discontinued". */
    fun getAvailabilityEnum(): AppEventsLogger.ProductAvailability =
        when (availability?.trim()?.lowercase()?.replace('_', ' ')) {
            "out of stock" -> AppEventsLogger.ProductAvailability.OUT_OF_STOCK
            "preorder" -> AppEventsLogger.ProductAvailability.PREORDER
            "available for order" -> AppEventsLogger.ProductAvailability.AVALIABLE_FOR_ORDER
            "discontinued" -> AppEventsLogger.ProductAvailability.DISCONTINUED
            else -> AppEventsLogger.ProductAvailability.IN_STOCK
        }

    /**
     * Matched after trim and lowercase; null, blank or unknown text, "new" included, gives NEW.
     */
    fun getConditionEnum(): AppEventsLogger.ProductCondition =
        when (condition?.trim()?.lowercase()) {
            "refurbished" -> AppEventsLogger.ProductCondition.REFURBISHED
            "used" -> AppEventsLogger.ProductCondition.USED
            else -> AppEventsLogger.ProductCondition.NEW
        }

    /**
     * Null when price is null or not a plain decimal after trimming: " 19.99 " gives 19.99, but
     * "19,99" or "$19.99" give null.
     */
    fun getPriceAsDecimal(): BigDecimal? = price?.trim()?.toBigDecimalOrNull()

    fun getCurrencyEnum(): Currency? = currency?.let {
        try {
            // Takes an ISO 4217 code, so "usd " becomes USD; an unknown code throws
            // IllegalArgumentException, which is logged and turned into null, while a null
            // currency gives null without logging.
            Currency.getInstance(it.trim().uppercase())
        } catch (e: IllegalArgumentException) {
            LogUtil.error(TAG, "unknown currency $it")
            null
        }
    }

    /**
     * A new Bundle on each call, empty when parameters is null, with each pair stored as a String
     * extra.
     */
    fun getParametersAsBundle(): Bundle = Bundle().apply {
        parameters?.forEach { (key, value) -> putString(key, value) }
    }
}
