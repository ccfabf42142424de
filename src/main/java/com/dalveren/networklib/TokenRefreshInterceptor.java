/*
 * An OkHttp interceptor that can hold a request until BlockManager releases it, then rewrite the
 * request's token header. If the URL contains none of the config's white-URL substrings, the
 * thread running the call waits in waitForUnblock before chain.proceed. The request is rebuilt
 * only when that wait ended with onUnblock and a TokenProvider is set. Both lists are read from
 * the config on each request, so later config changes apply.
 */
package com.dalveren.networklib;

import androidx.annotation.NonNull;

import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.TokenProvider;
import com.dalveren.networklib.log.NetworkLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenRefreshInterceptor implements Interceptor {
    private NetworkConfig config;

    public TokenRefreshInterceptor(@NonNull  NetworkConfig config) {
        this.config = config;
    }

    public Headers buildHeaders(Map<String, String> params) {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }


    // 处理request
    private Request processRequest(Request request, String url) {
        //重置tokenRefresh
        final boolean[] refreshNeeded = {false};
        boolean needBlock = true;
        NetworkLogger.debug("ThreadInterceptor", "checkNeedBlock: " + url);
        List<String> whiteUrls = config.getWhiteUrls();
        if (whiteUrls != null && whiteUrls.size() > 0) {
            //check url in whiteUrls
            for (String whiteUrl : whiteUrls) {
                if (url.contains(whiteUrl)) {
                    needBlock = false;
                    NetworkLogger.debug("ThreadInterceptor", "whiteUrl: " + url);
                    break;
                }
            }
        }
        if (needBlock) {
            NetworkLogger.debug("ThreadInterceptor", "start checkBlock");
            // The anonymous callback can capture only effectively final locals, so its result
            // comes back through the one-element array. The wait finishes before this call
            // returns, so the flag is set by the time it is read below.
            BlockManager.getInstance().waitForUnblock(url, new BlockCallback() {
                @Override
                public void onUnblock() {
                    refreshNeeded[0] = true;
                }

                @Override
                public void onCancel() {
                    refreshNeeded[0] = false;
                }
            });
            NetworkLogger.debug("ThreadInterceptor", "checkBlock end");
        }

        TokenProvider tokenProvider = config.getTokenProvider();
        if (refreshNeeded[0] && tokenProvider != null) {
            Request.Builder requestBuilder = new Request.Builder();
            Headers headers = request.headers();
            if (headers != null) {
                Map<String, String> headerMap = new HashMap<>();
                for (int i = 0; i < headers.size(); i++) {
                    // Names are matched case-insensitively, but the new value is stored under the
                    // provider's spelling. A request without that header gets no token added.
                    if (headers.name(i).equalsIgnoreCase(tokenProvider.getKey())) {
                        NetworkLogger.info("ThreadInterceptor", "refresh Token");
                        headerMap.put(tokenProvider.getKey(), tokenProvider.getToken());
                    } else {
                        headerMap.put(headers.name(i), headers.value(i));
                    }
                }
                requestBuilder.headers(buildHeaders(headerMap));
            }
            RequestBody body = request.body();
            // Method, body and URL are carried over, so the rebuilt request differs only in its
            // headers.
            requestBuilder.method(request.method(), body);
            request = requestBuilder.url(request.url()).build();
        }
        return request;

    }

    public interface BlockCallback {
        void onUnblock();
        void onCancel();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        return chain.proceed(processRequest(request, url));
    }
}
