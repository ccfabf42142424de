/*
 * Uploads an in-memory image as one JPEG POST through the shared OkHttp client, with
 * caller-supplied headers such as those from buildHeaders. uploadFile enqueues the request
 * asynchronously and, on a network failure, a missing body, or a JSON body whose code isn't 0 or
 * that lacks a data object, calls itself again with currentRetryCount raised by one. Once
 * maxRetryCount is reached, the listener gets an UploadResult with code 2003. On success the
 * listener gets full progress and an UploadResult with fid, etag and the response protocol. The
 * static uploadUrl holds the URL of the latest attempt and is shared by every caller.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.dalveren.sz.picuploadsdk.parser.UploadResult;
import com.dalveren.sz.picuploadsdk.upload.UploadNetwork;
import com.dalveren.sz.picuploadsdk.upload.UploadUrls;

public class SmallFileUploader {
    /**
     * Attached to each upload request as its OkHttp tag, so these calls can be picked out by tag
     * in the client.
     */
    private static final String SMALL_TAG = "UPLOAD_SMALL_FILE_UPLOAD";
    /**
     * Static and rewritten on every attempt, retries included, so with concurrent uploads it holds
     * whichever URL was built last.
     */
    public static String uploadUrl;

    /**
     * Returns a new map on each call. ussToken goes into the Etag header and s3Token into
     * Authorization, and contentLength is written as a decimal string. Content-Type is fixed to
     * image/jpeg, the same media type uploadFile gives the body.
     */
    public static HashMap<String, String> buildHeaders(String reqId, String ussToken, String s3Token, long contentLength) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Etag", ussToken);
        headers.put("Authorization", s3Token);
        headers.put("Content-Length", contentLength + "");
        headers.put("X-Request-Id", reqId);
        headers.put("Content-Type", "image/jpeg");
        return headers;
    }

    /**
     * Runs attempts from currentRetryCount up to maxRetryCount, so starting at 0 with a limit of 2
     * allows three attempts. data must be non-null because its length is read at once. listener
     * may be null. Callbacks run on OkHttp's dispatcher threads, not the caller's.
     */
    public static void uploadFile(int currentRetryCount,
                                  int maxRetryCount,
                                  File file,
                                  byte[] data,
                                  HashMap<String,String> headers,
                                  String regionCode,
                                  String reqId,
                                  String fid,
                                  UploadListener listener) {

        com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload","getPreuploadapiToken headers: " + headers.keySet());
        if (listener != null) {
            // Sent at the start of every attempt, so a retry resets reported progress to 0.
            listener.onProgress(0, data.length);
        }

        // no-cache makes the server be asked each time instead of answering from a cached
        // response.
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        MediaType mediaType = MediaType.parse("image/jpeg");

        Request.Builder requestBuilder = new Request.Builder();
        String url = UploadUrls.getSmallFileUploadUrl(regionCode, reqId, fid);
        uploadUrl = url;
        requestBuilder.url(url).tag(SMALL_TAG);
        requestBuilder.cacheControl(cacheControl);
        // Headers.of rejects null names or values, so every token placed in the map must be
        // non-null.
        requestBuilder.headers(Headers.of(headers));
        RequestBody fileBody = RequestBody.create(mediaType, data);
        requestBuilder.post(fileBody);
        final Request uploadRequest = requestBuilder.build();

        // enqueue returns at once; the outcome reaches the listener only through the callbacks
        // below.
        UploadNetwork.getHttpClient().newCall(uploadRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "onFailure: " + e.getMessage());
                // A retry re-sends the same bytes, headers and ids, building a fresh request and
                // URL.
                if (currentRetryCount < maxRetryCount) {
                    com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "onFailure retry: ");
                    uploadFile(currentRetryCount + 1, maxRetryCount, file, data, headers, regionCode, reqId, fid, listener);
                } else {
                    if (listener != null) {
                        // 2003 is the code reported for every failure path in this method.
                        UploadResult result = new UploadResult(2003, "IOException: " + e.getMessage());
                        listener.onError(result);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                JSONObject json = null;
                JSONObject result = null;
                // Stays 2003 when the body is missing or its JSON can't be parsed.
                int code = 2003;
                if (responseBody != null) {
                    // string() reads and closes the body, so it can be read only this once.
                    String res = responseBody.string();
                    com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "body " + res);
                    try {
                        json = new JSONObject(res);
                        // A response without a code field counts as failure, through the 2003
                        // default.
                        code = json.optInt("code", 2003);
                        result = json.optJSONObject("data");
                        com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "code:" + code + "  msg: " + json.optString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        code = 2003;
                    }
                    // Both checks are needed: for example {"code":0} with no data object goes to
                    // the retry branch.
                    if (code == 0 && result != null) {
                        if (listener != null) {
                            // Reports completion just before the result, only on success.
                            listener.onProgress(data.length, data.length);
                            UploadResult uploadResult = new UploadResult();
                            if (result != null) {
                                uploadResult.fid = result.optString("fid");
                                uploadResult.etag = result.optString("etag");
                                result.optString("bucketName");
                            }
                            // Records which HTTP protocol the server answered with.
                            uploadResult.setProtocol(response.protocol());
                            listener.onResponse(uploadResult);
                        }
                    } else {
                        // retry until maxRetryCount is reached, then report the failure
                        if (currentRetryCount < maxRetryCount) {
                            com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "response null retry: ");
                            uploadFile(currentRetryCount + 1, maxRetryCount, file, data, headers, regionCode, reqId, fid, listener);
                        } else {
                            if (listener != null) {
                                UploadResult resultFailed = null;
                                if (json != null) {
                                    // Uses the server's msg when the body parsed as JSON,
                                    // otherwise a generic message.
                                    resultFailed = new UploadResult(2003, json.optString("msg"), response.protocol());
                                } else {
                                    resultFailed = new UploadResult(2003, "upload file failed", response.protocol());
                                }
                                listener.onError(resultFailed);
                            }
                        }
                    }
                } else {
                    // A response with no body is retried the same way as a failed code.
                    if (currentRetryCount < maxRetryCount) {
                        com.dalveren.shopeexlog.config.XLogger.info("SmallFileUpload", "response null retry: ");
                        uploadFile(currentRetryCount + 1, maxRetryCount, file, data, headers, regionCode, reqId, fid, listener);
                    } else {
                        if (listener != null) {
                            // code is still its default 2003 here, since no body was parsed.
                            UploadResult resultFailed = new UploadResult(code, "上传失败", response.protocol());
                            listener.onError(resultFailed);
                        }
                    }
                }
            }
        });
    }
}
