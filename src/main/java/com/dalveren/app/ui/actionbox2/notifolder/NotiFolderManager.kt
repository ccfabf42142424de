package com.dalveren.app.ui.actionbox2.notifolder

import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo
import com.dalveren.app.data.viewmodel.noti.NotiFolderInfo
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerFolder
import com.dalveren.app.util.client.ClientUtil

/**
 * All notification folders of this build flavor (from ClientUtil.NotifFolderConfig): the buyer
 * folders, the seller folders and the folders both share, found by type or key, and their unread
 * counts.
 */
object NotiFolderManager {

    @JvmField
    val instance: NotiFolderManager = this

    val buyerFolders: List<AbstractNotiFolder>
        get() = ClientUtil.NotifFolderConfig.buyerFolders

    val sellerFolders: List<SellerFolder>
        get() = ClientUtil.NotifFolderConfig.sellerFolders

    val commonFolders: List<AbstractNotiFolder>
        get() = ClientUtil.NotifFolderConfig.commonFolders

    val allFolders: List<AbstractNotiFolder>
        get() = buyerFolders + sellerFolders + commonFolders

    fun findFolderByType(type: Int): AbstractNotiFolder? =
        allFolders.firstOrNull { it.folderType == type }

    /** Matches the folder key or the folder's older key (its tag). */
    fun findFolderByKey(key: String?): AbstractNotiFolder? {
        if (key.isNullOrEmpty()) return null
        return allFolders.firstOrNull { it.folderKey == key || it.tag == key }
    }

    fun hasFolderType(type: Int): Boolean = findFolderByType(type) != null

    /** The activity folder counts activities; every other folder its unread actions. */
    const val ACTIVITY_FOLDER_TYPE = 3

    /** Unread count of each folder, by folder type. */
    fun getBadgeCounts(
        actionRequiredCounter: ActionRequiredCounter,
        activityCounter: ActivityCounter,
        actionIdListStore: ActionIdListStore,
        activityIdStore: ActivityIdStore
    ): Map<Int, Int> = allFolders.associate {
        val type = it.folderType
        type to if (type == ACTIVITY_FOLDER_TYPE) activityCounter.getCount() else actionRequiredCounter.getCount(type)
    }

    /**
     * Unread totals of the buyer side (buyer and shared folders shown by default) and the seller
     * side (counted for sellers only), with the folder that just changed, if any.
     */
    @JvmOverloads
    fun buildBadgeInfo(
        actionRequiredCounter: ActionRequiredCounter,
        activityCounter: ActivityCounter,
        actionIdListStore: ActionIdListStore,
        activityIdStore: ActivityIdStore,
        userInfo: UserInfo,
        folderInfo: NotiFolderInfo? = null
    ): NotiBadgeInfo {
        val counts = getBadgeCounts(actionRequiredCounter, activityCounter, actionIdListStore, activityIdStore)
        val buyerCount = (buyerFolders + commonFolders)
            .filter { it.isVisibleByDefault }
            .sumOf { counts[it.folderType] ?: 0 }
        val sellerCount = if (userInfo.isSeller) sellerFolders.sumOf { counts[it.folderType] ?: 0 } else 0
        return NotiBadgeInfo(buyerCount, sellerCount, folderInfo)
    }
}
