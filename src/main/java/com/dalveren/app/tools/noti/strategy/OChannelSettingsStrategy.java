/*
 * Gives the guide for opening a channel's own settings: a title, three text steps, the app-detail
 * screenshot after the second step and the channel-detail screenshot after the third. Every call
 * builds a new list, and openGuide sends the user to the notification settings on all API levels.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class OChannelSettingsStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.channelSettingsGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelSettingsGuideStep1)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelSettingsGuideStep2)));
        items.add(new GuideItem(3, NotiGuideImages.getAppDetailGuideUrl()));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelSettingsGuideStep3)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelDetailGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        NotiHelper.openNotificationSettings();
    }

    @Override
    public boolean isJumpable() {
        return true;
    }
}
