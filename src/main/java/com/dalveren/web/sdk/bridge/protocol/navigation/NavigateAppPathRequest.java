package com.dalveren.web.sdk.bridge.protocol.navigation;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * The page asks to open an app path with its params; it may close itself afterwards, and a
 * transparent popup first shows the page's action bar again.
 */
public class NavigateAppPathRequest extends JsonModel {

  @SerializedName("path")
  private String path;

  @SerializedName("params")
  private JsonObject params;

  @SerializedName("popSelf")
  private int popSelf;

  @SerializedName("isTransparentPopup")
  private int transparentPopup;

  public String getPath() {
    return path;
  }

  public JsonObject getParams() {
    return params;
  }

  public boolean isPopSelf() {
    return popSelf == 1;
  }

  public boolean isTransparentPopup() {
    return transparentPopup == 1;
  }
}
