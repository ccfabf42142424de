package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Records the time of the app's first launch, once.
 */
public class RecordFirstLaunchTask extends PriorityTwoTask {

    public static final String PREFS = "app_launch";
    public static final String KEY_FIRST_LAUNCH = "first_launch_time";

    public final ShopeeApplication application;

    public RecordFirstLaunchTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        SharedPreferences preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.getLong(KEY_FIRST_LAUNCH, 0L) == 0L) {
            preferences.edit().putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public String name() {
        return "RecordFirstLaunchTask";
    }
}
