/*
 * Runs NetRequests over an OkHttpClient, asynchronously through enqueue or blocking through
 * executeSync, and can serve responses from CacheManager. enqueue first consults the cache
 * according to the cache type, then starts an OkHttp call from the request's RequestHolder. OkHttp
 * callback results are mapped to success or to negative error codes, and CallbackWrapper adds
 * onFinish after each success or error. The client must be set through the builder or setClient
 * before any call.
 */
package com.dalveren.networklib.request.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.networklib.RequestClient;
import com.dalveren.networklib.cache.CacheManager;
import com.dalveren.networklib.cache.CacheValue;
import com.dalveren.networklib.config.CacheType;
import com.dalveren.networklib.listener.RequestListener;
import com.dalveren.networklib.listener.TypeResolver;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.request.CallHolder;
import com.dalveren.networklib.request.NetRequest;
import com.dalveren.networklib.response.ApiResponse;
import com.dalveren.networklib.response.ResponseWrapper;
import com.dalveren.networklib.utils.NetworkState;
import com.dalveren.networklib.utils.NetworkUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpNetwork {
    /**
     * Must be set before enqueueCall or executeSync, both of which call newCall on it.
     */
    public OkHttpClient client;

    public static HttpNetworkBuilder builder(){
        return new HttpNetworkBuilder();
    }

    public <R> void enqueue(NetRequest<R> netRequest, RequestListener<R> listener) {
        // Wraps the listener so that each success or error is followed by onFinish.
        final CallbackWrapper<R> callback = new CallbackWrapper<>(listener);
        Type configType = netRequest.getResponseType();
        // The request's own response type wins. Otherwise the listener's generic type argument is
        // used to decode a cache hit or a network response.
        Type type = configType != null? configType: listener.getResponseClass();

        //1. 如果应该从缓存获取, 需要根据 Cache Key 去缓存中查找. 找到了就返回
        if (netRequest.getCacheType() == CacheType.CACHE_ONLY || netRequest.getCacheType() == CacheType.BOTH){
            // With BOTH, a hit is delivered and the network request still runs, so the listener
            // can get onSuccess and onFinish twice: once from the cache and once from the network.
            CacheValue value = CacheManager.getInstance().get(netRequest.getCacheKey());

            if (value != null) {
                // 命中了缓存
                ResponseWrapper<R> responseWrapper = new ResponseWrapper<>(0,"rsp hit cache", value.getBytes(),type);
                // Cache hits use code 0 and pass the stored bytes with the same type a network
                // response would use.
                callback.onSuccess(netRequest, new ApiResponse<R>(responseWrapper));
            } else if(netRequest.getCacheType() == CacheType.CACHE_ONLY) {
                // 没有命中缓存
                callback.onError(netRequest, -5, "rsp get cache error",
                        null, null);
            }
            //当 CacheType.CACHE_ONLY 时不执行 http 请求
            if (netRequest.getCacheType() == CacheType.CACHE_ONLY) {
                return;
            }
        }
        //2. 创建 OKHttp request
        if (netRequest.getRequestHolder() == null || netRequest.getRequestHolder().getRequest() == null) {
            // A missing holder or built Request ends with error -4, and no call is made.
            callback.onError(netRequest, -4, "rsp parse error",
                    null, null);
            return;
        }
        enqueueCall(netRequest.getRequestHolder().getRequest(), callback, type, netRequest);
    }

    public final <R> void enqueueCall(@NonNull Request request, final CallbackWrapper<R> callback, final Type type, final NetRequest<R> netRequest) {
        // OkHttp runs onFailure and onResponse on its own dispatcher threads, not on the thread
        // that called enqueue.
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(e, callback, netRequest);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                handleResponse(response, callback, type, netRequest);
            }
        });

        CallHolder callHolder = new CallHolder();
        callHolder.setCall(call);
        netRequest.setCall(callHolder);
    }

    public <R> void handleFailure(IOException e, CallbackWrapper<R> callback, NetRequest<R> netRequest) {
        if (callback != null) {
            String errorMsg;
            int errorCode;
            // Error codes are -3 for a socket timeout or when NetworkState reports no network, -2
            // when NetworkUtil classes the exception as canceled or closed, and -1 otherwise, with
            // the exception text as the message. The -3 check comes first, so a call canceled
            // while offline reports -3.
            if (e instanceof SocketTimeoutException || !NetworkState.isNetworkAvailable()) {
                errorMsg = "internet timeout, try again.";
                errorCode = -3;
            } else if(NetworkUtil.isCanceledOrClosed(e)){
                errorMsg = "internet cancel, try again.";
                errorCode = -2;
            } else {
                errorMsg = (e == null) ? "No internet connection, try again." : e.toString();
                errorCode = -1;
            }
            callback.onError(netRequest, errorCode, errorMsg, null, e);
        } else {
            NetworkLogger.warn("HttpNet", "callback is null");
        }
    }

    public <R> void handleResponse(Response response, CallbackWrapper<R> callback, Type type, NetRequest<R> netRequest) throws IOException {
        if (callback == null) {
            NetworkLogger.warn("HttpNet", "callback is null");
            return;
        }

        // isSuccessful covers HTTP status 200 to 299. Other statuses go to onError with the HTTP
        // code and message, and the response is still passed to the listener in a wrapper.
        if (response.isSuccessful()) {
            ApiResponse<R> apiResponse = new ApiResponse<>(new ResponseWrapper<>(response, type));
            callback.onSuccess(netRequest, apiResponse);
        } else {
            callback.onError(netRequest, response.code(), response.message(),
                    new ApiResponse<>(new ResponseWrapper<R>(response, type)), null);
        }
    }

    /**
     * A non-static inner class, so each instance holds its HttpNetwork. listener must be non-null,
     * because onError and onSuccess call it directly.
     */
    public class CallbackWrapper<R> implements RequestListener<R> {
        public RequestListener<R> listener;
        public CallbackWrapper(RequestListener<R> listener) {
            this.listener = listener;
        }

        @Override public void onStart() {}

        @Override
        public void onError(@NonNull NetRequest<R> request, int errorCode, String msg, @Nullable ApiResponse<R> response,  Throwable throwable) {
            listener.onError(request, errorCode, msg, response, throwable);
            listener.onFinish();
        }

        @Override public void onFinish() {}
        @Override
        public void onSuccess(@NonNull NetRequest<R> request, @NonNull ApiResponse<R> response) {
            listener.onSuccess(request, response);
            listener.onFinish();
        }

        @Override
        public Class getResponseClass() {
            // Passes this wrapper, not the wrapped listener, to TypeResolver.
            return TypeResolver.getTypeArgument(this);
        }
    }

    public void setClient(@NonNull OkHttpClient client) {
        this.client = client;
    }


    /**
     * Initializes the shared CacheManager with the cache config from the given client's config;
     * nothing is stored on this network.
     */
    public void saveToCache(RequestClient requestClient) {
        CacheManager.getInstance().init(requestClient.getConfig().getCacheConfig());
    }

    public static final class HttpNetworkBuilder {
        /**
         * build returns this same instance every time, so setter calls made after build change a
         * network already handed out.
         */
        public HttpNetwork network = new HttpNetwork();

        public HttpNetwork build(){
            return network;
        }

        public HttpNetworkBuilder setClient(OkHttpClient client) {
            this.network.setClient(client);
            return this;
        }

        public HttpNetworkBuilder setConfig(RequestClient requestClient) {
            this.network.saveToCache(requestClient);
            return this;
        }
    }

    public <R> ApiResponse<R> executeSync(NetRequest<R> netRequest) throws IOException {
        // Only CACHE_ONLY is served from the cache here; BOTH goes straight to the network. A miss
        // returns a wrapper with code -5 instead of throwing.
        if (netRequest.getCacheType() == CacheType.CACHE_ONLY) {
            CacheValue value = CacheManager.getInstance().get(netRequest.getCacheKey());
            if (value != null) {
                return new ApiResponse<>(new ResponseWrapper<>(0,"rsp hit cache", value.getBytes(),netRequest.getResponseType()));
            } else {
                return new ApiResponse<>(new ResponseWrapper<>(-5,"rsp get cache error",
                        null,netRequest.getResponseType()));
            }
        }
        //2. 创建 OKHttp request
        Request request = netRequest.getRequestHolder().getRequest();
        Call call = client.newCall(request);
        CallHolder callHolder = new CallHolder();
        callHolder.setCall(call);
        netRequest.setCall(callHolder);
        try {
            // execute blocks the current thread until the response arrives; the type comes only
            // from netRequest, with no listener fallback.
            return new ApiResponse<>(new ResponseWrapper<>(call.execute(), netRequest.getResponseType()));
        } catch (IOException e) {
            NetworkLogger.errorWithThrowable("HttpNet","execute exception",e);
            // Failures are logged, then rethrown wrapped in a new IOException whose cause is the
            // original.
            throw new IOException(e);
        }
    }
}
