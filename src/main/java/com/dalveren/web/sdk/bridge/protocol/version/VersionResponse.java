package com.dalveren.web.sdk.bridge.protocol.version;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * A bridge response naming a version: its number and its display name.
 */
public class VersionResponse extends JsonModel {

  @SerializedName("versionCode")
  private final int versionCode;

  @SerializedName("versionName")
  private final String versionName;

  public VersionResponse(int versionCode, String versionName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }
}
