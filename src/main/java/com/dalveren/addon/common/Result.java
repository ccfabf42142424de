/*
 * Result that an add-on resolves to React Native: data, an error code and an error message. Code 0
 * means success; error with only a message uses 1. Messages are never null.
 */
package com.dalveren.addon.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Result<T> extends JsonModel {

  @SerializedName("data")
  @Nullable
  private final T data;

  @SerializedName("error")
  private final int error;

  @SerializedName("errorMessage")
  @NonNull
  private final String errorMessage;

  public Result(int error, @Nullable T data, @NonNull String errorMessage) {
    this.error = error;
    this.data = data;
    this.errorMessage = errorMessage;
  }

  public static <T> Result<T> success() {
    return new Result<>(0, null, "");
  }

  public static <T> Result<T> success(@Nullable T data) {
    return new Result<>(0, data, "");
  }

  public static <T> Result<T> error(@NonNull String errorMessage) {
    return new Result<>(1, null, errorMessage);
  }

  public static <T> Result<T> error(int error, @NonNull String errorMessage) {
    return new Result<>(error, null, errorMessage);
  }

  public static <T> Result<T> error(int error, @Nullable T data, @NonNull String errorMessage) {
    return new Result<>(error, data, errorMessage);
  }

  @Nullable
  public T getData() {
    return data;
  }

  public int getError() {
    return error;
  }

  @NonNull
  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isSuccess() {
    return error == 0;
  }
}
