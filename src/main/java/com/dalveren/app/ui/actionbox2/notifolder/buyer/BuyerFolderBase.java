package com.dalveren.app.ui.actionbox2.notifolder.buyer;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab;
import com.dalveren.navigator.routing.UrlRoute;

/**
 * Base of the buyer folders: they live on the "My notifications" sub-tab. On the home screen the
 * sub-tab is switched there before the folder opens.
 */
public abstract class BuyerFolderBase extends AbstractNotiFolder {

    @NonNull
    @Override
    public String getTabKey() {
        return "buyer_updates_tab";
    }

    @Nullable
    @Override
    public Intent createIntent(@Nullable Activity activity, @Nullable UrlRoute urlRoute,
                               @Nullable JsonObject params, boolean enablePostService) {
        if (activity instanceof IHomeActivity && ((IHomeActivity) activity).getView() != null) {
            ((IHomeActivity) activity).getView().setNotificationSubTab(NotificationSubTab.MyNotification);
        }
        return buildFolderIntent(activity, urlRoute, params, enablePostService);
    }
}
