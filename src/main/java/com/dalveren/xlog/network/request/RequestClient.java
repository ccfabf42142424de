package com.dalveren.xlog.network.request;

import android.util.Base64;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.interfaces.IDomainProvider;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.exception.HttpException;
import com.dalveren.xlog.network.response.ConfigResponseList;
import com.dalveren.xlog.network.response.ResponseDataHandleCallBack;
import com.dalveren.xlog.storage.entity.FeedBackObject;
import com.dalveren.xlog.storage.entity.UploadObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP calls of the log library. The log server (configs, feedback, upload reports) and the file
 * server (log parts) come from the app's IDomainProvider, so a setting can point them anywhere.
 * Each request carries the access key and an HMAC-SHA256 signature (with the secret key) of its
 * path.
 */
public class RequestClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private static volatile RequestClient instance;
    private OkHttpClient okHttpClient;

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    private OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    private IDomainProvider domains() {
        return LogHelper.getInstance().getDomainProvider();
    }

    /** The server URL setting, or null when it is unset or not a URL. */
    private static HttpUrl parseUrl(String url) {
        return url == null ? null : HttpUrl.parse(url);
    }

    public void fetchLogConfig(String packageName, ResponseListener<ConfigResponseList> listener) {
        HttpUrl base = parseUrl(domains().provideLogServerUrl());
        if (base == null) {
            listener.onFailure(new HttpException(ResponseDataHandleCallBack.OTHER_ERROR, "no log server url"));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments("log/config")
                .addQueryParameter("app_id", packageName)
                .addQueryParameter("user_id", LogHelper.getInstance().getUserId())
                .build();
        send(logRequest(url).get().build(), listener, ConfigResponseList.class);
    }

    public void sendFeedback(String appId, String token, String md5File, String[] fileNames,
                             String[] tags, long startTime, long endTime, int logLevel,
                             ResponseListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("app_id", appId);
        body.addProperty("token", token);
        body.addProperty("md5_file", md5File);
        body.add("file_names", toArray(fileNames));
        body.add("tags", toArray(tags));
        body.addProperty("start_time", startTime);
        body.addProperty("end_time", endTime);
        body.addProperty("log_level", logLevel);
        body.addProperty("user_id", LogHelper.getInstance().getUserId());
        body.addProperty("os_version", LogHelper.getInstance().getOsVersion());
        postJson("log/feedback", body, listener, FeedBackObject.class);
    }

    public void reportUploadedLog(int configId, int uploadId, String fileUrl, ResponseListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("config_id", configId);
        body.addProperty("upload_id", uploadId);
        body.addProperty("url", fileUrl);
        body.addProperty("user_id", LogHelper.getInstance().getUserId());
        postJson("log/report", body, listener, Object.class);
    }

    /**
     * Sends one part of the zipped logs; uploadId is 0 for the first part.
     */
    public void uploadPart(int uploadId, File file, byte[] part, int partIndex, int partNum,
                           ResponseListener<UploadObject> listener) {
        HttpUrl base = parseUrl(domains().provideFileServerUrl());
        if (base == null) {
            listener.onFailure(new HttpException(ResponseDataHandleCallBack.OTHER_ERROR, "no file server url"));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments("file/upload_part").build();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upload_id", String.valueOf(uploadId))
                .addFormDataPart("part_index", String.valueOf(partIndex))
                .addFormDataPart("part_num", String.valueOf(partNum))
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTET, part))
                .build();
        Request request = signed(new Request.Builder().url(url), url,
                domains().provideFileAccessKey(), domains().provideFileSecretKey()).post(body).build();
        send(request, listener, UploadObject.class);
    }

    private void postJson(String path, JsonObject body, ResponseListener listener, Class<?> dataClass) {
        HttpUrl base = parseUrl(domains().provideLogServerUrl());
        if (base == null) {
            listener.onFailure(new HttpException(ResponseDataHandleCallBack.OTHER_ERROR, "no log server url"));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments(path).build();
        send(logRequest(url).post(RequestBody.create(JSON, body.toString())).build(), listener, dataClass);
    }

    private Request.Builder logRequest(HttpUrl url) {
        return signed(new Request.Builder().url(url), url,
                domains().provideLogAccessKey(), domains().provideLogSecretKey());
    }

    private void send(Request request, ResponseListener listener, Class<?> dataClass) {
        client().newCall(request).enqueue(new ResponseDataHandleCallBack(listener, dataClass));
    }

    private static Request.Builder signed(Request.Builder builder, HttpUrl url, String accessKey, String secretKey) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        builder.header("X-Access-Key", accessKey == null ? "" : accessKey)
                .header("X-Timestamp", timestamp);
        if (secretKey != null && !secretKey.isEmpty()) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] sign = mac.doFinal((url.encodedPath() + "\n" + timestamp).getBytes(StandardCharsets.UTF_8));
                builder.header("X-Signature", Base64.encodeToString(sign, Base64.NO_WRAP));
            } catch (Exception ignored) {
                // unsigned: the server decides
            }
        }
        return builder;
    }

    private static JsonArray toArray(String[] values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (String v : values) {
                array.add(v);
            }
        }
        return array;
    }
}
