/*
 * Sends one HTTP POST through OkHttp and delivers the outcome to a ResponseCallback on the main
 * thread via TaskHandlers.postMain. The builder subclass given to the constructor fixes the body
 * type: JSON, URL-encoded form or multipart. It also supplies the PostParams and an optional
 * client; without a client, the shared one from NetClientHolder is used. execute runs enqueue,
 * which calls buildRequest and then the matching body method. The reply is dispatched on the
 * requested class: raw String, NetResponse through handleResponse, or any other class parsed by
 * Gson. Error codes used here are -1 for general failures, -2 for cancellation and -3 for a
 * timeout or no network.
 */
package com.dalveren.network.http.post;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.network.base.NetClientHolder;
import com.dalveren.network.base.NetResponse;
import com.dalveren.network.base.interfaces.ErrorHandler;
import com.dalveren.network.base.interfaces.HttpRequestBuilder;
import com.dalveren.network.base.interfaces.NetRequest;
import com.dalveren.network.base.interfaces.RequestBuilder;
import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.base.interfaces.ResponseCallback;
import com.dalveren.network.http.other.NetUtils;
import com.dalveren.network.http.pb3.UploadPart;
import com.dalveren.network.http.upload.MultipartHeaders;
import com.dalveren.network.http.upload.ProgressRequestBody;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.network.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings({"unused", "RedundantSuppression", "WeakerAccess"})
public class HttpPost implements NetRequest {

    // One Gson instance is shared by every HttpPost, both to serialize JSON bodies and to parse
    // typed responses.
    public static Gson gson = new Gson();
    public OkHttpClient client;
    public PostParams requestParams;
    // Holds the most recently enqueued call so cancel can reach it; it stays null until enqueue
    // gets past buildRequest.
    public Call call;
    public BuilderType bodyType;
    public ErrorHandler errorHandler;

    public HttpPost(RequestBuilder builder) {
        bodyType = BuilderType.DEFAULT;
        if (builder instanceof DefaultBuilder) {
            if (((DefaultBuilder) builder).client != null) {
                client = ((DefaultBuilder) builder).client;
            }
            // The cast needs the builder's params to be a PostParams; any other RequestParams type
            // throws ClassCastException here.
            this.requestParams = (PostParams) ((DefaultBuilder) builder).params;
        } else if (builder instanceof FormBuilder) {
            bodyType = BuilderType.FORM;
            if (((FormBuilder) builder).client != null) {
                client = ((FormBuilder) builder).client;
            }
            this.requestParams = (PostParams) ((FormBuilder) builder).params;
        } else if (builder instanceof MultipartBuilder) {
            bodyType = BuilderType.MULTIPART;
            if (((MultipartBuilder) builder).client != null) {
                client = ((MultipartBuilder) builder).client;
            }
            this.requestParams = (PostParams) ((MultipartBuilder) builder).params;
        }
        // A builder whose client field was never set falls back to the process-wide client from
        // NetClientHolder.
        if (client == null) {
            client = (OkHttpClient) NetClientHolder.getInstance().getNetClient();
        }
        // The error handler is captured once at construction, so later changes in NetClientHolder
        // do not affect this request.
        this.errorHandler = NetClientHolder.getInstance().getErrorHandler();
    }

    public enum BuilderType {
        DEFAULT,
        FORM,
        MULTIPART
    }

    @Override
    public <T> void execute(Class<T> clazz, ResponseCallback<T> callback) {
        enqueue(clazz, callback);
    }

    @Override
    public void cancel() {
        // Calling cancel before execute, or after a failed buildRequest, does nothing because no
        // call exists yet.
        if (call != null) {
            call.cancel();
        }
    }

