/*
 * Remembers how the app was started when the start came from a deeplink or a notification: the
 * source type and the link, both null for an ordinary start.
 */
package com.dalveren.luban.common.utils.page

object AppStartTracker {

    @Volatile
    var appStartFromType: String? = null
        private set

    @Volatile
    var appStartFromLink: String? = null
        private set

    fun setAppStartFromDeeplink(url: String) {
        appStartFromType = "deeplink"
        appStartFromLink = url
    }

    fun setAppStartFromNotification(url: String) {
        appStartFromType = "notification"
        appStartFromLink = url
    }
}
