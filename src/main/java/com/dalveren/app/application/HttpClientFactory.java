/*
 * Builds the app's HTTP and TCP clients by delegating each request to a NetworkClientFactory. init
 * creates that factory, and the three create methods then use it for a plain OkHttp builder, a TCP
 * client or a certificate-pinned OkHttp client. newBuilder needs no instance and uses a fresh
 * factory with the application context.
 */
package com.dalveren.app.application;

import android.content.Context;

import com.ixtefen.oktcp.TcpClient;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.http.cert.ToggleCertPinning;

import okhttp3.OkHttpClient;

public class HttpClientFactory implements FeatureProvider {
    /**
     * Stays null until init runs, so each create method needs init to have been called first.
     */
    public NetworkClientFactory httpClientFactory;

    /**
     * A new builder with the app's HTTP setup, for callers that hold no provider instance (the APM
     * SDK builds its clients from it).
     */
    public static OkHttpClient.Builder newBuilder() {
        return new NetworkClientFactory().newOkHttpClientBuilder(ShopeeApplication.get());
    }

    @Override // com.dalveren.app.application.FeatureProvider
    public void init(ShopeeApplication shopeeApplication) {
        // Replaces any earlier factory, so calling init again gives later clients a new factory.
        this.httpClientFactory = new NetworkClientFactory();
    }

    @Override // com.dalveren.app.application.FeatureProvider
    public OkHttpClient.Builder createOkHttpClientBuilder(boolean z, boolean z2, Context context) {
        return this.httpClientFactory.newOkHttpClientBuilder(context);
    }

    @Override // com.dalveren.app.application.FeatureProvider
    public TcpClient createTcpClient(boolean z, NetworkManager networkManager) {
        return this.httpClientFactory.newTcpClientBuilder(networkManager).build();
    }

    @Override // com.dalveren.app.application.FeatureProvider
    public OkHttpClient createOkHttpClient(boolean z, boolean z2, ToggleCertPinning toggleCertPinning) {
        return this.httpClientFactory.newPinnedOkHttpClientBuilder(toggleCertPinning).build();
    }
}
