package com.dalveren.react.track;

import androidx.annotation.NonNull;

import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.MMKVHelper;

/**
 * Utility class for use duration.
 */
public class BundleReachDuration {

  @NonNull
  private static String getKey(@NonNull String bundleName) {
    // One key per bundle name, so a later recordStart for the same name overwrites the earlier
    // start time.
    return "rn_bundle_reach_" + bundleName;
  }

  /**
   * Record the start time for a bundle.
   */
  public static void recordStart(@NonNull String bundleName) {
    long startTime = System.currentTimeMillis();
    LogUtil.infoFormatted(
        "RNBundleReachDurationCalculator",
        "recordCheckTime: bundleName=%s, startTime=%d",
        bundleName, startTime);
    MMKVHelper.encode(getKey(bundleName), startTime);
  }

  /**
   * Finish timing and calculate duration.
   *
   * @return the elapsed milliseconds, or -1 if no start time was recorded
   */
  public static long finishTiming(@NonNull String bundleName) {
    long startTime = MMKVHelper.decodeLong(getKey(bundleName), -1L);
    // -1 is the "nothing pending" marker: nothing was recorded, or an earlier finishTiming already
    // consumed the start.
    if (startTime == -1L) {
      return -1L;
    }

    // Clear key
    MMKVHelper.encode(getKey(bundleName), -1);

    // Both ends come from the wall clock, which survives a reboot, so the difference is elapsed
    // milliseconds.
    return System.currentTimeMillis() - startTime;
  }

}
