/*
 * Posts an already-encoded byte payload to one fixed URL through OkHttp and reports the outcome
 * through a two-method callback. The request is sent with a blocking execute call, so send does
 * not return until a response or an IOException arrives. Any callback runs on the same calling
 * thread.
 */
package com.dalveren.sz.sztrackingkit.net;

import android.text.TextUtils;

import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.log.SzLog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

import okio.ByteString;

public class TrackingHttpSender {

    public static final MediaType MULTIPART_FORM
            = MediaType.parse("multipart/form-data");

    public String url;

    public OkHttpClient client;

    public TrackingHttpSender(String baseUrl, OkHttpClient client) {
        this.url = baseUrl;
        this.client = client;
    }

    public void send(ByteString payload, final ResultCallback resultCallback) {
        // A missing URL or client is reported as a failure instead of an exception, and no request
        // is built.
        if (TextUtils.isEmpty(this.url) || client == null) {
            SzLog.log("baseUrl or httpclient is null");
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
            return;
        }
        RequestBody requestBody = RequestBody.create(MULTIPART_FORM, payload);
        Request request = new Request.Builder()
                .url(this.url)
                .post(requestBody)
                .build();

        try {
            Response response = client.newCall(request).execute();
            // Success is read before the body is closed, because closing the body lets OkHttp
            // release the connection.
            boolean successful = response.isSuccessful();
            response.body().close();
            if (successful) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
        } catch (IOException e) {
            // Network errors reach the caller as a plain failure, with the exception only logged.
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
            LogSetup.error(e, "post sz tracking request failed.");
        }
    }

    /**
     * Exactly one of these methods is called for each completed send. A null callback is allowed
     * and is simply skipped.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }
}
