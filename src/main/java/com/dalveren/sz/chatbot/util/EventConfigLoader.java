/*
 * Reads the chatbot-events.json asset into a string once, at construction. On each lookup it
 * parses that string and maps the object stored under an event name to an UpLoadEventEntity using
 * Gson. A lookup never returns null: a missing name, an empty config or a parse error each yield a
 * new, empty entity.
 */
package com.dalveren.sz.chatbot.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.sz.offlinemanager.tracking.entity.UpLoadEventEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class EventConfigLoader {

    public final String configJson;

    public EventConfigLoader(Context context) {
        configJson = readAssetText(context, "chatbot-events.json");
    }

    public UpLoadEventEntity getEventEntity(String eventName) {
        UpLoadEventEntity config = null;
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(configJson)) {
            try {
                // The whole JSON text is reparsed on every lookup. A missing key makes
                // getJSONObject throw, which the catch below absorbs.
                JSONObject rawConfig = new JSONObject(configJson);
                JSONObject eventJson = rawConfig.getJSONObject(eventName);
                Gson gson = new Gson();
                config = gson.fromJson(eventJson.toString(), UpLoadEventEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (config == null) {
            config = new UpLoadEventEntity();
        }
        return config;
    }

    public final String readAssetText(Context context, String assetFileName) {
        // Returns the empty string for a null context, an empty asset name, or a failed read.
        String text = "";
        if (context == null || TextUtils.isEmpty(assetFileName)) {
            return text;
        }
        try {
            InputStream inputStream = context.getResources().getAssets().open(assetFileName);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // readLine strips line breaks, so lines are joined with no separator; the JSON stays
            // valid as long as no string value spans lines.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            text = stringBuilder.toString();
            inputStream.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

}
