/*
 * Posts a batch of video ids to a dispatcher endpoint and turns the reply into a map from vid to
 * one playable URL. buildRequestJson builds the signed body, using generateRequestId and
 * generateSign, and buildApiUrl picks the host from the API environment and domain. requestUrls
 * sends the body asynchronously through OkHttp. The reply is parsed with Gson into EndPointVid,
 * then buildUrlMap chooses a format per vid. selectFormat narrows the formats by the current
 * network level, and genPlayerUrls extracts the URL. The result reaches the caller only through
 * UrlCallback.
 */
package com.dalveren.sz.endpoint.endpointservice.urlConverter;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.endpointservice.model.EndPointVid;
import com.dalveren.sz.endpoint.endpointservice.model.UrlResult;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.utils.ApiEnvUtils;
import com.dalveren.sz.endpoint.endpointservice.utils.SignUtils;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlConverter {

    private static final String TAG = "UrlConverter";

    public UrlConverter() {
    }

    /**
     * Returns the instance held by InstanceHolder. The JVM creates it when the holder class is
     * first used. The constructor stays public, so separate instances can still be made.
     */
    public static UrlConverter getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final UrlConverter INSTANCE = new UrlConverter();

        public static UrlConverter get() {
            return INSTANCE;
        }
    }

    /**
     * Maps the network level from NetWorkUtils to the definition names that suit it. 1 allows only
     * V270P, 2 allows V360P to V540P, and 3 allows V640P and V720P.
     */
    @VisibleForTesting
    public enum LevelToFormat {
        /**
         * 弱网
         */
        SLOW(1, Collections.singletonList("V270P")),
        /**
         * 中等网络
         */
        NORMAL(2, Arrays.asList("V360P", "V480P", "V540P")),
        /**
         * 网络好
         */
        FAST(3, Arrays.asList("V640P", "V720P"));

        public int level;
        public List<String> supportFormats;

        LevelToFormat(int level, List<String> supported) {
            this.level = level;
            supportFormats = supported;
        }

        /**
         * Linear search over the three constants. Any level other than 1, 2 or 3 gives null, which
         * selectFormat replaces with NORMAL.
         */
        public static LevelToFormat get(int netLevel) {
            for (LevelToFormat item : LevelToFormat.values()) {
                if (item.level == netLevel) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Exactly one method is called per request, on OkHttp's background thread and not the
     * caller's. The reason may be null when an exception has no message.
     */
    public interface UrlCallback {
        void onSuccess(Map<String, String> urls);

        void onFailure(String reason);
    }

    public void requestUrls(ArrayList<String> vids, final UrlCallback callback) {
        final String requestBody = buildRequestJson(vids);
        final String apiUrl = buildApiUrl();
        // If the app supplies no shared client, a fresh one is created with OkHttp defaults.
        OkHttpClient mOkHttpClient = MMSAppInfoUtil.getOkHttpClient();
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
        // noCache makes OkHttp send the POST to the server rather than answer from a cached
        // response.
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        if (mOkHttpClient != null) {
            Request.Builder builder = new Request.Builder()
                    .url(apiUrl)
                    .cacheControl(cacheControl)
                    .post(body)
                    .addHeader("Content-Type", "application/json");
            final Request request = builder.build();

            // enqueue returns at once. Network failures come back through onFailure, and replies
            // of any status go to onResponse.
            mOkHttpClient.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.onFailure(e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                ResponseBody responseBody = response.body();
                                if (responseBody == null) {
                                    callback.onFailure("response is null! Please check param and try again");
                                    return;
                                }
                                // string() reads the whole body into memory and closes it.
                                String result = responseBody.string();
                                if (result == null) {
                                    callback.onFailure("response is null! Please check param and try again");
                                    return;
                                }
                                MMSLog.logDebug(TAG, "onResponse result = " + result);
                                Gson gson = new Gson();
                                EndPointVid endPointVid;
                                try {
                                    // If the body is empty, Gson returns null here. The code check
                                    // below then throws, and the outer catch reports "get url
                                    // exception!".
                                    endPointVid = gson.fromJson(result, EndPointVid.class);
                                } catch (Throwable e) {
                                    callback.onFailure(e.getMessage());
                                    MMSLog.logError(TAG, "gson exception " + e.getMessage());
                                    return;
                                }
                                // A non-zero code is the server's own error. Its msg is passed
                                // through as the failure reason.
                                if (endPointVid.code != 0) {
                                    callback.onFailure(endPointVid.msg);
                                    return;
                                }
                                HashMap<String, String> urls = resolveDispatcherUrls(UrlConverter.this, endPointVid);
                                // An empty map counts as failure, so onSuccess is only ever given
                                // at least one vid.
                                if (urls.isEmpty()) {
                                    callback.onFailure("cannot find available url!");
                                } else {
                                    callback.onSuccess(urls);
                                }
                            } catch (Throwable e) {
                                MMSLog.logError(TAG, "getUrlFromVid, e = " + e.toString());
                                callback.onFailure("get url exception!");
                            }

                        }
                    });
        }
    }

    /**
     * Builds the JSON body. The request_id and the sign come from the same call, so the sign
     * covers this exact id. uid is left out when it equals -1, and device_id when it is empty. If
     * put throws a JSONException, the rest of the fields are skipped and the partial object is
     * still returned.
     */
    public final String buildRequestJson(
            ArrayList<String> vids
    ) {
        final JSONObject json = new JSONObject();
        // new JSONArray(collection) keeps the list order, giving for example ["a","b"] for vids a
        // and b.
        JSONArray vidArray = new JSONArray(vids);
        final String requestId = generateRequestId();
        String sign = generateSign(requestId);
        try {
            json.put("network", NetWorkUtils.getNetworkCode());
            if (MMSAppInfoUtil.getUid() != -1) {
                json.put("uid", MMSAppInfoUtil.getUid());
            }
            if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppDeviceId())) {
                json.put("device_id", MMSAppInfoUtil.getAppDeviceId());
            }
            if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppVersion())) {
                json.put("app_version", MMSAppInfoUtil.getAppVersion());
            }
            // The SDK level is sent as a string, for example "29", not as a number.
            json.put("os_version", Build.VERSION.SDK_INT + "");
            json.put("device_model", Build.BRAND + Build.MODEL);
            // opt returns null when the key is absent, so app_version falls back to "1" only when
            // no app version was added above.
            if (json.opt("app_version") == null) {
                json.put("app_version", "1");
            }
            json.put("sign", sign);
            json.put("os", 0);
            json.put("platform", 1);
            json.put("request_id", requestId);
            json.put("version", 1);
            // 133 must stay equal to the biz value hashed in generateSign.
            json.put("biz", 133);
            json.put("sdk_version", "1");
            json.put("vid", vidArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public final String buildApiUrl() {
        final StringBuilder builder =  new StringBuilder();
        builder.append("https://api.mms.");
        final String environment = ApiEnvUtils.getApiEnv();
        final boolean isTest = TextUtils.equals(environment, "test");
        final boolean isUat = TextUtils.equals(environment, "uat");
        final boolean isStage = TextUtils.equals(environment, "staging");
        if(isTest || isUat || isStage) {
            builder.append(environment).append(".example.");
        } else {
            builder.append("example.");
        }
        return builder
                .append(ApiEnvUtils.getDomain())
                .append("/videoapi/api/v1/video/outerbatchgetdispatcherinfo")
                .toString();
    }

    public final String generateRequestId() {
        // A random UUID with its four dashes removed, so always 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    // sign = random-md5(random@requestId@biz@bizName@seconds)-seconds
    public final String generateSign(String request_id) {
        String todo = SignUtils.randomString(6);
        // Seconds, not milliseconds. The same value is hashed and appended, so the MD5 part and
        // the trailing number always match.
        long now = System.currentTimeMillis() / 1000;
        String md5 = SignUtils.md5(todo + "@" +
                request_id + "@" +
                133 + "@" +
                "example" + "@" +
                now);
        return todo + "-" + md5 + "-" + now;
    }

    /**
     * For each dispatcher entry, the adaptive choice from selectFormat comes first and
     * default_format second. Only the first URL is kept, so the default is used only when the
     * adaptive choice has no URL. A vid with no usable URL is left out of the map. A vid that
     * appears twice keeps its later entry.
     */
    public final HashMap<String, String> buildUrlMap(EndPointVid endPointVid) {
        List<EndPointVid.DispatcherInfo> infos = endPointVid.data;
        HashMap<String, String> urls = new HashMap<>();
        for (EndPointVid.DispatcherInfo dispatcherInfo : infos) {
            List<UrlResult> resultList = new ArrayList<>();
            if (dispatcherInfo.formats != null && dispatcherInfo.formats.size() > 0) {
                //试试自适应挑选
                EndPointVid.VideoFormat selectedFormat = selectFormat(dispatcherInfo.formats);
                if (selectedFormat != null) {
                    resultList.addAll(genPlayerUrls(dispatcherInfo, selectedFormat));
                }
            }
            if (dispatcherInfo.default_format != null) {
                resultList.addAll(genPlayerUrls(dispatcherInfo, dispatcherInfo.default_format));
            }
            if(!resultList.isEmpty()) {
                urls.put(dispatcherInfo.vid, resultList.get(0).getUrl());
            }
        }
        return urls;
    }

    /**
     * Keeps only the formats whose defn, uppercased, is allowed at the current network level, then
     * takes the middle one. At level 2, the formats V240P, v360p, V480P and V720P leave v360p and
     * V480P, and index 2/2=1 gives V480P. If nothing matches, the middle of the full list is
     * taken. For three formats that is index 1. A format with a null defn is never matched.
     */
    public final EndPointVid.VideoFormat selectFormat(List<EndPointVid.VideoFormat> formats) {
        if (formats == null || formats.size() == 0) {
            return null;
        }

        LevelToFormat levelToFormat = LevelToFormat.get(NetWorkUtils.getNetworkLevel());
        if (levelToFormat == null) {
            MMSLog.logError(TAG, "#selectFormat get currUseLevel when getUrl from vid");
            levelToFormat = LevelToFormat.NORMAL;
        }
        List<EndPointVid.VideoFormat> available = new ArrayList<>();
        for (EndPointVid.VideoFormat format : formats) {
            if (format.defn != null && levelToFormat.supportFormats.contains(format.defn.toUpperCase())) {
                available.add(format);
            }
        }
        EndPointVid.VideoFormat selected = null;
        if (available.size() > 0) {
            //选中间
            selected = available.get((available.size()) / 2);
        } else {
            MMSLog.logDebug(TAG, "#selectFormat 没有匹配到，随机选一个format");
            selected = formats.get(formats.size() / 2);
        }
        MMSLog.logDebug(TAG, "#selectFormat " + selected);
        return selected;
    }

    /**
     * Returns at most one UrlResult. An empty or null url in the format gives an empty list.
     */
    public final List<UrlResult> genPlayerUrls(
            @NonNull EndPointVid.DispatcherInfo dispatcherInfo,
            @NonNull EndPointVid.VideoFormat selectedFormat
    ) {
        List<UrlResult> playerUrls = new ArrayList<>();
        if(!TextUtils.isEmpty(selectedFormat.url)) {
            playerUrls.add(new UrlResult(
                    selectedFormat.url,
                    selectedFormat.format,
                    dispatcherInfo.vid));
        } else {
            MMSLog.logError(TAG, "#genPlayerUrls, selectedFormat args illegal:" + selectedFormat);
        }
        return playerUrls;
    }

    /**
     * Static wrapper over buildUrlMap that returns a raw HashMap. requestUrls assigns it to a
     * typed map.
     */
    public static HashMap resolveDispatcherUrls(UrlConverter urlConverter, EndPointVid response) {
        return urlConverter.buildUrlMap(response);
    }
}
