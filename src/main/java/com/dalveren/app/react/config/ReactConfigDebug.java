/*
 * Overrides the base React configuration so that the bundle server, manifest name and manifest
 * URLs follow the environment and bundle host stored in LoginStore, and it forces remote bundles
 * with the dev main file.
 */
package com.dalveren.app.react.config;

import android.text.TextUtils;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;

public class ReactConfigDebug extends ReactConfig {
  private static final String TAG = "ReactConfigDebug";

  private final LoginStore mLoginStore;

  public ReactConfigDebug(SettingConfigStore settingConfigStore,
                          UserInfo userInfo,
                          LoginStore loginStore) {
    super(settingConfigStore, userInfo);
    mLoginStore = loginStore;
  }

  @Override
  public String getBundleServer() {
    // Environments 0, 1 and 3 give an empty server string and 2 gives a fixed host; any other
    // value falls back to the parent's server.
    final int env = mLoginStore.getEnvironment();
    switch (env) {
      case 0:
      case 1: {
        return "";
      }
      case 2: {
        return "https://mall.example/";
      }
      case 3:
        return "";
    }
    return super.getBundleServer();
  }

  @Override
  public String getManifestName() {
    // Appends "_internal", so a base name "x" becomes "x_internal".
    return super.getManifestName()
        .concat("_")
        .concat(suffix());
  }

  @Override
  public String getManifestUrl() {
    String host = mLoginStore.getBundleHost();
    // A non-empty bundle host replaces the base URL and is joined with no slash added. For host
    // "h/" the result is "h/rn_static/android/manifest.5" plus the app-type suffix, the manifest
    // suffix and ".json".
    if (!TextUtils.isEmpty(host)) {
      return host + "rn_static/android/manifest.5" + getAppTypeManifestSuffix() + getManifestSuffix() + ".json";
    } else {
      return super.getManifestUrl();
    }
  }

  @Override
  public String getMetaManifestUrl() {
    String host = mLoginStore.getBundleHost();
    // Same host rule as getManifestUrl, but without the manifest suffix.
    if (!TextUtils.isEmpty(host)) {
      return host + "rn_static/android/meta-manifest.5" + getAppTypeManifestSuffix() + ".json";
    } else {
      return super.getMetaManifestUrl();
    }
  }

  private String suffix() {
    return "internal";
  }

  @Override
  public boolean useRemoteBundle() {
    return true;
  }

  @Override
  public String getMainFileName() {
    return "index" + ".dev";
  }
}
