/*
 * A no-op fallback for the bundle-apply callback that ignores the app name and version.
 */
package com.dalveren.react.sdk.packagemanager.update;

public final class BundleApplyListenerDefaults {
  public static void $default$onBundleApply(
      IBundleApplyListener _this,
      String app, int version) {}
}