    // Builds a multipart/form-data body from two maps. Entries in the file map become parts with a
    // hand-written Content-Disposition carrying only the field name, with no filename. Entries in
    // the form map use addFormDataPart, so File values there carry their filename. Values that are
    // not File are cast to String.
    @SuppressWarnings("ConstantConditions")
    public final RequestBody buildMultipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Map<String, Object> fileParams = this.requestParams.getFileParams();
        if (fileParams != null) {
            Iterator<String> iterator = fileParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = fileParams.get(key);
                if (value instanceof File) {
                    final File file = (File) value;
                    RequestBody fileBody = RequestBody.create(MediaType.parse("file/*"), file);
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), fileBody);
                } else {
                    String valueStr = (String) value;
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, valueStr));
                }
            }
        }
        Map formParams = this.requestParams.getFormParams();
        if (formParams != null) {
            Iterator iterator = formParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = formParams.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    MediaType fileMediaType = MediaType.parse("file/*");
                    String fileExt = file.getPath().toLowerCase();
                    if (fileExt.endsWith("png") || fileExt.endsWith("jpg") || fileExt.endsWith("jpeg")) {
                        fileMediaType = MediaType.parse("image/*");
                    }
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(fileMediaType, file));
                } else {
                    builder.addFormDataPart(key, (String) value);
                }
            }
        }
        return builder.build();
    }

    // A non-null, non-empty upload-part list takes priority, and in that case the fileParams map
    // is ignored entirely.
    public final RequestBody buildRequestBody() {
        List<UploadPart> parts = this.requestParams.getUploadParts();
        if (parts != null && !parts.isEmpty()) {
            return buildMultipartBodyWithFiles(parts);
        }
        return buildMultipartBody();
    }

    // Form params come first as plain text fields, then each upload part follows in list order.
    // Every form value is cast to String here, unlike buildMultipartBody, which accepts File
    // values.
    public final RequestBody buildMultipartBodyWithFiles(List<UploadPart> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        Map formParams = this.requestParams.getFormParams();
        if (formParams != null && formParams.size() > 0) {
            Iterator<?> paramsIter = formParams.keySet().iterator();
            while (paramsIter.hasNext()) {
                String key = (String) paramsIter.next();
                String value = (String) formParams.get(key);
                builder.addFormDataPart(key, value);
            }
        }

        for (UploadPart part : parts) {
            File file = part.getFile();
            Map<String, String> headers = part.getHeaders();
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
            // Wrapping each file body in ProgressRequestBody reports bytes to that part's own
            // listener as OkHttp writes the body out.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileBody, part.getListener());
            MultipartBody.Part bodyPart = MultipartBody.Part.create(
                    MultipartHeaders.create(part.getFieldName(), NetUtils.safeEncode(file.getName()), headers),
                    progressRequestBody
            );
            builder.addPart(bodyPart);
        }

        // The type is set after the parts are added; MultipartBody.Builder only needs it before
        // build.
        return builder.setType(MultipartBody.FORM).build();
    }

    // Every callback is posted to the main thread, while OkHttp runs onFailure and onResponse on
    // its own worker threads.
    public final <T> void enqueue(final Class<T> clazz, final ResponseCallback<T> callback) {

        Request request = null;
        try {
            // Failures while building, such as JSON serialization errors or header values OkHttp
            // rejects, are reported as -1 and no network call is made.
            request = buildRequest();
        } catch (Throwable throwable) {
            TaskHandlers.postMain(() -> callback.onError(-1, throwable.getMessage()));
            return;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The global error handler gets the first look at transport failures with code -1;
                // if it returns true, the callback is never told.
                if (errorHandler != null && errorHandler.handleError(-1, e.getMessage())) {
                    return;
                }
                if (callback == null) return;
                // The timeout/offline check runs before the cancellation check, so a call
                // cancelled while the device is offline reports -3 rather than -2.
                if (e instanceof SocketTimeoutException || !NetworkUtils.isNetworkConnected()) {
                    TaskHandlers.postMain(() -> callback.onError(-3, e.toString()));
                } else {
                    if (NetUtils.isCancellation(e)) {
                        TaskHandlers.postMain(() -> callback.onError(-2, e.toString()));
                    } else {
                        TaskHandlers.postMain(() -> callback.onError(-1, e == null ? "No internet connection, try again." : e.toString()));
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // When String is requested, the body is read as text for every status. A non-2xx
                // reply gives -1 with that text as the message.
                if (String.class == clazz) {
                    if (callback == null) {
                        // With no callback the body is never read, so the response is closed here
                        // to release the connection.
                        response.close();
                        return;
                    }
                    final String result = response.body().string();

                    if (response.isSuccessful()) {
                        TaskHandlers.postMain(() -> callback.onSuccess((T) result));
                    } else {
                        TaskHandlers.postMain(() -> callback.onError(-1, result));
                    }
                } else if (TextUtils.equals(clazz.getName(), NetResponse.class.getName())) {
                    handleResponse(response, clazz, callback);
                } else {
                    // For every other class, only a 2xx body is parsed. The JSON is mapped onto
                    // clazz by Gson.
                    if (response.isSuccessful()) {
                        final String result = response.body().string();

                        final T t;
                        try {
                            t = gson.fromJson(result, clazz);
                        } catch (RuntimeException e) {
                            if (callback != null) {
                                TaskHandlers.postMain(() -> callback.onError(-1, e.toString()));
                            }
                            return;
                        }

                        if (callback != null) {
                            TaskHandlers.postMain(() -> callback.onSuccess(t));
                        }
                    } else {
                        // The body is unread on this path, so it is closed first; the status code
                        // and message used below belong to the Response, not its body.
                        response.close();
                        if (callback != null) {
                            TaskHandlers.postMain(() -> callback.onError(response.code(), response.message()));
                        }
                    }
                }
            }
        });
    }

    // Copies the map into OkHttp Headers one entry at a time; Headers.Builder.add throws on names
    // or values with illegal characters.
    public final Headers toHeaders(Map<String, String> header) {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    // Success needs both a 2xx HTTP status and NetResponse.isSuccess(), whose result depends on
    // the headers given to parseHeaders. The raw body text becomes the data. Otherwise the
    // NetResponse code and message go first to the error handler, then to the callback.
    public final <T> void handleResponse(Response response, Class<T> clazz, ResponseCallback<T> callback) throws IOException {
        NetResponse<String> netResponse = new NetResponse<>();
        netResponse.parseHeaders(response.headers());
        if (response.isSuccessful() && netResponse.isSuccess()) {
            netResponse.setData(response.body().string());
            TaskHandlers.postMain(() -> callback.onSuccess((T) netResponse));
        } else {
            response.close();
            if (errorHandler != null && errorHandler.handleError(netResponse.code, netResponse.message)) {
                return;
            }
            if (callback == null) return;
            TaskHandlers.postMain(() -> callback.onError(netResponse.code, netResponse.message));
        }
    }

    // Assembles the Request from requestParams according to bodyType. Any RuntimeException thrown
    // here is caught by enqueue.
    public final Request buildRequest() throws RuntimeException {
        String url = this.requestParams.getUrl();
        Map<String, String> headers = this.requestParams.getHeaders();
        RequestBody body;
        if (bodyType == BuilderType.FORM) {
            FormBody.Builder builder = new FormBody.Builder();
            Map params = requestParams.getFormParams();
            if (params != null) {
                Iterator iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = params.get(key);
                    // Null form values are sent as empty strings and others through
                    // String.valueOf, so a value of 5 becomes "5".
                    builder.add(key, String.valueOf(value == null ? "" : value));
                }
            }
            body = builder.build();
        } else if (bodyType == BuilderType.MULTIPART) {
            body = buildRequestBody();
        } else {
            String content;
            try {
                // The DEFAULT type serializes the body with its declared class. A serialization
                // failure is replaced by a RuntimeException carrying a fixed message, and the
                // cause is dropped.
                content = gson.toJson(requestParams.getBody(), requestParams.getBodyClass());
            } catch (Exception e) {
                throw new RuntimeException("http post bean parse to json error !");
            }
            body = RequestBody.create(MediaType.parse("application/json"), content);
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            // Request.Builder.headers replaces the whole header set, so it must run before any
            // single header is added.
            builder.headers(toHeaders(headers));
        }
        Request request = builder
                .url(url)
                .post(body)
                .build();
        return request;
    }

    // Produces an HttpPost with a JSON body. The client field may be assigned directly to bypass
    // the shared client. setParams and withParams both only store the params.
    public static class DefaultBuilder implements HttpRequestBuilder {

        public OkHttpClient client;
        public RequestParams params;

        @Override
        public RequestBuilder setParams(RequestParams params) {
            withParams(params);
            return this;
        }

        public HttpRequestBuilder withParams(RequestParams params) {
            this.params = params;
            return this;
        }

        @Override
        public HttpPost build() {
            return new HttpPost(this);
        }
    }

    // Produces an HttpPost whose form params are sent as an application/x-www-form-urlencoded
    // body.
    public static class FormBuilder implements HttpRequestBuilder {

        public OkHttpClient client;
        public RequestParams params;

        @Override
        public RequestBuilder setParams(RequestParams params) {
            withParams(params);
            return this;
        }

        public HttpRequestBuilder withParams(RequestParams params) {
            this.params = params;
            return this;
        }

        @Override
        public HttpPost build() {
            return new HttpPost(this);
        }
    }

    // Produces an HttpPost with a multipart body, built from upload parts when present and from
    // the form and file maps otherwise.
    public static class MultipartBuilder implements HttpRequestBuilder {

        public OkHttpClient client;
        public RequestParams params;

        @Override
        public RequestBuilder setParams(RequestParams params) {
            withParams(params);
            return this;
        }

        public HttpRequestBuilder withParams(RequestParams params) {
            this.params = params;
            return this;
        }

        @Override
        public HttpPost build() {
            return new HttpPost(this);
        }
    }
}
