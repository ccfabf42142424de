/*
 * Lets callers get an OkHttp client from an implementation that supplies one.
 */
package com.dalveren.sdk.modules.app.network;

import okhttp3.OkHttpClient;

public interface NetworkProvider {

    OkHttpClient getHttpClient();
}
