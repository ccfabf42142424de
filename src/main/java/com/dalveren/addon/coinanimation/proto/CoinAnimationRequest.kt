/*
 * Carries the starting coin count and the number of coins to add, which Gson reads from
 * currentCoins and coinsToAdd, with a validity check and value equality over both fields.
 */
package com.dalveren.addon.coinanimation.proto

import com.google.gson.annotations.SerializedName

class CoinAnimationRequest {

    /**
     * Both fields start at 0, so an absent coinsToAdd key leaves the request invalid.
     */
    @SerializedName("currentCoins")
    private var currentCoins = 0L

    @SerializedName("coinsToAdd")
    private var coinsToAdd = 0L

    fun getCoinsToAdd(): Long = this.coinsToAdd
    fun getCurrentCoins(): Long = this.currentCoins

    /**
     * Zero current coins is allowed, but adding zero or fewer coins is not.
     */
    fun isInvalid(): Boolean = currentCoins < 0 || coinsToAdd <= 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CoinAnimationRequest) {
            false
        } else {
            this.currentCoins == other.currentCoins && this.coinsToAdd == other.coinsToAdd
        }
    }

    override fun hashCode(): Int {
        var result: Int = currentCoins.hashCode()
        result = 31 * result + coinsToAdd.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinAnimationRequest(currentCoins=$currentCoins, coinsToAdd=$coinsToAdd)"
    }
}
