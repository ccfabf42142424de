/*
 * Fills the common fields of a tracking event's JSON object: fillCommon runs fillBase, then
 * fillExtra, and subclasses override either hook to add fields. Position, screen size and user
 * agent are looked up lazily and cached per filler instance, while the foreground flag is static
 * and shared by every filler. The static helpers addDurations and addProperties parse an event
 * JSON string, write into its nested "data" object and reserialize it, returning an empty string
 * on any failure.
 */
package com.dalveren.tracking.fill;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.AppInfo;
import com.dalveren.tracking.util.ContextInfo;
import com.dalveren.tracking.util.DurationUtils;
import com.dalveren.tracking.util.PhoneUtil;
import com.dalveren.tracking.util.ScreenUtils;
import com.dalveren.tracking.query.TrackingQueryHelper;

import java.util.Map;

public abstract class BaseEventFiller {
    public static boolean foreground;

    public String screenSize;
    public String sessionId;
    public String position;
    public String language;
    public String userAgent;

    public static boolean isForeground() {
        return foreground;
    }

    public static void setForeground(final boolean b) {
        foreground = b;
    }

    /**
     * 填充基础字段和额外字段
     */
    public void fillCommon(Context context, JsonObject baseObj) {
        // Because fillBase runs before fillExtra, a top-level key written with addProperty in both
        // keeps the value from fillExtra.
        fillBase(context, baseObj);

        fillExtra(context, baseObj);
    }

    /**
     * 填充必要的字段
     */
    public void fillBase(Context context, JsonObject baseObj) {
        // addProperty replaces any value already stored under the key, as Gson's JsonObject does,
        // so version, deviceid, platform, os and the device fields always reflect this call.
        baseObj.addProperty("version", "1.0.0");
        JsonUtils.putLongIfAbsent(baseObj, "event_timestamp", System.currentTimeMillis());//客户端时间戳
        baseObj.addProperty("deviceid", ContextInfo.getDeviceId(context));//deviceid
        JsonUtils.putStringIfAbsent(baseObj, "country", TrackingQueryHelper.getCountry(context));

        baseObj.addProperty("platform", "android");
        JsonUtils.putStringIfAbsent(baseObj, "platform_implementation", "android");
        baseObj.addProperty("os", "android");
        baseObj.addProperty("os_version", String.valueOf(Build.VERSION.SDK_INT));
        baseObj.addProperty("brand", Build.BRAND);
        baseObj.addProperty("model", Build.MODEL);
        baseObj.addProperty("app_id", AppInfo.getPackageName(context));
        baseObj.addProperty("app_version", String.valueOf(AppInfo.getVersionCode(context)));
        baseObj.addProperty("app_version_name", AppInfo.getVersionName(context));
        JsonUtils.putStringIfAbsent(baseObj, "user_agent", getUserAgent(context));
    }

    public String getPosition(Context context) {
        // The value is cached only once it is non-empty; an empty result from PhoneUtil is looked
        // up again on the next call.
        if (TextUtils.isEmpty(position)) {
            position = PhoneUtil.getPosition(context);
        }
        return position;
    }

    public String getLanguage(Context context) {
        // Unlike the other getters, language is fetched again on every call, so a changed value
        // from PhoneUtil is picked up; the field keeps only the last result.
        language = PhoneUtil.getLanguage(context);
        return language;
    }

    public String getScreenSize(Context context) {
        if (TextUtils.isEmpty(screenSize)) {
            screenSize = ScreenUtils.getScreenSize(context);
        }
        return screenSize;
    }

    public void fillExtra(Context context, JsonObject baseObj) {}

    public String getSessionId() {
        return sessionId;
    }

    public String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = PhoneUtil.getUserAgent(context);
        }
        return userAgent;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public static String addDurations(String eventJson, long eventOriginDuration) {
        if (TextUtils.isEmpty(eventJson)) {
            return "";
        }
        long eventDuration = DurationUtils.getEventDuration(eventOriginDuration);

        try {
            JsonObject jsonJsonElement = JsonUtils.parseJsonObject(eventJson);
            // A missing "data" key is turned into an exception so it takes the same catch path:
            // the error is logged with the original string and "" is returned. A "data" value that
            // is not an object fails the same way inside getAsJsonObject.
            if (!jsonJsonElement.has("data")) {
                throw new IllegalArgumentException("data is null ");
            }

            JsonObject childJsonObj = jsonJsonElement.get("data").getAsJsonObject();
            // Both values go inside "data", not at the top level; for example, {"data":{}} with an
            // origin duration of 1500 becomes
            // {"data":{"event_origin_duration":1500,"event_duration":...}}, where the second value
            // is the DurationUtils result.
            childJsonObj.addProperty("event_origin_duration", eventOriginDuration);
            childJsonObj.addProperty("event_duration", eventDuration);
            eventJson = jsonJsonElement.toString();

        } catch (final Exception e) {
            Logger.withTag("data_tracking_tag").error(e, eventJson);
            return "";
        }

        return eventJson;
    }

    public static String addProperties(String jsonString, Map<String, JsonElement> propertys) {
        if (TextUtils.isEmpty(jsonString)) {
            return "";
        }

        try {
            JsonObject jsonJsonElement = JsonUtils.parseJsonObject(jsonString);
            if (!jsonJsonElement.has("data")) {
                throw new IllegalArgumentException("data is null ");
            }

            JsonObject childJsonObj = jsonJsonElement.get("data").getAsJsonObject();
            // Entries are copied in map iteration order and replace any key of the same name in
            // "data"; a null map throws inside the try and so also returns "".
            for (Map.Entry<String, JsonElement> entry : propertys.entrySet()) {
                childJsonObj.add(entry.getKey(), entry.getValue());
            }

            jsonString = jsonJsonElement.toString();

        } catch (final Exception e) {
            Logger.withTag("data_tracking_tag").error(e, jsonString);
            return "";
        }

        return jsonString;
    }

}
