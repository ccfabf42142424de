package com.dalveren.apm.netquality.status

/**
 * The kind of network the device is on; info is the name records carry.
 */
enum class NetType(val info: String) {
    NONE("none"),
    WIFI("wifi"),
    M_2G("2g"),
    M_3G("3g"),
    M_4G("4g"),
    M_5G("5g"),
    MOBILE_UNKNOWN("mobile"),
    ETHERNET("ethernet"),
    UNKNOWN("unknown");

    fun isMobile(): Boolean = this == M_2G || this == M_3G || this == M_4G || this == M_5G || this == MOBILE_UNKNOWN

    fun isWifi(): Boolean = this == WIFI
}
