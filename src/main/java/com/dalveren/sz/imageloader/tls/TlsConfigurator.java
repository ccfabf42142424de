package com.dalveren.sz.imageloader.tls;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * 图片 OkHttp 客户端的 TLS 设置：现代 TLS 优先，兼容旧版本 TLS 和明文 http 图片地址。
 */
public final class TlsConfigurator {

    private TlsConfigurator() {
    }

    public static void configure(OkHttpClient.Builder builder) {
        builder.connectionSpecs(Arrays.asList(
                ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
    }
}
