/*
 * Guides the user to give the new-order channels a ringtone, and checks whether each of them has a
 * sound. The guide shows two text steps, the channel-list screenshot, a third step and the
 * channel-detail screenshot. isRingtoneSoundEnabled goes over the registered channels and keeps
 * those the channel manager marks as new-order. It logs each kept channel's sound URI and fails if
 * any of them lacks one.
 */
package com.dalveren.app.tools.noti.strategy;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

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

public class ORingtoneSoundStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.ringtoneSoundGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.ringtoneSoundGuideStep1)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.ringtoneSoundGuideStep2)));
        items.add(new GuideItem(3, NotiGuideImages.getChannelListGuideUrl()));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.ringtoneSoundGuideStep3)));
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

    // Disabled as soon as any new-order channel has no sound set.
    public boolean isRingtoneSoundEnabled() {
        // Sounds are set per channel only from API 26, so older devices pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        try {
            List<NotificationChannelCompat> channels = NotificationManagerCompat.from(ShopeeApplication
                .get()).getNotificationChannelsCompat();
            // Starts true, so a null list or the absence of any new-order channel passes.
            boolean isEnabled = true;
            if (channels != null) {
                for (NotificationChannelCompat channel : channels) {
                    if (NotificationChannelManager.isFoodyNewOrderChannel(channel)) {
                        Uri soundUri = channel.getSound();
                        LogUtil.infoFormatted(
                            "ORingtoneSoundStrategy",
                            "checkFeatureEnable: sound=%s",
                            soundUri
                        );
                        // A null URI and one whose string form is empty both count as silent; a
                        // single such channel makes the result false, and the loop does not stop
                        // early.
                        if (soundUri == null || TextUtils.isEmpty(soundUri.toString())) {
                            isEnabled = false;
                        }
                    }
                }
            }
            return isEnabled;
        } catch (Throwable e) {
            LogUtil.error("ORingtoneSoundStrategy", "checkFeatureEnable:" + e);
        }
        return false;
    }

}
