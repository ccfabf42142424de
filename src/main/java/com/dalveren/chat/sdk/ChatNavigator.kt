package com.dalveren.chat.sdk

import android.app.Activity
import android.content.Context

/**
 * How the chat SDK leaves the chat for the host app's pages; the host hands its implementation to
 * ChatSdk.setNavigator.
 */
interface ChatNavigator {
    /** Opens an app route or web URL from [activity]. */
    fun openUrl(activity: Activity, url: String)

    /** Opens the page explaining messages this app version cannot show. */
    fun openLearnMore(context: Context)
}
