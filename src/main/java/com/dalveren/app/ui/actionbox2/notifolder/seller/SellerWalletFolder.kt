/*
 * Defines the seller wallet folder: a row view built from title, subtitle and icon resources, with
 * those ids reused as its sort key and category. It has folder type 21 and an unread flag that is
 * always true. The opening path and the tab key come from SellerFolder.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

object SellerWalletFolder : SellerFolder() {
    const val folderKey = "seller_wallet"

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(AppStrings.sellerWalletTitle))
            setSubtitle(ResourceUtils.getString(AppStrings.sellerWalletSubtitle))
            setFolderIcon(ResourceIds.icSellerWallet)
            setArrowVisible(true)
        }
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerWalletTitle
    }

    override fun getNotiCategory(): Int {
        return AppStrings.sellerWalletSubtitle
    }

    override fun getFolderType(): Int {
        return 21
    }

    override fun getTrackingName(): String {
        return "ab_seller_wallet"
    }

    override fun getTrackingKey(): String {
        // The tracking key "seller_wallet_updates" differs from the folder key "seller_wallet".
        return "seller_wallet_updates"
    }

    override fun isUnread(): Boolean {
        // Returns true regardless of state.
        return true
    }
}
