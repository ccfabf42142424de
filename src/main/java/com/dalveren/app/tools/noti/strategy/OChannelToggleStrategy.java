/*
 * Guides the user to switch the new-order notification channels back on, and checks whether any of
 * them is off. The step text names two fixed channel identifiers and ends on a screenshot of a
 * closed channel toggle. isChannelToggleEnabled reads the registered channels and filters them
 * through the channel manager. It treats importance IMPORTANCE_NONE as a switched-off channel.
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

public class OChannelToggleStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.channelToggleGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelToggleGuideStep1)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelListGuideUrl()));
        // The two identifiers fill the step text's placeholders in this order, as in the priority
        // guide.
        items.add(
            new GuideItem(
                2,
                String.format(
                    ResourceHelper.getString(ViewIds.channelToggleGuideStep2),
                    "SHOPEE_FOOD_VN",
                    "SHOPEE_FOOD_LONG_RINGTONE_VN"
                )
            )
        );
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.channelToggleGuideStep3)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelToggleClosedGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        // Below API 26 the call is skipped and nothing opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotiHelper.openNotificationSettings();
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    // Disabled as soon as any new-order channel is switched off.
    public boolean isChannelToggleEnabled() {
        // Before API 26 there are no channels to turn off, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        // Stays null if reading the channels throws; only Exception is caught, so an Error still
        // propagates to the caller.
        List<NotificationChannelCompat> list = null;
        try {
            NotificationManagerCompat from = 
                NotificationManagerCompat.from(ShopeeApplication.get());
            list = from.getNotificationChannelsCompat();
        } catch (Exception e) {
            LogUtil.exception("OChannelToggleStrategy", e);
        }

        // Starts true, unlike the priority check, so a failed read, an empty list or the absence
        // of any new-order channel all pass.
        boolean isEnabled = true;
        if (list != null ) {
            for(NotificationChannelCompat channel : list){
                if (NotificationChannelManager.isFoodyNewOrderChannel(channel)) {
                    LogUtil.info("OChannelToggleStrategy", "checkFeatureEnable: ");
                    // One closed channel is enough; e.g. importances 0 and 3 give false, as
                    // IMPORTANCE_NONE is 0, and the loop keeps going without changing it back.
                    if (channel.getImportance() == NotificationManagerCompat.IMPORTANCE_NONE) {
                        isEnabled = false;
                    }
                }
            }
        }
        return isEnabled;
    }

}
