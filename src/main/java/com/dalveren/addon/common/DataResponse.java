/*
 * Response envelope of the add-ons' bridges with typed data: error code 0 means success; error
 * without a code uses 1. Data is null on errors and on success without data.
 */
package com.dalveren.addon.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> extends JsonModel {

  @SerializedName("data")
  @Nullable
  private final T data;

  @SerializedName("error")
  private final int error;

  @SerializedName("errorMessage")
  @NonNull
  private final String errorMessage;

  public DataResponse(int error, @Nullable T data, @NonNull String errorMessage) {
    this.error = error;
    this.data = data;
    this.errorMessage = errorMessage;
  }

  public static <T> DataResponse<T> success() {
    return new DataResponse<>(0, null, "");
  }

  public static <T> DataResponse<T> success(@Nullable T data) {
    return new DataResponse<>(0, data, "");
  }

  public static <T> DataResponse<T> error(@NonNull String errorMessage) {
    return new DataResponse<>(1, null, errorMessage);
  }

  public static <T> DataResponse<T> error(int error, @NonNull String errorMessage) {
    return new DataResponse<>(error, null, errorMessage);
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
