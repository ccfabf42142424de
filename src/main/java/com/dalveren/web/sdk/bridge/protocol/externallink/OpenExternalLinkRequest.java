package com.dalveren.web.sdk.bridge.protocol.externallink;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * Asks to open a link outside the web page: in an in-app browser tab or in another app.
 */
public class OpenExternalLinkRequest extends JsonModel {

  @SerializedName("url")
  private String url;

  @SerializedName("useInAppBrowser")
  private boolean useInAppBrowser;

  @SerializedName("showInAppBrowserTitle")
  private boolean showInAppBrowserTitle;

  @SerializedName("popSelf")
  private boolean popSelf;

  public String getUrl() {
    return url;
  }

  public boolean isUseInAppBrowser() {
    return useInAppBrowser;
  }

  public boolean isShowInAppBrowserTitle() {
    return showInAppBrowserTitle;
  }

  public boolean isPopSelf() {
    return popSelf;
  }
}
