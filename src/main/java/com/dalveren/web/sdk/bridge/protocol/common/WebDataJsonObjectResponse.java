package com.dalveren.web.sdk.bridge.protocol.common;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * A bridge response whose data is a free-form JSON object; error 0 means success.
 */
public class WebDataJsonObjectResponse extends JsonModel {

  @SerializedName("error")
  private int error;

  @SerializedName("errorMessage")
  private String errorMessage;

  @SerializedName("data")
  private JsonObject data;

  public int getError() {
    return error;
  }

  public void setError(int error) {
    this.error = error;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public JsonObject getData() {
    return data;
  }

  public void setData(JsonObject data) {
    this.data = data;
  }
}
