/*
 * Builds OkHttp requests from a URL, headers, form parameters, files or a Gson-serialized body,
 * sends them, and turns JSON replies into SSZNetWorkResult values for a NetworkCallback.
 * RequestBuilder fills defaults and creates the instance; execute picks a request builder by
 * methodName, and dispatch chooses, from the int method, between a direct network call and a
 * CacheRunnable that reads ResultCache first. callNetwork parses the reply's code, message and
 * data, saves successes to the cache when asked, and passes results to deliverResult or errors to
 * onError, each moving to the main thread when postToMain is set. Each network call also fills a
 * NetworkReport with the request and its outcome.
 */
package com.dalveren.sz.mediasdk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.mediasdk.network.report.NetworkReport;
import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;
import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequest {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    static {
        // map allocated but never stored
        new HashMap<>();
    }

    /**
     * Derived from the SDK network module's client; newBuilder shares its connection pool and
     * dispatcher, so executeAsync work runs on that shared dispatcher's executor. The ping
     * interval applies to HTTP/2 as well as WebSocket connections.
     */
    public static OkHttpClient client = SdkRegistry.getModules().getNetworkModule().getHttpClient()
            .newBuilder()
            .pingInterval(10, TimeUnit.SECONDS)//设置 WebSocket 的间隔时间。
            .build();
    /**
     * Main-looper handler; every postToMain delivery and both of CacheRunnable's hand-offs to the
     * network call go through it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public String methodName;
    public String url;
    public Map<String, String> headers;
    public Map<String, String> formParams;
    public boolean notifyOnStart;
    public boolean postToMain;
    public ResultCache cache;
    /**
     * Used as the cache key when non-null (see resolveUrl); RequestBuilder fills it from cacheKey.
     */
    public String urlOverride;
    /**
     * When positive, successful saves go through saveResultWithLimit with this value; zero or less
     * uses saveResult. RequestBuilder fills it from timeout.
     */
    public int cacheExpiry;
    public NetworkCallback<SSZNetWorkResult> callback;
    public CacheControl cacheControl;
    /**
     * Values are file paths resolved through PictureFileUtils.getFilePath; only read for multipart
     * bodies.
     */
    public Map<String, String> files;
    public String tag;
    /**
     * True sends requestBody as Gson JSON; false sends a multipart form built from formParams and
     * files.
     */
    public boolean jsonBody;
    public Object requestBody;
    /**
     * Chooses dispatch's path for non-get requests, 1 to 5; RequestBuilder fills it from
     * retryCount.
     */
    public int method;

    public NetworkRequest(Context context, String url,
                           String json,
                           Map<String, String> headers,
                           Map<String, String> formParams,
                           boolean notifyOnStart,
                           boolean postToMain,
                           ResultCache cache,
                           String urlOverride,
                           int cacheExpiry,
                           boolean jsonBody,
                           Object requestBody,
                           NetworkCallback<SSZNetWorkResult> callback,
                           NetworkCallback<Object> errorCallback,
                           Map<String, String> files,
                           String tag,
                           CacheControl cacheControl,
                           int method,
                           String methodName
    ) {
        this.url = url;
        this.headers = headers;
        this.formParams = formParams;
        this.notifyOnStart = notifyOnStart;
        this.cache = cache;
        this.postToMain = postToMain;
        this.urlOverride = urlOverride;
        this.cacheExpiry = cacheExpiry;
        this.callback = callback;
        this.cacheControl = cacheControl;
        this.files = files;
        this.tag = tag;
        this.method = method;
        this.jsonBody = jsonBody;
        this.requestBody = requestBody;
        this.methodName = methodName;
    }

    /**
     * Only the cache key comes from this; the URL sent is always url (see newRequestBuilder).
     * Example: url "a/list" with urlOverride "list_v2" reads and writes cache entries under
     * "list_v2".
     */
    public final String resolveUrl() {
        return urlOverride == null ? url : urlOverride;
    }

    /**
     * Returns "" with no body object, so reports for form requests record an empty body.
     * serializeSpecialFloatingPointValues lets NaN or Infinity fields be written instead of making
     * Gson throw.
     */
    public final String serializeBody() {
        if (requestBody != null) {
            Gson gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .create();
            return gson.toJson(requestBody);
        }
        return "";
    }

    /**
     * Null when requestBody is null or serializes to an empty string; OkHttp's post and put reject
     * a null body, so jsonBody post/put requests need a body object.
     */
    public final RequestBody buildJsonBody() {
        RequestBody jsonRequestBody = null;
        if (requestBody != null) {
            String str = serializeBody();
            if (!TextUtils.isEmpty(str)) {
                jsonRequestBody = RequestBody.create(JSON_MEDIA_TYPE, str);
            }
        }
        return jsonRequestBody;
    }
    public final RequestBody buildMultipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // With null formParams nothing is added, not even files, and OkHttp's build() throws
        // IllegalStateException for a multipart body with no parts.
        if (formParams != null) {
            Set<Map.Entry<String, String>> entries = formParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // setType runs once per entry, so when there are no form entries the body keeps
                // the builder's default multipart/mixed type.
                builder.setType(MultipartBody.FORM)
                        .addFormDataPart(entry.getKey(), entry.getValue());
            }

            if (files != null) {
                Set<Map.Entry<String, String>> fileList = files.entrySet();
                for (Map.Entry<String, String> entry : fileList) {
                    // Each path is resolved through PictureFileUtils.getFilePath, and paths with
                    // no existing file are skipped. Every part uses the field name "file", so the
                    // map's keys are not sent.
                    String url = PictureFileUtils.getFilePath(entry.getValue());
                    File file = new File(url);
                    if (!file.exists()) continue;
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        return builder.build();
    }

    public final Request.Builder applyCacheControl(Request.Builder builder, CacheControl cacheControl) {
        builder.cacheControl(cacheControl);
        return builder;
    }

    /**
     * addHeader appends, so a name already on the builder gets a second value instead of being
     * replaced.
     */
    public final Request.Builder addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) return builder;
        Set<Map.Entry<String, String>> entrySet = headers.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public final Request.Builder applyTag(Request.Builder builder, String tag) {
        if (tag == null) return builder;
        builder.tag(tag);
        return builder;
    }

    /**
     * Always uses url, not urlOverride. Built through RequestBuilder, cacheControl is never null,
     * because build() defaults it to FORCE_NETWORK.
     */
    public Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.url(this.url);
        addHeaders(builder, this.headers);
        applyCacheControl(builder, this.cacheControl);
        applyTag(builder, this.tag);
        return builder;
    }

    /**
     * A code of 0 is the only success. Any other code is logged and passed to onError, and
     * callNetwork then skips caching and delivery. Example: {"code":401,"msg":"x"} calls
     * onError(callback, 401, "x") and returns false.
     */
    public final boolean checkCode(int code, String msg, NetworkCallback<SSZNetWorkResult> callback) {
        if (code == 0) {
            return true;
        }
        LogSetup.debug("PostStoryTask", "request failure : code : " + code + " url : " + this.url + " msg : " + msg);
        onError(callback, code, msg);
        return false;
    }

    /**
     * Runs the callback on the main thread when postToMain is set, otherwise on the caller's
     * thread, which for network replies is the OkHttp callback thread. A null callback is ignored.
     */
    public void onError(NetworkCallback<SSZNetWorkResult> callback, int code, String msg) {
        if (postToMain) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(code, msg);
        }
    }

    /**
     * Same threading rule as onError, but callback must be non-null here, because deliverValidated
     * calls validate on it without a check.
     */
    public void deliverResult(NetworkCallback<SSZNetWorkResult> callback, SSZNetWorkResult result, String dataSource, @Nullable NetworkReport report) {
        if (postToMain) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    deliverValidated(callback, result, dataSource, report);
                }
            });
        } else {
            deliverValidated(callback, result, dataSource, report);
        }
    }

    /**
     * The callback's validate decides acceptance. With a report, true records success and false
     * records a failure with HTTP 200 and the data text, using "" when data is null. Cached
     * deliveries pass no report, so they are never recorded.
     */
    public final void deliverValidated(NetworkCallback<SSZNetWorkResult> callback, SSZNetWorkResult result, String dataSource, @Nullable NetworkReport report) {
        boolean validated = callback.validate(result, dataSource);
        if (report != null) {
            if (validated) {
                report.recordSuccess();
            } else {
                String data = result.getData();
                report.recordFailure(HttpURLConnection.HTTP_OK, 0, -1, "data validate error", data == null ? "" : data);
            }
        }
    }

    public void deliverCachedResult(NetworkCallback<SSZNetWorkResult> callback, SSZNetWorkResult result, String dataSource) {
        deliverResult(callback, result, dataSource, null);
    }

    public final void notifyStart() {
        if (this.notifyOnStart) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Runs CacheRunnable on the OkHttp dispatcher's executor so the cache read is off the calling
     * thread. fetchNetwork decides whether a network call follows; saveToCache decides whether its
     * success is stored.
     */
    public void executeAsync(Request request, NetworkCallback<SSZNetWorkResult> callback, boolean fetchNetwork, boolean saveToCache) {
        client.dispatcher().executorService().submit(
                new CacheRunnable(
                        this,
                        callback,
                        fetchNetwork,
                        request,
                        saveToCache
                )
        );
    }

    /**
     * Picks the request builder by the lower-case methodName that RequestBuilder sets, defaulting
     * to "get".
     */
    public void execute() {
        Request request = null;
        if ("get".equals(methodName)) {//使用GET
            request = buildGetRequest();
        } else if ("post".equals(methodName)) {
            request = buildPostRequest();
        } else if ("put".equals(methodName)) {
            request = buildPutRequest();
        } else if ("delete".equals(methodName)) {
            request = buildDeleteRequest();
        }
        this.dispatch(request, callback);
    }

    /**
     * get requests always go straight to the network without saving, whatever method holds. Other
     * requests: 1 is cache then network with save, 2 is cache then network without save, 3 is
     * network only, 4 is network with save, 5 is cache only. Any other value, including 0, sends
     * nothing and calls no callback.
     */
    public void dispatch(Request request, NetworkCallback<SSZNetWorkResult> callback) {
        if (methodName.equals("get")) {
            callNetwork(request, callback, false);
        } else {
            switch (this.method) {
                case 1:
                    executeAsync(request, callback, true, true);
                    break;
                case 2:
                    executeAsync(request, callback, true, false);
                    break;
                case 3:
                    callNetwork(request, callback, false);
                    break;
                case 4:
                    callNetwork(request, callback, true);
                    break;
                case 5:
                    executeAsync(request, callback, false, false);
                    break;
            }
        }
    }

    /**
     * Enqueues the call and returns at once. The report captures the request and serialized body
     * before sending, so a reply or failure can be recorded against it.
     */
    public void callNetwork(Request request, NetworkCallback<SSZNetWorkResult> callback, boolean saveToCache) {
        final NetworkReport report = new NetworkReport();
        report.recordRequest(request, serializeBody());
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The report tells a failure with some connectivity (-2) from one with none (-3);
                // the callback gets -100400 with an empty message either way.
                if(NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO) {
                    report.recordError(-1, -1, -2, e.getMessage());
                } else {
                    report.recordError(-1, -1, -3, e.getMessage());
                }

                notifyStart();
                LogSetup.exception(e, "network error :  url : " + url);
                if (callback != null) {
                    onError(callback, -100400, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                notifyStart();
                ResponseBody body = response.body();
                // Callback codes from this handler: -2 for no body, -3 for a null string, -4 for
                // unparsable JSON, each with a null message, or the server's own non-zero code.
                if (body == null) {
                    report.recordError(-1, -2, -999, "response body is null");
                    onError(callback, -2, null);
                    return;
                }
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                String result = body.string();
                if (result == null) {
                    report.recordError(-1, -3, -999, "response body is empty");
                    onError(callback, -3, null);
                    return;
                }
                // When FolderUtils.isEmptyResponse(result) is true, nothing further happens: no
                // callback is called and no outcome is recorded.
                if (!FolderUtils.isEmptyResponse(result)) {
                    int code = 0;
                    try {
                        JSONObject dataObject = new JSONObject(result);
                        SSZNetWorkResult ssbNetWorkResult = new SSZNetWorkResult();
                        ssbNetWorkResult.setResponseString(result);
                        // The status comes from the first key present among code, status and
                        // error. With none, code stays 0 and the reply counts as success:
                        // {"data":"x"} gives status 0, msg "" and data "x". A non-integer value
                        // makes getInt throw and lands in the catch below.
                        if (dataObject.has("code")) {
                            code = dataObject.getInt("code");
                        } else if (dataObject.has("status")) {
                            code = dataObject.getInt("status");
                        } else if (dataObject.has("error")) {
                            code = dataObject.getInt("error");
                        }
                        ssbNetWorkResult.setStatus(code);
                        String msg = "";
                        if (dataObject.has("msg")) {
                            msg = dataObject.getString("msg");
                        } else if (dataObject.has("message")) {
                            msg = dataObject.getString("message");
                        } else if (dataObject.has("error_msg")) {
                            msg = dataObject.getString("error_msg");
                        }
                        ssbNetWorkResult.setMsg(msg);
                        // Stays null when the key is absent; deliverValidated reports that as ""
                        // if validation fails.
                        String data = null;
                        if (dataObject.has("data")) {
                            data = dataObject.getString("data");
                        }
                        ssbNetWorkResult.setData(data);

                        // The cache is written before delivery, keyed by resolveUrl so that it
                        // matches the key CacheRunnable reads.
                        if (validateCode(NetworkRequest.this, code, msg, callback)) {
                            if (saveToCache) {
                                if (getCacheExpiry(NetworkRequest.this) > 0) {
                                    getCache(NetworkRequest.this).saveResultWithLimit(getResolvedUrl(NetworkRequest.this), ssbNetWorkResult, getCacheExpiry(NetworkRequest.this));
                                } else {
                                    getCache(NetworkRequest.this).saveResult(getResolvedUrl(NetworkRequest.this), ssbNetWorkResult);
                                }
                            }
                            LogSetup.debug("PostStoryTask", "request success :  url : " + getBaseUrl(NetworkRequest.this));
                            deliverResult(callback, ssbNetWorkResult, "from_network", report);
                        } else {
                            // The callback was already told through checkCode; this only records
                            // the HTTP status and the server code.
                            report.recordError(response.code(), code, -999, msg);
                        }

                    } catch (JSONException e) {
                        // code holds whatever was parsed before the exception, or 0 if parsing
                        // failed before a code key was read.
                        onError(callback, -4, null);
                        LogSetup.exception(e, "realExcute onResponse error");
                        report.recordFailure(response.code(), code, -1, e.getMessage(), result);
                    }
                }
            }
        });
    }

    public Request buildGetRequest() {
        Request.Builder builder = newRequestBuilder();
        builder.get();
        return builder.build();
    }

    /**
     * jsonBody picks a Gson JSON body; otherwise a multipart form is built from formParams and
     * files.
     */
    public Request buildPostRequest() {
        Request.Builder builder = newRequestBuilder();
        if (this.jsonBody) {
            RequestBody body = buildJsonBody();
            builder.post(body);
        } else {
            builder.post(buildMultipartBody());
        }
        return builder.build();
    }

    public Request buildPutRequest() {
        Request.Builder builder = newRequestBuilder();
        if (this.jsonBody) {
            RequestBody body = buildJsonBody();
            builder.put(body);
        } else {
            builder.put(buildMultipartBody());
        }
        return builder.build();
    }

    /**
     * Without jsonBody the delete carries no body; with jsonBody, a null from buildJsonBody also
     * sends a delete with no body, which OkHttp allows for DELETE.
     */
    public Request buildDeleteRequest() {
        Request.Builder builder = newRequestBuilder();
        if (this.jsonBody) {
            RequestBody body = buildJsonBody();
            builder.delete(body);
        } else {
            builder.delete();
        }
        return builder.build();
    }

    /**
     * Static accessors read by CacheRunnable and by the anonymous callback in callNetwork.
     */
    public static ResultCache getCache(NetworkRequest networkRequest) {
        return networkRequest.cache;
    }

    public static boolean isPostToMain(NetworkRequest networkRequest) {
        return networkRequest.postToMain;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getResolvedUrl(NetworkRequest networkRequest) {
        return networkRequest.resolveUrl();
    }

    public static String getBaseUrl(NetworkRequest networkRequest) {
        return networkRequest.url;
    }

    public static boolean validateCode(NetworkRequest networkRequest, int code, String msg, NetworkCallback<SSZNetWorkResult> callback) {
        return networkRequest.checkCode(code, msg, callback);
    }

    public static int getCacheExpiry(NetworkRequest networkRequest) {
        return networkRequest.cacheExpiry;
    }

    public static void finishDelivery(NetworkRequest networkRequest, NetworkCallback<SSZNetWorkResult> callback, SSZNetWorkResult result, String dataSource, NetworkReport report) {
        networkRequest.deliverValidated(callback, result, dataSource, report);
    }

    public static void notifyStartStatic(NetworkRequest networkRequest) {
        networkRequest.notifyStart();
    }


    /**
     * Collects settings and fills defaults in build(): method "get", a client-info header,
     * FORCE_NETWORK cache control, and extra device fields for post requests.
     */
    public static class RequestBuilder {

        public String requestUrl;
        public NetworkCallback<SSZNetWorkResult> callback;
        public NetworkCallback<Object> errorCallback;
        public Map<String, String> headers;
        public Map<String, String> params;
        public int retryCount;
        public String method;
        public boolean postToMain;
        public boolean notifyOnStart;
        public int timeout;
        public String cacheKey;
        public ResultCache cache;
        public CacheControl cacheControl;
        public Map<String, String> files;
        public String tagValue;
        public boolean jsonBody;
        public Object body;
        public Context context;

        /**
         * context must be non-null; only its application context is kept.
         */
        public RequestBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Throws NullPointerException for a null url.
         */
        public RequestBuilder setUrl(String url) {
            Objects.requireNonNull(url, "请求链接不能为空");
            this.requestUrl = url;
            return this;
        }

        public RequestBuilder useGet() {
            this.method = "get";
            return this;
        }

        public RequestBuilder enableNotify() {
            this.notifyOnStart = true;
            return this;
        }

        /**
         * The value becomes NetworkRequest.method, which dispatch uses to pick the cache/network
         * path for non-get requests.
         */
        public RequestBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public NetworkRequest build() {
            // For post, params gains pushtime (epoch milliseconds), the network type and app
            // fields, with a null region or app id sent as "". Because these entries are always
            // added, a post's multipart body is never empty.
            if ("post".equals(method)) {
                if (this.params == null) {
                    params = new HashMap<>();
                }
                params.put("pushtime", String.valueOf(System.currentTimeMillis()));
                params.put("network_type", NetworkUtils.getNetworkType().name());
                ApplicationConfig application = SdkRegistry.getModules().getApplicationModule().getApplicationConfig();
                params.put("system_os", "Android");
                params.put("system_version", application.getRegion() != null ? application.getRegion() : "");
                params.put("app_version", application.getAppId() != null ? application.getAppId() : "");
                params.put("device_model", application.getCountryCode());
            }

            if (headers == null) {
                headers = new HashMap<>();
            }

            // Set on every request; as a Map put, it replaces any client-info entry already in
            // headers.
            headers.put("client-info", UserAgentHelper.buildUserAgent());
            if (TextUtils.isEmpty(method)) {
                method = "get";
            }
            String json = "";
            if (params != null) {
                JSONObject jsonObject = new JSONObject(params);
                json = jsonObject.toString();
            }
            // FORCE_NETWORK makes OkHttp bypass its own HTTP cache; ResultCache is separate and
            // unaffected.
            if (cacheControl == null) {
                cacheControl = CacheControl.FORCE_NETWORK;
            }

            // cacheKey maps to urlOverride, timeout to cacheExpiry and retryCount to method; the
            // other arguments keep their builder names.
            NetworkRequest networkRequest = new NetworkRequest(
                    context,
                    requestUrl,
                    json,
                    headers,
                    params,
                    notifyOnStart,
                    postToMain,
                    cache,
                    cacheKey,
                    timeout,
                    jsonBody,
                    body,
                    callback,
                    errorCallback,
                    files,
                    tagValue,
                    cacheControl,
                    retryCount,
                    method

            );

            return networkRequest;
        }

        public RequestBuilder setCallback(NetworkCallback<SSZNetWorkResult> callback) {
            this.callback = callback;
            return this;
        }
    }

}
