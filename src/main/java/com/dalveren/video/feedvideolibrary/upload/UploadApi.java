/*
 * Runs the two-step upload handshake with the backend and builds the JSON bodies it sends.
 * requestPreupload posts a body to the preupload URL, parses the reply into an
 * UploadSignatureInfo, decodes each service's tokens with the user id and returns the result
 * through a SignatureCallback. reportUpload posts a report body and returns the server code and
 * vid through a CompletionCallback. Both calls are asynchronous, share the client from
 * getHttpClient, and write an outcome code into the optional reporter under key 9 or 21.
 */
package com.dalveren.video.feedvideolibrary.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo;
import com.dalveren.video.feedvideolibrary.upload.util.TokenUtil;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UploadApi {

    /**
     * In requestPreupload this receives a decoded info with error 0 on success, or null with error
     * 1021 on every failure path.
     */
    public interface SignatureCallback {
        void onResult(UploadSignatureInfo info, int error);
    }

    public static MediaType JSON_MEDIA_TYPE =  MediaType.parse("application/json; charset=utf-8");

    /**
     * Returns at once, and the callback runs later on an OkHttp worker thread. The reporter may be
     * null and is then skipped. userId is passed to TokenUtil.decodeToken for every token.
     */
    public static void requestPreupload(String requestBody, SignatureCallback callback, final String userId, final UploadReporter2 reporter) {
        ShopeeLogger.info("UploadNetworkWorker", "getPreuploadapi requestBody: " + requestBody);
        // no-cache makes OkHttp check with the server instead of reusing a cached reply, so each
        // call gets fresh signature data.
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.url(UploadUrls.getPreuploadUrl());
        ShopeeLogger.info("UploadNetworkWorker", "getPreuploadapi getUploadPreuploadUrl " + UploadUrls.getPreuploadUrl());
        builder.cacheControl(cacheControl);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, requestBody));
        Request request = builder.build();
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No reply was received: key 9 gets 2001 and the callback gets 1021.
                ShopeeLogger.info("UploadNetworkWorker", "onFailure: " + e.getMessage());
                if (reporter != null) {
                    reporter.putInt(9, 2001);
                }
                callback.onResult(null, 1021);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() consumes the body and can be read only once, so the text is kept
                    // for both logging and parsing.
                    String jsonStr = body.string();
                    ShopeeLogger.info("UploadNetworkWorker", "getPreuploadapi body " + jsonStr);
                    JSONObject jsonObject = null;
                    // -1 means the JSON could not be parsed. A parsed reply with no code field
                    // gets 1021 from optInt's default, so the code below can tell the two cases
                    // apart.
                    int code = -1;
                    try {
                        JSONObject json = new JSONObject(jsonStr);
                        code = json.optInt("code", 1021);
                        jsonObject = json.optJSONObject("data");
                        ShopeeLogger.info("UploadNetworkWorker", "code:" + code + "  msg: " + json.optString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Success needs both code 0 and a data object; for example, {"code":0} with no
                    // data goes to the else branch.
                    if (code == 0 && jsonObject != null) {
                        UploadSignatureInfo signatureInfo = null;
                        Gson gson = new Gson();
                        try {
                            signatureInfo = gson.fromJson(jsonObject.toString(), UploadSignatureInfo.class);
                            // Stamps the time of receipt on the monotonic clock since boot, which
                            // wall-clock changes do not move.
                            signatureInfo.setTokenStartTime(SystemClock.elapsedRealtime());
                            // Replaces each service's token in place with its decoded form, and
                            // decodes the cover token only when it is non-empty. Any exception
                            // here, including one from a null services list, reaches the catch and
                            // sets the result to null, so a partly decoded info is never
                            // delivered.
                            for (int i = 0; i < signatureInfo.getServices().size(); i++) {

                                signatureInfo.getServices().get(i).setToken(TokenUtil.decodeToken(signatureInfo.getServices().get(i).getToken(), userId));
                                String coverToken=signatureInfo.getServices().get(i).getCovertoken();
                                if (!TextUtils.isEmpty(coverToken)) {
                                    signatureInfo.getServices().get(i).setCovertoken(TokenUtil.decodeToken(coverToken, userId));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            signatureInfo = null;
                        }

                        if (signatureInfo != null) {
                            if (reporter != null) {
                                reporter.putInt(9, 0);
                            }
                            if (callback != null) {
                                callback.onResult(signatureInfo, 0);
                            }
                        } else {
                            if (reporter != null) {
                                reporter.putInt(9, 2002);
                            }
                            if (callback != null) {
                                callback.onResult(null, 1021);
                            }
                        }
                    } else {
                        // The reply parsed but failed. Key 9 first gets 2002 and is then written
                        // again with the server's code whenever parsing succeeded; for example,
                        // {"code":7} writes 7, while malformed JSON leaves 2002. The callback gets
                        // 1021 in both cases.
                        if (reporter != null) {
                            reporter.putInt(9, 2002);
                            if(code!=-1) {
                                reporter.putInt(9, code);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(null, 1021);
                        }
                    }
                } else {
                    // A reply with no body is recorded as 2001, the same as a network failure.
                    if (reporter != null) {
                        reporter.putInt(9, 2001);
                    }
                    if (callback != null) {
                        callback.onResult(null, 1021);
                    }
                }
            }
        });
    }
    /**
     * Serializes a finished publish into a JSON string with top-level upload fields, a nested
     * reportdata map and an optional fileinfos map. vid is added only when non-empty, mid only
     * when non-zero, and serviceid only when non-empty.
     */
    public static String buildReportBody(int bizId, PublishResult videoEntity, String serviceId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(videoEntity.vid)) {
            params.put("vid", videoEntity.vid);
        }
        if (videoEntity.mid != 0) {
            params.put("mid", videoEntity.mid);
        }

        params.put("biz", bizId);
        params.put("ver", 2);
        if(!StringUtils.isEmpty(serviceId)){
            params.put("serviceid", serviceId);
        }
        params.put("extendid", videoEntity.extendId);
        params.put("fsize", videoEntity.fileSize);
        params.put("md5", videoEntity.md5);
        params.put("videourl", videoEntity.videoURL);
        params.put("cover", videoEntity.cover);
        params.put("code", videoEntity.code);
        params.put("sdkcode", videoEntity.sdkCode);
        params.put("msg", videoEntity.msg);

        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("cost", videoEntity.cost);
        reportParams.put("sdkversion", "1.5");
        reportParams.put("ostype", "android");
        String userId = "";
        String osVersion = "";
        String region = "";
        String appid = "";
        // The user id is appended to an empty string, so it is always sent as text. userid is left
        // out when there is no session.
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getUserInfoModule() != null && SdkRegistry.getModules().getUserInfoModule().getUserSession() != null) {
            userId += SdkRegistry.getModules().getUserInfoModule().getUserSession().getUserId();
            reportParams.put("userid", userId);
        }
        reportParams.put("reporttime", System.currentTimeMillis());
        Map<String, String> exportParams = new HashMap<>();
        exportParams.put("connectionIp", videoEntity.connectionIp);
        // extendparams is itself a JSON string stored as a value, so connectionIp is encoded
        // twice.
        reportParams.put("extendparams", new Gson().toJson(exportParams));

        // From the application config, osversion comes from getRegion, appversion from getAppId
        // and the top-level region from getDeviceId. Without a config, all three are empty
        // strings.
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getApplicationModule() != null && SdkRegistry.getModules().getApplicationModule().getConfig() != null) {
            ApplicationConfig applicationConfig = SdkRegistry.getModules().getApplicationModule().getConfig();
            osVersion = applicationConfig.getRegion();
            appid = applicationConfig.getAppId();
            region = applicationConfig.getDeviceId();
        }
        reportParams.put("osversion", osVersion);
        reportParams.put("appversion", appid);
        params.put("region", region);
        params.put("reportdata", reportParams);


        Map<String, Object> fileParams = new HashMap<>();
        // Each media metric is sent only when it is positive; zero or negative values are left
        // out.
        if (videoEntity.width > 0) {
            fileParams.put("width", videoEntity.width);
        }
        if (videoEntity.height > 0) {
            fileParams.put("height", videoEntity.height);
        }
        if (videoEntity.duration > 0) {
            fileParams.put("duration", videoEntity.duration);
        }
        if (videoEntity.fps > 0) {
            fileParams.put("fps", videoEntity.fps);
        }
        if (videoEntity.videoBitrate > 0) {
            fileParams.put("vbitrate", videoEntity.videoBitrate);
        }
        if (videoEntity.audioBitrate > 0) {
            fileParams.put("abitrate", videoEntity.audioBitrate);
        }
        // mediatype is 1 when a vid exists, else 2 when mediaId is not -1, else it is absent. For
        // example, an empty vid, mediaId 5 and all metrics 0 gives fileinfos {"mediatype":2}. If
        // fileinfos has no entries at all, it is omitted.
        if (!TextUtils.isEmpty(videoEntity.vid)) {
            fileParams.put("mediatype", 1);
        } else if (videoEntity.mediaId != -1) {
            fileParams.put("mediatype", 2);
        }
        if (!fileParams.isEmpty()) {
            params.put("fileinfos", fileParams);
        }
        // Lets NaN and infinite numbers be written; a default Gson throws on them.
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        Gson gson = builder.create();

        return gson.toJson(params);
    }

    /**
     * "VIDEO" maps to 1 and "VOICE" to 2, matched case-sensitively; any other type leaves
     * mediatype out. Unlike buildReportBody, mediatype sits at the top level, ver is repeated
     * inside reportdata, and no file, cost or region fields are added.
     */
    public static String buildBaseReportBody(int bizId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("biz", bizId);
        params.put("ver", 2);
        if (TextUtils.equals("VIDEO", type)) {
            params.put("mediatype", 1);
        } else if (TextUtils.equals("VOICE", type)) {
            params.put("mediatype", 2);
        }

        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("sdkversion", "1.5");
        reportParams.put("ver", 2);
        String osVersion = "";
        String appid = "";
        String userId = "";
        // The config and the session are checked separately, so a missing session still lets
        // osversion and appversion be filled.
        SdkModules modules = SdkRegistry.getModules();
        if (modules != null) {
            if (modules.getApplicationModule() != null && modules.getApplicationModule().getConfig() != null) {
                ApplicationConfig applicationConfig = modules.getApplicationModule().getConfig();
                osVersion = applicationConfig.getRegion();
                appid = applicationConfig.getAppId();
            }
            if (modules.getUserInfoModule() != null && modules.getUserInfoModule().getUserSession() != null) {
                userId += SdkRegistry.getModules().getUserInfoModule().getUserSession().getUserId();
                reportParams.put("userid", userId);
            }
        }
        reportParams.put("osversion", osVersion);
        reportParams.put("appversion", appid);
        reportParams.put("ostype", "android");
        reportParams.put("reporttime", System.currentTimeMillis());
        params.put("reportdata", reportParams);
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        Gson gson = builder.create();
        return gson.toJson(params);
    }


    /**
     * The callback gets 1022 on a network failure or an empty body, and otherwise the parsed code
     * and vid. mustHaveVidAndMid only changes what is recorded under key 21, not what the callback
     * receives.
     */
    public static void reportUpload(String requestBody, final VideoUploadManager.CompletionCallback callback, final UploadReporter2 reporter, final boolean mustHaveVidAndMid) {
        ShopeeLogger.info("UploadNetworkWorker", "reportupload requestBody: " + requestBody);
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.url(UploadUrls.getReportUploadUrl());
        builder.cacheControl(cacheControl);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, requestBody));
        Request request = builder.build();
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ShopeeLogger.info("UploadNetworkWorker", "reportupload onFailure: " + e.getMessage());
                if (reporter != null) {
                    reporter.putInt(21, 5001);
                }
                if (callback != null) {
                    callback.onComplete(1022, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // Key 21 is preset to 5001 and keeps that value only when the body is missing,
                // because parsing below writes it again.
                if (reporter != null) {
                    reporter.putInt(21, 5001);
                }
                int errorCode = 1022;
                String vid = null;
                if (body != null) {
                    String jsonStr = body.string();
                    ShopeeLogger.info("UploadNetworkWorker", "reportupload responseBody:  " + jsonStr);
                    try {
                        JSONObject json = new JSONObject(jsonStr);
                        // optInt with no default gives 0 when code is absent or not a number, so
                        // such a reply counts as code 0.
                        errorCode = json.optInt("code");
                        JSONObject data = json.optJSONObject("data");
                        long mid = -1;
                        if (data != null) {
                            // getString and getLong throw when vid or mid is missing, which jumps
                            // to the catch. Key 21 then becomes 5002, while errorCode keeps the
                            // value already parsed and vid keeps whatever was read.
                            vid = data.getString("vid");
                            mid = data.getLong("mid");

                        }
                        if (reporter != null) {
                            // With the flag set, a reply lacking both vid and mid, such as one
                            // with no data object, records 5002. Otherwise the server's code is
                            // recorded.
                            if (mustHaveVidAndMid && TextUtils.isEmpty(vid) && mid == -1) {
                                reporter.putInt(21, 5002);
                            } else {
                                reporter.putInt(21, errorCode);
                            }
                        }
                    } catch (Exception e) {
                        if (reporter != null) {
                            reporter.putInt(21, 5002);
                        }
                        e.printStackTrace();
                    }
                }

                if (callback != null) {
                    callback.onComplete(errorCode, vid);
                }
            }
        });
    }


    /**
     * Uses the SDK network module's client when one is registered. Otherwise it builds a new
     * client with 60-second connect, read and write timeouts on each call.
     */
    public static OkHttpClient getHttpClient() {
        OkHttpClient httpClient = null;

        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getNetworkModule() != null) {
            httpClient = SdkRegistry.getModules().getNetworkModule().getHttpClient();
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }



}
