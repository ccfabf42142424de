/*
 * Turns RequestBuilders into NetRequests and runs them through one HttpNetwork per client. The
 * HttpNetwork is created on the first execute or executeSync call from the config's OkHttpClient,
 * and every later call reuses it. Before each build, the builder receives this client's config, so
 * each request picks up its settings.
 */
package com.dalveren.networklib;

import androidx.annotation.NonNull;

import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.listener.RequestListener;
import com.dalveren.networklib.request.NetRequest;
import com.dalveren.networklib.request.RequestBuilder;
import com.dalveren.networklib.request.http.HttpNetwork;
import com.dalveren.networklib.response.ApiResponse;

import java.io.IOException;

public class RequestClient {
    private NetworkConfig config;
    private HttpNetwork httpRequestor = null;

    public static RequestClient create(@NonNull NetworkConfig config) {
        RequestClient client = new RequestClient();
        client.setConfig(config);
        return client;
    }

    private void setConfig(@NonNull NetworkConfig config) {
        this.config = config;
    }

    public NetworkConfig getConfig() {
        return config;
    }

    public <T> NetRequest<T> execute(@NonNull RequestBuilder<T> requestBuilder, @NonNull RequestListener<T> requestListener) {
        // onStart fires before the network object or the request is built, so the listener sees it
        // even if building throws.
        requestListener.onStart();
        if (httpRequestor == null) {
            HttpNetwork.HttpNetworkBuilder builder = HttpNetwork.builder();
            builder.setClient(getConfig().getOkHttpClient());
            builder.setConfig(this);
            httpRequestor = builder.build();
        }
        requestBuilder.setConfig(config);
        NetRequest<T> netRequest = requestBuilder.build();
        httpRequestor.enqueue(netRequest, requestListener);
        return netRequest;
    }

    public <T> ApiResponse<T> executeSync(@NonNull RequestBuilder<T> requestBuilder) throws IOException {
        if (httpRequestor == null) {
            HttpNetwork.HttpNetworkBuilder builder = HttpNetwork.builder();
            builder.setClient(getConfig().getOkHttpClient());
            builder.setConfig(this);
            httpRequestor = builder.build();
        }
        requestBuilder.setConfig(config);
        NetRequest<T> netRequest = requestBuilder.build();
        // Unlike execute, no listener is involved here, and an IOException from the call
        // propagates to the caller.
        return httpRequestor.executeSync(netRequest);
    }
}
