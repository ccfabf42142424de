/*
 * Sends one protobuf or multipart POST through OkHttp and reports the result to a
 * RawResponseCallback on the main thread. When the response headers mark a failure, the server's
 * raw error body goes to the caller. The Builder supplies the request parameters and an optional
 * OkHttpClient, and the constructor falls back to the shared client in NetClientHolder. execute
 * builds the Request from the stored Pb3Request, then enqueue starts the asynchronous call and
 * keeps it so cancel can stop it. Transport failures go first to the shared ErrorHandler, which
 * may consume them; if not, they become codes -3, -2 or -1.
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
import com.dalveren.network.base.interfaces.RawResponseCallback;
import com.dalveren.network.base.interfaces.RequestBuilder;
import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.base.interfaces.ResponseCallback;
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
public class Pb3ErrorHttpClient implements NetRequest {

    /**
     * Set by each enqueue, replacing any earlier call. It is null before the first enqueue, and
     * cancel does nothing while it is null.
     */
    public Call call;

    /**
     * Assigned only when the builder's params are a Pb3Request. Otherwise it stays null and
     * failures go straight to the callback.
     */
    public ErrorHandler errorInterceptor;

    public OkHttpClient okHttpClient;

    /**
     * Null when the builder's params are not a Pb3Request. execute therefore expects a Pb3Request,
     * because buildRequest reads this field with no null check.
     */
    public Pb3Request request;

    public Pb3ErrorHttpClient(Builder paramsBuilder) {
        // The builder's own client takes priority, and the shared client is used only when none
        // was set. requireNonNull makes construction fail at once if neither exists.
        if (Builder.getOkHttpClient(paramsBuilder) != null) {
            this.okHttpClient = Builder.getOkHttpClient(paramsBuilder);
        } else {
            this.okHttpClient = (OkHttpClient) NetClientHolder.getInstance().getNetClient();
        }
        Objects.requireNonNull(this.okHttpClient, "ok http client is null !");
        // The error handler and the request are set together, so any other params type leaves both
        // null.
        if (Builder.getHandler(paramsBuilder) instanceof Pb3Request) {
            this.errorInterceptor = NetClientHolder.getInstance().getErrorHandler();
            this.request = (Pb3Request) Builder.getHandler(paramsBuilder);
        }
    }

    /**
     * Lets the anonymous callback read the handler when a failure happens, not when the call was
     * enqueued.
     */
    public static ErrorHandler getErrorInterceptor(Pb3ErrorHttpClient client) {
        return client.errorInterceptor;
    }

    /**
     * Only RawResponseCallback is accepted, because both the failure path and the error path
     * deliver through onRawResponse. Any other type, null included, throws before a call is
     * created.
     */
    public final <T> void enqueue(Class<T> clazz, @NonNull Request request, ResponseCallback<T> callback2) {
        if (!(callback2 instanceof RawResponseCallback)) {
            throw new IllegalArgumentException("newHttpPb3 only support ErrorCall");
        }
        RawResponseCallback callback = (RawResponseCallback) callback2;
        this.call = okHttpClient.newCall(request);
        this.call.enqueue(new Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(Call call, IOException e) {
                // The type check in enqueue guarantees callback is non-null in these handlers.
                ErrorHandler errorInterceptor = getErrorInterceptor(Pb3ErrorHttpClient.this);
                // The handler receives -1 and the exception message. A true return means it
                // consumed the error, and the callback is never invoked.
                if (errorInterceptor == null || !errorInterceptor.handleError(-1, e.getMessage())) {
                    // Timeouts and a missing network both map to -3. This test runs before the
                    // cancellation test, so a call cancelled while offline reports -3 and not -2.
                    if (e instanceof SocketTimeoutException || !NetworkUtils.isNetworkConnected()) {
                        TaskHandlers.postMain(() -> callback.onRawResponse(-3, e.toString(), null));
                    } else if (NetUtils.isCancellation(e)) {
                        TaskHandlers.postMain(() -> callback.onRawResponse(-2, e.toString(), null));
                    } else {
                        TaskHandlers.postMain(() -> callback.onRawResponse(-1,
                                e == null ? "No internet connection, try again." : e.toString(), null));
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Runs on OkHttp's callback thread. Only the callback invocations are posted to
                // the main thread.
                handleResponse(response);
            }

            @SuppressWarnings("unchecked")
            public final void handleResponse(Response response) {
                // isSuccessful covers HTTP 2xx only. Whether the request succeeded at the
                // application level comes from the headers parsed by NetResponse, not from the
                // body.
                if (response.isSuccessful()) {
                    NetResponse<Object> netResponse = new NetResponse<>();
                    netResponse.parseHeaders(response.headers());
                    if (netResponse.isSuccess()) {
                        try {
                            // Empty responses have no body to parse
                            if (clazz == Empty.class) {
                                response.close();
                                TaskHandlers.postMain(() -> callback.onSuccess(null));
                            } else {
                                // parseProto returns null on any reflection or decode failure, and
                                // that null takes the same parse-error path as a thrown exception.
                                Object obj = ProtoUtils.parseProto(response.body().bytes(), clazz);
                                if (obj != null) {
                                    netResponse.setData(obj);
                                    TaskHandlers.postMain(() -> callback.onSuccess(obj));
                                } else {
                                    handleParseError();
                                }
                            }
                        } catch (Throwable ignore) {
                            // Any throwable here, including one from reading the body, is reported
                            // as -1 with "parse error ".
                            handleParseError();
                        }
                    } else {
                        // Hand the raw error body to the caller
                        byte[] rawError;
                        // The header code and message travel with the raw body bytes, so the
                        // caller can decode a typed error message. If the body cannot be read, the
                        // caller gets null bytes instead.
                        try {
                            rawError = response.body().bytes();
                        } catch (Throwable ignore) {
                            ignore.printStackTrace();
                            rawError = null;
                        }
                        // An effectively final copy is needed because the lambda cannot capture
                        // the reassigned local.
                        byte[] finalRawError = rawError;
                        TaskHandlers.postMain(() -> callback.onRawResponse(netResponse.code, netResponse.message,
                                finalRawError));
                    }
                } else {
                    // Every non-2xx status gives -1 with the fixed offline message, whatever the
                    // actual status code.
                    response.close();
                    TaskHandlers.postMain(() -> callback.onRawResponse(-1, "No internet connection, try again.", null));
                }
            }

            public final void handleParseError() {
                TaskHandlers.postMain(() -> callback.onRawResponse(-1, "parse error ", null));
            }
        });
    }

    /**
     * A set message takes priority over upload parts, so parts are ignored whenever a message
     * exists. With no message and no parts the body is zero bytes. Only parts with a null message
     * produce a multipart form. For example, message null, two parts and params {a=1} give one
     * text field followed by two file parts.
     */
    public final Request buildRequest() {
        RequestBody requestBodyObj;
        MessageLite message;
        message = this.request.getMessage();
        List<UploadPart> uploadPartList = request.getParts();
        if (uploadPartList.size() <= 0 || message != null) {
            final byte[] data;
            final int contentLength;
            // The message is serialized once here, so contentLength and writeTo report and write
            // the same bytes.
            if (message != null) {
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
            // Text params come before file parts in the form, and a null or empty map adds none.
            if (paramsList != null && paramsList.size() > 0) {
                for (Map.Entry<String, String> param : paramsList.entrySet()) {
                    multipartBuilder.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (UploadPart uploadPart : uploadPartList) {
                File file = uploadPart.getFile();
                Map<String, String> headers = uploadPart.getHeaders();
                // Each file part gets headers built from the field name, the file name and the
                // part's own headers. Its body is wrapped in ProgressRequestBody together with the
                // part's listener.
                multipartBuilder.addPart(MultipartBody.Part.create(MultipartHeaders.create(uploadPart.getFieldName(),
                        file.getName(), headers), new ProgressRequestBody(
                                RequestBody.create(MultipartBody.FORM, file), uploadPart.getListener())));
            }
            requestBodyObj = multipartBuilder.setType(MultipartBody.FORM).build();
        }

        // The request is always a POST, and the URL comes from the Pb3Request.
        Request.Builder builder = new Request.Builder()
                .post(requestBodyObj)
                .url(this.request.getUrl());
        // Headers.of builds the header set from the map. With a null map no custom headers are
        // added.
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
     * Collects the request params and an optional client. The client is set only through the
     * public okHttpClient field, since there is no setter.
     */
    public static class Builder implements HttpRequestBuilder {

        public RequestParams handler;

        public OkHttpClient okHttpClient;

        /**
         * A static accessor read by the constructor, together with getHandler.
         */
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
        public Pb3ErrorHttpClient build() {
            return new Pb3ErrorHttpClient(this);
        }

        @Override
        public RequestBuilder setParams(RequestParams requestParams) {
            setHandler(requestParams);
            return this;
        }
    }
}
