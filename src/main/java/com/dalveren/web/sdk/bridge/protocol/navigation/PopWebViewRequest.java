package com.dalveren.web.sdk.bridge.protocol.navigation;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * The page asks to close web views: how many to pop, and the result data for the page below.
 */
public class PopWebViewRequest extends JsonModel {

  @SerializedName("count")
  private int count = 1;

  @SerializedName("data")
  private JsonElement data;

  public int getCount() {
    return count;
  }

  public JsonElement getData() {
    return data;
  }
}
