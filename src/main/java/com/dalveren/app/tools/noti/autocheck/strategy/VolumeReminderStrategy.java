/*
 * Tip strategy for the reminder check of type 15. Its settings action passes the stored id list to
 * the notification service's settings screen and logs a click when possible.
 */
package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.services.INotification;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;

import java.util.ArrayList;

public class VolumeReminderStrategy extends BaseNotiStrategy {
    /**
     * Sent unchanged under the noti_twink_id extra when the link is clicked; the constructor
     * stores the caller's list reference.
     */
    public ArrayList<Integer> twinkIds;

    public VolumeReminderStrategy(ArrayList<Integer> twinkIds) {
        this.twinkIds = twinkIds;
    }

    @Override
    public void openSettings(@NonNull Context context) {
        Intent intent = new Intent();
        intent.putExtra("noti_twink_id", twinkIds);
        // The service is looked up through ARouter on each click rather than held in a field.
        ARouter.getInstance().navigation(INotification.class).openNotificationSetting(context, intent);
        if (context instanceof BaseActivity) {
            PageTracker bitracker = ((BaseActivity) context).getBiTrackerV3();
            JsonObject data = new JsonObject();
            // Byte is a Number, so Gson stores it as the number 15, which matches getType.
            data.addProperty("item_shown_id", Byte.valueOf((byte) 15));
            bitracker.trackClick("noti_settings",
                    "volume_reminder",
                    data,
                    "partner_app_noti_setting");
        }
    }

    @Override
    public int getMessageRes() {
        return AppStrings.volumeReminderTip;
    }

    @Override
    public byte getType() {
        return (byte) 15;
    }
}
