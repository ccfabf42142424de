/*
 * Guides the user to raise the importance of the new-order notification channels, and checks
 * whether that is already done. getItems fills a format string with two fixed channel identifiers
 * so the step text names the channels to look for. isChannelPriorityEnabled scans every channel
 * the app has registered and keeps only those the channel manager marks as new-order channels. It
 * logs each kept channel's importance along the way.
 */
package com.dalveren.app.tools.noti.strategy;

import android.os.Build;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.pushnotification.NotificationChannelManager;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.log.LogUtil;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class OChannelPriorityStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.channelPriorityGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelPriorityGuideStep1)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelListGuideUrl()));
        // String.format fills the step text's placeholders with the two identifiers in this order;
        // surplus arguments are ignored, but a text with more than two placeholders would throw
        // MissingFormatArgumentException.
        items.add(
            new GuideItem(
                2,
                String.format(
                    ResourceHelper.getString(ViewIds.channelPriorityGuideStep2),
                    "SHOPEE_FOOD_VN",
                    "SHOPEE_FOOD_LONG_RINGTONE_VN"
                )
            )
        );
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelPriorityGuideStep3)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelDetailGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        // Nothing happens below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotiHelper.openNotificationSettings();
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    // Enabled as soon as any new-order channel has at least default importance.
    public boolean isChannelPriorityEnabled() {
        // Channels exist only from API 26, so older devices always count as passing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        // Starts false, so the check fails on an empty list or when no channel is a new-order one.
        boolean isEnabled = false;
        try {
            NotificationManagerCompat nmc = NotificationManagerCompat.from(ShopeeApplication
                .get());
            List<NotificationChannelCompat> channels = nmc.getNotificationChannelsCompat();
            // There is no early exit, so every matching channel is logged; e.g. importances 2 and
            // 3 give true once the second is seen, since IMPORTANCE_DEFAULT is 3.
            for (NotificationChannelCompat channel : channels) {
                if (NotificationChannelManager.isFoodyNewOrderChannel(channel)) {
                    int importance = channel.getImportance();
                    LogUtil.info("OChannelPriorityStrategy", "checkFeatureEnable, importance:" + importance + " name:" + channel.getName());
                    if (importance >= NotificationManagerCompat.IMPORTANCE_DEFAULT) {
                        isEnabled = true;
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.error("OChannelPriorityStrategy", "checkFeatureEnable:" + e);
        }
        return isEnabled;
    }

}
