package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

/**
 * Buyer folder "Order Updates" (folder type 1).
 */
object OrderUpdatesFolder : BuyerFolderBase() {

    const val folderKey = "order_updates"

    override fun getFolderKey(): String = folderKey

    override fun createView(context: Context): FolderItemView =
        FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(R.string.noti_folder_order_updates_title))
            setSubtitle(ResourceUtils.getString(R.string.noti_folder_order_updates_subtitle))
            setFolderIcon(R.drawable.folder_icon_placeholder)
            setArrowVisible(true)
        }

    override fun getSortOrder(): Int = R.string.noti_folder_order_updates_title

    override fun getFolderType(): Int = 1

    override fun getNotiCategory(): Int = R.string.noti_folder_order_updates_subtitle

    override fun getTrackingName(): String = "ab_order_updates"

    override fun getTrackingKey(): String = folderKey
}
