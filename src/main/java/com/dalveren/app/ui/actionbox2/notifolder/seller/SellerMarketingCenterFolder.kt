/*
 * Defines the marketing center folder for sellers, with a row view built from its title, subtitle
 * and icon resources, which also supply its sort key and category. Its folder type 22 is also the
 * target that PaidAdsFolder opens. The folder always reports itself as unread.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerMarketingCenterFolder : SellerFolder() {
    const val folderKey = "seller_marketing_center"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerMarketingCenterTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerMarketingCenterSubtitle))
            setFolderIcon(ResourceIds.icSellerMarketingCenter)
            setArrowVisible(true)
        }
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerMarketingCenterTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerMarketingCenterSubtitle
    }

    override fun getFolderType(): Int {
        // PaidAdsFolder.buildFolderIntent reads this value, so changing it also moves that
        // folder's target.
        return 22
    }

    override fun getTrackingName(): String {
        return "ab_seller_marketing_center"
    }

    override fun getTrackingKey(): String {
        return "seller_marketing_center"
    }

    override fun isUnread(): Boolean {
        // Returns true unconditionally, whatever the folder holds.
        return true
    }
}
