package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

/**
 * Buyer folder "PayLater Updates" (folder type 10).
 */
object PayLaterFolder : BuyerFolderBase() {

    const val folderKey = "paylater_updates"

    override fun getFolderKey(): String = folderKey

    override fun createView(context: Context): FolderItemView =
        FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(R.string.noti_folder_paylater_updates_title))
            setSubtitle(ResourceUtils.getString(R.string.noti_folder_paylater_updates_subtitle))
            setFolderIcon(R.drawable.folder_icon_placeholder)
            setArrowVisible(true)
        }

    override fun getSortOrder(): Int = R.string.noti_folder_paylater_updates_title

    override fun getFolderType(): Int = 10

    override fun getNotiCategory(): Int = R.string.noti_folder_paylater_updates_subtitle

    override fun getTrackingName(): String = "ab_paylater_updates"

    override fun getTrackingKey(): String = folderKey
}
