/*
 * A fixed notification folder whose row text, icon, tracking strings and folder type 48 are
 * hard-coded, and whose intent always comes from buildFolderIntent.
 */
package com.dalveren.app.ui.actionbox2.notifolder.buyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ui.actionbox2.item.FolderItemView;
import com.dalveren.app.ui.actionbox2.item.FolderItemView_;
import com.dalveren.navigator.routing.UrlRoute;

public class ShopeeMartNotiFolder extends BuyerFolderBase {
    @Override
    public FolderItemView createView(Context context) {
        FolderItemView view = FolderItemView_.create(context);
        // These string lookups have no try/catch, unlike MerchantNotiFolder.resolveText, so a
        // lookup failure propagates out of createView.
        view.setTitle(ResourceUtils.getString(AppStrings.shopeeMartUpdatesTitle));
        view.setSubtitle(ResourceUtils.getString(AppStrings.shopeeMartUpdatesSubtitle));
        view.setFolderIcon(ResourceIds.shopeeMartFolderIcon);
        view.setArrowVisible(true);
        return view;
    }

    @Override
    public Intent createIntent(Activity activity, UrlRoute urlRoute, JsonObject message, boolean isAutoReply) {
        // There is no folder-type branch here, so the base createIntent is never used for this
        // folder.
        return buildFolderIntent(activity, urlRoute, message, isAutoReply);
    }

    @Override
    public String getTrackingKey() {
        // getFolderKey returns the same string as this tracking key.
        return "shopeemart_updates";
    }

    @Override
    public String getTrackingName() {
        return "ab_shopeemart_updates";
    }

    @Override
    public int getFolderType() {
        return 48;
    }

    @Override
    public int getNotiCategory() {
        return AppStrings.shopeeMartUpdatesSubtitle;
    }

    @Override
    public int getSortOrder() {
        // As in MerchantNotiFolder, the title and subtitle resource ids serve as the sort order
        // and the notification category.
        return AppStrings.shopeeMartUpdatesTitle;
    }

    @Override
    public String getFolderKey() {
        return "shopeemart_updates";
    }
}
