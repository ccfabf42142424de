package com.dalveren.app.common

import com.dalveren.app.util.ServerConfig

/**
 * Web pages the merchant flavor opens: the entry page after login and the login page. Both are
 * built from ServerConfig, so they follow the "app.server.domain" setting.
 */
object AppUrls {
    private val entryUrl = ServerConfig.partnerAppUrl
    private val loginUrl = ServerConfig.partnerAppUrl + "login"

    fun getEntryUrl(): String {
        return entryUrl
    }

    fun getLoginUrl(): String {
        return loginUrl
    }
}
