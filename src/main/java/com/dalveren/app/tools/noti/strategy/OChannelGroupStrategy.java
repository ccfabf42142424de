/*
 * Provides the channel-group guide: a title, three text steps and two images. The app-detail
 * screenshot follows the first step, and the channel-list screenshot follows the last. It has no
 * status check of its own, and opening the guide goes to the notification settings on every API
 * level.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class OChannelGroupStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.channelGroupGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelGroupGuideStep1)));
        items.add(new GuideItem(3, NotiGuideImages.getAppDetailGuideUrl()));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelGroupGuideStep2)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelGroupGuideStep3)));
        // Item order is the display order, so moving an image changes which step it sits under.
        items.add(new GuideItem(3, NotiGuideImages.getChannelListGuideUrl()));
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
