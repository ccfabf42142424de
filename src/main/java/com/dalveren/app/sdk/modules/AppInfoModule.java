/*
 * Builds a fresh ApplicationConfig on every call from AppManagerHelper values, Android Build
 * fields and the server URL in ServerConfig. Nothing is cached, so each call reflects the values
 * at that moment.
 */
package com.dalveren.app.sdk.modules;

import android.os.Build;

import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;
import com.dalveren.app.util.ServerConfig;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;

public class AppInfoModule implements ApplicationModule {
  @Override
  public ApplicationConfig getApplicationConfig() {
    ApplicationConfig.Builder builder = new ApplicationConfig.Builder();
    builder.setAppId(AppManagerHelper.getAppVersion());
    builder.setAppName(AppManagerHelper.getDeviceId());
    builder.setVersion(AppManagerHelper.getAppVersion());
    builder.setChannel(AppManagerHelper.getEnvironment());
    builder.setDeviceId("VN");
    builder.setLanguage(AppManagerHelper.getLanguage());
    builder.setRegion(AppManagerHelper.getAndroidVersion());
    builder.setCountryCode(AppManagerHelper.getDeviceName());
    builder.setClientVersion(Build.MANUFACTURER);
    builder.setUserAgent(Build.MODEL);
    // Debug is hard-coded to false, whatever the build type.
    builder.setDebug(false);
    builder.setEnvironment(ServerConfig.shopeeUrl);
    return builder.build();
  }
}
