/*
 * Response holding only a status number (1 done, 0 not done).
 */
package com.dalveren.addon.common;

import com.google.gson.annotations.SerializedName;

public class StatusHolder extends JsonModel {

  @SerializedName("status")
  private final int status;

  public StatusHolder(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
