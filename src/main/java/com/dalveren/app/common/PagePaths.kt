package com.dalveren.app.common

import com.dalveren.app.util.ServerConfig

/**
 * Page paths of the merchant web pages that the debug entrance tells apart; the login page is
 * AppUrls' login page.
 */
object PagePaths {
    @JvmStatic
    fun getLoginPagePath(): String = AppUrls.getLoginUrl()

    @JvmStatic
    fun getLogoutPagePath(): String = ServerConfig.partnerAppUrl + "logout"
}
