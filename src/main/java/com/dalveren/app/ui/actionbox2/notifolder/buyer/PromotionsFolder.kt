package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

/**
 * Buyer folder "Promotions" (folder type 4).
 */
object PromotionsFolder : BuyerFolderBase() {

    const val folderKey = "promotions"

    override fun getFolderKey(): String = folderKey

    override fun createView(context: Context): FolderItemView =
        FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(R.string.noti_folder_promotions_title))
            setSubtitle(ResourceUtils.getString(R.string.noti_folder_promotions_subtitle))
            setFolderIcon(R.drawable.folder_icon_placeholder)
            setArrowVisible(true)
        }

    override fun getSortOrder(): Int = R.string.noti_folder_promotions_title

    override fun getFolderType(): Int = 4

    override fun getNotiCategory(): Int = R.string.noti_folder_promotions_subtitle

    override fun getTrackingName(): String = "ab_promotions"

    override fun getTrackingKey(): String = folderKey
}
