/*
 * Holds the available coin amount read from available_amount, or null when it is missing.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "CoinData"

data class CoinData(
        @SerializedName("available_amount")
        val availableAmount: Long? = null
)
