/*
 * Supplies the guide shown when notifications are switched off for the whole app: a title, two
 * text steps around a switch image, and an action that opens the notification settings. getItems
 * builds a new list on each call in display order, with type 1 used for the title string, 2 for
 * step text and 3 for an image URL.
 */
package com.dalveren.app.tools.noti.strategy;

import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotificationEnabledStrategy implements NotiStrategy{
    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.notificationEnabledGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.notificationEnabledGuideStep1)));
        items.add(new GuideItem(3, NotiGuideImages.getNotificationSwitchGuideUrl()));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.notificationEnabledGuideStep2)));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        // Below API 26 this method does nothing, so tapping the guide leaves the user on the
        // current screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotiHelper.openNotificationSettings();
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    /**
     * Reads only the app-level switch through the application context; the state of single
     * channels does not count here.
     */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ShopeeApplication.get()).areNotificationsEnabled();
    }
}
