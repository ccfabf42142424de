/*
 * Serves image URL lookups to React Native in promise and blocking synchronous forms, and sends
 * JavaScript a map of origin URLs with change notifications. Every lookup entry point funnels into
 * getImgUrlInternal, which parses the request, calls fetchUrlToJson and either resolves the
 * promise or returns the JSON string. getOriginImgUrlDic stores the calling instance in a static
 * weak reference, passes the static dataUpdateListener to EndpointModelManager.addListener with
 * "mms_image", and resolves with the current map at version 0. When the listener's onDataChanged is invoked it
 * rereads the map and emits it as onDataChange through the instance still held, with a shared
 * version counter.
 */
package com.dalveren.sz.mmsimageurlrn.modules;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;
import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.endpoint.endpointservice.datainterface.EndpointDataListener;
import com.dalveren.sz.endpoint.endpointservice.datainterface.EndpointListenerRegistry;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class MMSRNImgUrlManager extends ReactContextBaseJavaModule {

    public MMSRNImgUrlManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static final String TAG = "MMSRNImgUrlManager";

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getImgHttpsUrl(String js, final Promise promise) {
        getImgUrlInternal(js, promise);
    }

    @ReactMethod
    public void getImgUrl(String js, final Promise promise) {
        getImgUrlInternal(js, promise);
    }

    @ReactMethod
    public void getImgUrlByHttps(String js, final Promise promise) {
        getImgUrlInternal(js, promise);
    }

    /**
     * Runs on the JavaScript thread and blocks it until the lookup finishes; the null promise
     * makes getImgUrlInternal return the JSON string instead.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getImgHttpsUrlSync(String js) {
        return getImgUrlInternal(js, null);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getImgUrlSync(String js) {
        return getImgUrlInternal(js, null);
    }

    /**
     * Resolves the promise when one is given and returns null; otherwise returns the result directly.
     */
    private String getImgUrlInternal(String js, @Nullable final Promise promise) {
        try {
            // Missing fields fall back to -1 or an empty string, so only unparsable text or an
            // exception further down reaches the catch.
            JSONObject jsonObject = new JSONObject(js);
            int biz = jsonObject.optInt("biz", -1);
            String imgId = jsonObject.optString("imgId", "");
            String suffix = jsonObject.optString("suffix", "");

            String returnStr = fetchUrlToJson(imgId, biz, suffix);
            if (promise != null) {
                promise.resolve(returnStr);
                return null;
            }
            return returnStr;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure still yields a JSON string, with keys ok and url instead of hasSucceed and
            // imgUrl, so neither caller form ever sees an error.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ok", false);
            jsonObject.addProperty("url", "");
            String returnStr = jsonObject.toString();
            if (promise != null) {
                promise.resolve(returnStr);
                return null;
            }
            return returnStr;
        }
    }

    @NonNull
    private static String fetchUrlToJson(
            String imgIdWithoutBizId,
            int biz,
            @Nullable String extension
    ) {
        String result = EndpointServiceHolder.getInstance().buildUrl(imgIdWithoutBizId, biz, extension, true).second;
        JsonObject resultObj = new JsonObject();
        resultObj.addProperty("hasSucceed", !TextUtils.isEmpty(result));
        resultObj.addProperty("imgUrl", result);
        String resultJson = resultObj.toString();
        MMSLog.logDebug(
                TAG,
                "fetchUrlToJson result:" + resultJson +
                        ", imgId:" + imgIdWithoutBizId + " biz:" + biz + " suffix:" + extension
        );
        return resultJson;
    }

    /**
     * Counter shared by all instances; only the listener raises it, while getOriginImgUrlDic
     * always reports 0.
     */
    private static int version = 0;
    /**
     * Weak so the static listener does not keep a discarded module alive; each getOriginImgUrlDic
     * call replaces it, and events go only to the latest instance.
     */
    private static WeakReference<MMSRNImgUrlManager> weakReference;

    @ReactMethod
    public void getOriginImgUrlDic(final Promise promise) {
        weakReference = new WeakReference<>(this);
        EndpointModelManager.getInstance().addListener("mms_image", dataUpdateListener);
        Map<String, Pair<String, String>> originUrlMap = EndpointServiceHolder.getInstance().getDomainMap();
        Log.d(TAG  + "_" + hashCode(), "getOriginImgUrlDic, originUrlMap = " + originUrlMap);
        promise.resolve(generateMap(originUrlMap, 0));
    }

    @NonNull
    private WritableMap generateMap(Map<String, Pair<String, String>> originUrlMap, int version) {
        // For a map {"k": ("x","y")} and version 0 the result is {"version":0,"k":["x","y"]}; a
        // null map gives only the version, and entries with a null key or null pair are skipped.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("version", version);
        if (originUrlMap != null) {
            for (Map.Entry<String, Pair<String, String>> stringPairEntry : originUrlMap.entrySet()) {
                if (stringPairEntry.getKey() == null || stringPairEntry.getValue() == null) {
                    continue;
                }

                WritableArray writableArray = Arguments.createArray();
                writableArray.pushString(stringPairEntry.getValue().first);
                writableArray.pushString(stringPairEntry.getValue().second);
                writableMap.putArray(stringPairEntry.getKey(), writableArray);
            }
        }
        return writableMap;
    }

    private static final EndpointDataListener dataUpdateListener = new EndpointDataListener() {
        @Override
        public void onDataChanged(boolean hasDynamicDataUpdated) {
            Map<String, Pair<String, String>> originUrlMap = EndpointServiceHolder.getInstance().getDomainMap();
            // Nothing is sent until getOriginImgUrlDic has stored an instance, nor once that
            // instance has been collected.
            if (weakReference == null) return;

            MMSRNImgUrlManager mmsrnImgUrlManager = weakReference.get();
            if (mmsrnImgUrlManager != null) {
                // A true flag pre-increments the shared counter, so successive updates send 1, 2,
                // 3; a false flag sends 0 without resetting it, so a run of true, false, true
                // sends 1, 0, 2.
                mmsrnImgUrlManager.sendJSEvent(originUrlMap, hasDynamicDataUpdated ? ++version : 0);
            }
        }

        @Override
        public void onDataReady() {
            EndpointListenerRegistry.registerListener(this);
        }
    };

    private void sendJSEvent(Map<String, Pair<String, String>> originUrlMap, int version) {
        Log.d(TAG, "sendJSEvent, originUrlMap = " + originUrlMap);
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext != null) {
            // The payload has the same shape as the getOriginImgUrlDic result, so JavaScript can
            // treat both alike.
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onDataChange", generateMap(originUrlMap, version));
        }
    }
}
