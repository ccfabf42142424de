/*
 * Supplies the fixed address of the merchant app's JSON configuration file.
 */
package com.dalveren.app.common

object MerchantConfigUrl {
    private val configUrl =
        "https://content.example/conf_a/merchant_app_conf.json"

    fun getConfigUrl(): String {
        return configUrl
    }
}
