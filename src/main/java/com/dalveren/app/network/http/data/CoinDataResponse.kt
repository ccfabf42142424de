/*
 * Response envelope carrying the coin data under the data key.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class CoinDataResponse(
        @SerializedName("data")
        val coinData: CoinData? = null
) : BaseResponse()
