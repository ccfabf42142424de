/*
 * Singleton that sends JSON POST requests through an OkHttpClient copied from the SDK registry's
 * network module, with 10-second connect, read and write timeouts. postAsync enqueues the call and
 * reports on OkHttp's callback thread, while postSync blocks the caller. Both turn a 2xx body into
 * clazz via JsonUtils and hand it to onSuccess. A non-2xx response is closed and reported with its
 * HTTP code and message, and a transport error is reported with code -1.
 */
package com.dalveren.offlinepackage.network;

import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.log.LogSetup;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    private final static class Holder {
        private final static HttpClient INSTANCE = new HttpClient();
    }

    public static HttpClient getInstance() {
        return HttpClient.Holder.INSTANCE;
    }

    /**
     * This field is static, yet it is assigned in the private constructor, which the holder runs
     * only once.
     */
    private static OkHttpClient client;

    private HttpClient() {
        // newBuilder keeps the registry client's shared connection pool, dispatcher and
        // interceptors, and only the timeouts are overridden here.
        OkHttpClient.Builder builder = SdkRegistry.getModules().getNetworkModule().getHttpClient().newBuilder();
        client = builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public <T> void postAsync(String url, String postJson, Class<T> clazz, NetworkCallback callback) {
        Request request = buildPostRequest(url, postJson);
        requestAsync(request, clazz, callback);
    }

    public <T> void postSync(String url, String postJson, Class<T> clazz, NetworkCallback callback) {
        Request request = buildPostRequest(url, postJson);
        requestSync(request, clazz, callback);
    }

    private Request buildPostRequest(String url, String postJson) {
        // This uses OkHttp 3's (MediaType, String) argument order, and the body is encoded as
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), postJson);
        return new Request.Builder().url(url).post(requestBody).build();
    }


    private <T> void requestAsync(final Request request, final Class<T> clazz, final NetworkCallback<T> callback) {
        LogSetup.info("start request : " + request.toString());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // The asynchronous path drops the IOException and reports fixed text, whereas
                    // requestSync passes the exception message.
                    callback.onFailure(request, -1, "request failure");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Without a callback, the response is left unread.
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // isSuccessful means a code from 200 to 299. body().string() reads the whole
                    // body into memory and closes it.
                    T t = JsonUtils.fromJson(response.body().string(), clazz);
                    callback.onSuccess(request, response, t);
                } else {
                    // Closing first frees the connection, and the code and message remain readable
                    // afterwards.
                    response.close();
                    callback.onFailure(request, response.code(), response.message());
                }
            }
        });
    }

    private <T> void requestSync(final Request request, final Class<T> clazz, final NetworkCallback<T> callback) {
        LogSetup.info("start request : " + request.toString());
        try {
            // execute blocks until the response headers arrive, so on Android this must not run on
            // the main thread.
            Response response = client.newCall(request).execute();

            if (callback == null) {
                return;
            }
            if (response.isSuccessful()) {
                T t = JsonUtils.fromJson(response.body().string(), clazz);
                callback.onSuccess(request, response, t);
            } else {
                response.close();
                callback.onFailure(request, response.code(), response.message());
            }
        } catch (IOException e) {
            LogSetup.info("request error");
            if (callback != null) {
                // The reported message may be null if the exception carries none.
                callback.onFailure(request, -1, e.getMessage());
            }
        }
    }
}
