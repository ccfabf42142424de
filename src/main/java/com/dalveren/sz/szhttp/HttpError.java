/*
 * Exception that carries whichever failure source occurred, which is either an unsuccessful or
 * bodiless Retrofit response, a thrown Throwable, or a Result with a business error code, plus an
 * optional request. Instances come only from the static from methods, and request() returns this
 * so it can be chained. errorCode picks the most specific code: first the business code, then an
 * HTTP status of 400 or more, then the classified client code.
 */
package com.dalveren.sz.szhttp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.szhttp.dto.Result;
import com.dalveren.sz.szhttp.util.ClientErrorClassifier;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Response;

public class HttpError extends Exception {
    public static final String TAG = "HttpError";
    private static final long serialVersionUID = 1L;
    /**
     * ERR_NO_BIZ_CODE, ERR_NO_HTTP_CODE and ERR_CLIENT_WRONG_DATA share the value -1, so a -1
     * alone does not tell which one is meant.
     */
    public static final int ERR_NO_BIZ_CODE = -1;
    public static final int ERR_NO_HTTP_CODE = -1;
    public static final int ERR_CLIENT_WRONG_DATA = -1;
    public static final int ERR_CLIENT_NO_NETWORK = -3;

    @Nullable
    private Response<?> response;
    private Request request;
    private Result<?> result;

    private HttpError(@Nullable Response<?> response) {
        super(null == response ? "response is null" :
                response.isSuccessful() ? "BE返回的数据为空：" + response : response.toString());
        this.response = response;
    }

    private HttpError(Throwable throwable) {
        super(throwable);
    }

    /**
     * No message or cause is set here, so getMessage and errorMsg rely on result.err_msg.
     */
    private HttpError(Result<?> result) {
        this.result = result;
    }

    public static <T> HttpError from(Response<?> response) {
        return new HttpError(response);
    }

    public static HttpError from(Throwable throwable) {
        // An existing HttpError is returned unchanged, so wrapping one twice keeps its original
        // cause, response and result.
        if (throwable instanceof HttpError) {
            return (HttpError) throwable;
        }
        return new HttpError(throwable);
    }

    public static <T> HttpError from(Result<T> result) {
        return new HttpError(result);
    }

    public static HttpError fromCanceled() {
        return from(newCanceledException());
    }

    private static IOException newCanceledException() {
        return new IOException("Canceled");
    }

    public HttpError request(Request request) {
        this.request = request;
        return this;
    }

    public int bizCode() {
        if (null != result) {
            return result.err_code;
        }

        return ERR_NO_BIZ_CODE;
    }

    public int clientCode() {
        return ClientErrorClassifier.classify(getCause());
    }

    public int httpCode() {
        return null != response ? response.code() : ERR_NO_HTTP_CODE;
    }

    public String errorMsg() {
        return null != result ? result.err_msg : super.getMessage();
    }

    @Override
    public String getMessage() {
        return errorMsg();
    }

    public String hint() {
        return null != result ? result.err_msg : getMessage();
    }

    public int errorCode() {
        if (null != result) return result.err_code;
        // Example: a response error with status 404 yields 404. A successful response with no body
        // has status 200, so the code falls through to clientCode, which classifies a null cause
        // here.
        if (httpCode() >= 400) return httpCode();

        return clientCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpError{" +
                "throwable=" + getCause() +
                ", request=" + request +
                ", response=" + response +
                ", result=" + result +
                '}';
    }
}
