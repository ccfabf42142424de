/*
 * Returns an OkHttp client. It is derived from the app-supplied client when one exists, or
 * otherwise built new with 30-second connect and read timeouts.
 */
package com.dalveren.sz.endpoint.util;

import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    public static OkHttpClient createClient() {
        OkHttpClient httpClient = MMSAppInfoUtil.getOkHttpClient();
        if (httpClient != null) {
            // newBuilder().build() gives a separate client that keeps the shared client's
            // settings, connection pool and dispatcher. The 30-second timeouts are not applied on
            // this path.
            httpClient = httpClient.newBuilder()
                    .build();
        }

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

}
