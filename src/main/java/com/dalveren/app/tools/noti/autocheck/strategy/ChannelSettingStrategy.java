/*
 * Tip strategy for the system notification toggle, whose type and settings screen depend on the
 * Android version. On API 26 and up it reports type 3 and opens notification settings. On older
 * releases it reports type 9 and opens the app details screen. Each click is also logged as a
 * click event when the context is an activity.
 */
package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;

public class ChannelSettingStrategy extends BaseNotiStrategy {
    @Override
    public byte getType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return (byte) 3;
        } else {
            return (byte) 9;
        }
    }

    @Override
    public void openSettings(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotiHelper.openNotificationSettings();
            // The shown id logged in each branch is the same number getType returns on that
            // version.
            trackItemShown(context, 3);
        } else {
            NotiHelper.openAppDetailsSettings();
            trackItemShown(context, 9);
        }
    }

    @Override
    public int getMessageRes() {
        return AppStrings.channelSettingTip;
    }

    public final void trackItemShown(Context context, int shownId) {
        // Other contexts still get the settings screen, but no tracking event is sent.
        if (context instanceof BaseActivity) {
            PageTracker bitracker = ((BaseActivity) context).getBiTrackerV3();
            JsonObject data = new JsonObject();
            data.addProperty("item_shown_id", shownId);
            bitracker.trackClick("noti_settings",
                    "volume_reminder",
                    data,
                    "partner_app_noti_setting");
        }
    }
}
