package com.dalveren.web.sdk.bridge.protocol.navigation;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * The page asks to open a url in a new web page: its page config, navbar, tabs and back-button
 * popup as JSON (handed on as strings), and whether the current page closes afterwards.
 */
public class NavigateRequest extends JsonModel {

  @SerializedName("url")
  private String url;

  @SerializedName("config")
  private JsonElement config;

  @SerializedName("navbar")
  private JsonElement navbar;

  @SerializedName("tabs")
  private JsonElement tabs;

  @SerializedName("tabRightButton")
  private JsonElement tabRightButton;

  @SerializedName("popUpForBackButton")
  private JsonElement popUpForBackButton;

  @SerializedName("popSelf")
  private int popSelf;

  public String getUrl() {
    return url;
  }

  public JsonElement getConfig() {
    return config;
  }

  public String getNavbarStr() {
    return str(navbar);
  }

  public String getTabsStr() {
    return str(tabs);
  }

  public String getTabRightButtonStr() {
    return str(tabRightButton);
  }

  public String getPopUpForBackButtonStr() {
    return str(popUpForBackButton);
  }

  public boolean popSelf() {
    return popSelf == 1;
  }

  private static String str(JsonElement e) {
    return e == null || e.isJsonNull() ? null : e.toString();
  }
}
