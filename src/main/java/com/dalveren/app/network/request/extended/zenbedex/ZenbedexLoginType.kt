/*
 * Maps each login method to the integer code held in value.
 */
package com.dalveren.app.network.request.extended.zenbedex

enum class ZenbedexLoginType(val value: Int) {
    CMD_LOGIN(1),
    VCODE_LOGIN(2),
    VCODE_APP_LOGIN(3),
    FACEBOOK_LOGIN(4),
    GOOGLE_LOGIN(5),
    APPLE_LOGIN(6),
    LINE_LOGIN(7)
}
