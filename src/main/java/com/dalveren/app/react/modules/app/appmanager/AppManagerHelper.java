/*
 * Collects device and app facts for the React layer through static getters. The values come mostly
 * from the application's device and login stores, from Build constants, from /proc/meminfo and
 * from fixed strings. getAppData calls most of the other getters and packs their results, together
 * with a few constant values, into one ApplicationData. The version getters all start from one
 * fixed version name: getAppVersion(String) reshapes it into a compact digit form, and
 * getAppVersionWithRnVersion appends the module version it fetches through ARouter.
 */
package com.dalveren.app.react.modules.app.appmanager;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appsflyer.AppsFlyerLib;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.util.DeviceInfoUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.bridge.modules.app.application.ApplicationData;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class AppManagerHelper extends ReactBaseModuleHelper {

  private static final String TAG = AppManagerHelper.class.getSimpleName();

  public static String getAdvertisingId() {
    return ShopeeApplication.get().getComponent().deviceStore().getAdvertisingId();
  }

  public static String getAndroidVersion() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  public static ApplicationData getAppData() {
    // Built anew on each call, so the first-launch state and the AppsFlyer ID reflect the moment
    // of the call; internal build is always false, and the client name and country are fixed.
    return new ApplicationData.Builder()
        .appVersion(getAppVersion())
        .appDeviceID(getDeviceId())
        .appDeviceFingerprint(getDeviceFingerPrint())
        .appEnvironment(getEnvironment())
        .appCountry("VN")
        .appLanguage(getLanguage())
        .appOSVersion(getAndroidVersion())
        .appDeviceName(getDeviceName())
        .customWebServer(getCustomWebServer())
        .brand(Build.MANUFACTURER)
        .model(Build.MODEL)
        .appsFlyerDeviceID(
            AppsFlyerLib.getInstance().getAppsFlyerUID(ShopeeApplication.get()))
        .isInternalBuild(false)
        .deviceRamSize(getTotalMemSize())
        .clientName("SHOPEE_PAY_MERCHANT")
        .isFirstLaunch(
            ShopeeApplication.get().getComponent().loginStore().isFirstLaunch())
        .isReactDecentralized(true)
        .build();
  }

  public static String getAppVersion() {
    return getAppVersion(getAppVersionName());
  }

  public static String getAppVersionForTracking() {
    return getAppVersionName();
  }

  public static String getAppVersionName() {
    // The literal contains no '@', so split leaves it whole and this returns "3.15.0"; any text
    // after an '@' would be dropped.
    return "3.15.0".split("@")[0];
  }

  public static String getAppVersionWithRnVersion() {
    return getAppVersionName() + "." + getRnVersion();
  }

  public static String getDeviceFingerPrint() {
    return ShopeeApplication.get().getComponent().deviceStore().getFingerprint();
  }

  public static String getDeviceId() {
    return ShopeeApplication.get().getComponent().deviceStore().getDeviceId();
  }

  public static String getDeviceName() {
    return DeviceInfoUtil.getInstance().getDeviceName();
  }

  public static String getLanguage() {
    return ShopeeApplication.get().getComponent().deviceStore().getLanguage();
  }

  public static String getRnVersion() {
    // Resolves the IReact service through ARouter on every call and returns its default module
    // string unchanged.
    IReact react = ARouter.getInstance().navigation(IReact.class);
    String version = react.getDefaultModule();
    return version;
  }

  /** Version of the installed "merchant-food" bundle, or "" when it isn't installed. */
  public static String getFoodRnVersion() {
    AppRecord record = ReactSDK.INSTANCE.getAppRecord("merchant-food");
    return record != null ? String.valueOf(record.getVersion()) : "";
  }

  public static long getTotalMemSize() {
    BufferedReader localBufferedReader = null;

    try {
      FileReader localFileReader = new FileReader("/proc/meminfo");
      localBufferedReader = new BufferedReader(localFileReader);
      // The first line of /proc/meminfo holds the total memory size
      String[] arrayOfString =
          localBufferedReader.readLine().split("\\s+");
      // The first line has the form "MemTotal: N kB", so token 1 is the number, in kilobytes.
      long initial_memory = Long.valueOf(arrayOfString[1]);
      return initial_memory;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (localBufferedReader != null) {
        try {
          localBufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // Reached only when opening or reading the file throws an IOException, including
    // FileNotFoundException, to signal that the size is unknown.
    return -1;
  }

  public static String getAppVersion(final String appVersion) {
    final String[] splitedArray = appVersion.split("\\.");
    final StringBuilder yourString = new StringBuilder();
    int index = 0;
    for (final String string : splitedArray) {
      // Each part after the first that is shorter than two characters gets a leading zero, so
      // "3.15.0" becomes "3" + "15" + "00" = "31500"; the first part stays as it is.
      if ((string.length() < 2) && index > 0) {
        yourString.append("0" + string);
      } else {
        yourString.append(string);
      }
      index++;
    }
    return yourString.toString();
  }

  public static String getCustomWebServer() {
    // Always empty, so getAppData sends no custom web server.
    return "";
  }

  public static String getEnvironment() {
    return "live";
  }
}
