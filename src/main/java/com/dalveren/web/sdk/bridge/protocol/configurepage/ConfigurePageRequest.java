package com.dalveren.web.sdk.bridge.protocol.configurepage;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * The page asks to set up its own web page: page behaviour (config) and the navigation bar
 * (navbar); either may be missing.
 */
public class ConfigurePageRequest extends JsonModel {

  @SerializedName("config")
  private ConfigMessage config;

  @SerializedName("navbar")
  private NavbarMessage navbar;

  public ConfigMessage getConfig() {
    return config;
  }

  public NavbarMessage getNavbar() {
    return navbar;
  }

  /**
   * Page behaviour. The int flags count as on only when 1. Its string form is its JSON, as handed
   * on to a new page.
   */
  public static class ConfigMessage extends JsonModel {

    @SerializedName("webviewType")
    private int webviewType;

    @SerializedName("bridgeWhitelist")
    private List<String> bridgeWhitelist;

    @SerializedName("disableReload")
    private int disableReload;

    @SerializedName("enableRotation")
    private int enableRotation;

    public int getWebviewType() {
      return webviewType;
    }

    public List<String> getBridgeWhitelist() {
      return bridgeWhitelist;
    }

    public int getDisableReload() {
      return disableReload;
    }

    public int getEnableRotation() {
      return enableRotation;
    }

    @Override
    public String toString() {
      return toJson();
    }
  }

  /**
   * The navigation bar's title setup, handed on as JSON.
   */
  public static class NavbarMessage extends JsonModel {

    @SerializedName("title")
    private String title;

    public String getTitle() {
      return title;
    }
  }
}
