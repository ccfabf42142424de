package com.dalveren.web.sdk.bridge.protocol.navigation;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * The page asks to jump to a path on the app's home screen.
 */
public class JumpRequest extends JsonModel {

  @SerializedName("path")
  private String path;

  public String getPath() {
    return path;
  }
}
