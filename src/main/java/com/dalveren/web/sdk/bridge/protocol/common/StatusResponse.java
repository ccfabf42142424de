package com.dalveren.web.sdk.bridge.protocol.common;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * A bridge response carrying only a status: 1 when the call succeeded, 0 when it failed.
 */
public class StatusResponse extends JsonModel {

  @SerializedName("status")
  private final int status;

  public StatusResponse(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
