/*
 * Builds and sends a protobuf or multipart POST exactly as the error-body variant does. Results go
 * to a plain ResponseCallback as onSuccess, or as onError with a code and message, and each
 * outcome is also logged through NetLogger with its Pb3Request. The constructor picks the
 * builder's client or the shared one, and takes the shared ErrorHandler only for Pb3Request
 * params. onResponse always closes the response after handling it. Header-level failures report
 * only the code and message, never the body.
 */
package com.dalveren.network.http.pb3;

import androidx.annotation.NonNull;

import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import com.dalveren.network.base.NetClientHolder;
import com.dalveren.network.base.NetResponse;
import com.dalveren.network.base.interfaces.ErrorHandler;
import com.dalveren.network.base.interfaces.HttpRequestBuilder;
import com.dalveren.network.base.interfaces.NetRequest;
import com.dalveren.network.base.interfaces.RequestBuilder;
import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.base.interfaces.ResponseCallback;
import com.dalveren.network.http.other.NetLogger;
import com.dalveren.network.http.other.NetUtils;
import com.dalveren.network.http.upload.MultipartHeaders;
import com.dalveren.network.http.upload.ProgressRequestBody;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.network.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

@SuppressWarnings("rawtypes")
public class Pb3HttpClient implements NetRequest {

    /**
     * Replaced by each enqueue. cancel acts on this call only, and does nothing before the first
     * enqueue.
     */
    public Call call;

    /**
     * Null unless the params were a Pb3Request. When it is null, every transport failure reaches
     * the callback.
     */
    public ErrorHandler errorInterceptor;

    public OkHttpClient okHttpClient;

    /**
     * Read by buildRequest without a null check, and passed to NetLogger with each outcome.
     */
    public Pb3Request request;

    public Pb3HttpClient(Builder paramsBuilder) {
        // The builder's client wins. requireNonNull fails construction if neither the builder nor
        // the holder supplies one.
        if (Builder.getOkHttpClient(paramsBuilder) != null) {
            this.okHttpClient = Builder.getOkHttpClient(paramsBuilder);
        } else {
            this.okHttpClient = (OkHttpClient) NetClientHolder.getInstance().getNetClient();
        }
        Objects.requireNonNull(this.okHttpClient, "ok http client is null !");
        if (Builder.getHandler(paramsBuilder) instanceof Pb3Request) {
            this.errorInterceptor = NetClientHolder.getInstance().getErrorHandler();
            this.request = (Pb3Request) Builder.getHandler(paramsBuilder);
        }
    }

    public static ErrorHandler getErrorInterceptor(Pb3HttpClient client) {
        return client.errorInterceptor;
    }

    /**
     * Lets the anonymous callback hand the request to NetLogger.
     */
    public static Pb3Request getRequest(Pb3HttpClient client) {
        return client.request;
    }

