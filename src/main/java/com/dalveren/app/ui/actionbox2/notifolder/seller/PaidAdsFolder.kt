/*
 * Describes a seller folder with no row view, whose intent opens ActionBoxActivity at the
 * marketing center folder type rather than at its own type. Its own folder type is 9, and its tab
 * key is empty. Its tracking key "marketing_center" differs from its folder key "paid_ads".
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox.ActionBoxActivity
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.navigator.routing.UrlRoute

object PaidAdsFolder : SellerFolder() {
    const val folderKey = "paid_ads"
    const val defaultTabKey = ""

    override fun getTabKey(): String {
        return defaultTabKey
    }

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun getSortOrder(): Int {
        return AppStrings.paidAdsTitle
    }

    override fun getTitleRes(): Int {
        return ResourceIds.icSellerUpdates
    }

    override fun getNotiCategory(): Int {
        return AppStrings.paidAdsDescription
    }

    override fun getFolderType(): Int {
        return 9
    }

    override fun getTrackingName(): String {
        return "ab_paid_ads"
    }

    override fun getTrackingKey(): String {
        return "marketing_center"
    }

    override fun buildFolderIntent(
        activity: Activity?,
        urlRoute: UrlRoute?,
        jsonString: JsonObject?,
        enablePostService: Boolean
    ): Intent? {
        // The target type is read from SellerMarketingCenterFolder, so this resolves to
        // buildIntent(activity, 22), and changing that folder's type changes where this folder
        // opens.
        return ActionBoxActivity.buildIntent(activity, SellerMarketingCenterFolder.getFolderType())
    }

    override fun createView(context: Context): FolderItemView? {
        // No row view is built, so this folder takes part only through its metadata and its
        // intent.
        return null
    }
}
