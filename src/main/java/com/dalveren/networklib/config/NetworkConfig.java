/*
 * Holds per-client network settings and, when given an OkHttpClient.Builder, builds the
 * OkHttpClient the client uses. The constructor copies the Builder's values through the public
 * setters. It then either runs attachInterceptors on the client builder or adopts a ready client;
 * with neither, getOkHttpClient returns null. attachInterceptors adds a TokenRefreshInterceptor
 * bound to this config and a LogInterceptor. It also shares one ConnectionPool and one Dispatcher
 * across configs through SharedClientResources. toBuilder goes the other way, seeding a Builder
 * from an existing config.
 */
package com.dalveren.networklib.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.networklib.SharedClientResources;
import com.dalveren.networklib.TokenRefreshInterceptor;
import com.dalveren.networklib.log.LogInterceptor;
import com.dalveren.networklib.log.LogSink;
import com.dalveren.networklib.log.NetworkLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class NetworkConfig {
    private String baseUrl;
    private List<String> whiteUrls;
    private LogSink logger;
    private LogInterceptor loggingInterceptor;
    private RequestType requestType = RequestType.PB;
    private int maxRetry = 1;
    private CacheType cacheType = CacheType.NET_ONLY;
    private OkHttpClient okHttpClient;
    private CacheConfig cacheConfig = null;
    private TokenProvider tokenProvider = null;
    private boolean shareConnectionPool = true;
    private boolean shareDispatcher = true;

    public NetworkConfig() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public List<String> getWhiteUrls() {
        return whiteUrls;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }


    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    /** Builder class for constructing {@link NetworkConfig}. */
    public static final class Builder {
        private String baseUrl = null;
        private String whiteUrl = null;
        private List<String> whiteUrls = null;
        private OkHttpClient client;
        private OkHttpClient.Builder clientBuilder = null;
        private LogSink logger = null;
        private RequestType requestType = null;
        private NetworkConfig config;
        private int retryCount = 1;
        private TokenProvider tokenProvider = null;
        private boolean shareConnectionPool = true;
        private boolean shareDispatcher = true;
        private LogInterceptor loggingInterceptor = null;

        public Builder setLoggingInterceptor(@Nullable LogInterceptor logger) {
            loggingInterceptor = logger;
            return this;
        }

        /** Sets API base URL. */
        public Builder setBaseUrl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Builds configured {@link NetworkConfig} object. */
        public NetworkConfig build() {
            // Each call makes a new config. With a client builder set, each call also runs
            // attachInterceptors on that same builder and builds a new OkHttpClient.
            config = new NetworkConfig(this);
            return config;
        }

        /**
         * Set the logger intercept the log
         *
         * @param logger
         * @return Builder
         */
        public Builder setLogger(@Nullable LogSink logger) {
            this.logger = logger;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * This is private, so only toBuilder sets it. A ready client is used only when no client
         * builder is set.
         */
        private void setClient(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Set the OkHttpClient builder used to build the client
         *
         * @param clientBuilder
         * @return Builder
         */
        public Builder setClientBuilder(@NonNull OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
            return this;
        }

        public Builder setRequestType(@Nullable RequestType type) {
            this.requestType = type;
            return this;
        }

        public Builder setShareConnectionPool(boolean shareConnectionPool) {
            this.shareConnectionPool = shareConnectionPool;
            return this;
        }

        public Builder setShareDispatcher(boolean shareDispatcher) {
            this.shareDispatcher = shareDispatcher;
            return this;
        }

        public Builder setTokenProvider(@Nullable TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Builder setWhiteUrls(@Nullable List<String> whiteUrls) {
            this.whiteUrls = whiteUrls;
            return this;
        }
    }

    /**
     * isAssignableFrom also counts subclasses. Only the application interceptors from
     * interceptors() are checked, not network interceptors.
     */
    private boolean hasInterceptor(OkHttpClient.Builder builder, Class clazz){
        List<Interceptor> interceptors = builder.interceptors();
        for (Interceptor interceptor: interceptors) {
            if (clazz.isAssignableFrom(interceptor.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param whiteUrl 要加入白名单的url
     */
    public void addWhiteUrl(String whiteUrl) {
        if (this.whiteUrls == null){
            this.whiteUrls = new ArrayList<>();
        }
        // Empty strings are skipped because url.contains("") is true for every URL, so one empty
        // entry would exempt all requests from blocking.
        if (!TextUtils.isEmpty(whiteUrl)) {
            this.whiteUrls.add(whiteUrl);
        }
    }

    /**
     * Elements are copied into this config's own list, so later changes to the passed list do not
     * reach this config. This also holds for a config built through toBuilder from another
     * config's list.
     */
    public void addWhiteUrls(List<String> whiteUrls) {
        if (this.whiteUrls == null){
            this.whiteUrls = new ArrayList<>();
        }
        if (whiteUrls != null) {
            this.whiteUrls.addAll(whiteUrls);
        }
    }

    /**
     * @param baseUrl baseUrl for the server
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The constructor always calls this, so NetworkLogger.setSink also receives null when the
     * Builder had no logger.
     */
    public void setLogger(LogSink logger) {
        this.logger = logger;
        NetworkLogger.setSink(logger);
    }

    public void setLoggingInterceptor(LogInterceptor logger) {
        this.loggingInterceptor = logger;
    }

    /**
     * @param maxRetry the max retry if request fail
     */
    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    //将interceptor 加入 builder
    public void attachInterceptors(OkHttpClient.Builder builder) {
        // Checking first keeps a reused builder from collecting duplicates: a second call on the
        // same builder finds both interceptors and adds neither.
        boolean hasRefreshTokenInterceptor = hasInterceptor(builder, TokenRefreshInterceptor.class);
        if(!hasRefreshTokenInterceptor){
            NetworkLogger.info("NetworkConfig", "addRefreshTokenInterceptor");
            // This is added before the logging interceptor, and OkHttp runs application
            // interceptors in the order added. The token rewrite therefore happens before the
            // LogInterceptor sees the request.
            builder.addInterceptor(new TokenRefreshInterceptor(this));
        }

        boolean hasLoggingInterceptor = hasInterceptor(builder, LogInterceptor.class);
        if (!hasLoggingInterceptor) {
            NetworkLogger.info("NetworkConfig", "addLoggingInterceptor");
            // A LogInterceptor supplied through the Builder is used as is. Otherwise one bound to
            // this config is created and kept in the field.
            if (null == this.loggingInterceptor) {
                this.loggingInterceptor = new LogInterceptor(this);
            }
            builder.addInterceptor(this.loggingInterceptor);
        }

        // The shared pool and dispatcher are applied only while sharing is on. With sharing off,
        // the client keeps the builder's own pool and dispatcher.
        ConnectionPool connectionPool = SharedClientResources.getInstance().getConnectionPool();
        if (connectionPool != null && shareConnectionPool) {
            builder.connectionPool(connectionPool);
        }

        Dispatcher dispatcher = SharedClientResources.getInstance().getDispatcher();
        if(dispatcher != null && shareDispatcher) {
            builder.dispatcher(dispatcher);
        }

        // This builds from the caller's builder, which stays changed afterwards: its interceptor
        // list, pool and dispatcher keep what was set above.
        this.okHttpClient = builder.build();

        // The first config to build with sharing on, while SharedClientResources holds nothing,
        // publishes its client's pool and dispatcher. Configs built later then reuse them.
        if (connectionPool == null && shareConnectionPool) {
            SharedClientResources.getInstance().setConnectionPool(okHttpClient.connectionPool());
        }

        if (dispatcher == null && shareDispatcher) {
            SharedClientResources.getInstance().setDispatcher(okHttpClient.dispatcher());
        }
    }

    /**
     * @param type the request type
     */
    public void setRequestType(RequestType type) {
        this.requestType = type;
    }

    public void setShareConnectionPool(boolean shareConnectionPool) {
        this.shareConnectionPool = shareConnectionPool;
    }

    public void setShareDispatcher(boolean shareDispatcher) {
        this.shareDispatcher = shareDispatcher;
    }

    public void setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public NetworkConfig(Builder builder) {
        if (!TextUtils.isEmpty(builder.whiteUrl)) addWhiteUrl(builder.whiteUrl);
        if (builder.whiteUrls != null) addWhiteUrls(builder.whiteUrls);
        setBaseUrl(builder.baseUrl);
        setLogger(builder.logger);
        setMaxRetry(builder.retryCount);
        setRequestType(builder.requestType);
        setTokenProvider(builder.tokenProvider);
        setShareConnectionPool(builder.shareConnectionPool);
        setShareDispatcher(builder.shareDispatcher);
        // This must run before attachInterceptors below, which reads the field when choosing the
        // LogInterceptor.
        setLoggingInterceptor(builder.loggingInterceptor);

        if (builder.clientBuilder != null) {
            attachInterceptors(builder.clientBuilder);
        } else if (builder.client != null) {
            this.okHttpClient = builder.client;
        }
    }

    /**
     * The new Builder carries this config's OkHttpClient but no client builder. A config built
     * from it reuses the same client unless setClientBuilder is called.
     */
    public static Builder toBuilder(@NonNull NetworkConfig config) {
        Builder builder = new Builder();
        if (config.whiteUrls != null) builder.setWhiteUrls(config.whiteUrls);
        builder.setBaseUrl(config.baseUrl);
        builder.setRetryCount(config.maxRetry);
        builder.setRequestType(config.requestType);
        builder.setTokenProvider(config.tokenProvider);
        builder.setShareConnectionPool(config.shareConnectionPool);
        builder.setShareDispatcher(config.shareDispatcher);
        builder.setLoggingInterceptor(config.loggingInterceptor);
        builder.setClient(config.okHttpClient);
        builder.setLogger(config.logger);
        return builder;
    }
}
