/*
 * Collects storage figures for the tracking database file and stores them as JSON properties: free
 * space on its volume, the file's size, a stored-event count and a last record time passed in by
 * the caller. getProperty merges them into an event payload through BaseEventFiller.addProperties.
 */
package com.dalveren.tracking.persistence;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.dalveren.tracking.fill.BaseEventFiller;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StorageInfo {
    public final Map<String, JsonElement> properties = new HashMap<>();

    @SuppressLint("UsableSpace")
    public StorageInfo(Context context, int storageCount, long lastRecordTime) {
        // Same file name as the database opened by TrackEventDbHelper.
        File file = context.getDatabasePath("shopee_track_db");
        properties.put("usable_space", new JsonPrimitive(file.getUsableSpace()));
        properties.put("used_space", new JsonPrimitive(file.length()));
        properties.put("storage_count", new JsonPrimitive(storageCount));
        properties.put("last_timestamp", new JsonPrimitive(lastRecordTime));
    }

    public String getProperty(String data) {
        return BaseEventFiller.addProperties(data, properties);
    }
}
