/*
 * ARouter provider contract for performance monitoring. It is initialised with the application and
 * its identity strings, then hands out configurators that wire its instrumentation into client
 * builders. The HTTP configurator gets an OkHttp builder plus an event-listener factory, and the
 * TCP configurator gets a TcpClient builder.
 */
package com.dalveren.core.services;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixtefen.oktcp.TcpClient;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public interface IApmMonitor extends IProvider {

    interface HttpClientConfigurator {
        void configure(OkHttpClient.Builder builder, EventListener.Factory factory);
    }

    interface OktcpConfigurator {
        void configure(TcpClient.TcpClientBuilder builder);
    }

    void initMonitor(
            Application application,
            String appId,
            String appVersion,
            String appName,
            String channel
    );

    HttpClientConfigurator getHttpClientConfigurator();

    OktcpConfigurator getOktcpConfigurator();
}
