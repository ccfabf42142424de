package com.dalveren.okretrofit;

/**
 * Receives the outcome of an enqueued Call. Only onResponse and onFailure must be written.
 */
public interface Callback<T> {
    default void onStart() {
    }

    void onResponse(Call<T> call, ApiResponse<T> response);

    void onFailure(Call<T> call, Throwable throwable);

    default void onError(int code, String message) {
        CallbackDefaults.onError(this, code, message);
    }

    default void onFinish() {
    }
}
