/*
 * Main contract of the Cronet layer. initCronet takes a Context and a configuration, and other
 * methods accept callbacks for exceptions, QUIC metrics, host resolution, finished requests,
 * connections and weak-network evaluation. It hands out an OkHttp Interceptor and reports whether
 * Cronet is enabled. It also takes a network status and QUIC host and IP pairs, and offers cache
 * clearing and URL prewarming.
 */
package com.dalveren.cronet.service;

import android.content.Context;

import com.dalveren.cronet.config.CronetConfiguration;
import com.dalveren.cronet.service.listener.CronetConnectCallback;
import com.dalveren.cronet.service.listener.CronetWeakNetworkEvaluateListener;
import com.dalveren.cronet.service.listener.ExceptionReportCallback;
import com.dalveren.cronet.service.listener.HostResolverListener;

import okhttp3.Interceptor;

public interface CronetService {

    /**
     * 设置 network state 信息
     */
    void setNetworkStatus(int status);

    /**
     * cache 控制
     */
    void cleanAllDiskCache();

    /**
     * cache 控制
     */
    void cleanDiskCacheFromDate(long startDate, long endDate);

    /**
     * 注册异常上报的监听
     */
    void exceptionReporter(ExceptionReportCallback callback);

    /**
     * 注册 QUIC metrics 监听
     */
    void registerQuicMetricsListener(CronetQuicMetricsListener quicMetricsListener);

    /**
     * 注册 Host 解析的自定义监听
     */
    void setHostResolver(HostResolverListener hostResolverListener);

    /**
     * 注册 Cronet request finish 监听
     */
    void registerCronetListener(CronetEventListener cronetEventListener);

    /**
     * 网络建连情况监听
     */
    void setConnectCallback(CronetConnectCallback callback);

    void addQuicUrl(String host, String ip);

    /**
     * This method and prewarmUrl take a full URL string, while addQuicUrl takes a host and an IP.
     */
    void createAlternativeConnect(String url);

    void prewarmUrl(String url);

    void initCronet(Context context, CronetConfiguration configuration);

    /**
     * 获取拦截器对象
     */
    Interceptor getCronetInterceptor();

    /**
     * Retrieves the current Cronet configuration
     *
     * @return The current CronetConfiguration instance
     */
    CronetConfiguration getCronetConfiguration();

    /**
     * 查询cronet当前是否可用
     */
    boolean isCronetEnabled();

    /**
     * 设置弱网下载测评监听
     *
     * @param listener 网络监听
     */
    void setWeakNetworkEvaluateListener(CronetWeakNetworkEvaluateListener listener);
}
