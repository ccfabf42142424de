/*
 * Describes one configurable notification folder, built from a folder type, a key, two string
 * resources, an icon URL and tracking strings. createView builds the row with the resolved title
 * and subtitle, a remote icon and an arrow. createIntent and isVisibleByDefault branch on the
 * folder type and otherwise defer to BuyerFolderBase. The title resource id also serves as the
 * sort order, and the description resource id as the notification category.
 */
package com.dalveren.app.ui.actionbox2.notifolder.buyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.ui.actionbox2.item.FolderItemView;
import com.dalveren.app.ui.actionbox2.item.FolderItemView_;
import com.dalveren.app.util.StaffAccountUtils;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.UrlRoute;

public class MerchantNotiFolder extends BuyerFolderBase {
    public int folderType;
    public String folderName;
    /**
     * String resource ids for the title and subtitle; getSortOrder and getNotiCategory also return
     * them.
     */
    public int titleRes2, descRes;
    public String abKey;
    public String trackingKey;
    public String iconUrl;

    public MerchantNotiFolder(int folderType, String folderName,
                              int titleRes2, int descRes, String abKey,
                              String iconUrl, String trackingKey) {
        this.folderType = folderType;
        this.folderName = folderName;
        this.titleRes2 = titleRes2;
        this.descRes = descRes;
        this.abKey = abKey;
        this.iconUrl = iconUrl;
        this.trackingKey = trackingKey;
    }

    @NonNull
    @Override
    public String getTrackingKey() {
        return trackingKey;
    }

    @Nullable
    @Override
    public FolderItemView createView(@NonNull Context context) {
        FolderItemView folderItemView = FolderItemView_.create(context);

        // A failed lookup in resolveText yields an empty string. The title is then blank, and
        // setSubtitle ignores empty text, so the subtitle view keeps its layout state.
        folderItemView.setTitle(resolveText(titleRes2));
        folderItemView.setSubtitle(resolveText(descRes));
        // An icon URL that fails to load shows the placeholder set up in setFolderIconUrl.
        folderItemView.setFolderIconUrl(iconUrl);
        folderItemView.setArrowVisible(true);

        return folderItemView;
    }

    @Nullable
    @Override
    public Intent createIntent(@Nullable Activity activity, @Nullable UrlRoute urlRoute, @Nullable JsonObject chatData, boolean isAtTop) {
        // Folder types 33 and 1 use the base intent
        if (folderType == 33 || folderType == 1) {
            return super.createIntent(activity, urlRoute, chatData, isAtTop);
        } else {
            // Every other folder type opens through buildFolderIntent.
            return buildFolderIntent(activity, urlRoute, chatData, isAtTop);
        }
    }

    @Override
    public boolean isVisibleByDefault() {
        // Folder type 8 is hidden for staff accounts
        if (folderType == 8) {
            // The staff check runs twice, once for this log line and once for the returned result.
            LogUtil.info("MerchantNotiFolder", "customShowVisible" + !StaffAccountUtils.isStaffAccount());
            return !StaffAccountUtils.isStaffAccount();
        } else {
            return super.isVisibleByDefault();
        }
    }

    @Override
    public int getSortOrder() {
        // Sorting uses the title resource id, so the order follows resource id values rather than
        // the title text.
        return titleRes2;
    }

    @Override
    public int getFolderType() {
        return folderType;
    }

    @NonNull
    @Override
    public String getTrackingName() {
        return abKey;
    }

    @NonNull
    @Override
    public String getFolderKey() {
        return folderName;
    }

    @Override
    public int getNotiCategory() {
        return descRes;
    }

    public final String resolveText(int textRes) {
        // Any Throwable from the lookup is logged and replaced by an empty string, so a bad id
        // cannot stop createView from building the row.
        try {
            return ResourceUtils.getString(textRes);
        } catch (Throwable e) {
            LogUtil.logException("MerchantNotiFolder", e);
        }

        return "";
    }
}
