/*
 * Toast payload holding a message text and an optional icon type. Gson fills it from the JSON keys
 * "message" and "iconType" through the no-arg constructor, while code builds it through Builder.
 */
package com.dalveren.addon.toast.proto;

import com.google.gson.annotations.SerializedName;

public class ToastMessage {
  // no-arg constructor to enable deserialization by GSON
  public ToastMessage() {
  }

  @SerializedName("message") private String message;
  @SerializedName("iconType") private String iconType;

  public String getMessage() {
    return message;
  }
  
  /**
   * In ToastProviderImpl any other value, or null, leaves the toast without an icon.
   */
  public String getIconType() {
    // "success" or "failure"
    return iconType;
  }

  /**
   * Copies both fields from the builder; unset builder fields stay null.
   */
  public ToastMessage(Builder builder) {
    message = builder.message;
    iconType = builder.iconType;
  }

  public final static class Builder {

    public String message;
    public String iconType;

    public ToastMessage build() {
      return new ToastMessage(this);
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setIconType(String iconType) {
      this.iconType = iconType;
      return this;
    }
  }
}
