/*
 * Guides the user to let new-order notifications show on the lock screen, using text steps and two
 * screenshots, and opens the system notification settings on tap. isLockScreenSupported reads the
 * lock-screen visibility of the matching channels on API 26 and later.
 */
package com.dalveren.app.tools.noti.strategy;

import android.os.Build;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.pushnotification.NotificationChannelManager;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.log.LogUtil;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LockScreenStrategy implements NotiStrategy {
    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.LOCK_SCREEN_TITLE)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.LOCK_SCREEN_STEP_1)));
        // Type 3 rows carry an image URL that the adapter loads with Glide.
        items.add(new GuideItem(3, NotiGuideImages.getChannelListGuideUrl()));
        // The format string receives the two channel ids as its two arguments.
        items.add(new GuideItem(2, String.format(ResourceUtils.getString(ViewIds.LOCK_SCREEN_CHANNEL_FORMAT), "SHOPEE_FOOD_VN", "SHOPEE_FOOD_LONG_RINGTONE_VN")));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.LOCK_SCREEN_STEP_2)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelDetailGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) {
        // Notification channels exist only from API 26, so on older versions the tap does nothing
        // even though isJumpable is true.
        if (Build.VERSION.SDK_INT >= 26) {
            NotiHelper.openNotificationSettings();
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    public boolean isLockScreenSupported() {
        // Before API 26 there are no channels to inspect, so this reports true.
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }

        // Starts false, so having no matching channel gives false. A single matching channel with
        // visibility other than -1, such as 0 or 1, sets it true even if another matching channel
        // has -1.
        boolean isEnabled = false;
        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(ShopeeApplication.get());
            List<NotificationChannelCompat> channels = compat.getNotificationChannelsCompat();
            Iterator<NotificationChannelCompat> iterator = channels.iterator();
            while (iterator.hasNext()) {
                NotificationChannelCompat channel = iterator.next();
                if (NotificationChannelManager.isFoodyNewOrderChannel(channel)) {
                    // any visibility other than VISIBILITY_SECRET (-1) shows on the lock screen
                    int lockscreenVisibility = channel.getLockscreenVisibility();
                    LogUtil.info("OChannelLockScreenStrategy", "checkFeatureEnable, lockscreenVisibility=" + lockscreenVisibility);
                    if (lockscreenVisibility != -1) {
                        isEnabled = true;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Errors are logged and the value found so far is returned.
            LogUtil.error("OChannelLockScreenStrategy", "checkFeatureEnable:" + throwable);
        }
        return isEnabled;
    }
}
