/*
 * Sends data-bridge requests from a React Native context to three native features: a wheel option
 * picker, rendering an HTML string to an image file, and adding a calendar reminder. handleRequest
 * checks the request key against supportedKeys and passes the raw JSON data string to the matching
 * static method. That method parses the string and answers through the PromiseResolver, or through
 * its underlying Promise in the HTML case. The HTML result arrives through builder callbacks and
 * is serialised with a Gson instance held in static state.
 */
package com.dalveren.app.mitra.provider;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.html2bitmap.request.BitmapRequestBuilder;
import com.dalveren.html2bitmap.request.ResultCallback;
import com.dalveren.html2bitmap.request.UrlPolicy;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.utils.CalendarReminderUtils;
import com.dalveren.utils.JsonUtil;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest;
import com.dalveren.widget.calendar.BottomWheelContainer;
import com.dalveren.xlog.MLog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

public class DataProviderIntercept {

    /**
     * Keys that handleRequest accepts; a key must be listed here and must also have a case in the
     * switch below to be dispatched.
     */
    public static final HashSet<String> supportedKeys = new HashSet<>();
    static {
        supportedKeys.add("optionsPicker");
        supportedKeys.add("captureHtml");
        supportedKeys.add("addCalendarEvent");
    }

    /**
     * Shared across calls and created lazily in the captureHtml success callback, so it is null
     * until the first successful capture.
     */
    public static Gson sharedGson;

    public static Gson getGson() {
        return sharedGson;
    }

    public static Gson setGson(Gson gson) {
        return sharedGson = gson;
    }

    public static boolean handleRequest(
            ReactApplicationContext reactApplicationContext,
            DataBridgeRequest dataBridgeRequest,
            PromiseResolver<JsonObject> resolver) {

        // Returning false, here or for an unlisted key, reports the request as not handled; true
        // only means a handler was invoked, not that it has resolved.
        if (dataBridgeRequest == null) return false;

        if (!supportedKeys.contains(dataBridgeRequest.getKey())) return false;

        switch (dataBridgeRequest.getKey()) {
            case "optionsPicker":
                DataProviderIntercept.showOptionsPicker(
                        reactApplicationContext, dataBridgeRequest.getData(), resolver);
                break;
            case "captureHtml":
                DataProviderIntercept.captureHtml(reactApplicationContext,
                        dataBridgeRequest.getData(), resolver);
                break;
            case "addCalendarEvent":
                addCalendarEvent(reactApplicationContext,
                        dataBridgeRequest.getData(), resolver);
                break;
            default:
                resolver.resolve(JsonUtil.buildSingleProperty(null, null));
                break;
        }

        return true;
    }

