/*
 * Builds signed JSON request bodies and sends the upload SDK's network calls through one shared
 * OkHttp client. Each body builder fills a "_header" map with app and device fields plus a "sign"
 * value from buildSign (a random prefix, the request id, the biz id, a fixed suffix and the
 * current second), then serializes it with Gson. requestUploadToken, requestPreuploadId and
 * notifyServer post such strings asynchronously. Each parses the reply's "code" and "data",
 * replaces failures with its own default code (3001, 4004 or 5001), and reports through its
 * callback and, where one is passed, a ReportDataStore. All requests share the client that
 * getHttpClient creates on first use.
 */
package com.dalveren.sz.picuploadsdk.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.picuploadsdk.bean.PreUploadIdInfo;
import com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo;
import com.dalveren.sz.picuploadsdk.report.ReportDataStore;
import com.dalveren.sz.picuploadsdk.utils.CpuInfoUtils;
import com.dalveren.sz.picuploadsdk.utils.TokenCipher;
import com.dalveren.sz.endpoint.endpointservice.utils.RequestBodyUtils;
import com.dalveren.sz.livelogreport.utils.CommonUtilsApi;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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

public class UploadNetwork {
    /**
     * Log tag passed to every logger call in this class.
     */
    private static final String TAG = "UploadNetworkWorker";
    /**
     * Sent as "version" in every header map built here.
     */
    private static final int CUR_SIGN_VERSION = 1;
    private static final String PIC_SDK_BUILD_VERSION = "1.0";
    /**
     * Sent as "os_type" in every header map.
     */
    private static final int KEY_OS_TYPE = 0;
    /**
     * Appended right after the biz id inside the signed string. It starts and ends with '@', so it
     * also supplies the separators around it.
     */
    private static final String SIGN_SUFFIX = "@sign_salt_placeholder@";
    /**
     * Alphabet for randomString: ten digits and 26 lowercase letters, 36 characters in all.
     */
    private static final String SEED = "0123456789qwertyuiopasdfghjklzxcvbnm";
    /**
     * In seconds. It is used only for the fallback client that getHttpClient builds itself.
     */
    private static final long UPLOAD_REQUEST_TIMEOUT = 60L;
    private static final String KEY_IMAGE_RESULTS = "imgResults";

    /**
     * Cached client, filled lazily by getHttpClient. Request code should go through that method
     * rather than read this field directly.
     */
    public static OkHttpClient httpClient = null;

    /**
     * Receives the parsed signature info and a result code. The code is 0 on success, 3001 for
     * local or transport failures, or the server's own non-zero code.
     */
    public interface TokenCallback {
        void onResult(UploadSignatureInfo signature, int retCode);
    }

    /**
     * Receives the upload id on success with code 0. Otherwise it gets null with 4004 or the
     * server's code.
     */
    public interface PreuploadIdCallback {
        void onResult(String preuploadId, int retCode);
    }

    /**
     * Receives a null message with code 0 on success. Otherwise it gets an error message with 5001
     * or the server's code.
     */
    public interface NotifyCallback {
        void onResult(String msg, int retCode);
    }

    /**
     * Media type for the JSON posts made by notifyServer and requestUploadToken.
     */
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Media type for the requestPreuploadId body, even though that body is passed in as a string.
     */
    public static MediaType imageMediaType = MediaType.parse("image/jpeg");

    /**
     * Returns the cached client if there is one. Otherwise it asks MMSAppInfoUtil for a client and
     * falls back to a new one. Once a client is cached it is never replaced, so later changes on
     * the MMSAppInfoUtil side are not picked up.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }
        httpClient = MMSAppInfoUtil.getOkHttpClient();
        if (httpClient == null) {
            // Fallback client. Connect, read and write timeouts are each 60 seconds.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(UPLOAD_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(UPLOAD_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(UPLOAD_REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Returns "rand-md5-seconds". For example, with rand "a1b2c3", request id "r9", biz 7 and
     * seconds 1000, the hashed input is "a1b2c3@r9@7" followed by SIGN_SUFFIX and "1000". The
     * result is "a1b2c3-" plus 32 hex digits plus "-1000". The server can only check the hash if
     * it gets the same rand and seconds, which is why both are sent in clear.
     */
    public static String buildSign(long currentSeconds, int bizId, String request_id) {
        // md5 input: {rand}@{request_id}@{bizId}@{salt}@{current_timestamp}
        String rand = randomString(6);
        // Any null request_id becomes the text "null" here through string concatenation.
        String md5 = md5(rand + "@" + request_id + "@" + bizId + SIGN_SUFFIX + currentSeconds);
        // sign = 6位随机串 - md5 - 时间戳
        return rand + "-" + md5 + "-" + currentSeconds;
    }

