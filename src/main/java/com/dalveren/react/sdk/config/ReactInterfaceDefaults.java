/*
 * Static defaults for ReactInterface. The general OkHttp builder has zero timeouts, which OkHttp
 * treats as no timeout, a ReactCookieJarContainer and TLS through TLSUtil, and then gets the
 * interface's own interceptors. The hot-update builder has only TLS, keeps OkHttp's default
 * timeouts and gets no interceptors. Each remaining getter returns null or false, so callers must
 * treat null as not configured.
 */
package com.dalveren.react.sdk.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.dalveren.react.sdk.log.ILog;
import com.dalveren.react.sdk.net.tls.TLSUtil;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ReactInterfaceDefaults {

    @NonNull
    public static OkHttpClient.Builder createOkHttpClientBuilder(final ReactInterface reactInterface) {
        OkHttpClient.Builder builder = createBaseOkHttpBuilder();
        // Custom default OkHttpClient interceptors
        Collection<Interceptor> interceptors = reactInterface.getOkHttpInterceptors();
        // A null collection adds nothing and leaves the base builder as it is.
        if (interceptors != null) {
            for (Interceptor item : interceptors) {
                // Null entries and entries equal to one already added are skipped; for example,
                // [a, null, a] adds a once.
                if (item != null && !builder.interceptors().contains(item)) {
                    builder.addInterceptor(item);
                }
            }
        }
        return builder;
    }

    /**
     * 热更新 okHttp 的创建
     */
    @NonNull
    public static OkHttpClient.Builder createOkHttpClientBuilderForHotUpdate(final ReactInterface reactInterface) {
        // reactInterface is not consulted, so interceptors configured for the general client never
        // reach hot-update requests.
        return createHotUpdateOkHttpBuilder();
    }

    /**
     * 热更新默认 okHttp 的创建，不添加拦截器
     */
    @NonNull
    public static OkHttpClient.Builder createHotUpdateOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TLSUtil.enableTls(builder);
        return builder;
    }

    /**
     * 默认 okHttpClient 的创建（不设超时，使用 React 的 CookieJar）
     */
    @NonNull
    public static OkHttpClient.Builder createBaseOkHttpBuilder() {
        // Zero for connect, read and write timeouts disables each limit, so a stalled request
        // waits until the connection fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .cookieJar(new ReactCookieJarContainer());

        TLSUtil.enableTls(builder);
        return builder;
    }

    // Returns a raw Collection, so its element type is not checked at compile time.
    @Deprecated
    @Nullable
    public static Collection getOkHttpInterceptors(final ReactInterface reactInterface) {
        return null;
    }

    public static boolean isEnablePreloadReactRuntime(final ReactInterface reactInterface) {
        return false;
    }

    public static JSExceptionHandler getExceptionHandler(final ReactInterface reactInterface) {
        return null;
    }

    public static ReactInstanceManagerConfig getInstanceManagerConfig(final ReactInterface reactInterface) {
        return null;
    }

    public static IBaseConfig getConfig(final ReactInterface reactInterface) {
        return null;
    }

    public static ILog getLog(final ReactInterface reactInterface) {
        return null;
    }

    public static HotUpdateConfig getHotUpdateConfig(final ReactInterface reactInterface) {
        return null;
    }

    public static IDebugConfig getDebugConfig(final ReactInterface reactInterface) {
        return null;
    }

    public static NavigateConfig getNavigateConfig(final ReactInterface reactInterface) {
        return null;
    }

    public static ProcessConfig getProcessConfig(final ReactInterface reactInterface) {
        return null;
    }

}
