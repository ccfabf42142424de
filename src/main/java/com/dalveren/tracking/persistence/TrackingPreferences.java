/*
 * Wraps three private SharedPreferences files, each named after the app package. The first holds
 * the app start time and pending event names, the second holds event start times, and the third
 * holds the counters EventCounter keeps. recordEvent starts timing an action, and finishEvent ends
 * it and returns the event name with its duration added by BaseEventFiller.addDurations. Writes
 * use apply, so later reads see them at once while they reach disk in the background.
 */
package com.dalveren.tracking.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dalveren.tracking.fill.BaseEventFiller;

import java.util.Map;

public class TrackingPreferences {

    public SharedPreferences appPreferences;

    public SharedPreferences timerPreferences;

    public SharedPreferences recordPreferences;

    /**
     * Builds a new wrapper on each call; all its state lives in the preference files.
     */
    public static TrackingPreferences create(@NonNull Context context) {
        return new TrackingPreferences(context);
    }

    public TrackingPreferences(@NonNull Context context) {
        appPreferences = context.getSharedPreferences(context.getPackageName() + "_tracking_preference", Context.MODE_PRIVATE);
        timerPreferences = context.getSharedPreferences(context.getPackageName() + "_timer_tracking_preference", Context.MODE_PRIVATE);
        recordPreferences = context.getSharedPreferences(context.getPackageName() + "_track_record_preference", Context.MODE_PRIVATE);
    }

    public void saveAppStart() {
        appPreferences
                .edit()
                .putLong("app_start", System.currentTimeMillis())
                .apply();
    }

    public long getAppStartTime() {
        // -1 when no start time was saved or it has been cleared.
        return appPreferences.getLong("app_start", -1L);
    }

    public void clearAppStart() {
        appPreferences.edit().remove("app_start").apply();
    }

    public void putCount(String key, int count) {
        recordPreferences.edit()
                .putInt(key, count).apply();
    }

    public Map<String, Integer> getAllCounts() {
        // The unchecked cast holds only while every entry in this file is written as an int, as
        // putCount does.
        return (Map<String, Integer>) recordPreferences.getAll();
    }

    public int getSavedCount(String key) {
        return recordPreferences.getInt(key, 0);
    }

    public void recordEvent(String action, String eventName) {
        // An app_start action only saves the start time; any other action stores its event name
        // and its start time under two keys.
        if ("app_start".equals(action)) {
            saveAppStart();
        } else {
            appPreferences.edit()
                    .putString(eventKey(action), eventName)
                    .apply();
            saveEventTime(action);
        }
    }

    public String finishEvent(String action) {
        long startTime = timerPreferences.getLong(toKey(action), -1L);
        // Example: recordEvent("pay", "checkout") at 1000 ms and finishEvent("pay") at 4000 ms
        // give a duration of 3000 for "checkout".
        long duration = System.currentTimeMillis() - startTime;

        String eventName = appPreferences.getString(eventKey(action), "");
        // Both keys are removed, so finishing the same action a second time finds no name and no
        // start time.
        timerPreferences
                .edit()
                .remove(toKey(action))
                .apply();

        appPreferences
                .edit()
                .remove(eventKey(action))
                .apply();
        return BaseEventFiller.addDurations(eventName, duration);
    }

    public final void saveEventTime(String action) {
        timerPreferences
                .edit()
                .putLong(toKey(action), System.currentTimeMillis())
                .apply();
    }

    public final String toKey(String action) {
        return action;
    }

    public final String eventKey(String action) {
        // Example: the action "pay" keeps its event name under "payevent".
        return action + "event";
    }

}