    /**
     * Any ResponseCallback is accepted. On the failure path a null callback skips both delivery
     * and logging. The response path has no such check, so it expects a callback whenever the
     * server answers.
     */
    public final <T> void enqueue(Class<T> clazz, @NonNull Request request, ResponseCallback<T> callback) {
        this.call = okHttpClient.newCall(request);
        this.call.enqueue(new Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorHandler errorInterceptor = getErrorInterceptor(Pb3HttpClient.this);
                // A true return from the handler consumes the error: nothing is posted and nothing
                // is logged.
                if (errorInterceptor == null || !errorInterceptor.handleError(-1, e.getMessage())) {
                    // The null check comes after the handler, so the handler still sees failures
                    // that have no callback.
                    if (callback == null) {
                        return;
                    }
                    // Timeout or no network gives -3, tested before cancellation. In every branch
                    // the log is written at once on the OkHttp thread, so it can appear before the
                    // posted callback runs.
                    if (e instanceof SocketTimeoutException || !NetworkUtils.isNetworkConnected()) {
                        TaskHandlers.postMain(() -> callback.onError(-3, e.toString()));
                        NetLogger.logRequest(call.request(), getRequest(Pb3HttpClient.this), -3, e.toString());
                    } else if (NetUtils.isCancellation(e)) {
                        TaskHandlers.postMain(() -> callback.onError(-2, e.toString()));
                        NetLogger.logRequest(call.request(), getRequest(Pb3HttpClient.this), -2, e.toString());
                    } else {
                        // Any other IOException gives -1 with the exception text.
                        TaskHandlers.postMain(() -> callback
                                .onError(-1, e == null ? "No internet connection, try again." : e.toString()));
                        NetLogger.logRequest(call.request(), getRequest(Pb3HttpClient.this), -1,
                                e == null ? "No internet connection, try again." : e.toString());
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The finally block closes the response after handling, so the body must be read
                // inside handleResponse. The posted lambdas capture only parsed values, never the
                // response.
                try {
                    handleResponse(response);
                } finally {
                    response.close();
                }
            }

            @SuppressWarnings("unchecked")
            public final void handleResponse(Response response) {
                // Only HTTP 2xx reaches the header check. Success at the application level is
                // decided by NetResponse from the headers.
                if (response.isSuccessful()) {
                    NetResponse<Object> netResponse = new NetResponse<>();
                    netResponse.parseHeaders(response.headers());
                    if (netResponse.isSuccess()) {
                        try {
                            // Empty responses have no body to parse
                            if (clazz == Empty.class) {
                                TaskHandlers.postMain(() -> callback.onSuccess(null));
                                NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), true, null);
                            } else {
                                // Decoded reflectively into clazz. A null result means the bytes
                                // or the class could not be parsed.
                                Object obj = ProtoUtils.parseProto(response.body().bytes(), clazz);
                                if (obj != null) {
                                    netResponse.setData(obj);
                                    TaskHandlers.postMain(() -> callback.onSuccess((T) obj));
                                    NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), true,
                                            obj.toString());
                                } else {
                                    // A null parse is logged as a failure and reported as -1 with
                                    // "parse error ".
                                    netResponse.code = -1;
                                    netResponse.message = "rsp parse error";
                                    NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), false, null);
                                    handleParseError();
                                }
                            }
                        } catch (Throwable ignore) {
                            // Any throwable while reading or parsing is reported the same way as a
                            // null parse.
                            handleParseError();
                            NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), false, null);
                        }
                    } else {
                        // The code and message come from the headers, and the body is not read.
                        // The outcome is logged as neither success nor failure.
                        TaskHandlers.postMain(() -> callback.onError(netResponse.code, netResponse.message));
                        NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), null, null);
                    }
                } else {
                    // Any non-2xx status gives -1 with the fixed offline message, whatever the
                    // real status.
                    TaskHandlers.postMain(() -> callback.onError(-1, "No internet connection, try again."));
                    NetLogger.logResponse(response, getRequest(Pb3HttpClient.this), null, null);
                }
            }

            public final void handleParseError() {
                TaskHandlers.postMain(() -> callback.onError(-1, "parse error "));
            }
        });
    }

    /**
     * A set message overrides upload parts. No message and no parts sends an empty
     * application/proto body. Only parts with a null message build a multipart form: text params
     * first, then one progress-tracked file part per UploadPart.
     */
    public final Request buildRequest() {
        RequestBody requestBodyObj;
        MessageLite message = this.request.getMessage();
        List<UploadPart> uploadPartList = request.getParts();
        if (uploadPartList.size() <= 0 || message != null) {
            final byte[] data;
            final int contentLength;
            if (message != null) {
                // The message is serialized once, so the declared length always matches the bytes
                // written.
                data = message.toByteArray();
                contentLength = data.length;
            } else {
                data = new byte[0];
                contentLength = 0;
            }
            requestBodyObj = new RequestBody() {
                @Override
                public long contentLength() throws IOException {
                    return contentLength;
                }

                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/proto");
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.write(data);
                }
            };
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            Map<String, String> paramsList = request.getParams();
            if (paramsList != null && paramsList.size() > 0) {
                for (Map.Entry<String, String> param : paramsList.entrySet()) {
                    multipartBuilder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (UploadPart uploadPart : uploadPartList) {
                File file = uploadPart.getFile();
                Map<String, String> headers = uploadPart.getHeaders();
                multipartBuilder.addPart(MultipartBody.Part.create(MultipartHeaders.create(uploadPart.getFieldName(),
                        file.getName(), headers), new ProgressRequestBody(
                                RequestBody.create(MultipartBody.FORM, file), uploadPart.getListener())));
            }
            requestBodyObj = multipartBuilder.setType(MultipartBody.FORM).build();
        }

        // Always a POST. The custom headers replace the builder's headers only when the map is
        // non-null.
        Request.Builder builder = new Request.Builder()
                .post(requestBodyObj)
                .url(this.request.getUrl());
        if (this.request.getHeaders() != null) {
            builder.headers(Headers.of(this.request.getHeaders()));
        }
        return builder.build();
    }

    @Override
    public <T> void execute(Class<T> clazz, ResponseCallback<T> paramCall) {
        enqueue(clazz, buildRequest(), paramCall);
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Holds the params and the optional client until build, which passes the builder itself to the
     * constructor.
     */
    public static class Builder implements HttpRequestBuilder {

        public RequestParams handler;

        public OkHttpClient okHttpClient;

        public static OkHttpClient getOkHttpClient(Builder builder) {
            return builder.okHttpClient;
        }

        public HttpRequestBuilder setHandler(RequestParams requestParams) {
            this.handler = requestParams;
            return this;
        }

        public static RequestParams getHandler(Builder builder) {
            return builder.handler;
        }

        @Override
        public Pb3HttpClient build() {
            return new Pb3HttpClient(this);
        }

        @Override
        public RequestBuilder setParams(RequestParams requestParams) {
            setHandler(requestParams);
            return this;
        }
    }
}
