/*
 * Posts event JSON through one shared OkHttp client and reports success back through
 * FlushCallback. Request bodies are gzipped by an application interceptor before Stetho sees them
 * as a network interceptor. The dispatcher allows one request at a time. sendEvents returns at
 * once, and the callback runs later on an OkHttp thread, only for a successful response, with the
 * app id and id the caller passed.
 */
package com.dalveren.tracking.message;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.message.interceptor.GzipRequestInterceptor;
import com.dalveren.tracking.util.tls.Tls12SocketFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Deprecated
public class EventUploader {
    public final OkHttpClient client;
    public volatile static EventUploader instance;

    /**
     * beforeId is the id given to sendEvents; PersistenceHandler deletes stored rows up to it.
     */
    public interface FlushCallback {
        void onReported(String appId, long beforeId);
    }

    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public EventUploader() {
        client = createClient();
    }

    public final OkHttpClient createClient() {
        Dispatcher dispatcher = new Dispatcher();
        // At most one upload is in flight, and later calls wait in the dispatcher queue.
        dispatcher.setMaxRequests(1);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new GzipRequestInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .followSslRedirects(false)
                .dispatcher(dispatcher);

        Tls12SocketFactory.enableTls12(builder);

        return builder.build();
    }

    public void sendEvents(final String appId, final long id, String events, FlushCallback callback) {

        Logger.withTag("data_tracking_tag_executing").d("url is = %s", getUrl());
        Request.Builder requestBuilder = new Request.Builder()
                .url(getUrl());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), events);
        Request request = requestBuilder.post(body).build();

        // A failed call leaves the callback uncalled, so a caller that waits on it needs its own
        // timeout, as PersistenceHandler's reset task provides.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing first releases the connection; isSuccessful reads only the status code,
                // which is still available after close.
                response.close();
                if (response.isSuccessful()) {
                    Logger.withTag("data_tracking_tag_executing").logFormat("real end" +
                            " %s flush work, id before %d has reported to server", appId, id);
                    if (callback != null) {
                        callback.onReported(appId, id);
                    }
                }
            }
        });
    }

    public final String getUrl() {
        return "";
    }

}