    /**
     * Draws each character from SEED with SecureRandom, so six characters give 36^6 possible
     * prefixes. A length of zero or less returns an empty string.
     */
    public static String randomString(int length) {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) yields an index from 0 to 35, always inside SEED.
            sb.append(SEED.charAt(random.nextInt(SEED.length())));
        }
        return sb.toString();
    }

    /**
     * Returns a JSON string of the form {"_header":{...}}, holding the signing fields, the token
     * under "Authorization" and the device details. Because the maps are HashMaps, the key order
     * in the output is not fixed.
     */
    public static String buildHeaders(String requestId, String token, int bizId) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("biz", bizId);
        headers.put("version", CUR_SIGN_VERSION);
        headers.put("Authorization", token);
        // Whole seconds since the epoch, for example 1234567 ms becomes 1234. The same value goes
        // into the sign, so the server can check freshness against it.
        long currentSeconds = System.currentTimeMillis() / 1000;
        headers.put("request_id", requestId);
        headers.put("sign", buildSign(currentSeconds, bizId, requestId));
        headers.put("sdk_version", PIC_SDK_BUILD_VERSION);
        headers.put("os_type", KEY_OS_TYPE);
        headers.put("Content-Type", "image/jpeg");
        // The uid is narrowed to int before it is written.
        headers.put("uid", (int) RequestBodyUtils.getUid());

        // An empty or null app version is sent as "1", so the field is always present.
        if (TextUtils.isEmpty(CommonUtilsApi.getAppVersion())) {
            headers.put("app_version", "1");
        } else {
            headers.put("app_version", CommonUtilsApi.getAppVersion());
        }
        headers.put("device_id", RequestBodyUtils.getDeviceId());
        headers.put("os_version", RequestBodyUtils.getOsVersion());
        headers.put("platform", 1);
        headers.put("support_sdk", RequestBodyUtils.getSupportSdk());
        headers.put("device_model", RequestBodyUtils.getDeviceModel());
        headers.put("cpu_model", CpuInfoUtils.getCpuModel());

        // Lets NaN or infinite numbers serialize instead of making Gson throw.
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        Gson gson = builder.create();
        Map<String, Object> header = new HashMap<>();
        header.put("_header", headers);
        return gson.toJson(header);
    }

    /**
     * Builds the finish-notification body: the signed "_header" map plus the service id, image id,
     * URL, file size and finish time. It has no Authorization or Content-Type entries, unlike
     * buildHeaders.
     */
    public static String buildFinishBody(int bizId, String serviceId, String requestId, String imageId, String url, long fSize, long finishTime) {
        Map<String, Object> headers = new HashMap<>();

        headers.put("version", CUR_SIGN_VERSION);
        headers.put("biz", bizId);
        long currentSeconds = System.currentTimeMillis() / 1000;
        headers.put("request_id", requestId);
        headers.put("sign", buildSign(currentSeconds, bizId, requestId));
        headers.put("sdk_version", PIC_SDK_BUILD_VERSION);
        headers.put("os_type", KEY_OS_TYPE);
        headers.put("uid", (int) RequestBodyUtils.getUid());
        if (TextUtils.isEmpty(CommonUtilsApi.getAppVersion())) {
            headers.put("app_version", "1");
        } else {
            headers.put("app_version", CommonUtilsApi.getAppVersion());
        }
        headers.put("device_id", RequestBodyUtils.getDeviceId());
        headers.put("os_version", RequestBodyUtils.getOsVersion());
        headers.put("platform", 1);
        headers.put("support_sdk", RequestBodyUtils.getSupportSdk());
        headers.put("device_model", RequestBodyUtils.getDeviceModel());
        headers.put("cpu_model", CpuInfoUtils.getCpuModel());

        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        Map<String, Object> body = new HashMap<>();
        body.put("_header", headers);
        body.put("service_id", serviceId);
        body.put("img_id", imageId);
        body.put("url", url);
        body.put("fsize", fSize);
        // The input is in milliseconds and is sent as whole seconds, for example 1234567 becomes
        // 1234.
        body.put("finish_time", finishTime / 1000);
        return gson.toJson(body);
    }

    /**
     * Builds the query body with the same signed header. "count" is added only when len is
     * positive, so zero or a negative value leaves the field out.
     */
    public static String buildQueryBody(int bizId, int len, String request_id) {
        Map<String, Object> headers = new HashMap<>();

        headers.put("version", CUR_SIGN_VERSION);
        headers.put("biz", bizId);
        long currentSeconds = System.currentTimeMillis() / 1000;
        headers.put("request_id", request_id);
        headers.put("sign", buildSign(currentSeconds, bizId, request_id));
        headers.put("sdk_version", PIC_SDK_BUILD_VERSION);
        headers.put("os_type", KEY_OS_TYPE);
        headers.put("uid", (int) RequestBodyUtils.getUid());
        if (TextUtils.isEmpty(CommonUtilsApi.getAppVersion())) {
            headers.put("app_version", "1");
        } else {
            headers.put("app_version", CommonUtilsApi.getAppVersion());
        }
        headers.put("device_id", RequestBodyUtils.getDeviceId());
        headers.put("os_version", RequestBodyUtils.getOsVersion());
        headers.put("platform", 1);
        headers.put("support_sdk", RequestBodyUtils.getSupportSdk());
        headers.put("device_model", RequestBodyUtils.getDeviceModel());
        headers.put("cpu_model", CpuInfoUtils.getCpuModel());

        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        Gson gson = builder.create();
        Map<String, Object> body = new HashMap<>();
        body.put("_header", headers);
        if (len > 0) {
            body.put("count", len);
        }
        return gson.toJson(body);
    }

    /**
     * Posts requestBody to the notify URL without blocking. The callback runs later on an OkHttp
     * worker thread. Success is decided only by the JSON "code" field being 0, not by the HTTP
     * status.
     */
    public static void notifyServer(String requestBody, NotifyCallback callback, ReportDataStore reportDataStore) {
        ShopeeLogger.i(TAG, "notifyServer requestBody: " + requestBody);
        // no-cache makes the request go back to the server instead of being answered from an HTTP
        // cache.
        final CacheControl noCacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.url(UploadUrls.getUploadNotifyUrl()).tag("notifyServer");// 设置tag
        ShopeeLogger.i(TAG, "notifyServer getUploadNotifySdkUrl " + UploadUrls.getUploadNotifyUrl());
        builder.cacheControl(noCacheControl);

        RequestBody requestBuy = RequestBody.create(JSON, requestBody);
        builder.post(requestBuy);
        Request request = builder.build();

        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ShopeeLogger.i(TAG, "notifyServer onFailure: " + e.getMessage());
                if (reportDataStore != null) {
                    reportDataStore.putIntValue(35, 5001);
                }
                // A transport failure passes the exception message with 5001.
                callback.onResult(e.getMessage(), 5001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // string() reads and closes the body, so it can be read only once.
                    String body = responseBody.string();
                    ShopeeLogger.i(TAG, "notifyServer body " + body);
                    int code = 5001;
                    JSONObject dataJson = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        // A missing "code" or a body that is not JSON both end with 5001.
                        code = json.optInt("code", 5001);
                        dataJson = json.optJSONObject("data");
                        ShopeeLogger.i(TAG, "code:" + code + "  msg: " + json.optString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 5001;
                    }
                    if (code == 0) {
                        if (reportDataStore != null) {
                            reportDataStore.putIntValue(35, 0);
                        }
                        if (callback != null) {
                            callback.onResult(null, code);
                        }
                    } else {
                        if (reportDataStore != null) {
                            reportDataStore.putIntValue(35, code);
                            if (code != -1) {
                                reportDataStore.putIntValue(35, code);
                            }
                        }
                        if (callback != null) {
                            // Used when the reply has no "data" object. Otherwise the message is
                            // taken from data.msg, which may be an empty string.
                            String msg = "option data is null";
                            if (dataJson != null) {
                                msg = dataJson.optString("msg");
                            }
                            callback.onResult(msg, code);
                        }
                    }
                } else {
                    if (reportDataStore != null) {
                        reportDataStore.putIntValue(35, 5001);
                    }
                    if (callback != null) {
                        callback.onResult("response is null", 5001);
                    }
                }
            }
        });
    }

    /**
     * Posts requestBody to the pre-upload URL. On code 0 with a "data" object, it maps the data to
     * UploadSignatureInfo and decrypts every service's token and access key with salt before
     * calling back. Report key 29 gets the result code and key 11 gets the message, cleared to ""
     * on success.
     */
    public static void requestUploadToken(String requestBody, TokenCallback callback, String salt, ReportDataStore reportDataStore) {
        ShopeeLogger.i(TAG, "getPreuploadapiToken requestBody: " + requestBody);
        final CacheControl noCacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.url(UploadUrls.getUploadPreuploadUrl()).tag("getPreuploadapiToken");// 设置tag
        ShopeeLogger.i(TAG, "getPreuploadapiToken getUploadPreuploadUrl " + UploadUrls.getUploadPreuploadUrl());
        builder.cacheControl(noCacheControl);

        RequestBody requestBuy = RequestBody.create(JSON, requestBody);
        builder.post(requestBuy);
        Request request = builder.build();

        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ShopeeLogger.i(TAG, "onFailure: " + e.getMessage());
                if (reportDataStore != null) {
                    reportDataStore.putIntValue(29, 3001);
                    // The exception message is recorded as the failure text.
                    reportDataStore.putStringValue(11, e.getMessage());
                }
                callback.onResult(null, 3001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String body = responseBody.string();
                    ShopeeLogger.i(TAG, "getPreuploadapiToken body " + body);
                    int code = 3001;
                    JSONObject dataJson = null;
                    String msg = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        // Defaults to 3001 when the field is missing or parsing fails, so those
                        // cases count as failures.
                        code = json.optInt("code", 3001);
                        dataJson = json.optJSONObject("data");
                        msg = json.optString("msg");
                        ShopeeLogger.i(TAG, "code:" + code + "  msg: " + msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 3001;
                    }
                    if (code == 0 && dataJson != null) {
                        Gson gson = new Gson();
                        UploadSignatureInfo signatureEntity = null;
                        boolean decryptToken = true;
                        try {
                            signatureEntity = gson.fromJson(dataJson.toString(), UploadSignatureInfo.class);
                            // elapsedRealtime is monotonic and keeps counting during sleep, so the
                            // age of the token can be measured even if the wall clock changes.
                            signatureEntity.setTokenStartTime(SystemClock.elapsedRealtime());
                            // If getServices() returns null, the exception it causes is caught
                            // below and turns into a null entity with 3001.
                            for (int i = 0; i < signatureEntity.getServices().size(); i++) {
                                String originToken = signatureEntity.getServices().get(i).getToken();
                                ShopeeLogger.i(TAG, "TOKEN: " + (originToken == null ? "null" : "<hidden>"));
                                String newToken = TokenCipher.decrypt(originToken, salt);
                                ShopeeLogger.i(TAG, "TOKEN new: " + (newToken == null ? "null" : "<hidden>"));
                                // Only a failed token decrypt clears the flag. A null access key
                                // is stored but does not change the result code.
                                if (newToken == null) {
                                    decryptToken = false;
                                }
                                signatureEntity.getServices().get(i).setToken(newToken);
                                String originAccessKey = signatureEntity.getServices().get(i).getAccessKey();
                                String newAccessKey = TokenCipher.decrypt(originAccessKey, salt);
                                ShopeeLogger.w(TAG, "s3 accessKey decrypted: " + (newAccessKey != null));
                                signatureEntity.getServices().get(i).setAccessKey(newAccessKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            signatureEntity = null;
                        }

                        if (signatureEntity != null) {
                            if (!decryptToken) {
                                if (reportDataStore != null) {
                                    reportDataStore.putIntValue(29, 3001);
                                    reportDataStore.putStringValue(11, "decrypt token error");
                                }
                                if (callback != null) {
                                    // The entity is still passed with 3001, so the caller gets the
                                    // partly decrypted data together with the failure code.
                                    callback.onResult(signatureEntity, 3001);
                                }
                            } else {
                                if (reportDataStore != null) {
                                    reportDataStore.putIntValue(29, 0);
                                    reportDataStore.putStringValue(11, "");
                                }
                                if (callback != null) {
                                    callback.onResult(signatureEntity, 0);
                                }
                            }
                        } else {
                            if (reportDataStore != null) {
                                reportDataStore.putIntValue(29, 3001);
                                reportDataStore.putStringValue(11, "signatureEntity is null");
                            }
                            if (callback != null) {
                                callback.onResult(null, 3001);
                            }
                        }
                    } else {
                        if (reportDataStore != null) {
                            // The server's own non-zero code and msg are passed on as they are.
                            // The same branch also covers code 0 with no "data", which gives 0
                            // with a null entity.
                            reportDataStore.putIntValue(29, code);
                            reportDataStore.putStringValue(11, msg);
                        }
                        if (callback != null) {
                            callback.onResult(null, code);
                        }
                    }
                } else {
                    if (reportDataStore != null) {
                        reportDataStore.putIntValue(29, 3001);
                        reportDataStore.putStringValue(11, "responseBody is null");
                    }
                    if (callback != null) {
                        callback.onResult(null, 3001);
                    }
                }
            }
        });
    }

    /**
     * Posts requestBody as an image/jpeg body to a URL built from the service id, secret and
     * scene, with the token and request id as headers. It calls back with the returned uploadId.
     * Nothing is written to a ReportDataStore here.
     */
    public static void requestPreuploadId(String requestBody, PreuploadIdCallback callback, String service_id, String service_Secret, String use_scene, String token, String requestId) {
        ShopeeLogger.i(TAG, "getPreuploadId requestBody: " + requestBody);
        final CacheControl noCacheControl = new CacheControl.Builder().noCache().build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Authorization", token);
        builder.addHeader("X-Request-Id", requestId);
        builder.addHeader("Content-Type", "image/jpeg");
        builder.url(UploadUrls.getUploadSPreUploadIdUrl(service_id, service_Secret, use_scene)).tag("getPreuploadId");// 设置tag
        builder.cacheControl(noCacheControl);

        RequestBody requestBuy = RequestBody.create(imageMediaType, requestBody);
        builder.post(requestBuy);
        Request request = builder.build();

        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ShopeeLogger.i(TAG, "getPreuploadId onFailure: " + e.getMessage());
                // Transport failures always map to 4004.
                callback.onResult(null, 4004);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String body = responseBody.string();
                    ShopeeLogger.i(TAG, "getPreuploadId body " + body);
                    int code = 4004;
                    JSONObject dataJson = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        code = json.optInt("code", 4004);
                        dataJson = json.optJSONObject("data");
                        // This reply carries its text under "message", unlike the "msg" key the
                        // other replies here use.
                        ShopeeLogger.i(TAG, "code:" + code + "  msg: " + json.optString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 4004;
                    }
                    if (code == 0 && dataJson != null) {
                        Gson gson = new Gson();
                        PreUploadIdInfo preUploadIdInfo = null;
                        try {
                            preUploadIdInfo = gson.fromJson(dataJson.toString(), PreUploadIdInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A parsed reply with an empty or missing uploadId is treated as a
                        // failure, 4004.
                        if (preUploadIdInfo != null && !TextUtils.isEmpty(preUploadIdInfo.uploadId)) {
                            if (callback != null) {
                                callback.onResult(preUploadIdInfo.uploadId, 0);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(null, 4004);
                            }

                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null, code);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null, 4004);
                    }
                }
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes, always 32 characters. Null or empty
     * input returns "" without hashing, and so does a missing MD5 algorithm.
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform's default charset for the bytes.
            byte[] bytes = md.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff makes negative bytes positive. For example, byte -1 gives "ff"
                // rather than "ffffffff", and 0x0a gives "a", which is padded to "0a" below.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Serializes a publish result as {"code":..., "imgResults":[...]}, with one object per
     * non-null image result. A null array gives an empty list. Any Throwable is logged and "" is
     * returned, so callers must handle an empty string.
     */
    public static String buildReportBody(UploadTypes.ImagePublishResult result) {
        try {

            Map<String, Object> headers = new HashMap<>();
            headers.put("code", result.retCode);
            UploadTypes.ImageUploadResult[] resultArray = result.resultModels;

            List<Object> imgList = new ArrayList<>();
            if (resultArray != null) {
                for (int index = 0; index < resultArray.length; index++) {
                    UploadTypes.ImageUploadResult resultModel = resultArray[index];
                    if (resultModel != null) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("code", resultModel.retCode);
                        item.put("errMsg", resultModel.descMsg);
                        item.put("imageUrl", resultModel.imageUrl);
                        item.put("imageId", resultModel.imageName);
                        item.put("fileSize", resultModel.timestamp);
                        imgList.add(item);
                    }
                }
            }
            // Converted to an array so that Gson writes it as a JSON array.
            headers.put(KEY_IMAGE_RESULTS, imgList.toArray());

            GsonBuilder builder = new GsonBuilder();
            builder.serializeSpecialFloatingPointValues();
            builder.disableHtmlEscaping();
            Gson gson = builder.create();
            String reportGsonString = gson.toJson(headers);
            return reportGsonString;
        } catch (Throwable e) {
            ShopeeLogger.e(TAG, "getReportUploadBody, e = " + e.toString());
        }
        return "";

    }
}
