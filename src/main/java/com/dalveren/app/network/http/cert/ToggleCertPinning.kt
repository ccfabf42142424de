/*
 * Value object carrying two independent boolean switches for wallet certificate pinning.
 */
package com.dalveren.app.network.http.cert

data class ToggleCertPinning(
    val allowWalletPinning: Boolean,
    val allowWsaWalletPinning: Boolean
)
