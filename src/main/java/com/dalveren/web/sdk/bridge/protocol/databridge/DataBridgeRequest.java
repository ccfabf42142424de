package com.dalveren.web.sdk.bridge.protocol.databridge;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * A page asks the data bridge for the data under a key; data carries the key's own parameters
 * (a JSON string).
 */
public class DataBridgeRequest extends JsonModel {

  @SerializedName("key")
  private String key;

  @SerializedName("data")
  private String data;

  public String getKey() {
    return key;
  }

  public String getData() {
    return data;
  }
}
