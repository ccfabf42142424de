/*
 * Defines the seller order updates folder: a row view built from its title, subtitle and icon
 * resources, with the sort key and category taken from the same resources. It has folder type 17
 * and an unread flag that is always true. The opening path and the tab key come from SellerFolder.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerOrderUpdatesFolder : SellerFolder() {
    const val folderKey = "seller_order_updates"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerOrderUpdatesTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerOrderUpdatesSubtitle))
            setFolderIcon(ResourceIds.icSellerOrderUpdates)
            // Of the row views built in these folders, only this one turns the divider off.
            setDivider(false)
            setArrowVisible(true)
        }
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerOrderUpdatesTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerOrderUpdatesSubtitle
    }

    override fun getFolderType(): Int {
        return 17
    }

    override fun getTrackingName(): String {
        return "ab_seller_order_updates"
    }

    override fun getTrackingKey(): String {
        return "seller_order_updates"
    }

    override fun isUnread(): Boolean {
        // This is fixed at true, so the unread state does not depend on any notification data.
        return true
    }
}
