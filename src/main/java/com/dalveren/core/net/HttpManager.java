/*
 * Enum singleton that sends HTTP requests in three ways. Plain GET or JSON POST calls go through
 * its own OkHttpClient with string callbacks. Protobuf requests and multipart file uploads go
 * through NetEngine. Every public sending path lazily calls init, which builds the shared client
 * once and passes it to NetClientHolder.configure. The overloads funnel into a few core methods
 * that fill in defaults. Protobuf and upload requests carry the common headers from HttpHeader,
 * while getContentByUrl sends only the caller's headers and reports results on the main thread
 * through TaskHandlers.
 */
package com.dalveren.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import com.dalveren.core.net.upload.FileUploadListener;
import com.dalveren.core.net.upload.UploadListener;
import com.dalveren.core.services.IApmMonitor;
import com.dalveren.network.NetEngine;
import com.dalveren.network.base.NetClientHolder;
import com.dalveren.network.base.interfaces.Cancelable;
import com.dalveren.network.http.pb3.Pb3Request;
import com.dalveren.network.http.pb3.UploadPart;
import com.dalveren.network.http.post.PostParams;
import com.dalveren.network.http.upload.ProgressListener;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.react.sdk.net.tls.TLSUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public enum HttpManager {

    INSTANCE;

    /**
     * Shared empty protobuf message, used as the body by the request overloads that take no
     * message.
     */
    private Empty empty = Empty.newBuilder().build();
    private final static String TAG = "HttpManager";
    /**
     * Set only after the client is built and configured, so an exception inside init leaves it
     * false and the next call retries.
     */
    private boolean hasInit;
    /**
     * 40 000 ms, applied to the connect, read and write timeouts of the client built in init.
     */
    private static final int TIME_OUT = 40 * 1000;

    /**
     * Null until init runs, which is why every method that uses it calls init first.
     */
    private OkHttpClient okHttpClient;
    /**
     * NetEngine config for protobuf calls: the PB3 request type with the default builder.
     */
    private NetEngine.RequestConfig pbPolicy = new NetEngine.RequestConfig() {
        @Override
        public NetEngine.RequestType getRequestType() {
            return NetEngine.RequestType.PB3;
        }

        @Override
        public NetEngine.BuilderType getBuilderType() {
            return NetEngine.BuilderType.DEFAULT;
        }
    };

    /**
     * NetEngine config for uploads: the POST request type with the multipart builder.
     */
    private NetEngine.RequestConfig multiPartPolicy = new NetEngine.RequestConfig() {
        @Override
        public NetEngine.RequestType getRequestType() {
            return NetEngine.RequestType.POST;
        }

        @Override
        public NetEngine.BuilderType getBuilderType() {
            return NetEngine.BuilderType.POST_MULTIPART;
        }
    };

    /**
     * Puts the common header map from HttpHeader on the protobuf request. It is called just before
     * execution.
     */
    private void setHeader(@NonNull Pb3Request request) {

        Map<String, String> header = HttpHeader.INSTANCE.getHeader();

        request.setHeaders(header);
    }


    /**
     * Convenience overload: because paras is null this becomes a GET with no extra headers.
     */
    public void getContentByUrl(String content, StringCallback callback) {

        getContentByUrl(content, null, null, callback);
    }

    /**
     * Sends the shared empty protobuf message to url with cancel false.
     */
    public Cancelable request(String url, ProtoHttpListener listener) {
        return request(url, listener, false);
    }

    /**
     * Does nothing unless url is non-empty and callback is non-null; in that case no callback
     * method is called at all. Otherwise onStart runs synchronously, then either onSuccess or
     * onFail runs on the main thread, followed by onFinish.
     */
    public void getContentByUrl(String url,
                                HashMap<String, Object> paras, HashMap<String, String> headers, StringCallback callback) {

        init();
        if (!TextUtils.isEmpty(url) && null != callback) {
            callback.onStart();


            Request.Builder builder = new Request.Builder();
            Request.Builder finalBuilder;
            // A non-empty parameter map turns the request into a JSON POST; a null or empty map
            // means a GET. For example, paras {id=5} produces the body {"id":5}.
            if (null != paras && paras.size() > 0) {
                Set<Entry<String, Object>> entries = paras.entrySet();
                Iterator<Entry<String, Object>> iterator = entries.iterator();

                JSONObject jsonObject = new JSONObject();

                while (iterator.hasNext()) {
                    Entry<String, Object> next = iterator.next();
                    // A pair that JSONObject rejects is printed and skipped, so the remaining
                    // pairs are still sent.
                    try {
                        jsonObject.put(next.getKey(), next.getValue());
                    } catch (Throwable e) {
                        e.printStackTrace();

                    }
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString().getBytes());
                finalBuilder = builder.url(url).post(requestBody);

            } else {
                finalBuilder = builder.get().url(url);
            }
            // Caller headers go in through addHeader, so a repeated name is appended rather than
            // replaced. No HttpHeader values are added on this path.
            if (null != headers && headers.size() > 0) {

                Set<Entry<String, String>> entries = headers.entrySet();
                for (Entry<String, String> entry : entries) {
                    finalBuilder = finalBuilder.addHeader(entry.getKey(), entry.getValue());
                }

            }


            Request request = finalBuilder.build();

            // enqueue runs the call on OkHttp's dispatcher threads. Both outcomes are re-posted to
            // the main thread so the callbacks run there.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

                    TaskHandlers.postMain(() -> {
                        callback.onFail(e.getMessage());
                        callback.onFinish();
                    });

                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read on the network thread before posting. Any response that
                        // arrives, whatever its status code, reaches onSuccess as text; only a
                        // failure to read it goes to onFail.
                        final String string = response.body().string();
                        TaskHandlers.postMain(() -> {
                            callback.onSuccess(string);
                            callback.onFinish();
                        });
                    } catch (Throwable e) {
                        e.printStackTrace();
                        TaskHandlers.postMain(() -> {
                            callback.onFail(e.getMessage());
                            callback.onFinish();
                        });
                    }
                }
            });

        }
    }


    /**
     * The first successful call builds the client and hands it to NetClientHolder; later calls
     * return at once. The APM configurator runs first, so the timeouts and TLS settings applied
     * after it take precedence over any values it set.
     */
    public void init() {
        if (hasInit) return;
        NetClientHolder instance = NetClientHolder.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ARouter.getInstance().navigation(IApmMonitor.class).getHttpClientConfigurator().configure(builder, null);
        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
      TLSUtil.enableTls(builder);
        okHttpClient = builder.build();
        instance.configure(okHttpClient, null);
        hasInit = true;
    }

    /**
     * Sends the shared empty message. When cancel is true, nothing is sent and null is returned.
     */
    public Cancelable request(String url, ProtoHttpListener listener, boolean cancel) {
        return request(url, empty, listener, cancel);
    }

    /**
     * Builds a multipart POST with one file part. Caller headers are added after the common ones,
     * so they win on the same name. params is copied into a new map, and null is treated as empty.
     * A null file or listener throws IllegalArgumentException before anything is sent.
     */
    public Cancelable uploadFiles(String url, Map<String, String> headers,
                                     Map<String, String> params, String partFieldName, File file,
                                     FileUploadListener listener,
                                     ProgressListener progressListener) {
        init();
        if (file == null || listener == null)
            throw new IllegalArgumentException("file and listener should be nonnull!!");
        UploadPart uploadPart = new UploadPart(partFieldName, file);
        uploadPart.setListener(progressListener);
        HashMap<String, String> header = HttpHeader.INSTANCE.getHeader();
        if (headers != null && !headers.isEmpty()) {
            header.putAll(headers);
        }
        Map<String, Object> postParams = params == null ? new HashMap<>() : new HashMap<String, Object>(params);
        PostParams<String> request = new PostParams<>(url, header, postParams, uploadPart);
        listener.onRequestStart();
        return NetEngine.getInstance().execute(multiPartPolicy, request, listener.getResponseClass(), listener);
    }

    /**
     * First step of the overload chain: no headers, then no params, ending in the full
     * uploadImages.
     */
    public Cancelable uploadImages(String url, String partFieldName, File file, UploadListener listener,
                                      ProgressListener progressListener) {
        return uploadImages(url, null, partFieldName, file, listener, progressListener);
    }

    /**
     * Checks its arguments, then wraps url and message in a Pb3Request with null headers. The
     * common headers are set later by the core request method.
     */
    public Cancelable request(String url, MessageLite msg, ProtoHttpListener listener,
                                 boolean cancel) {
        if (TextUtils.isEmpty(url) || msg == null || listener == null)
            throw new IllegalArgumentException("url, message and listener should be nonnull!!");
        Pb3Request request = new Pb3Request(url, null, msg);
        return request(request, listener, cancel);
    }

    public Cancelable request(String url, MessageLite msg, ProtoHttpListener listener) {
        return request(url, msg, listener, false);
    }

    public Cancelable request(Pb3Request request, ProtoHttpListener listener, boolean cancel) {
        init();
        if (request == null || listener == null)
            throw new IllegalArgumentException("request and listener should be nonnull!!");
        if (cancel)
            return null;
        if (!request.getUrl().startsWith("http://") && !request.getUrl().startsWith("https://")) {
            String string = "https://api.example/mis/" + request.getUrl();
            request.setUrl(string);
        }

        // The listener gets a holder for this request before onRequestStart. The headers are set
        // last, just before execution, so they reflect the app and account state at send time.
        listener.setHolder(new RequestHolder(request, listener));
        listener.onRequestStart();
        setHeader(request);
        return NetEngine.getInstance().execute(pbPolicy, request, listener.getResponseClass(), listener);
    }

    /**
     * Middle of the overload chain: passes params as null to the full uploadImages.
     */
    public Cancelable uploadImages(String url, Map<String, String> headers, String partFieldName, File file,
                                      UploadListener listener, ProgressListener progressListener) {
        return uploadImages(url, headers, null, partFieldName, file, listener, progressListener);
    }

    /**
     * Same flow as uploadFiles but with an UploadListener. init runs before the null check, so the
     * client exists even when the arguments are rejected.
     */
    public Cancelable uploadImages(String url, Map<String, String> headers,
                                      Map<String, String> params, String partFieldName, File file,
                                      UploadListener listener,
                                      ProgressListener progressListener) {
        init();
        if (file == null || listener == null)
            throw new IllegalArgumentException("file and listener should be nonnull!!");
        UploadPart uploadPart = new UploadPart(partFieldName, file);
        uploadPart.setListener(progressListener);
        HashMap<String, String> header = HttpHeader.INSTANCE.getHeader();
        if (headers != null && !headers.isEmpty()) {
            header.putAll(headers);
        }
        Map<String, Object> postParams = params == null ? new HashMap<>() : new HashMap<String, Object>(params);
        PostParams<String> request = new PostParams<>(url, header, postParams, uploadPart);
        listener.onRequestStart();
        return NetEngine.getInstance().execute(multiPartPolicy, request, listener.getResponseClass(), listener);
    }

    /**
     * Overload that sends with cancel false and drops the Cancelable, so the caller cannot cancel
     * this request.
     */
    public void request(Pb3Request request, ProtoHttpListener listener) {
        request(request, listener, false);
    }
}
