/*
 * A single shared BaseHttpClient set up for NetworkApi. The base URL comes from ApiConstants, and
 * the OkHttpClient comes from the SDK registry's network module. Callbacks are posted through
 * ThreadDispatcher, and each request gets a reporter that ignores every event.
 */
package com.dalveren.sz.networkmonitor.mng;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.thread.ThreadDispatcher;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.networkmonitor.api.NetworkApi;
import com.dalveren.sz.networkmonitor.util.ApiConstants;
import com.dalveren.sz.szhttp.BaseHttpClient;
import com.dalveren.sz.szhttp.HttpReporter;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkApiClient extends BaseHttpClient {

    /**
     * Holder's static initializer builds the instance when Holder is first used, and the JVM's
     * class initialization makes that happen once even when several threads arrive together.
     */
    public static final class Holder {
        public static NetworkApiClient INSTANCE = new NetworkApiClient();

        public static NetworkApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static NetworkApiClient getInstance() {
        return Holder.getInstance();
    }

    @Override
    public String getBaseUrl() {
        return ApiConstants.BASE_URL;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Reuses the HTTP client from the network module instead of building one here, so its
        // settings are shared with that module.
        return SdkRegistry.getModules().getNetworkModule().getHttpClient();
    }

    /**
     * Calls createService on every call; this class keeps no cached service.
     */
    public NetworkApi getApi() {
        return createService(NetworkApi.class);
    }

    @Override
    public Executor getCallbackExecutor() {
        // Each callback is handed to ThreadDispatcher.post instead of running on the thread that
        // finished the request.
        return command -> ThreadDispatcher.getInstance().post(command);
    }

    @Override
    public HttpReporter.ReporterFactory getReporterFactory() {
        // The method reference builds a new no-op reporter every time the factory is asked for
        // one.
        return this::createReporter;
    }

    // Reporter that does nothing for every event
    private HttpReporter createReporter() {
        return new HttpReporter() {
            @Override
            public void beforeExecute(@NonNull Request request, @Nullable String traceInfo) {
            }

            @Override
            public void success() {
            }

            @Override
            public void fail(int subType, int networkErrorType, int messageType, String code, String msg) {
            }
        };
    }

}
