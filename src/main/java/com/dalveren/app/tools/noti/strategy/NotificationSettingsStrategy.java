/*
 * Builds the guide for reaching the app's notification settings and checking a channel there: a
 * title, three text steps and two screenshots. The app-detail image follows step two, and the
 * channel-detail image follows step three. openGuide opens the notification settings screen, and
 * isNotificationEnabled reports the app-level switch.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.notificationSettingsGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.notificationSettingsGuideStep1)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.notificationSettingsGuideStep2)));
        items.add(new GuideItem(3, NotiGuideImages.getAppDetailGuideUrl()));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.notificationSettingsGuideStep3)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelDetailGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        // Unlike the enabled-switch guide, this one calls the settings helper on every API level.
        NotiHelper.openNotificationSettings();
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    public boolean isNotificationEnabled() {
        // True only when the app-level switch is on, whatever state single channels are in.
        return NotificationManagerCompat.from(ShopeeApplication.get()).areNotificationsEnabled();
    }
}
