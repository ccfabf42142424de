package com.dalveren.app.application;

import com.dalveren.app.network.http.cert.ToggleCertPinning;

import okhttp3.OkHttpClient;

/**
 * Makes the app's HTTP clients; the application keeps the FeatureProvider built at start as its
 * provider.
 */
public interface NetworkClientProvider {

    OkHttpClient createOkHttpClient(boolean isDebug, boolean sendNetworkLog, ToggleCertPinning toggle);
}
