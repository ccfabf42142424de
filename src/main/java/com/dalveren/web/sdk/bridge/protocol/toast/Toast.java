package com.dalveren.web.sdk.bridge.protocol.toast;

import com.google.gson.annotations.SerializedName;

/**
 * The nested "toast" object of a web showToast request: a message and an optional icon type.
 */
public class Toast {
  @SerializedName("message") private String message;
  @SerializedName("iconType") private String iconType;

  public String getMessage() {
    return message;
  }

  public String getIconType() {
    return iconType;
  }
}
