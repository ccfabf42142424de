package com.dalveren.core.imageloader.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives what an image load produces (a bitmap, a file, ...) and the drawables shown while it
 * starts, fails or is cleared. A target that wraps another names it in getWrappedTarget; the loader
 * keeps its per-request state on the target by request id.
 */
public interface ImageTarget<T> {

  void onResourceReady(T resource);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onLoadCleared(@Nullable Drawable placeholder);

  @Nullable
  ImageTarget<T> getWrappedTarget();

  @Nullable
  Object getRequestState(@NonNull String requestId);

  void setRequestState(@NonNull String requestId, @Nullable Object state);
}
