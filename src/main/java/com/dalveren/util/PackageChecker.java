package com.dalveren.util;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the system restricts this app's package: the user limited its background activity, or
 * the system put it in the restricted standby bucket. Without a context in AppContextHolder the
 * package counts as not restricted.
 */
public class PackageChecker {

  public static boolean isRestricted() {
    Context context = AppContextHolder.getContext();
    if (context == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (am != null && am.isBackgroundRestricted()) {
        return true;
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      UsageStatsManager usm =
          (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
      return usm != null
          && usm.getAppStandbyBucket() == UsageStatsManager.STANDBY_BUCKET_RESTRICTED;
    }
    return false;
  }
}
