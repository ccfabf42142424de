package com.dalveren.sz.picuploadsdk.network;

import com.dalveren.sz.picuploadsdk.UploadConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp clients for uploads, with the timeouts of the upload config.
 */
public final class NetworkClients {

    private NetworkClients() {
    }

    public static OkHttpClient createClient(UploadConfig config) {
        UploadConfig c = config != null ? config : new UploadConfig();
        return new OkHttpClient.Builder()
                .connectTimeout(c.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(c.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(c.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }
}
