/*
 * Provides the guide for the phone's own sound settings: a title and two text steps, with no
 * images. Instead of the notification settings, openGuide starts the system sound settings screen
 * from the given activity. isGroupNotificationEnabled hands its check to the notification sound
 * utility with the application context.
 */
package com.dalveren.app.tools.noti.strategy;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class SoundSettingsStrategy implements NotiStrategy {

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceHelper.getString(ViewIds.soundSettingsGuideTitle)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.soundSettingsGuideStep1)));
        items.add(new GuideItem(2, ResourceHelper.getString(ViewIds.soundSettingsGuideStep2)));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity activity) {
        // Settings.ACTION_SOUND_SETTINGS targets the device-wide sound screen rather than an app
        // page, and the start goes through ActivityUtils.safeStart instead of a direct
        // startActivity.
        Intent phoneVolume = new Intent(Settings.ACTION_SOUND_SETTINGS);
        ActivityUtils.safeStart(activity, phoneVolume);
    }

    @Override
    public boolean isJumpable() {
        return true;
    }

    /**
     * The result is whatever the system sound check returns for the application context; no
     * channel is read here.
     */
    public boolean isGroupNotificationEnabled() {
        return NotificationSoundUtil.isSystemSoundEnabled(ShopeeApplication.get());
    }
}
