/*
 * Immutable snapshot of wallet and coin balances in which every field has a default, so an empty
 * instance means inactive, unusable, not hidden and zero.
 */
package com.dalveren.app.data.viewmodel

private const val TAG = "WalletCoinBalance"

data class WalletCoinBalance(
    val wallet: Wallet = Wallet(),
    val coin: Coin = Coin()
) {

    data class Wallet(
        val isActivated: Boolean = false,
        val balance: Double = 0.0,
        val canUseWallet: Boolean = false,
        val hideWalletBalance: Boolean = false
    )

    data class Coin(
        val balance: Double = 0.0
    )
}
