package com.dalveren.networklib.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.networklib.request.NetRequest;
import com.dalveren.networklib.response.ApiResponse;

/**
 * Callbacks for one request; in onError the response and the throwable may each be null.
 */
public interface RequestListener<R> {
  void onStart();
  void onSuccess(@NonNull NetRequest<R> request, @NonNull ApiResponse<R> response);
  void onError(@NonNull NetRequest<R> request, int code, String msg,
               @Nullable ApiResponse<R> response, @Nullable Throwable throwable);
  Class<R> getResponseClass();

  void onFinish();

}
