/*
 * Defines the return and refund folder for sellers, built the same way as the other seller
 * folders. Its row view comes from title, subtitle and icon resources, and those ids are reused as
 * its sort key and category. It has folder type 19, and opening goes through
 * SellerFolder.createIntent.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerReturnRefundFolder : SellerFolder() {
    const val folderKey = "seller_return_refund"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerReturnRefundTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerReturnRefundSubtitle))
            setFolderIcon(ResourceIds.icSellerReturnRefund)
            setArrowVisible(true)
        }
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerReturnRefundTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerReturnRefundSubtitle
    }

    override fun getFolderType(): Int {
        return 19
    }

    override fun getTrackingName(): String {
        return "ab_seller_return_refund"
    }

    override fun getTrackingKey(): String {
        // The tracking key "seller_return_and_refund" differs from the folder key
        // "seller_return_refund", so code keyed on one string will not find the other.
        return "seller_return_and_refund"
    }
}
