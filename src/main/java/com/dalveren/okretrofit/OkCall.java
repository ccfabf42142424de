/*
 * Wraps one service-method invocation as a single-use call. The request is built lazily from the
 * stored arguments through serviceMethod and cached, along with any build failure. It then runs
 * either synchronously through client.executeSync or asynchronously through client.execute, whose
 * listener forwards events to a Callback. The executed flag, set under the instance lock, allows
 * one execute or enqueue per object. Cancellation is recorded in a flag and passed to the pending
 * NetRequest once one exists.
 */
package com.dalveren.okretrofit;

import com.dalveren.networklib.RequestClient;
import com.dalveren.networklib.listener.RequestListener;
import com.dalveren.networklib.listener.TypeResolver;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.networklib.request.NetRequest;
import com.dalveren.networklib.request.RequestBuilder;

import java.io.IOException;

public class OkCall<T> implements Call<T> {

    public final RequestClient client;
    public final ServiceMethod serviceMethod;
    public final Object[] args;
    /**
     * Once true, a second execute or enqueue on this object throws IllegalStateException.
     */
    public boolean executed = false;
    public boolean canceled = false;

    /**
     * Set only by enqueue after client.execute returns, so cancel reads it under the lock and
     * skips it while it is null.
     */
    public NetRequest<T> call;

    public OkCall(RequestClient client, ServiceMethod serviceMethod, Object[] requestArgs) {
        this.client = client;
        this.serviceMethod = serviceMethod;
        this.args = requestArgs;
    }


    public RequestBuilder<T> cachedRequest;
    public Throwable failure;
    /**
     * A cached request is reused, and a remembered failure is rethrown, so toRequest runs at most
     * once until it succeeds.
     */
    public final RequestBuilder<T> buildRequest() throws IOException {
        if (cachedRequest != null) {
            return cachedRequest;
        }

        if (failure != null) {
            if (failure instanceof IOException) {
                throw (IOException) failure;
            } else if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            } else {
                throw (Error) failure;
            }
        }

        try {
            //noinspection unchecked
            return cachedRequest = serviceMethod.toRequest(args);
        } catch (RuntimeException | Error | IOException e) {
            Utils.logError(e);
            failure = e;
            throw e;
        }
    }

    public static <T> Response<T> parseResponse(OkCall<T> call, com.dalveren.networklib.response.ApiResponse<T> apiResponse) {
        return call.toResponse(apiResponse);
    }

    public final Response<T> toResponse(com.dalveren.networklib.response.ApiResponse<T> response) {
        return new Response<>(response);
    }

    @Override
    public void cancel() {
        canceled = true;
        Cancelable call;
        synchronized (OkCall.this) {
            call = this.call;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Response<T> execute() throws IOException {
        RequestBuilder<T> request;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed");
            }
            executed = true;

            request = buildRequest();
        }

        // A cancel that lands before this check becomes an IOException without reaching the
        // client.
        if (canceled) {
            throw new IOException("Canceled");
        }
        com.dalveren.networklib.response.ApiResponse<T> response = client.executeSync(request);
        return toResponse(response);

    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        RequestBuilder request;
        Throwable failure;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed");
            }
            executed = true;
            request = this.cachedRequest;
            failure = this.failure;

            // Builds only when nothing is cached; any Throwable from the build is stored and
            // reported through onFailure below instead of being thrown to the caller.
            if (request == null && failure == null) {
                try {
                    request = buildRequest();
                } catch (Throwable throwable) {
                    failure = throwable;
                    this.failure = failure;
                }
            }
        }

        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }

        if (canceled) {
            callback.onFailure(this, new IOException("canceled"));
            return;
        }

        final NetRequest<T> pending = client.execute(request, new RequestListener<T>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(NetRequest<T> request, com.dalveren.networklib.response.ApiResponse<T> response) {
                // If conversion throws, the error is printed and onResponse still runs from the
                // finally block with a null response.
                Response apiResponse = null;
                try {
                    apiResponse = OkCall.this.parseResponse(OkCall.this,response);
                } catch (Throwable e) {
                    System.out.println("GeneraLibRequest, enqueue parseResponse: " + e);
                } finally {
                    //noinspection unchecked
                    callback.onResponse(OkCall.this, apiResponse);
                }

            }

            @Override
            public void onError(NetRequest<T> request, int code, String message, com.dalveren.networklib.response.ApiResponse<T> response, Throwable throwable) {
                final Throwable e;
                // Without a throwable from the client, code and message become an HttpException,
                // so onFailure always gets a non-null error.
                if (throwable == null) {
                    e = new HttpException(code, message);
                } else {
                    e = throwable;
                }
                callback.onFailure(OkCall.this, e);
                callback.onError(code, message);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }


            @Override
            public Class<T> getResponseClass() {
                return TypeResolver.getTypeArgument(this);
            }
        });
        boolean canceledNow;
        // Publishing the request and reading canceled under one lock catches a cancel that ran
        // during client.execute and saw call as null.
        synchronized (this) {
            call = pending;
            canceledNow = canceled;
        }
        if (canceledNow && pending != null) {
            pending.cancel();
        }
    }

    @Override
    public Call<T> clone() {
        // The copy starts unexecuted and uncanceled with no cached request, so it can run again.
        return new OkCall<T>(client, serviceMethod, args);
    }
}
