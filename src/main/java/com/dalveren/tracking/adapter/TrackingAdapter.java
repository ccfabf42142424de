/*
 * Bridges JSON event strings into the tracker SDK. Construction initializes the SDK once per
 * process and installs the tracking meta and config callbacks. Each track call parses the event.
 * Performance events go through sampling to TrackerFactory's performance logger. Other events go
 * through dispatchEvent, which filters by operation, then reportBySgSdk, which either calls the
 * native BiTrackerV3/UserActionV3 API or rewrites the JSON into a v3 payload.
 */
package com.dalveren.tracking.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.TrackerFactory;
import com.dalveren.shopeetracker.bimodel.TrackingCookie;
import com.dalveren.shopeetracker.bimodel.TrackingMeta;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface;
import com.dalveren.shopeetracker.model.InfoV3;
import com.dalveren.shopeetracker.model.TrackingEventV3;
import com.dalveren.shopeetracker.model.UserActionV3;
import com.dalveren.shopeetracker.utils.BiTrackerV3;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.fill.DefaultEventFiller;
import com.dalveren.tracking.model.performance.PerformanceEvent;
import com.dalveren.tracking.query.TrackingQueryHelper;
import com.dalveren.tracking.util.AppInfo;
import com.dalveren.tracking.util.ContextInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class TrackingAdapter implements BiEventTracker {

    /**
     * Numeric app id held as a string; initTrackingMeta parses it, and anything that is not an
     * integer becomes 0.
     */
    public final String appId;
    /**
     * Created on first use by nextRandomPercent rather than in the constructor.
     */
    public Random random;

    /**
     * The SDK is set up before the first track call. A second adapter in the same process only
     * adds the debug interceptor again.
     */
    public TrackingAdapter(String appId, Context context) {
        this.appId = appId;
        initTracker(context);
    }

    /**
     * Only a JSON object with at least one key counts as non-empty; null, JsonNull, primitives and
     * arrays give true. For example {} gives true and {"a":1} gives false.
     */
    public static boolean isEmptyJson(JsonElement element) {
        boolean isEmpty = true;

        if (element != null && !element.isJsonNull()) {
            if (element.isJsonArray() && ((JsonArray) element).size() == 0) {
                return true;
            }
            if (element.isJsonObject()) {
                JsonObject jsonObject = (JsonObject) element;
                Set<String> keys = jsonObject.keySet();
                if (keys != null && !keys.isEmpty()) {
                    isEmpty = false;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Any exception from parsing or reporting is caught and logged under the executing tag, so
     * nothing is thrown to the caller. This includes a null operation in dispatchEvent or a failed
     * cast in reportPerformance.
     */
    @Override
    public void track(Context context, String name, String event) {
        try {
            Logger.withTag("data_tracking_tag").debug("adapter begin track [" + "%s" + "][" + "%s" + "]", name, event);
            JsonObject jsonObject = JsonUtils.parseJsonObject(event);
            if (PerformanceEvent.isPerfEvent(jsonObject)) {
                reportPerformance(context, event, jsonObject);
            } else {
                dispatchEvent(context, jsonObject);
            }
        } catch (Exception ex) {
            Logger.withTag("data_tracking_tag_executing").error(ex);
        }
    }

    /**
     * True for any non-empty source other than "android", and isValidAppSource applies the same
     * rule. For example "rn" gives true, while "android" or "" give false.
     */
    public final boolean isValidSource(String source) {
        return !TextUtils.isEmpty(source) && !TextUtils.equals("android", source);
    }

    public final boolean isValidAppSource(String source) {
        return !TextUtils.isEmpty(source) && !TextUtils.equals("android", source);
    }

    /**
     * Strips event_tag and force_report from the caller's object so they never reach the uploaded
     * payload. Only view, click, impression and operations starting with "action_" are reported;
     * anything else, such as "scroll", is only logged.
     */
    public final void dispatchEvent(Context context, JsonObject jsonObject) {
        jsonObject.remove("event_tag");
        jsonObject.remove("force_report");
        String operation = JsonUtils.getOperation(jsonObject);
        // A null operation makes this switch throw NullPointerException, which track catches.
        switch (operation) {
            case "view":
            case "click":
            case "impression":
                Logger.withTag("data_tracking_tag").debug(
                        "[" + "%s" + "] is click or view or impression, begin reportBySgSDK", operation);
                reportBySgSdk(context, jsonObject, operation);
                break;
            default:
                if (operation.startsWith("action_")) {
                    Logger.withTag("data_tracking_tag").debug(
                            "[" + "%s" + "] is start with action_, begin reportBySgSDK", operation);
                    reportBySgSdk(context, jsonObject, operation);
                } else {
                    Logger.withTag("data_tracking_tag").debug("[" + "%s" + "] is invalid, not report", operation);
                }
        }
    }

    /**
     * Returns its argument unchanged; TrackingMetaSupplier calls it to hand back the stored meta.
     */
    public static TrackingMeta identityMeta(TrackingMeta meta) {
        return meta;
    }

    /**
     * When the JSON names an event class, the event is deserialized into that class so its own
     * fields are kept. An unknown class name yields null and the event is dropped. A class that is
     * not a PerformanceEvent fails at the cast, and track catches that.
     */
    public final void reportPerformance(Context context, String event, JsonObject jsonObject) {
        String eventName = JsonUtils.getEventClassName(jsonObject);
        PerformanceEvent performanceEvent;
        if (TextUtils.isEmpty(eventName)) {
            performanceEvent = JsonUtils.fromJson(event, PerformanceEvent.class);
        } else {
            try {
                Class<?> clazz = Class.forName(eventName);
                performanceEvent = (PerformanceEvent) JsonUtils.fromJson(event, clazz);
            } catch (ClassNotFoundException ex) {
                Logger.logThrowable(ex);
                performanceEvent = null;
            }
        }
        // shouldReportPerformance returns false for null, so performanceEvent is non-null inside
        // this block.
        if (shouldReportPerformance(context, performanceEvent)) {
            performanceEvent.assertHelperFieldNull();
            DefaultEventFiller.getInstance().fillPerformance(context, performanceEvent);
            TrackerFactory.getPerformance().log(performanceEvent);
            Logger.withTag("data_tracking_tag_executing").debug(
                    "begin track SG performance events[json] = \n" + "%s", jsonObject);
        }
    }

    /**
     * Forced events always pass. Otherwise a draw from 0 to 99 must be below the configured
     * percent for the operation. With a percent of 30, draws 0 to 29 pass, about 30% of events; a
     * percent of 0 blocks all and 100 or more lets all through.
     */
    public final boolean shouldReportPerformance(Context context, PerformanceEvent performanceEvent) {
        if (performanceEvent == null) {
            return false;
        }
        if (performanceEvent.isForceReport()) {
            return true;
        }
        int current = nextRandomPercent();
        int maxPercent = getPerformancePercent(context, performanceEvent.getOperation());
        boolean result = current < maxPercent;
        if (!result) {
            Logger.withTag("data_tracking_tag_executing").debug(
                    "performanceEvent can not execute, because we get %d, however max percent is %s", current, maxPercent);
        }
        return result;
    }

    /**
     * Returns the element cast to JsonObject, or null for null and for any non-object element.
     */
    public final JsonObject toJsonObject(JsonElement je) {
        JsonObject jsonObject = null;
        if (je != null && je.isJsonObject()) {
            jsonObject = (JsonObject) je;
        }
        return jsonObject;
    }

    /**
     * Returns null for null, JsonNull and primitives. An object becomes a one-element list from
     * Collections.singletonList. An array keeps only its object elements, so [{"a":1}, 2, {"b":3}]
     * gives two objects.
     */
    public final List<JsonObject> toJsonObjectList(JsonElement je) {
        List<JsonObject> jsonObjectList = null;
        if (je == null || je.isJsonNull() || je.isJsonPrimitive()) {
            return null;
        }
        if (je.isJsonObject()) {
            jsonObjectList = Collections.singletonList((JsonObject) je);
        } else {
            JsonArray jsonArray = (JsonArray) je;
            Iterator<JsonElement> iterator = jsonArray.iterator();
            jsonObjectList = new ArrayList<>();
            while (iterator.hasNext()) {
                JsonElement jsonElement = iterator.next();
                if (jsonElement.isJsonObject()) {
                    jsonObjectList.add((JsonObject) jsonElement);
                }
            }
        }
        return jsonObjectList;
    }

    /**
     * Common fields are filled first, so the page type, target type, page section and data read
     * below include anything the filler added.
     */
    public final void reportBySgSdk(Context context, JsonObject jsonObject, String operation) {
        DefaultEventFiller.getInstance().fillCommon(context, jsonObject);
        String source = JsonUtils.getSource(jsonObject);
        String platform = JsonUtils.getPlatformImplementation(jsonObject);
        // An empty source falls back to the platform implementation; for example source "" with
        // platform "rn" becomes "rn".
        if (TextUtils.isEmpty(source)) {
            source = platform;
        }
        String pageType = JsonUtils.getPageType(jsonObject);
        String targetType = JsonUtils.getTargetType(jsonObject);
        String pageSection = JsonUtils.getPageSection(jsonObject);
        JsonObject data = JsonUtils.getData(jsonObject);
        boolean dataIsEmpty = isEmptyJson(data);

        // Source stays empty only when platform is empty too. The native SDK path is therefore
        // taken when the resolved source is empty or "android", and the v3 JSON path otherwise.
        // For example "android" goes native and "rn" goes to JSON.
        if (!isValidAppSource(source) && (!TextUtils.isEmpty(source) || !isValidSource(platform))) {
            if (dataIsEmpty) {
                // if data node is empty, data node will be removed
                jsonObject.remove("data");
            }
            Logger.withTag("data_tracking_tag_executing").debug(
                    "begin track SG events[native] = \n" + "%s", jsonObject);
            // When data is empty, each native call passes null, or a new empty object for actions.
            // Impressions pass data through toJsonObjectList, so a data object becomes a
            // one-element list.
            if ("click".equals(operation)) {
                new BiTrackerV3("", pageType).trackClick(targetType, pageSection,
                        dataIsEmpty ? null : this.toJsonObject(data), pageType);
            } else if ("view".equals(operation)) {
                new BiTrackerV3("", pageType).trackPageView(pageType,
                        null, dataIsEmpty ? null : this.toJsonObject(data));
            } else if ("impression".equals(operation)) {
                new BiTrackerV3("", pageType).trackImpression(targetType, pageSection, pageType,
                        dataIsEmpty ? null : this.toJsonObjectList(data));
            } else if (operation.startsWith("action_")) {
                // Action events are built with usage id 0 and logged through UserActionV3 rather
                // than BiTrackerV3.
                InfoV3 info = InfoV3.action(operation,
                        InfoV3.InfoBuilder.getInstance().withPageType(pageType).withPageSection(pageSection).withTargetType(targetType).withUsageId(0),
                        dataIsEmpty ? new JsonObject() : this.toJsonObject(data));
                UserActionV3.create(new TrackingEventV3("", info)).log();
            }
        } else {
            // Rebuilds the event as a v3 payload. The routing fields move into an info object,
            // their top-level copies are removed below, and source and type are set at the top
            // level.
            JsonObject info = new JsonObject();
            info.addProperty("operation", operation);
            info.addProperty("page_type", pageType);
            info.addProperty("page_section", pageSection);
            info.addProperty("target_type", targetType);
            JsonElement viewedObjects = jsonObject.get("viewed_objects");
            if (!dataIsEmpty) {
                info.add("data", data);
                // info already holds this same data object, so viewed_objects added to data here
                // also appears under info.data.
                if (viewedObjects != null && data.isJsonObject()) {
                    // the viewed objects are placed inside of data
                    ((JsonObject) data).add("viewed_objects", viewedObjects);
                }
            } else if (viewedObjects != null) {
                // With empty data, viewed_objects alone becomes info.data; with neither, info has
                // no data node.
                JsonObject node = new JsonObject();
                node.add("viewed_objects", viewedObjects);
                info.add("data", node);
            }
            jsonObject.addProperty("source", source);
            jsonObject.addProperty("type", "v3");
            jsonObject.add("info", info);
            jsonObject.remove("data");
            jsonObject.remove("operation");
            jsonObject.remove("page_type");
            jsonObject.remove("page_section");
            jsonObject.remove("target_type");
            jsonObject.remove("viewed_objects");
            // Serialized only after all removals, so the logged string is the final payload, and
            // the debug line prints that same object.
            UserActionV3.create(jsonObject.toString()).log();
            Logger.withTag("data_tracking_tag_executing").debug(
                    "begin track SG events[json] = \n" + "%s", jsonObject);
        }
    }

    /**
     * Reads the sampling percent for the operation from TrackingQueryHelper; it is compared
     * against a draw from 0 to 99.
     */
    public final int getPerformancePercent(Context context, String operation) {
        return TrackingQueryHelper.getPerfFilter(context, operation);
    }

    /**
     * nextInt(100) returns 0 to 99 inclusive.
     */
    public final int nextRandomPercent() {
        if (random == null) {
            random = new Random();
        }
        return random.nextInt(100);
    }

    /**
     * Adds a Stetho network interceptor to the tracker only in debug mode.
     */
    public final void addStethoInterceptor(boolean debugMode) {
        if (debugMode) {
            ShopeeTracker.getInstance().addNetworkInterceptor(new StethoInterceptor());
        }
    }

    /**
     * Returns null instead of throwing for null or non-numeric input; for example "42" gives 42
     * and "4a2" gives null.
     */
    public final Integer parseIntOrNull(String appId) {
        Integer appIdValue = null;
        try {
            appIdValue = Integer.parseInt(appId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appIdValue;
    }

    public final void initTracker(Context context) {
        boolean debugMode = TrackingQueryHelper.isDebugMode(context);
        // If the SDK is already initialized, only the interceptor is added and initTrackingMeta is
        // skipped. The meta and config callbacks from the first initialization stay in place.
        if (ShopeeTracker.isInitialized()) {
            addStethoInterceptor(debugMode);
            return;
        }
        // One country value selects the user agent, the tracking URL and the config URL; debugMode
        // picks the test or production tracking URL.
        final String country = TrackingQueryHelper.getCountry(context);
        ShopeeTracker.initialize(new ShopeeTracker.Builder(context)
                .addConfig("source", "android")
                .addConfig("url", UrlConfig.buildUserAgent(context, country))
                .setTrackingUrl(UrlConfig.getTrackingUrl(debugMode, country))
                .setConfigUrl(UrlConfig.getConfigUrl(country))
                .setMonitorEnabled(false)
                .setEnabled(true)
                .setHandler(throwable -> Logger.withTag("data_tracking_tag").error(throwable)));

        addStethoInterceptor(debugMode);

        initTrackingMeta(context);
    }

    /**
     * 初始化TrackingMeta函数
     */
    public final void initTrackingMeta(Context context) {
        // The meta is filled once here, and the supplier returns this same object on every call.
        // App version, locale, fingerprint and the user id cookie therefore keep their values from
        // initialization.
        TrackingMeta meta = new TrackingMeta();
        meta.app_version = AppInfo.getVersionName(context);
        meta.locale = TrackingQueryHelper.getCountry(context).toLowerCase(Locale.US);
        meta.finger_print = ContextInfo.getFingerPrint(context);
        Integer appIdValue = parseIntOrNull(appId);
        // A non-numeric or missing app id is stored as 0.
        meta.appId = appIdValue == null ? 0 : appIdValue;
        TrackingCookie cookie = new TrackingCookie();
        cookie.SPC_U = String.valueOf(TrackingQueryHelper.getUserId(context));
        // The SPC_F cookie reuses the fingerprint already placed in meta.
        cookie.SPC_F = meta.finger_print;
        meta.cookies = cookie;
        ShopeeTracker.getInstance().setTrackingMetaFunction(new TrackingMetaSupplier(meta));
        // Unlike the meta, these callbacks query TrackingQueryHelper on every call, so AB test
        // signature, RN version and user id reflect current values.
        ShopeeTracker.getInstance().setConfigInstance(new ShopeeTrackerConfigInterface() {
            @Override
            public String getAbtestSignature() {
                return TrackingQueryHelper.getAbTestSignature(context.getApplicationContext());
            }

            @Override
            public String getRNVersion() {
                return TrackingQueryHelper.getRnVersion(context.getApplicationContext());
            }

            @Override
            public Long getUserId() {
                return TrackingQueryHelper.getUserId(context.getApplicationContext());
            }

            @Override
            public String getFingerPrint() {
                // No fingerprint is supplied through this interface; it is carried in meta and the
                // SPC_F cookie instead.
                return null;
            }
        });
    }

}
