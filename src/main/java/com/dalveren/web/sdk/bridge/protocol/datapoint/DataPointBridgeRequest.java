package com.dalveren.web.sdk.bridge.protocol.datapoint;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * The page names the kinds of device data ("contact", ...) whose collection starts over.
 */
public class DataPointBridgeRequest extends JsonModel {

  @SerializedName("contentTypes")
  private List<String> contentTypes;

  public List<String> getContentTypes() {
    return contentTypes;
  }
}
