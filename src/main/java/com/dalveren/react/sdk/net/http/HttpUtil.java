/*
 * Loads text from a URL with one OkHttpClient, which is built lazily from the builder that
 * ReactSDK's react interface supplies. A request with a body or parameters is sent as a JSON POST,
 * and one without is sent as a GET. The listener gets onStart on the calling thread, then
 * onSuccess or onFail, followed by onFinish, both posted to the UI thread.
 */
package com.dalveren.react.sdk.net.http;

import android.text.TextUtils;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtil {

    /**
     * Shared by every call and built once by initOkHttp, so settings from the supplied builder
     * apply to every request.
     */
    private static OkHttpClient okHttpClient;

    public static void getContentByUrl(String url, ContentLisener lisener) {
        getContentByUrl(url, (String) null, lisener);
    }

    /**
     * Called before each request; a null builder raises a RuntimeException on the caller's thread
     * before onStart.
     */
    private static void initOkHttp() {
        if(okHttpClient == null) {
            OkHttpClient.Builder httpClientBuilder = ReactSDK.INSTANCE.getReactInterface().createOkHttpClientBuilderForHotUpdate();
            if (httpClientBuilder == null) {
                throw new RuntimeException("ReactInterface createOkHttpClientBuilderForHotUpdate can't return null");
            }
            okHttpClient = httpClientBuilder.build();
        }
    }


    public static void getContentByUrl(String url, HashMap<String, Object> params, ContentLisener lisener) {
        JSONObject paramsJsonObject = null;
        // A null or empty map leaves the body null, which makes the request a GET.
        if(params != null && params.size() > 0) {
            paramsJsonObject = new JSONObject();
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> nextEntry = iterator.next();
                try {
                    // An entry that JSONObject refuses is printed and skipped, and the remaining
                    // entries are still sent.
                    paramsJsonObject.put(nextEntry.getKey(),nextEntry.getValue());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        getContentByUrl(url, paramsJsonObject != null ? paramsJsonObject.toString() : null, lisener);
    }


    public static void getContentByUrl(String url, String bodyStr, ContentLisener contentLisener) {
        // An empty URL or a null listener returns silently, with no callbacks.
        if(TextUtils.isEmpty(url) || contentLisener == null) {
            return;
        }
        initOkHttp();
        contentLisener.onStart();
        Request request = null;
        // For example, bodyStr "{\"a\":1}" becomes a POST with content type application/json,
        // while null or "" becomes a GET.
        if(!TextUtils.isEmpty(bodyStr)) {
            MediaType mediaType  = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, bodyStr);
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            request = new Request.Builder().get().url(url).build();
        }
        // enqueue runs the call on OkHttp's own threads, which is why each outcome is posted back
        // to the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TaskManager.postOnUIThread(() -> {
                    contentLisener.onFail(e.getMessage());
                    contentLisener.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status is checked, so a 404 response ends as
                    // onFail("HTTP 404") and its content is discarded.
                    final String content = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    TaskManager.postOnUIThread(() -> {
                        contentLisener.onSuccess(content);
                        contentLisener.onFinish();
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                    TaskManager.postOnUIThread(() -> {
                        contentLisener.onFail(e.getMessage());
                        contentLisener.onFinish();
                    });
                }
            }
        });

    }
}
