/*
 * Builds the on-disk layout for mini-app bundles under the app's files directory: a debug_rn or
 * release_rn root, then miniapps/<name>/<version>, holding a bundle file named after the app plus
 * the engine suffix. Methods that take an AppRecord return null for a missing or invalid record.
 * Resolving the per-app directory creates it if it is absent.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.util.FileUtils;

import java.io.File;

public class StorageUtil {
  @Nullable
  public static String getAppBundlePath(@Nullable AppRecord appRecord) {
    if (appRecord == null || !appRecord.isValid()) {
      return null;
    }
    // Example: app "shop" at version 3, with Hermes off and a release build, gives
    // filesDir/release_rn/miniapps/shop/3/shop.android.js.
    return getStoragePath(appRecord.getName(), appRecord.getVersion())
        + File.separator
        + appRecord.getName()
        + BundleSuffixUtil.getBundleSuffix();
  }

  @Nullable
  public static String getAppSandboxPath(@Nullable AppRecord appRecord) {
    if (appRecord == null || !appRecord.isValid()) {
      return null;
    }
    return getStoragePath(appRecord.getName(), appRecord.getVersion());
  }

  public static String getStoragePath(String appName, int version) {
    return getStoragePath(appName) + File.separator + version;
  }

  @NonNull
  public static String getStoragePathName() {
    // The debug-bundle flag switches the root, so debug and release bundles live in separate
    // trees.
    if (ReactSDK.INSTANCE.getDebugConfig().isEnableDebugBundle()) {
      return "debug_rn";
    }
    return "release_rn";
  }

  // filesDir/debug_rn (or release_rn)/miniapps/<appName>
  public static String getStoragePath(String appName) {
    String appNamePath = getStoragePath() + File.separator + "miniapps" + File.separator + appName;
    // Every lookup through here, including the versioned and AppRecord overloads, makes sure the
    // app directory exists; the version subdirectory is not created.
    FileUtils.createOrExistsDir(appNamePath);
    return appNamePath;
  }

  public static String getStoragePath() {
    return ReactSDK.INSTANCE.getContext().getFilesDir() + File.separator + getStoragePathName();
  }
}
