/*
 * JSON response envelope sent back to the web page, holding data, an error code and an error
 * message, and built through static factories. Code 0 means success; error and errorWithMessage
 * use 1, and errorWithCode sets any code. Factories without data put EMPTY in the data field, so
 * it is never null. The type parameter only limits what successWithData accepts.
 */
package com.dalveren.web.sdk.bridge.internal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

public class BridgeResponse<T extends JsonModel> extends JsonModel {

  public static final JsonModel EMPTY = new JsonModel() {};

  @SerializedName("data")
  @NonNull
  private final JsonModel data;

  @SerializedName("error")
  private final int errorCode;

  @SerializedName("errorMessage")
  @NonNull
  private final String errorMessage;

  public BridgeResponse(int errorCode, @NonNull JsonModel data, @NonNull String errorMessage) {
    this.errorCode = errorCode;
    this.data = data;
    this.errorMessage = errorMessage;
  }

  public static <T extends JsonModel> BridgeResponse<T> error() {
    return new BridgeResponse<>(1, EMPTY, "");
  }

  public static <T extends JsonModel> BridgeResponse<T> errorWithCode(
      int errorCode, @NonNull String errorMsg) {
    return new BridgeResponse<>(errorCode, EMPTY, errorMsg);
  }

  public static <T extends JsonModel> BridgeResponse<T> errorWithMessage(
      @NonNull String errorMessage) {
    return new BridgeResponse<>(1, EMPTY, errorMessage);
  }

  public static <T extends JsonModel> BridgeResponse<T> success() {
    return new BridgeResponse<>(0, EMPTY, "");
  }

  public static <T extends JsonModel> BridgeResponse<T> successWithData(@NonNull T data) {
    return new BridgeResponse<>(0, data, "");
  }

  /** Same as {@link #errorWithMessage}. */
  public static <T extends JsonModel> BridgeResponse<T> error(@NonNull String errorMessage) {
    return errorWithMessage(errorMessage);
  }

  /** Same as {@link #successWithData}. */
  public static <T extends JsonModel> BridgeResponse<T> success(@NonNull T data) {
    return successWithData(data);
  }
}
