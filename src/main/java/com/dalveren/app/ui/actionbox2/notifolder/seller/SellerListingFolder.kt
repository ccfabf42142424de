/*
 * Defines the seller listing folder, which supplies a row view with the listing title, subtitle
 * and icon. The same title and subtitle resources also serve as its sort key and category. Opening
 * goes through SellerFolder.createIntent and the inherited buildFolderIntent, and the folder keeps
 * the seller tab key.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerListingFolder : SellerFolder() {
    const val folderKey = "seller_listing"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerListingTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerListingSubtitle))
            setFolderIcon(ResourceIds.icSellerListing)
            setArrowVisible(true)
        }
    }

    /**
     * The sort key is the title's string resource id, not the resolved text.
     */
    override fun getSortOrder(): Int {
        return AppStrings.sellerListingTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerListingSubtitle
    }

    override fun getFolderType(): Int {
        return 20
    }

    /**
     * The tracking name "ab_seller_list" does not follow the folder key "seller_listing", so the
     * two strings are not interchangeable.
     */
    override fun getTrackingName(): String {
        return "ab_seller_list"
    }

    override fun getTrackingKey(): String {
        return "seller_listing"
    }
}
