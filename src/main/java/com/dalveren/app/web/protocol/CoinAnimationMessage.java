/*
 * Holds a read-only pair of coin counts decoded by Gson. The SerializedName keys pin the JSON
 * names, so renaming a Java field does not change what is read, and a missing key leaves its int
 * at 0.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.annotations.SerializedName;

public class CoinAnimationMessage {
    private static final String TAG = "CoinAnimationMessage";

    @SerializedName("coinsToAdd")
    private int coinsToAdd;

    @SerializedName("currentCoins")
    private int currentCoins;

    public int getCoinsToAdd() {
        return this.coinsToAdd;
    }

    public int getCurrentCoins() {
        return this.currentCoins;
    }
}
