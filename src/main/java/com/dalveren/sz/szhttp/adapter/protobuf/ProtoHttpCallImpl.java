package com.dalveren.sz.szhttp.adapter.protobuf;

import androidx.annotation.NonNull;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpCallback;
import com.dalveren.sz.szhttp.HttpError;
import com.dalveren.sz.szhttp.HttpReporter;
import com.dalveren.sz.szhttp.adapter.HttpReportUtils;
import com.dalveren.sz.szhttp.dto.Result;

import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HttpCall for protobuf responses: reads the Model.Result envelope, checks its err_code and parses
 * the payload bytes into the requested message class.
 */
public final class ProtoHttpCallImpl<T extends MessageLite> implements HttpCall<T> {
    public final Executor callbackExecutor;
    public final Call<Model.Result> delegate;
    public final Class<T> responseClass;
    public final HttpReporter reporter;

    public ProtoHttpCallImpl(Executor callbackExecutor, Call<Model.Result> delegate, Class<T> responseClass, HttpReporter reporter) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
        this.responseClass = responseClass;
        this.reporter = reporter;
    }

    @Override
    public void enqueue(final HttpCallback<T> callback) {
        reporter.beforeExecute(delegate.request(), null);
        delegate.enqueue(new Callback<Model.Result>() {
            @Override
            public void onResponse(@NonNull Call<Model.Result> call, @NonNull Response<Model.Result> response) {
                callbackExecutor.execute(() -> {
                    try {
                        callback.onSuccess(parseResponse(response, callback));
                    } catch (HttpError e) {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<Model.Result> call, @NonNull Throwable t) {
                callbackExecutor.execute(() -> {
                    HttpError error = HttpError.from(t).request(delegate.request());
                    callback.onError(error);
                    reportFailure(delegate.request(), error);
                });
            }
        });
    }

    @Override
    public T execute() throws HttpError {
        Response<Model.Result> response;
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

    public final T parseResponse(Response<Model.Result> response, HttpCallback<T> callback) throws HttpError {
        try {
            Request networkRequest = HttpReportUtils.getNetworkRequest(response);
            if (isCanceled()) {
                HttpError error = HttpError.fromCanceled().request(delegate.request());
                reportFailure(networkRequest, error);
                throw error;
            }
            Model.Result body = response.body();
            if (!response.isSuccessful() || body == null) {
                HttpError error = HttpError.from(response).request(delegate.request());
                reportFailure(networkRequest, error);
                throw error;
            }
            int code = body.err_code == null ? 0 : body.err_code;
            if (code != 0) {
                Result<T> result = new Result<>();
                result.err_code = code;
                result.err_msg = body.err_msg;
                HttpError error = HttpError.from(result).request(delegate.request());
                reportFailure(networkRequest, error);
                throw error;
            }
            Parser<MessageLite> parser = ProtobufConverterFactory.parserOf(responseClass);
            if (parser == null) {
                throw new IllegalStateException("no parser for " + responseClass);
            }
            byte[] bytes = body.data == null ? new byte[0] : body.data.toByteArray();
            @SuppressWarnings("unchecked")
            T data = (T) parser.parseFrom(bytes);
            if (callback != null && !callback.shouldAccept(data)) {
                reporter.fail(response.code(), code, HttpError.ERR_CLIENT_WRONG_DATA, "data validate error", String.valueOf(data));
            } else {
                reporter.success();
            }
            return data;
        } catch (Throwable t) {
            if (t instanceof HttpError) {
                throw (HttpError) t;
            }
            LogSetup.logException(t, "ProtoHttpCallImpl#parseResponse");
            throw HttpError.from(t);
        }
    }

    private void reportFailure(Request request, HttpError error) {
        reporter.fail(error.httpCode(), error.bizCode(), error.clientCode(), error.errorMsg(),
                HttpReportUtils.buildReporterExtra(request, error));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public HttpCall<T> clone() {
        return new ProtoHttpCallImpl<>(callbackExecutor, delegate.clone(), responseClass, reporter);
    }
}
