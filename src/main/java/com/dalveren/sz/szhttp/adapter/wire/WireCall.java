/*
 * Implements HttpCall over a Retrofit Call. It records each request with the HttpReporter and runs
 * it either by enqueue or by blocking execute. It then checks the parsed body for a business error
 * code that it finds by reflection. enqueue moves every Retrofit callback onto the given executor
 * before parsing, so HttpCallback methods run there; execute parses on the caller's thread. clone
 * yields an independent call, which the Rx observables rely on to cancel per subscription.
 */
package com.dalveren.sz.szhttp.adapter.wire;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpCallback;
import com.dalveren.sz.szhttp.HttpError;
import com.dalveren.sz.szhttp.HttpReporter;
import com.dalveren.sz.szhttp.adapter.HttpReportUtils;
import com.dalveren.sz.szhttp.dto.Result;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WireCall<T> implements HttpCall<T> {
    /**
     * Only serializes a body rejected by shouldAccept into its failure report.
     */
    public static final Gson gson = new Gson();
    public final Executor executor;
    public final Call<T> call;
    public final HttpReporter monitor;

    public WireCall(Executor executor, Call<T> call, HttpReporter monitor) {
        this.executor = executor;
        this.call = call;
        this.monitor = monitor;
    }

    @Override
    public void enqueue(HttpCallback<T> callback) {
        // Called before enqueueing, so the reporter sees the request even when no response ever
        // arrives.
        monitor.beforeExecute(call.request(), null);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                executor.execute(() -> handleResponse(response, callback));
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                executor.execute(() -> handleFailure(callback, t));
            }

            private void handleFailure(HttpCallback<T> callback, Throwable t) {
                // Transport failures never reach parseResponse, so they are reported here, after
                // the callback has run.
                HttpError error = HttpError.from(t).request(call.request());
                callback.onError(error);
                reportError(call.request(), error);
            }

            private void handleResponse(Response<T> response, HttpCallback<T> callback) {
                try {
                    // parseResponse has already reported any HttpError it throws, so here only the
                    // callback is told.
                    T t = parseResponse(response, callback);
                    callback.onSuccess(t);
                } catch (HttpError e) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T execute() throws HttpError {
        Response<T> response;
        try {
            monitor.beforeExecute(call.request(), null);
            response = call.execute();
        } catch (Exception e) {
            HttpError ex = HttpError.from(e).request(call.request());
            reportError(call.request(), ex);
            throw ex;
        }
        return parseResponse(response, null);
    }

    public static int getErrorCode(Object object) {
        // A null body yields -9999, which is nonzero, so parseResponse treats it as a failure.
        if (object == null) return -9999;
        Class<?> cls = object.getClass();
        Field field;

        // Later lookups overwrite earlier hits. err_code is tried first, and code only if err_code
        // is absent. errCode, errcode, errorCode, errorcode and error_code then each replace the
        // field when present. status is tried only if nothing was found. A class with both
        // err_code and errorCode is read through errorCode.
        field = null;
        try {
            field = cls.getDeclaredField("err_code");
        } catch (NoSuchFieldException ignored) {
        }

        if (field == null) {
            try {
                field = cls.getDeclaredField("code");
            } catch (NoSuchFieldException ignored) {
            }
        }

        try {
            field = cls.getDeclaredField("errCode");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errcode");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errorCode");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errorcode");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("error_code");
        } catch (NoSuchFieldException ignored) {
        }

        if (field == null) {
            try {
                field = cls.getDeclaredField("status");
            } catch (NoSuchFieldException ignored) {
            }
        }

        int errorCode = 0;
        if (field != null) {
            try {
                // field.get is called without setAccessible, so an inaccessible field throws
                // IllegalAccessException, which is printed and ends in the IllegalStateException
                // below. The value must unbox to int.
                errorCode = (int) field.get(object);
                return errorCode;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        throw new IllegalStateException("无法解析响应的err_code object:" + object);
    }

    public static String getErrorMessage(Object object) {
        if (object == null) return "";
        Class<?> cls = object.getClass();
        Field field;

        // The same overwrite scheme applies: among err_msg, errMsg, errMessage, errmsg, error_msg,
        // error_message and errorMessage, the last one present wins. message, then err_message,
        // are tried only when none of these exist.
        field = null;
        try {
            field = cls.getDeclaredField("err_msg");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errMsg");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errMessage");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errmsg");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("error_msg");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("error_message");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            field = cls.getDeclaredField("errorMessage");
        } catch (NoSuchFieldException ignored) {
        }

        if (field == null) {
            try {
                field = cls.getDeclaredField("message");
            } catch (NoSuchFieldException ignored) {
            }
        }

        if (field == null) {
            try {
                field = cls.getDeclaredField("err_message");
            } catch (NoSuchFieldException ignored) {
            }
        }

        String errMsg = "";
        if (field != null) {
            try {
                errMsg = (String) field.get(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // An inaccessible field yields the empty string, while a field holding null returns
            // null.
            return errMsg;
        } else {
            return "";
        }
    }

    public final T parseResponse(@NonNull Response<T> response, @Nullable HttpCallback<T> callback) throws HttpError {
        try {
            // A call canceled after its response arrived is reported and thrown as a canceled
            // error instead of being delivered.
            if (isCanceled()) {
                HttpError error = HttpError.fromCanceled().request(this.call.request());
                reportError(HttpReportUtils.getNetworkRequest(response), error);
                throw error;
            }
            if (!response.isSuccessful()) {
                HttpError error = HttpError.from(response).request(this.call.request());
                reportError(HttpReportUtils.getNetworkRequest(response), error);
                throw error;
            }
            T body = response.body();

            int errorCode = getErrorCode(body);
            // Success needs a non-null body with error code 0. For example, err_code 0 passes,
            // while err_code 1001 becomes a Result with err_code 1001 and an HttpError built from
            // it.
            if (body != null && errorCode == 0) {
                // A body that fails shouldAccept is still returned; only the report differs,
                // carrying -1 and the body as JSON.
                if (null == callback || callback.shouldAccept(body)) {
                    monitor.success();
                } else {
                    monitor.fail(response.code(), errorCode, -1, "data validate error", gson.toJson(body));
                }
                return body;
            } else {
                Result<T> failResult = new Result<>();
                failResult.err_code = errorCode;
                if (body != null) {
                    failResult.err_msg = getErrorMessage(body);
                }
                HttpError error;
                failResult.data = body;

                // A null body has code -9999 and no message, so the error is built from the HTTP
                // response instead of the Result.
                if (body == null) {
                    error = HttpError.from(response);
                } else {
                    error = HttpError.from(failResult).request(this.call.request());
                }
                reportError(HttpReportUtils.getNetworkRequest(response), error);
                throw error;
            }
        } catch (Throwable e) {
            LogSetup.error(e, "WireHttpCallImpl#parseResponse");
            throw HttpError.from(e);
        }
    }

    /**
     * Sends the error's HTTP, business and client codes and its message to the reporter, with
     * extra data built from the given request.
     */
    public final void reportError(Request requestRemind, HttpError ex) {
        monitor.fail(
                ex.httpCode(),
                ex.bizCode(),
                ex.clientCode(),
                ex.errorMsg(),
                HttpReportUtils.buildReporterExtra(requestRemind, ex)
        );
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public HttpCall<T> clone() {
        // The Retrofit call is cloned so the copy can be run and canceled on its own, while the
        // executor and reporter stay shared.
        return new WireCall<>(executor, call.clone(), monitor);
    }
}
