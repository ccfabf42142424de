/*
 * Sends hot-update requests to the server and turns the JSON replies into update data for a
 * caller's listener. checkManifest asks for the batch of packages and getSpecificBusiness for a
 * single package; both serialize the RequestData with Gson, post it to the configured manifest URL
 * plus a fixed path, and pass the reply to a parse method. Each HTTP call and each parse records
 * its own tracking event. Both parse methods end in a finally block that calls the listener once,
 * with either onSuccess or onFail.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.net.http.ContentLisener;
import com.dalveren.react.sdk.net.http.HttpUtil;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventData;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.GsonUtil;

public class HttpUpdateHelper {

    public static final String GET_SPECIFIED_PACKAGE = "package/get_specified_package";
    private static final String CHECK_MANIFEST = "package/get_batch_package";

    /**
     * Returns without a request and without any callback when either argument is null.
     */
    public static void checkManifest(RequestData requestData, final CheckManifestListener checkManifestListener) {
        if (requestData == null || checkManifestListener == null) {
            return;
        }

        final String requestJson = GsonUtil.GSON.toJson(requestData);

        // The configured URL is joined to the path by plain concatenation, with no separator
        // added.
        final String url = ReactSDK.INSTANCE.getReactInterface().getHotUpdateConfig().getManifestUrl();

        HttpUtil.getContentByUrl(url + CHECK_MANIFEST, requestJson, new TrackContentListener(TrackEventEnum.HotReload.HTTP_REQUEST_BATCH) {
            @Override
            public void onSuccess(String content) {
                // super records success on the HTTP tracking event before parsing begins.
                super.onSuccess(content);
                parseManifest(content, checkManifestListener);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                checkManifestListener.onFail(error);
            }
        });
    }

    public static void getSpecificBusiness(RequestData requestData, final SpecificBusinessListener checkManifestListener) {
        // As in checkManifest, a null argument means no request and no callback.
        if (requestData == null || checkManifestListener == null) {
            return;
        }

        final String requestJson = GsonUtil.GSON.toJson(requestData);
        final String url = ReactSDK.INSTANCE.getReactInterface().getHotUpdateConfig().getManifestUrl();

        ContentLisener lisener = new TrackContentListener(TrackEventEnum.HotReload.HTTP_REQUEST_SPECIFIC) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                parseSpecificBusiness(content, checkManifestListener);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                checkManifestListener.onFail(error);
            }
        };

        HttpUtil.getContentByUrl(url + GET_SPECIFIED_PACKAGE, requestJson, lisener);
    }

    /**
     * Expects an object with an integer "ret" and, when ret is 0, a "data" object that maps to
     * ResponseData.
     */
    private static void parseManifest(String result, @NonNull CheckManifestListener checkManifestListener) {
        final TrackEventData trackEventData = EventTrackProxy.get().with(TrackEventEnum.HotReload.PARSER_RESPONSE).eventStart();
        boolean success = false;
        UpdateAppData updateAppData = null;

        try {
            JsonObject root = GsonUtil.GSON.fromJson(result, JsonObject.class);
            ResponseData responseData = null;
            int status = root.get("ret").getAsInt();
            if (status == 0) {
                responseData = GsonUtil.GSON.fromJson(root.get("data"),
                        ResponseData.class);
            }

            if (responseData != null) {
                // A reply without updates still counts as success, and the listener then receives
                // null instead of UpdateAppData.
                if (responseData.hasUpdate()) {
                    updateAppData = ResponseParseHelper.transform(responseData);
                }
                success = true;
                trackEventData.eventEnd();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The parse event is reported in every case, but eventEnd is recorded only on success.
            trackEventData.eventError(success).report();
            if (success) {
                checkManifestListener.onSuccess(updateAppData);
            } else {
                checkManifestListener.onFail("parse fail: " + result);
            }
        }
    }

    private static void parseSpecificBusiness(String result,
                                              @NonNull SpecificBusinessListener checkManifestListener) {
        final TrackEventData eventData = EventTrackProxy.get().with
                (TrackEventEnum.HotReload.PARSER_RESPONSE_SPECIFIC).eventStart();
        boolean success = false;
        UpdateAppData.Business business = null;
        try {
            JsonObject root = GsonUtil.GSON.fromJson(result, JsonObject.class);
            ResponseData.Business requestBusiness = null;
            int ret = root.get("ret").getAsInt();
            if (ret == 0) {
                // Here "data" is an array and only its first element is used; an empty array
                // throws and ends as a failure.
                JsonArray array = GsonUtil.GSON.fromJson(root.get
                        ("data"), JsonArray.class);
                requestBusiness = GsonUtil.GSON.fromJson(array.get(0).toString(),
                        ResponseData.Business.class);
                business = ResponseParseHelper.transformToBusiness
                        (requestBusiness.getName(), requestBusiness);
                if (business != null) {
                    // Marks the business as fetched through the specific-package request.
                    business.setGetFromSpecial(true);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Success depends only on whether a Business was built, so a nonzero ret and a
            // transform that returns null both end as onFail.
            success = business != null;
            eventData.eventError(success).report();
            if (success) {
                checkManifestListener.onSuccess(business);
            } else {
                checkManifestListener.onFail("parse fail: " + result);
            }
        }
    }

    public interface CheckManifestListener {
        void onFail(String error);

        void onSuccess(@Nullable UpdateAppData updateAppData);
    }

    public interface SpecificBusinessListener {
        void onFail(String error);

        void onSuccess(@NonNull UpdateAppData.Business business);
    }

    /**
     * Ties one tracking event to one HTTP call: onStart starts it, onSuccess and onFail set the
     * result code, and onFinish reports it. Overrides must call super, and the private constructor
     * leaves subclassing to code inside HttpUpdateHelper.
     */
    public abstract static class TrackContentListener implements ContentLisener {
        @NonNull
        private final TrackEventData eventData;

        private TrackContentListener(@NonNull TrackEventEnum.HotReload event) {
            eventData = EventTrackProxy.get().with(event);
        }

        @CallSuper
        @Override
        public void onFail(String error) {
            eventData.eventError(TrackEventEnum.ErrorCode.FAIL);
        }

        @CallSuper
        @Override
        public void onFinish() {
            eventData.report();
        }

        @CallSuper
        @Override
        public void onStart() {
            eventData.eventStart();
        }

        @CallSuper
        @Override
        public void onSuccess(String result) {
            // Success also records the end time, while failure only sets the error code.
            eventData.eventError(TrackEventEnum.ErrorCode.SUCCESS).eventEnd();
        }
    }
}
