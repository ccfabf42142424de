package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

/**
 * Buyer folder "App Updates" (folder type 6).
 */
object ShopeeUpdatesFolder : BuyerFolderBase() {

    const val folderKey = "shopee_updates"

    override fun getFolderKey(): String = folderKey

    override fun createView(context: Context): FolderItemView =
        FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(R.string.noti_folder_shopee_updates_title))
            setSubtitle(ResourceUtils.getString(R.string.noti_folder_shopee_updates_subtitle))
            setFolderIcon(R.drawable.folder_icon_placeholder)
            setArrowVisible(true)
        }

    override fun getSortOrder(): Int = R.string.noti_folder_shopee_updates_title

    override fun getFolderType(): Int = 6

    override fun getNotiCategory(): Int = R.string.noti_folder_shopee_updates_subtitle

    override fun getTrackingName(): String = "ab_shopee_updates"

    override fun getTrackingKey(): String = folderKey
}