    public static void showOptionsPicker(
            ReactApplicationContext context,
            String data,
            PromiseResolver<JsonObject> resolver) {

        try {
            // Expects data like {"title":"Pick","optionList":["A","B"],"currentIndex":1}; a
            // missing key makes get return null and the next call throw, which lands in the catch
            // and resolves null.
            JsonObject result = JsonUtils.parseJsonObject(data);
            String title = result.get("title").getAsString();
            JsonArray optionList = result.get("optionList").getAsJsonArray();
            if (optionList == null) return;
            ArrayList<String> optionStrList = new ArrayList<>();
            for (int i = 0; i < optionList.size(); i++) {
                String identityInfo = optionList.get(i).getAsString();
                optionStrList.add(identityInfo);
            }

            // currentIndex picks the preselected entry: with optionList ["A","B"] and currentIndex
            // 1 the wheel opens on "B"; an index outside the list throws and is handled by the
            // catch below.
            final int currentIndex = result.get("currentIndex").getAsInt();
            final String currentValue = optionStrList.get(currentIndex);

            BottomWheelContainer.show(context.getCurrentActivity(), optionStrList, currentValue,
                    new BottomWheelContainer.SelectionCallback<String>() {
                        @Override
                        public void onItemSelected(String selectedItem) {
                            LogUtil.info("DataProviderIntercept",
                                    "onConfirm identity :" + selectedItem);
                            // On confirm the result is {"selectedStr": item}.
                            if (resolver != null) {
                                resolver.resolve(JsonUtil.buildSingleProperty("selectedStr", selectedItem));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, title);
        } catch (Exception e) {
            MLog.e("DataProviderIntercept", "showOptionsPicker: ", e);
            // Failures resolve with null rather than rejecting, so the caller gets an empty result
            // instead of an error.
            if (resolver != null) {
                resolver.resolve(null);
            }
        }
    }

    public static void captureHtml(ReactApplicationContext reactContext,
                                   String rawData,
                                   PromiseResolver<JsonObject> promiseResolver) {

        // Without a resolver or its Promise there is nowhere to report the outcome, so the method
        // returns; from here on every result goes straight to the Promise.
        if (promiseResolver == null) {
            return;
        }

        final Promise promise = promiseResolver.getPromise();
        if (promise == null) return;

        try {

            // These checks run before parsing, so an empty string or a missing context rejects
            // with code "-1" instead of throwing.
            if (TextUtils.isEmpty(rawData)) {
                promise.reject("-1", "html is null");
                return;
            }

            if (reactContext == null) {
                promise.reject("-1", "context is null");
                return;
            }

            final JsonObject body = JsonUtils.parseJsonObject(rawData);
            // The HTML markup is read from the "data" property; a missing property throws and is
            // rejected by the outer catch.
            final String html = body.get("data").getAsString();

            final JsonElement elemSupportImage = body.get("supportImage");
            // supportImage is optional and defaults to false; in that case no URL policy is built
            // and the builder receives null.
            boolean supportImage = false;
            if (elemSupportImage != null) {
                supportImage = elemSupportImage.getAsBoolean();
            }

            UrlPolicy urlPolicy = null;
            if (supportImage) {
                // -1: default handling, 0: images loaded, go on, 1: loading failed, stop
                urlPolicy = (url) -> {
                    if (TextUtils.isEmpty(url)) return -1;

                    LogUtil.debug("DataProviderIntercept", "start to loadingDynamicImage with url : " + url);

                    // The page signals image loading by navigating to one of two marker URLs: the
                    // success marker lets rendering go on, while the failure marker rejects the
                    // promise at once and stops it. Any other URL gets default handling.
                    if (url.startsWith("shopee://com.print.image.load/success")) {
                        LogUtil.info("DataProviderIntercept", "onLoadImageSuccess and start to print");
                        return 0;
                    } else if (url.startsWith("shopee://com.print.image.load/failure")) {
                        LogUtil.info("DataProviderIntercept", "onLoadImageFail and notify RN");
                        promise.reject("-1", "url load fail: " + url);
                        return 1;
                    }

                    return -1;
                };
            }

            BitmapRequestBuilder builder = BitmapRequestBuilder.getInstance(reactContext);
            // All settings must be applied before start begins the render; the outcome comes back
            // only through the callback.
            builder.setDebug(true);
            builder.setHtml(html);
            builder.setUrlPolicy(urlPolicy);
            builder.setCallback(new ResultCallback() {
                @Override
                public void onSuccess(Bitmap bitmap, String path) {
                    if (DataProviderIntercept.getGson() == null) {
                        DataProviderIntercept.setGson(new Gson());
                    }
                    try {
                        URI uri = new URI(path);
                        String uriAsStr = Uri.fromFile(new File(uri)).toString();
                        promise.resolve(DataProviderIntercept.getGson().toJson(
                                JsonUtil.buildSingleProperty("uri", uriAsStr)));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        promise.reject("-1", e);
                    }
                }

                @Override
                public void onError(String msg) {
                    promise.reject("-1", msg);
                }
            });

            builder.start();
        } catch (Exception e) {
            // Any exception while parsing or configuring, such as a non-string "data" value,
            // rejects with code "-1".
            e.printStackTrace();
            promise.reject("-1", e);
        }
    }


    public static void addCalendarEvent(ReactApplicationContext reactApplicationContext,
                                        String data,
                                        PromiseResolver<JsonObject> resolver) {
        // Requires calendarTitle, calendarNotes, startTime and endTime as JSON strings; there is
        // no catch here, so a missing key or unparsable data throws out to the caller of
        // handleRequest.
        JsonObject dataObj = JsonUtils.parseJsonObject(data);
        final String calendarTitle = dataObj.get("calendarTitle").getAsString();
        final String calendarNotes = dataObj.get("calendarNotes").getAsString();
        final String startTime = dataObj.get("startTime").getAsString();
        final String endTime = dataObj.get("endTime").getAsString();
        final boolean isAdd = CalendarReminderUtils.addReminder(
                reactApplicationContext.getCurrentActivity(),
                calendarTitle,
                calendarNotes,
                startTime,
                endTime
        );
        // The boolean from addReminder is reported under addCalendarResultKey as "1" when true and
        // "0" otherwise; both paths resolve and neither rejects.
        if (isAdd) {
            resolver.resolve(JsonUtil.buildSingleProperty("addCalendarResultKey",
                    "1"));
        } else {
            resolver.resolve(JsonUtil.buildSingleProperty("addCalendarResultKey",
                    "0"));
        }
    }
}
