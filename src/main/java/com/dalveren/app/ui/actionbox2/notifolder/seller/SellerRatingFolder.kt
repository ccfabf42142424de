/*
 * Defines the seller ratings folder: a row view built from its own title, subtitle and icon
 * resources, with the title id as its sort key and the subtitle id as its category. It has folder
 * type 18 and takes its seller tab key and its opening path from SellerFolder.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerRatingFolder : SellerFolder() {
    const val folderKey = "seller_rating"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerRatingTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerRatingSubtitle))
            setFolderIcon(ResourceIds.icSellerRating)
            setArrowVisible(true)
        }
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerRatingTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerRatingSubtitle
    }

    override fun getFolderType(): Int {
        return 18
    }

    override fun getTrackingName(): String {
        // The tracking name is plural ("ab_seller_ratings"), while both keys are singular.
        return "ab_seller_ratings"
    }

    override fun getTrackingKey(): String {
        return "seller_rating"
    }
}
