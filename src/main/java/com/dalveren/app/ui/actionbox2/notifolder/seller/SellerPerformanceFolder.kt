/*
 * Defines the seller performance folder, which builds its row from title, subtitle and icon
 * resources. It reuses the title and subtitle ids as its sort key and category. It has folder type
 * 23 and takes both its seller tab key and its opening path from SellerFolder.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerPerformanceFolder : SellerFolder() {
    const val folderKey = "seller_performance"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerPerformanceTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerPerformanceSubtitle))
            setFolderIcon(ResourceIds.icSellerPerformance)
            setArrowVisible(true)
        }
    }

    /**
     * This is the same resource id that createView resolves to the title text.
     */
    override fun getSortOrder(): Int {
        return AppStrings.sellerPerformanceTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerPerformanceSubtitle
    }

    override fun getFolderType(): Int {
        return 23
    }

    override fun getTrackingName(): String {
        return "ab_seller_performance"
    }

    override fun getTrackingKey(): String {
        return "seller_performance"
    }
}
