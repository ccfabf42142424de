/*
 * Describes a seller folder that carries metadata only: a key, sort key, icon resource, category
 * and tracking strings, with no row view and no intent. Its folder key and tracking key are both
 * "seller_updates", the same values StockListFolder uses. Its tab key is empty rather than the
 * seller tab key inherited from SellerFolder.
 */
package com.dalveren.app.ui.actionbox2.notifolder.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.actionbox2.item.FolderItemView
import com.dalveren.navigator.routing.UrlRoute

object NominationFolder : SellerFolder() {
    const val folderKey = "seller_updates"
    const val defaultTabKey = ""

    override fun getTabKey(): String {
        return defaultTabKey
    }

    override fun getFolderKey(): String {
        return folderKey
    }

    override fun getSortOrder(): Int {
        return AppStrings.sellerUpdatesTitle
    }

    override fun getTitleRes(): Int {
        // Returns the seller-updates icon resource, which StockListFolder also returns.
        return ResourceIds.icSellerUpdates
    }

    // The region is fixed at build time
    override fun getNotiCategory(): Int {
        // Both sides of each comparison are string literals, so as written every test is false and
        // nominationDescription is the value returned.
        return if ("VN" == "SG") {
            AppStrings.nominationDescriptionSg
        } else if ("VN" == "PH") {
            AppStrings.nominationDescriptionPh
        } else if ("VN" == "MY") {
            AppStrings.nominationDescriptionMy
        } else {
            AppStrings.nominationDescription
        }
    }

    override fun getFolderType(): Int {
        return 14
    }

    override fun getTrackingName(): String {
        return "ab_nomination"
    }

    override fun getTrackingKey(): String {
        return "seller_updates"
    }

    override fun createView(context: Context): FolderItemView? {
        return null
    }

    override fun buildFolderIntent(
        activity: Activity?,
        urlRoute: UrlRoute?,
        jsonString: JsonObject?,
        enablePostService: Boolean
    ): Intent? {
        // With a null intent here, SellerFolder.createIntent returns null for this folder even on
        // the home screen, after it has already switched the sub-tab.
        return null
    }
}
