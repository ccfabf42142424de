/*
 * Supplies the HTTP settings for endpoint requests by filling in the hooks of BaseHttpClient: base
 * URL, OkHttp client, the executor that runs callbacks, and a reporter factory. One instance is
 * created lazily and shared through double-checked locking on the volatile field. Callbacks are
 * posted through AppThreadManager, and each reporter the factory makes has empty hooks.
 */
package com.dalveren.sz.endpoint.endpointservice.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.thread.AppThreadManager;
import com.dalveren.sz.endpoint.endpointservice.constant.EndpointConstant;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.szhttp.BaseHttpClient;
import com.dalveren.sz.szhttp.HttpReporter;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.util.concurrent.Executor;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpModule extends BaseHttpClient {
    private static final String TAG = "HttpModule";
    private static volatile HttpModule sInstance;

    public static HttpModule getInstance() {
        if (sInstance == null) {
            synchronized (HttpModule.class) {
                if (sInstance == null) {
                    sInstance = new HttpModule();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Executor getCallbackExecutor() {
        return command -> AppThreadManager.getInstance().post(command);
    }

    @Override
    public String getBaseUrl() {
        // The URL comes from EndpointConstant each time this method is called.
        return EndpointConstant.getEndpointConstant();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // The host app's client is reused when one is available, rebuilt with a dispatcher backed
        // by the ThreadKit executor so calls run on that pool; otherwise a default OkHttpClient is
        // used.
        OkHttpClient client = MMSAppInfoUtil.getOkHttpClient();
        if (client != null) {
            client = client.newBuilder().dispatcher(new Dispatcher(ThreadKit.getExecutorService())).build();
        } else {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Every callback is empty, so request start, success and failure are not reported anywhere.
     */
    private HttpReporter createEmptyReporter() {
        return new HttpReporter() {
            @Override
            public void beforeExecute(@NonNull Request request, @Nullable String apiTag) {
            }

            @Override
            public void success() {
            }

            @Override
            public void fail(int retryCount, int type, int errcode, String errorMsg, String detail) {
            }
        };
    }

    @Override
    public HttpReporter.ReporterFactory getReporterFactory() {
        return this::createEmptyReporter;
    }
}
