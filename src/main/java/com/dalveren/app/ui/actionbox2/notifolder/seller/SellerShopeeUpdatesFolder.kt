/*
 * Defines a seller updates folder that carries only metadata: its keys, an older tag, a sort key,
 * a category, folder type 24 and an unread flag that is always true. It builds no row view and
 * returns no intent. Its probe fetch does nothing.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.navigator.routing.UrlRoute

object SellerShopeeUpdatesFolder : SellerFolder() {
    const val folderKey = "seller_shopee_updates"
    const val legacyKey = "shopee_updates"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun getTag(): String? {
        // The tag is the older key "shopee_updates", returned alongside the current folder key.
        return legacyKey
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerShopeeUpdatesTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerShopeeUpdatesSubtitle
    }

    override fun getFolderType(): Int {
        return 24
    }

    override fun getTrackingName(): String {
        return "ab_seller_shopee_updates"
    }

    override fun getTrackingKey(): String {
        return "seller_shopee_updates"
    }

    override fun isUnread(): Boolean {
        return true
    }

    /**
     * This is an empty override, so none of the base class's probe work runs for this folder.
     */
    override fun fetchProbe() {
    }

    override fun createView(context: Context): FolderItemView? {
        return null
    }

    override fun buildFolderIntent(
        activity: Activity?,
        urlRoute: UrlRoute?,
        jsonString: JsonObject?,
        enablePostService: Boolean
    ): Intent? {
        // Through SellerFolder.createIntent this yields null on the home screen, after the sub-tab
        // has been switched.
        return null
    }
}
