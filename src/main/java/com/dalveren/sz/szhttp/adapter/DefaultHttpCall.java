/*
 * Wraps a Retrofit call whose body is a Result<T> envelope and unwraps it to T, turning failures
 * into HttpError and reporting outcomes to an HttpReporter. Both enqueue and execute call
 * beforeExecute first. parseResponse then checks cancellation, HTTP status and the envelope's
 * err_code in that order, and reports a failure or a success. clone copies the delegate but shares
 * the executor and the reporter.
 */
package com.dalveren.sz.szhttp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpCallback;
import com.dalveren.sz.szhttp.HttpError;
import com.dalveren.sz.szhttp.HttpReporter;
import com.dalveren.sz.szhttp.dto.Result;

import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DefaultHttpCall<T> implements HttpCall<T> {
    public static final Gson GSON = new Gson();

    public final Executor callbackExecutor;
    public final Call<Result<T>> delegate;
    public final HttpReporter reporter;

    public DefaultHttpCall(Executor callbackExecutor, Call<Result<T>> delegate, HttpReporter reporter) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
        this.reporter = reporter;
    }

    @Override
    public void enqueue(final HttpCallback<T> callback) {
        reporter.beforeExecute(delegate.request(), null);

        delegate.enqueue(new Callback<Result<T>>() {
            @SuppressWarnings("NullableProblems")
            @Override
            public void onResponse(@NonNull Call<Result<T>> call, @NonNull Response<Result<T>> response) {
                // Parsing and the user callback both run on callbackExecutor. If the call was
                // canceled meanwhile, parseResponse still turns the response into an error.
                callbackExecutor.execute(() -> handleResponse(response, callback));
            }

            @SuppressWarnings("NullableProblems")
            @Override
            public void onFailure(@NonNull Call<Result<T>> call, @NonNull Throwable t) {
                callbackExecutor.execute(() -> handleFailure(callback, t));
            }

            private void handleResponse(Response<Result<T>> response, HttpCallback<T> callback) {
                try {
                    // Only HttpError is caught, so a runtime exception thrown by onSuccess escapes
                    // the executor task.
                    T data = parseResponse(response, callback);
                    callback.onSuccess(data);
                } catch (HttpError e) {
                    callback.onError(e);
                }
            }

            private void handleFailure(HttpCallback<T> callback, Throwable throwable) {
                // On this path onError runs before the failure is reported, and the report uses
                // the original request rather than a network request.
                HttpError error = HttpError.from(throwable).request(delegate.request());
                callback.onError(error);
                reportError(DefaultHttpCall.this, delegate.request(), error);
            }
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @SuppressWarnings("RedundantThrows")
    public final T parseResponse(@NonNull Response<Result<T>> response, @Nullable HttpCallback<T> callback) throws HttpError {
        T data;
        try {
            Request networkRequest;
            // Cancellation is checked first, so a canceled call fails even when its response was
            // successful.
            if (isCanceled()) {
                HttpError error = HttpError.fromCanceled().request(delegate.request());
                // The report uses the request that actually went over the network. For a
                // cache-only response this is null, and buildReporterExtra then returns null.
                networkRequest = HttpReportUtils.getNetworkRequest(response);
                reportFailure(networkRequest, error);
                throw error;
            }
            if (!response.isSuccessful()) {
                HttpError error = HttpError.from(response).request(delegate.request());
                networkRequest = HttpReportUtils.getNetworkRequest(response);
                reportFailure(networkRequest, error);
                throw error;
            }

            Result<T> result = response.body();
            // Example: HTTP 200 with {"code":5,"msg":"x"} gives an error built from the Result, so
            // bizCode is 5. HTTP 204, which has a null body, gives an error built from the
            // response.
            if (null == result || result.err_code != 0) {
                HttpError error = (null == result ? HttpError.from(response) : HttpError.from(result)).request(delegate.request());
                networkRequest = HttpReportUtils.getNetworkRequest(response);
                reportFailure(networkRequest, error);
                throw error;
            }

            data = result.data;
            // Data rejected by shouldAccept is still returned to onSuccess; only the report
            // records ERR_CLIENT_WRONG_DATA. execute passes no callback, so it skips this check.
            if (null != callback && !callback.shouldAccept(data)) {
                reporter.fail(response.code(), result.err_code, HttpError.ERR_CLIENT_WRONG_DATA, "data validate error", GSON.toJson(data));
            } else {
                reporter.success();
            }
        } catch (Throwable t) {
            // HttpErrors thrown above pass through and were already reported. Any other Throwable,
            // including one from the reporter, is logged and wrapped but not reported.
            if (t instanceof HttpError) {
                throw (HttpError) t;
            }

            LogSetup.logException(t, "HttpCallImpl#parseResponse");

            throw HttpError.from(t);
        }
        return data;
    }

    public final void reportFailure(Request request, HttpError error) {
        reporter.fail(error.httpCode(), error.bizCode(), error.clientCode(), error.errorMsg(), HttpReportUtils.buildReporterExtra(request, error));
    }

    @Override
    public T execute() throws HttpError {
        Response<Result<T>> response;
        try {
            reporter.beforeExecute(delegate.request(), null);
            response = delegate.execute();
        } catch (Exception e) {
            HttpError error = HttpError.from(e).request(delegate.request());
            reportFailure(delegate.request(), error);
            throw error;
        }

        return parseResponse(response, null);
    }

    public static void reportError(DefaultHttpCall<?> httpCall, Request request, HttpError error) {
        httpCall.reportFailure(request, error);
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public HttpCall<T> clone() {
        return new DefaultHttpCall<>(callbackExecutor, delegate.clone(), reporter);
    }
}
