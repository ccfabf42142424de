/*
 * Response envelope of the add-ons' bridges: data, an error code and an error message. Code 0 means
 * success; failure and failureWithMessage use 1, failureWithCode sets any code. Factories without
 * data put EMPTY in the data field, so it is never null.
 */
package com.dalveren.addon.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> extends JsonModel {

  public static final com.dalveren.navigator.JsonModel EMPTY = new JsonModel() {};

  @SerializedName("data")
  @NonNull
  private final Object data;

  @SerializedName("error")
  private final int errorCode;

  @SerializedName("errorMessage")
  @NonNull
  private final String errorMessage;

  public ApiResponse(
      int errorCode, @NonNull Object data, @NonNull String errorMessage) {
    this.errorCode = errorCode;
    this.data = data;
    this.errorMessage = errorMessage;
  }

  public static <T> ApiResponse<T> failure() {
    return new ApiResponse<>(1, EMPTY, "");
  }

  public static <T> ApiResponse<T> failureWithCode(
      int errorCode, @Nullable String errorMessage) {
    return new ApiResponse<>(errorCode, EMPTY, errorMessage == null ? "" : errorMessage);
  }

  public static <T> ApiResponse<T> failureWithMessage(
      @Nullable String errorMessage) {
    return new ApiResponse<>(1, EMPTY, errorMessage == null ? "" : errorMessage);
  }

  public static <T> ApiResponse<T> success() {
    return new ApiResponse<>(0, EMPTY, "");
  }

  public static <T> ApiResponse<T> successWithData(
      @NonNull T data) {
    return new ApiResponse<>(0, data, "");
  }

  @NonNull
  public Object getData() {
    return data;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @NonNull
  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isSuccess() {
    return errorCode == 0;
  }
}
