/*
 * Picks the bundle file suffix from the SDK config: ".android.hermes" when Hermes is enabled,
 * otherwise ".android.js".
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.dalveren.react.sdk.ReactSDK;

public final class BundleSuffixUtil {
  public static String getBundleSuffix() {
    return ReactSDK.INSTANCE.getConfig().isEnableHermes()
        ? ".android.hermes"
        : ".android.js";
  }
}
