/*
 * Declares how network clients are made: an init hook taking the application, an OkHttp builder
 * factory, an OkHttpClient factory redeclared from NetworkClientProvider, and a TCP client factory
 * bound to a NetworkManager.
 */
package com.dalveren.app.application;

import android.content.Context;

import com.ixtefen.oktcp.TcpClient;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.http.cert.ToggleCertPinning;

import okhttp3.OkHttpClient;

public interface FeatureProvider extends NetworkClientProvider {
    void init(ShopeeApplication application);

    OkHttpClient.Builder createOkHttpClientBuilder(boolean name, boolean isDebug, Context context);

    @Override
    OkHttpClient createOkHttpClient(boolean isDebug, boolean sendNetworkLog, ToggleCertPinning toggle);

    TcpClient createTcpClient(boolean isDebug, NetworkManager networkManager);
}
