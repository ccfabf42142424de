/*
 * Defines a stock list entry for sellers that shares NominationFolder's folder key, tracking key,
 * sort key and icon resource. It differs from that folder only in its category, its tracking name
 * and its folder type, which is 2. It has an empty tab key, no row view and no intent.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.navigator.routing.UrlRoute

object StockListFolder : SellerFolder() {
    /**
     * This is the same value as NominationFolder.folderKey, so the key alone does not tell the two
     * folders apart; getFolderType does.
     */
    const val folderKey = "seller_updates"
    const val defaultTabKey = ""

    override fun getTabKey(): String {
        return defaultTabKey
    }

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerUpdatesTitle
    }

    override fun getTitleRes(): Int {
        return ResourceIds.icSellerUpdates
    }

    override fun getNotiCategory(): Int {
        return AppStrings.stockListDescription
    }

    override fun getFolderType(): Int {
        return 2
    }

    override fun getTrackingName(): String {
        return "ab_stock_list"
    }

    override fun getTrackingKey(): String {
        return "seller_updates"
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
        // Returns null, so SellerFolder.createIntent produces no intent for this folder even from
        // the home screen.
        return null
    }
}
