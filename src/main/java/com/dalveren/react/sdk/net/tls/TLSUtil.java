package com.dalveren.react.sdk.net.tls;

import androidx.annotation.NonNull;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Makes an OkHttp client speak only TLS (no SSL), through SSLSocketFactoryCompat and the
 * system's default trust manager. Left unchanged when the system has no X509 trust manager.
 */
public final class TLSUtil {

    private TLSUtil() {
    }

    public static void enableTls(@NonNull OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] managers = factory.getTrustManagers();
            if (managers.length != 1 || !(managers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(managers));
            }
            builder.sslSocketFactory(new SSLSocketFactoryCompat(), (X509TrustManager) managers[0]);
        } catch (Exception e) {
            // keep the client's own TLS setup
        }
    }
}
