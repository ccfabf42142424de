/*
 * Helpers for DefaultHttpCall's failure reports and for building reflective types.
 * buildReporterExtra serializes a request's URL, headers and small body, plus the error's code and
 * message, into a JSON string. getRequestBody and getNetworkRequest feed it, and each swallows its
 * own failures by returning null. wrapInHttpCall and wrapInResult build HttpCall<type> and
 * Result<type> as ParameterizedType values.
 */
package com.dalveren.sz.szhttp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpError;
import com.dalveren.sz.szhttp.dto.Result;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpReportUtils {
    public static final Gson GSON = new Gson();

    public static String buildReporterExtra(Request request, HttpError error) {
        try {
            // A null request, or any throwable while building, yields null instead of partial
            // JSON. Headers become a map from each name to its list of values.
            if (null != request) {
                Map<String, Object> extraMap = new HashMap<>();

                extraMap.put("url", request.url().url());
                extraMap.put("headers", request.headers().toMultimap());
                extraMap.put("body", getRequestBody(request));

                if (null != error) {
                    extraMap.put("errCode", error.errorCode());
                    extraMap.put("errMsg", error.getMessage());
                }

                return GSON.toJson(extraMap);
            }
        } catch (Throwable e) {
            LogSetup.logException(e, "#getReporterExtra");
        }

        return null;
    }

    @SuppressWarnings("UnstableApiUsage")
    public static String getRequestBody(Request request) {
        Buffer requestBuffer = null;
        try {
            if (null != request && null != request.body()) {
                RequestBody requestBody = request.body();
                // Bodies of 4096 bytes or more are left out of the report. contentLength is -1
                // when unknown, so such bodies pass this check and are read in full.
                if (requestBody.contentLength() >= 4 * 1024) {
                    return null;
                }
                requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);
                // The charset falls back to the platform default. A body with no content type
                // makes contentType() null; the resulting exception is logged and null is
                // returned.
                Charset charset = requestBody.contentType().charset(Charset.defaultCharset());
                return requestBuffer.readString(charset);
            }
        } catch (Throwable e) {
            LogSetup.logException(e, "getRequestBody");
        } finally {
            // The buffer is closed on every exit. On the early size return it was never created.
            if (null != requestBuffer) {
                requestBuffer.close();
            }
        }

        return null;
    }

    /**
     * The request that actually went over the network, or null if there is none.
     */
    @Nullable
    public static Request getNetworkRequest(@NonNull retrofit2.Response<?> retrofitResponse) {
        try {
            Request request = null;
            // networkResponse() is null for a response served only from cache.
            Response networkResponse = retrofitResponse.raw().networkResponse();
            if (null != networkResponse) {
                request = networkResponse.request();
            }
            return request;
        } catch (Throwable t) {
            // ignored
            return null;
        }
    }

    @SuppressWarnings("RedundantThrows")
    public static Type wrapInHttpCall(final Type type) {
        // Neither equals nor hashCode is overridden, so two wraps of the same type compare
        // unequal.
        return new ParameterizedType() {
            @NonNull
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{type};
            }

            @NonNull
            @Override
            public Type getRawType() {
                return HttpCall.class;
            }

            @Nullable
            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    public static Type wrapInResult(final Type type) {
        return new ParameterizedType() {
            @NonNull
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{type};
            }

            @NonNull
            @Override
            public Type getRawType() {
                return Result.class;
            }

            @Nullable
            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
