/*
 * Exposes two React Native promise methods that turn a JSON request into an image URL lookup. Both
 * parse biz, imgId and suffix, pass them to fetchUrlToJson, which asks EndpointServiceHolder.buildUrl, wraps the string as
 * hasSucceed/imgUrl JSON and logs it. The promise is never rejected: any exception resolves it
 * with a separate failure object instead.
 */
package com.dalveren.sz.mmsimageurlrn.modules;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.JsonObject;
import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import org.json.JSONObject;

@Keep
public class MMCRNImgUrlManager extends ReactContextBaseJavaModule {

    public MMCRNImgUrlManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static final String TAG = "MMCRNImgUrlManager";

    @NonNull
    @Override
    public String getName() {
        // JavaScript sees this module under the same string used as the log tag, so changing TAG
        // changes the JS module name.
        return TAG;
    }

    @ReactMethod
    public void getImgHttpsUrl(String js, final Promise promise) {
        try {
            // Malformed text throws here and lands in the catch; a missing biz becomes -1 and a
            // missing imgId or suffix becomes an empty string.
            JSONObject jsonObject = new JSONObject(js);
            int biz = jsonObject.optInt("biz", -1);
            String imgId = jsonObject.optString("imgId", "");
            String suffix = jsonObject.optString("suffix", "");

            String returnStr = fetchUrlToJson(imgId, biz, suffix);
            promise.resolve(returnStr);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure object uses the keys ok and url, not the hasSucceed and imgUrl keys of
            // the success path, so callers must handle both shapes.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ok", false);
            jsonObject.addProperty("url", "");
            promise.resolve(jsonObject.toString());
        }
    }

    @ReactMethod
    public void getImgUrl(String js, final Promise promise) {
        try {
            JSONObject jsonObject = new JSONObject(js);
            int biz = jsonObject.optInt("biz", -1);
            String imgId = jsonObject.optString("imgId", "");
            String suffix = jsonObject.optString("suffix", "");

            String returnStr = fetchUrlToJson(imgId, biz, suffix);
            promise.resolve(returnStr);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ok", false);
            jsonObject.addProperty("url", "");
            promise.resolve(jsonObject.toString());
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
        // A null or empty result gives hasSucceed false, e.g. "" yields
        // {"hasSucceed":false,"imgUrl":""}.
        resultObj.addProperty("hasSucceed", !TextUtils.isEmpty(result));
        resultObj.addProperty("imgUrl", result);
        String resultJson = resultObj.toString();
        MMSLog.logDebug(
                TAG, "fetchUrlToJson result:" + resultJson +
                        ", imgId:" + imgIdWithoutBizId + " biz:" + biz + " suffix:" + extension
        );
        return resultJson;
    }
}
