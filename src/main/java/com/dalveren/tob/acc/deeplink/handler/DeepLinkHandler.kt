package com.dalveren.tob.acc.deeplink.handler

import android.content.Intent
import com.dalveren.navigator.ActivityNavigator
import com.dalveren.tob.acc.AppServices
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.tob.acc.web.WebCallback

/** Hands the deep links in the web activity's intents to the page that should open them. */
object DeepLinkHandler {

    /**
     * For a new web activity: true when its intent's deep link went to a page already showing, so
     * the new one closes. Otherwise a deep link with no page data of its own becomes the page to load.
     */
    @JvmStatic
    fun handleDeepLinkIfNeeded(intent: Intent?): Boolean {
        val data = DeepLinkData.fromIntent(intent) ?: return false
        val showing = AppServices.currentWebCallback()
        if (showing != null) {
            showing.onDeepLink(data)
            return true
        }
        if (intent?.getStringExtra(ActivityNavigator.KEY_DATA) == null) {
            intent?.putExtra(ActivityNavigator.KEY_DATA, ToBWebActivity.WebData(data.url).toJson())
        }
        return false
    }

    /** For a web activity brought back to the top: its page opens the new intent's deep link. */
    @JvmStatic
    fun handleNewIntent(intent: Intent?, callback: WebCallback?) {
        val data = DeepLinkData.fromIntent(intent) ?: return
        callback?.onDeepLink(data)
    }
}
