/*
 * Holds the fixed app type and TCP packet format for this merchant app, read through the two
 * getters; neither value changes at runtime.
 */
package com.dalveren.app.common

import com.dalveren.app.network.tcp.manager.PacketFormat
import com.dalveren.protocol.action.AppType

object MerchantAppConfig {
    private val appType: AppType = AppType.APP_TYPE_SHOPEEPAY_MERCHANT
    private val packetFormat: PacketFormat = PacketFormat.TYPE_MAGIC_COMMAND

    fun getAppType(): AppType {
        return appType
    }

    fun getPacketFormat(): PacketFormat {
        return packetFormat
    }
}
