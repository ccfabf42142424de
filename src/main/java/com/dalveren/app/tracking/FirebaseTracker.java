/*
 * Sends events to Firebase Analytics by converting their data into a Bundle. track serializes the
 * map to a JSON tree with the shared Gson instance, and fillBundle walks each object key: nested
 * objects become child Bundles, arrays become lists of Bundles via toBundleList, and primitives
 * are stored as a string, boolean or long. getEventNames returns an empty set, while logJsonEvent
 * logs an already parsed JsonObject through the same conversion.
 */
package com.dalveren.app.tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public class FirebaseTracker implements EventTracker {

    public FirebaseAnalytics analytics;

    public FirebaseTracker(FirebaseAnalytics instance) {
        new JsonParser();
        analytics = instance;
    }

    public static FirebaseTracker create(Context context) {
        return new FirebaseTracker(FirebaseAnalytics.getInstance(context));
    }

    @NonNull
    @Override
    public Set<String> getEventNames() {
        return SetsKt.emptySet();
    }

    /**
     * Only object elements add keys; a primitive or null array item leaves the Bundle empty, and
     * toBundleList still adds that empty Bundle to its list.
     */
    public final void addJsonElement(Bundle bundle, JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            fillBundle(bundle, object);
        }
    }

    public final Bundle fillBundle(Bundle bundle, JsonObject jsonObject) {
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            // JSON null values match none of the branches, so their key is left out of the Bundle.
            JsonElement element = jsonObject.get(key);
            if (element.isJsonObject()) {
                Bundle child = new Bundle();
                fillBundle(child, element.getAsJsonObject());
                bundle.putBundle(key, child);
            } else if (element.isJsonArray()) {
                bundle.putParcelableArrayList(key, toBundleList(element.getAsJsonArray()));
            } else if (element.isJsonPrimitive()) {
                putPrimitive(bundle, key, element.getAsJsonPrimitive());
            }
        }
        return bundle;
    }

    public final void putPrimitive(Bundle bundle, String key, JsonPrimitive jsonPrimitive) {
        if (jsonPrimitive.isString()) {
            bundle.putString(key, jsonPrimitive.getAsString());
        } else if (jsonPrimitive.isBoolean()) {
            bundle.putBoolean(key, jsonPrimitive.getAsBoolean());
        } else if (jsonPrimitive.isNumber()) {
            // Every number is truncated to a long, so 2.75 is stored as 2 and fractional values
            // lose their fraction.
            bundle.putLong(key, jsonPrimitive.getAsNumber().longValue());
        }
    }

    public final ArrayList<Bundle> toBundleList(JsonArray array) {
        ArrayList<Bundle> list = new ArrayList<>();
        for (JsonElement element : array) {
            Bundle b = new Bundle();
            addJsonElement(b, element);
            list.add(b);
        }
        return list;
    }

    public void logJsonEvent(String event, JsonObject data) {
        Bundle bundle = new Bundle();
        fillBundle(bundle, data);
        analytics.logEvent(event, bundle);
    }

    @Override
    public void track(String event, Map<String, Object> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            try {
                // If the map does not serialize to a JSON object, getAsJsonObject throws; the
                // error is logged and the event is still sent with an empty or partly filled
                // Bundle.
                fillBundle(bundle, WebRegister.GSON.toJsonTree(data).getAsJsonObject());
            } catch (Exception e) {
                LogUtil.logException("FirebaseTracker", e);
            }
        }
        analytics.logEvent(event, bundle);
    }
}
