package com.dalveren.app.ui.actionbox2.notifolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.request.action.GetActionIdListRequest;
import com.dalveren.app.ui.actionbox.ActionBoxActivity;
import com.dalveren.app.ui.actionbox2.item.FolderItemView;
import com.dalveren.navigator.routing.UrlRoute;

/**
 * One notification folder of the action box: its key and type (the action category it holds),
 * its row view, its tracking names and the screen it opens.
 */
public abstract class AbstractNotiFolder {

    @NonNull
    public abstract String getFolderKey();

    /** The action category of the notifications in this folder. */
    public abstract int getFolderType();

    public abstract int getSortOrder();

    public abstract int getNotiCategory();

    @NonNull
    public abstract String getTrackingName();

    @NonNull
    public abstract String getTrackingKey();

    /** The folder's row in the folder list, or null when it has none. */
    @Nullable
    public abstract FolderItemView createView(@NonNull Context context);

    public int getTitleRes() {
        return 0;
    }

    /** The notification sub-tab this folder belongs to; empty for none. */
    @NonNull
    public String getTabKey() {
        return "";
    }

    /** An older key this folder is also known by. */
    @Nullable
    public String getTag() {
        return null;
    }

    public boolean isUnread() {
        return false;
    }

    public boolean isVisibleByDefault() {
        return true;
    }

    /** Asks the server for the folder's latest action, to preview it in the folder's row. */
    public void fetchProbe() {
        GetActionIdListRequest request = new GetActionIdListRequest();
        request.setFilterValue(getFolderType());
        RequestRegistry.getInstance().putRequest(request);
        request.fetchIdList(0, 1, getFolderType());
    }

    @Nullable
    public Intent createIntent(@Nullable Activity activity, @Nullable UrlRoute urlRoute,
                               @Nullable JsonObject params, boolean enablePostService) {
        return buildFolderIntent(activity, urlRoute, params, enablePostService);
    }

    /** Opens this folder's list in the action box screen. */
    @Nullable
    public Intent buildFolderIntent(@Nullable Activity activity, @Nullable UrlRoute urlRoute,
                                    @Nullable JsonObject params, boolean enablePostService) {
        return ActionBoxActivity.buildIntent(activity, getFolderType());
    }

    /** The same screen started from outside an activity, e.g. from a notification. */
    @Nullable
    public Intent buildDeepLinkIntent() {
        Intent intent = ActionBoxActivity.buildIntent(ShopeeApplication.get(), getFolderType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
