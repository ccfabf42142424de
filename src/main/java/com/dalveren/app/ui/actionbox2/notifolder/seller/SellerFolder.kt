/*
 * Base class for seller folders that sets their tab key and allows opening only when the logged-in
 * user is a seller. For a seller on the home screen, it switches the notification sub-tab to the
 * seller tab and then asks the subclass for its intent. Anywhere else it falls back to the
 * inherited deep-link intent.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.home.IHomeActivity
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab
import com.dalveren.navigator.routing.UrlRoute

abstract class SellerFolder : AbstractNotiFolder() {
    /**
     * Subclasses can override this; NominationFolder, PaidAdsFolder and StockListFolder return an
     * empty key.
     */
    override fun getTabKey(): String {
        return "seller_updates_tab"
    }

    override fun createIntent(
        activity: Activity?,
        urlRoute: UrlRoute?,
        jsonString: JsonObject?,
        enablePostService: Boolean
    ): Intent? {
        // A non-seller gets null, and no sub-tab change is made.
        if (ShopeeApplication.get().component.loggedInUser().isSeller) {
            // A null activity fails this check and falls through to the deep-link intent.
            if (activity is IHomeActivity) {
                (activity as? IHomeActivity)?.view?.setNotificationSubTab(NotificationSubTab.SellerNotification)
                // For subclasses that return null here, such as StockListFolder, the sub-tab stays
                // switched but no intent is produced.
                return buildFolderIntent(activity, urlRoute, jsonString, enablePostService)
            }
            // Outside the home screen the folder is opened through a separate intent
            return buildDeepLinkIntent()
        }

        return null
    }
}
