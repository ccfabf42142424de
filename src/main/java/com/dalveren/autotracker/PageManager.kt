package com.dalveren.autotracker

import java.util.UUID

/**
 * The page the user is on, for tracking: each new page view (a "view" event of another page
 * type) gets a new current page view id (civ id); the previous one becomes lastCivId.
 */
object PageManager {
    @Volatile
    private var curPageType: String? = null

    @Volatile
    private var curCivId: String? = null

    @Volatile
    private var lastCivId: String? = null

    @JvmStatic
    fun curCivId(): String? = curCivId

    @JvmStatic
    fun lastCivId(): String? = lastCivId

    @JvmStatic
    fun curPageType(): String? = curPageType

    @JvmStatic
    @Synchronized
    fun setCurPageType(pageType: String?) {
        if (pageType == curPageType && curCivId != null) return
        curPageType = pageType
        lastCivId = curCivId
        curCivId = UUID.randomUUID().toString()
    }
}
