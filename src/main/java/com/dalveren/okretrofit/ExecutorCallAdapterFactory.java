package com.dalveren.okretrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Call whose callbacks run on the given executor (the main thread on Android).
 */
final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    final Executor callbackExecutor;

    ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, ApiClientConfig client) {
        if (!(returnType instanceof ParameterizedType)
                || ((ParameterizedType) returnType).getRawType() != Call.class) {
            return null;
        }
        final Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        return new CallAdapter<Object, Call<Object>>() {
            public Type responseType() { return responseType; }
            public Call<Object> adapt(Call<Object> call) {
                return new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    static final class ExecutorCall<T> implements Call<T> {
        final Executor executor;
        final Call<T> delegate;

        ExecutorCall(Executor executor, Call<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            final Call<T> self = this;
            delegate.enqueue(new Callback<T>() {
                public void onStart() { executor.execute(callback::onStart); }
                public void onResponse(Call<T> call, ApiResponse<T> response) {
                    executor.execute(() -> callback.onResponse(self, response));
                }
                public void onFailure(Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(self, t));
                }
                public void onError(int code, String message) {
                    executor.execute(() -> callback.onError(code, message));
                }
                public void onFinish() { executor.execute(callback::onFinish); }
            });
        }

        @Override
        public void cancel() { delegate.cancel(); }

        @Override
        public boolean isCanceled() { return delegate.isCanceled(); }

        @Override
        public Call<T> clone() { return new ExecutorCall<>(executor, delegate.clone()); }
    }
}
