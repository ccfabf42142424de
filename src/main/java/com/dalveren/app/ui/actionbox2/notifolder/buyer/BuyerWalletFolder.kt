/*
 * Defines the buyer-side wallet folder as a singleton that supplies its key, row view, intent,
 * visibility, sort key and tracking values to the shared folder base. Opening the folder goes
 * straight to the base class's buildFolderIntent without checking the user's role. The row is
 * shown by default only for non-staff accounts. The title text and the sort key both come from the
 * same NotifFolderConfig wallet title resource.
 */
package com.dalveren.app.ui.actionbox2.notifolder.buyer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.app.ui.actionbox2.item.FolderItemView_
import com.dalveren.app.util.client.ClientUtil
import com.dalveren.app.util.StaffAccountUtils
import com.dalveren.log.LogUtil
import com.dalveren.navigator.routing.UrlRoute

object BuyerWalletFolder : BuyerFolderBase() {

    const val folderKey = "wallet_updates"

    override fun getFolderKey(): String {
        return folderKey
    }

    /**
     * Builds the folder row with its title resolved through the config's wallet title resource, a
     * fixed subtitle and icon, and a visible arrow.
     */
    override fun createView(context: Context): FolderItemView {
        return FolderItemView_.create(context).apply {
            setTitle(ResourceUtils.getString(ClientUtil.NotifFolderConfig.instance.getWalletTitleRes()))
            setSubtitle(ResourceUtils.getString(AppStrings.walletUpdatesSubtitle))
            setFolderIcon(ResourceIds.icWalletUpdates)
            setArrowVisible(true)
        }
    }

    override fun createIntent(activity: Activity?,
                              urlRoute: UrlRoute?,
                              jsonString: JsonObject?,
                              enablePostService: Boolean
    ): Intent? {
        // There are no extra checks here, unlike SellerFolder.createIntent, so any caller gets the
        // base intent.
        return buildFolderIntent(activity, urlRoute, jsonString, enablePostService)
    }

    override fun isVisibleByDefault(): Boolean {
        // Staff status is queried twice, once for the log line and once for the result; a staff
        // account yields false and hides the folder.
        LogUtil.info("WalletNotiFolder", "customShowVisible" + !StaffAccountUtils.isStaffAccount())
        return !StaffAccountUtils.isStaffAccount()
    }

    override fun getSortOrder(): Int {
        // The sort key is the raw wallet title resource id, the same value that createView
        // resolves to text.
        return ClientUtil.NotifFolderConfig.instance.getWalletTitleRes()
    }

    override fun getFolderType(): Int {
        return 8
    }

    override fun getNotiCategory(): Int {
        return AppStrings.walletUpdatesDescription
    }

    override fun getTrackingName(): String {
        return "ab_wallet_updates"
    }

    override fun getTrackingKey(): String {
        return "wallet_updates"
    }
}
