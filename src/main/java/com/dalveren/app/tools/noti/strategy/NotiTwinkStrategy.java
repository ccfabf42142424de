/*
 * Guides the user to the notification settings screen and hands it the id list gathered by the
 * interceptor chain. NotiGuideActivity first builds it with an empty list, then replaces it with
 * one holding the ids from a chain item of type 15.
 */
package com.dalveren.app.tools.noti.strategy;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.services.INotification;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotiTwinkStrategy implements NotiStrategy {
    /**
     * The constructor overwrites this initializer and keeps the caller's list as given, including
     * null.
     */
    public ArrayList<Integer> twinkIds = new ArrayList<>();

    public NotiTwinkStrategy(ArrayList<Integer> ids) {
        twinkIds = ids;
    }

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.NOTI_TWINK_TITLE)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NOTI_TWINK_STEP_1)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NOTI_TWINK_STEP_2)));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) {
        if (ActivityUtils.isActivityValid(context)) {
            Intent intent = new Intent();
            // The ArrayList<Integer> goes in as a Serializable extra under noti_twink_id.
            intent.putExtra("noti_twink_id", twinkIds);
            ARouter.getInstance().navigation(INotification.class).launchNotiSettings(context, intent);
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }
}
