package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.content.Context
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.R
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_

/**
 * Buyer folder "Discussion Messages" (folder type 15).
 */
object DiscussMessagesFolder : BuyerFolderBase() {

    const val folderKey = "discuss_messages"

    override fun getFolderKey(): String = folderKey

    override fun createView(context: Context): FolderItemView =
        FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(R.string.noti_folder_discuss_messages_title))
            setSubtitle(ResourceUtils.getString(R.string.noti_folder_discuss_messages_subtitle))
            setFolderIcon(R.drawable.folder_icon_placeholder)
            setArrowVisible(true)
        }

    override fun getSortOrder(): Int = R.string.noti_folder_discuss_messages_title

    override fun getFolderType(): Int = 15

    override fun getNotiCategory(): Int = R.string.noti_folder_discuss_messages_subtitle

    override fun getTrackingName(): String = "ab_discuss_messages"

    override fun getTrackingKey(): String = folderKey
}
